/*
 * Copies the deviceName, deviceAddress and deviceNickName extras from a DeviceDisconnectActivity's
 * launch intent into its fields when ARouter injection calls inject. Each field keeps its current
 * value when the intent has no extras bundle, or when its key is absent, because that value is
 * passed as the getString default.
 */
package cn.ralsavo.ampere.ui.device.disconnect

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DeviceDisconnectActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is given any other object.
        val substitute: DeviceDisconnectActivity = target as DeviceDisconnectActivity
        substitute.deviceName = (if (substitute.intent.extras == null) substitute.deviceName else substitute.intent.extras!!.getString("deviceName", substitute.deviceName))
        substitute.deviceAddress = (if (substitute.intent.extras == null) substitute.deviceAddress else substitute.intent.extras!!.getString("deviceAddress", substitute.deviceAddress))
        substitute.deviceNickName = (if (substitute.intent.extras == null) substitute.deviceNickName else substitute.intent.extras!!.getString("deviceNickName", substitute.deviceNickName))
    }
}
