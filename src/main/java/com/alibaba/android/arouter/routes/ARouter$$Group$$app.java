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
    atlas.put("/app/login", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.user.login.LoginActivity.class, "/app/login", "app", null, -1, -2147483648));
    atlas.put("/app/register", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.user.register.RegisterActivity.class, "/app/register", "app", null, -1, -2147483648));
    atlas.put("/app/register/success", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.user.register.success.RegisterSuccessActivity.class, "/app/register/success", "app", null, -1, -2147483648));
    atlas.put("/app/forget", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.user.forget.ForgetActivity.class, "/app/forget", "app", null, -1, -2147483648));
    atlas.put("/app/forget/submit", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.user.forget.ForgetSubmitActivity.class, "/app/forget/submit", "app", null, -1, -2147483648));
    atlas.put("/app/profile", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.user.profile.ProfileActivity.class, "/app/profile", "app", null, -1, -2147483648));

    // home and devices
    atlas.put("/app/home", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.home.HomeActivity.class, "/app/home", "app", null, -1, -2147483648));
    atlas.put("/app/web", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.web.WebActivity.class, "/app/web", "app", null, -1, -2147483648));
    atlas.put("/app/device/discover", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.device.add.DeviceDiscoverActivity.class, "/app/device/discover", "app", null, -1, -2147483648));
    atlas.put("/app/device/pair", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.device.add.DevicePairActivity.class, "/app/device/pair", "app", null, -1, -2147483648));
    atlas.put("/app/device/add", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.device.add.DeviceAddActivity.class, "/app/device/add", "app", null, -1, -2147483648));
    atlas.put("/app/device/success", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.device.add.DeviceSuccessActivity.class, "/app/device/success", "app", null, -1, -2147483648));
    atlas.put("/app/device/fail", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.device.add.DeviceFailActivity.class, "/app/device/fail", "app", null, -1, -2147483648));
    atlas.put("/app/device/vaild", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.device.add.DeviceVaildActivity.class, "/app/device/vaild", "app", null, -1, -2147483648));
    atlas.put("/app/device/disconnect", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.device.disconnect.DeviceDisconnectActivity.class, "/app/device/disconnect", "app", null, -1, -2147483648));
    atlas.put("/app/device/reconnect", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.device.disconnect.DeviceReconnectActivity.class, "/app/device/reconnect", "app", null, -1, -2147483648));

    // shower

    // dusk

  }
}
