/*
 * Fills DuskV2PresetActivity's preset field by asking ARouter for a SerializationService and
 * parsing the intent's "preset" string extra into a CustomPreset; when no such service is found it
 * logs an error and leaves the field untouched.
 */
package cn.ralsavo.ampere.ui.device.duskv2.preset

import android.util.Log
import cn.ralsavo.ampere.bean.CustomPreset
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DuskV2PresetActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    val service = ARouter.getInstance().navigation(SerializationService::class.java)
    serializationService = service
    val substitute = target as DuskV2PresetActivity
    if (service != null) {
      // The anonymous TypeWrapper subclass carries the generic CustomPreset type to parseObject.
      substitute.preset = service.parseObject(substitute.intent.getStringExtra("preset"), object : TypeWrapper<CustomPreset>() {}.type)
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'preset' in class 'DuskV2PresetActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }
  }
}
