/*
 * Fills ShowerMonitorActivity's device field from the launching intent. The "device" extra is read
 * as a string and parsed into a HistoryDevice by ARouter's SerializationService. Without that
 * service, the field is left alone and an error is logged.
 */
package cn.ralsavo.ampere.ui.device.shower.monitor

import android.util.Log
import cn.ralsavo.ampere.bean.HistoryDevice
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShowerMonitorActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        // The service is looked up again on every inject call rather than cached across calls.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is handed anything other than a
        // ShowerMonitorActivity.
        val substitute = target as ShowerMonitorActivity
        // Field device
        if (serializationService != null) {
            substitute.device = serializationService?.parseObject(substitute.intent.getStringExtra("device"), object : TypeWrapper<HistoryDevice>() {}.getType())
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'device' in class 'ShowerMonitorActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
    }

}
