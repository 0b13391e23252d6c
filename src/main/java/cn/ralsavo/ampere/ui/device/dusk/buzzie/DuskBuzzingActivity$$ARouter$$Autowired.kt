/*
 * Fills DuskBuzzingActivity.device by reading the "device" string extra from the activity's intent
 * and parsing it into a HistoryDevice through ARouter's SerializationService, which is looked up
 * again on each inject call.
 */
package cn.ralsavo.ampere.ui.device.dusk.buzzie

import android.util.Log

import cn.ralsavo.ampere.bean.HistoryDevice

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DuskBuzzingActivity$$ARouter$$Autowired`: ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws if inject is handed any object other than a DuskBuzzingActivity.
    val substitute: DuskBuzzingActivity = target as DuskBuzzingActivity
    // Field device
    if (null != serializationService) {
      substitute.device = serializationService!!.parseObject<HistoryDevice>(substitute.intent.getStringExtra("device"), object : TypeWrapper<HistoryDevice>() {
      }.getType())
    }
    else {
      // Without a serialization service the field keeps its current value and only this error is
      // logged.
      Log.e("ARouter::", "You want automatic inject the field 'device' in class 'DuskBuzzingActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }
  }

}
