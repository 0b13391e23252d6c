/*
 * Fills DuskPresetActivity.preset from the activity's intent. inject fetches ARouter's
 * SerializationService, casts the target to DuskPresetActivity and parses the "preset" string
 * extra into a Preset. Without the service it only logs an error, and preset keeps whatever value
 * it had.
 */
package cn.ralsavo.ampere.ui.device.dusk.preset

import android.util.Log
import cn.ralsavo.ampere.bean.Preset
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DuskPresetActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    val service = ARouter.getInstance().navigation(SerializationService::class.java)
    serializationService = service
    // Any target of another type makes this cast throw ClassCastException.
    val substitute:DuskPresetActivity = target as DuskPresetActivity
    if (service != null) {
      // The anonymous TypeWrapper subclass gives the parser Preset's full type.
      substitute.preset = service.parseObject<Preset>(substitute.getIntent().getStringExtra("preset"), object : TypeWrapper<Preset>(){}.getType())
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'preset' in class 'DuskPresetActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }
  }
}
