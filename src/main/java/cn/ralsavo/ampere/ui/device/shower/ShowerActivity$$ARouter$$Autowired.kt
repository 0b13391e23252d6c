/*
 * Fills a ShowerActivity's device field from its launch intent. It looks up the router's
 * SerializationService; when one is found, it parses the string extra "device" into a
 * HistoryDevice. When none is found, it only logs an error and leaves the field as it was.
 */
package cn.ralsavo.ampere.ui.device.shower

import android.util.Log

import cn.ralsavo.ampere.bean.HistoryDevice

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `ShowerActivity$$ARouter$$Autowired` : ISyringe {
    /**
     * Reassigned on each inject call to whatever the lookup returned, including null.
     */
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        val service = ARouter.getInstance().navigation(SerializationService::class.java)
        serializationService = service
        // The cast throws if inject receives anything other than a ShowerActivity.
        val substitute = target as ShowerActivity
        if (service != null) {
            // Field device
            substitute.device = service.parseObject(substitute.intent.getStringExtra("device"), object : TypeWrapper<HistoryDevice>() {}.type)
        } else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'device' in class 'ShowerActivity' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }

    }
}
