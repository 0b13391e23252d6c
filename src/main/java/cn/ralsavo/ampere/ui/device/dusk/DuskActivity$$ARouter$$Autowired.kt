/*
 * Fills a DuskActivity's device field from its fragment arguments. inject asks ARouter for a
 * SerializationService, keeps it in serializationService, and then parses the "device" argument
 * string into a HistoryDevice using the type captured by a TypeWrapper. If no service is
 * registered, it logs an error and returns, and device stays as it was.
 */
package cn.ralsavo.ampere.ui.device.dusk

import android.util.Log
import cn.ralsavo.ampere.bean.HistoryDevice
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DuskActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        val service: SerializationService? = ARouter.getInstance().navigation(SerializationService::class.java)
        serializationService = service
        val substitute: DuskActivity = target as DuskActivity
        // getArguments()!! throws when the fragment has no arguments at all. A missing "device"
        // key passes null to parseObject.
        substitute.device = if (null != service) service.parseObject(
            substitute.getArguments()!!
                .getString("device"), object : TypeWrapper<HistoryDevice?>() {}.getType()
        ) else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'device' in class 'DuskActivity' , then you should implement 'SerializationService' to support object auto inject!",
            )
            return
        }
    }
}
