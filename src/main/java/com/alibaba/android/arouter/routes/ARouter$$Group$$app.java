package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.util.Map;

/**
 * Route table of group "app", written by hand in the form ARouter's compiler generates (as the checked-in injectors are).
 */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app/json", RouteMeta.build(RouteType.PROVIDER, cn.ralsavo.ampere.JsonServiceImpl.class, "/app/json", "app", null, -1, -2147483648));

    // start
    atlas.put("/app/guide", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.guide.GuideActivity.class, "/app/guide", "app", null, -1, -2147483648));
    atlas.put("/app/access", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.guide.AccessScreenActivity.class, "/app/access", "app", null, -1, -2147483648));

    // accounts

    // home and devices

    // shower

    // dusk

  }
}
