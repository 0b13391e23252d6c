/*
 * Fills the device field of a DuskV2ShortCutActivity by parsing its "device" string extra through
 * ARouter's SerializationService. When no such service is registered, it only logs an error and
 * leaves the field unset.
 */
package cn.ralsavo.ampere.ui.device.duskv2

import android.util.Log
import cn.ralsavo.ampere.bean.HistoryDevice
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the "device" extra into DuskV2ShortCutActivity.
 */
class `DuskV2ShortCutActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as DuskV2ShortCutActivity
    if (serializationService != null) {
      // The extra is parsed as a JSON-style string into HistoryDevice; the anonymous TypeWrapper
      // subclass keeps the generic type available at runtime for parseObject.
      substitute.device = serializationService?.parseObject<HistoryDevice>(substitute.intent.getStringExtra("device"), object : TypeWrapper<HistoryDevice>() {}.type)
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'device' in class 'DuskV2ShortCutActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }
  }
}
