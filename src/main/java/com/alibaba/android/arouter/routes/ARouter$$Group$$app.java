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
    atlas.put("/app/web", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.web.WebActivity.class, "/app/web", "app", null, -1, -2147483648));
    atlas.put("/app/device/pair", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.device.add.DevicePairActivity.class, "/app/device/pair", "app", null, -1, -2147483648));
    atlas.put("/app/device/success", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.device.add.DeviceSuccessActivity.class, "/app/device/success", "app", null, -1, -2147483648));
    atlas.put("/app/device/fail", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.device.add.DeviceFailActivity.class, "/app/device/fail", "app", null, -1, -2147483648));
    atlas.put("/app/device/vaild", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.device.add.DeviceVaildActivity.class, "/app/device/vaild", "app", null, -1, -2147483648));

    // shower

    // dusk

  }
}
