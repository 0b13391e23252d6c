/*
 * Fills the device field of a DuskV2Activity from its arguments. On each inject call it looks up
 * the router's SerializationService and, if one exists, parses the "device" string argument into a
 * HistoryDevice; if there is none, it only logs an error and leaves the field as it was.
 */
package cn.ralsavo.ampere.ui.device.dusk

import android.util.Log
import cn.ralsavo.ampere.bean.HistoryDevice
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DuskV2Activity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as DuskV2Activity
    
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic HistoryDevice type for the parser,
      // and arguments must be non-null here or !! throws.
      substitute.device = serializationService!!.parseObject(substitute.arguments!!.getString("device"), object : TypeWrapper<HistoryDevice>(){}.type)
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'device' in class 'DuskV2Activity' , then you should implement 'SerializationService' to support object auto inject!")
    }
  }
}
