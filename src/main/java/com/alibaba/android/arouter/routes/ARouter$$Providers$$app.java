package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import java.util.Map;

/**
 * Providers of this app by interface name, in the form ARouter's compiler generates.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Keyed by the interface's full name, so a lookup of SerializationService by type finds
    // JsonServiceImpl at /app/json in group app.
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, cn.ralsavo.ampere.JsonServiceImpl.class, "/app/json", "app", null, -1, -2147483648));
  }
}
