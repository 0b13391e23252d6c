/*
 * Fills DuskParentActivity's device field during ARouter injection. The "device" string extra is
 * parsed into a HistoryDevice through the app's SerializationService, which is looked up again on
 * every inject call. Without that service, only an error is logged and device keeps its prior
 * value.
 */
package cn.ralsavo.ampere.ui.device.dusk

import android.util.Log

import cn.ralsavo.ampere.bean.HistoryDevice

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DuskParentActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val service = serializationService
    // The cast throws ClassCastException for any other target, including null.
    val substitute = target as DuskParentActivity
    if (service != null) {
      substitute.device = service.parseObject(substitute.intent.getStringExtra("device"),
          object : TypeWrapper<HistoryDevice?>() {}.type)
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'device' in class 'DuskParentActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }
  }
}
