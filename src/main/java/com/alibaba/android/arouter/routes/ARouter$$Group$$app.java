/*
 * Fills ARouter's route map for the group named app. Each entry maps a path to a RouteMeta with
 * the route type, the target class, the same path again, the group name, no map of parameter
 * types, and the same priority and extra values as every other entry. ARouter$$Root$$app registers
 * this class under app, and ARouter calls loadInto the first time it needs a route from that
 * group. Every path starts with /app, matching the group name passed in each entry. Insertion
 * order and the comment groupings do not affect lookup.
 */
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
    // The only provider route. The same class and path also appear under the SerializationService
    // interface name in ARouter$$Providers$$app, so a change to this entry has to be made in both
    // tables.
    atlas.put("/app/json", RouteMeta.build(RouteType.PROVIDER, cn.ralsavo.ampere.JsonServiceImpl.class, "/app/json", "app", null, -1, -2147483648));

    // start
    atlas.put("/app/guide", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.guide.GuideActivity.class, "/app/guide", "app", null, -1, -2147483648));
    // Map.put replaces an existing key, so if a path were listed twice only the later entry would
    // remain; every path here is listed once.
    atlas.put("/app/access", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.guide.AccessScreenActivity.class, "/app/access", "app", null, -1, -2147483648));

    // accounts
    atlas.put("/app/login", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.user.login.LoginActivity.class, "/app/login", "app", null, -1, -2147483648));
    // Nested paths such as /app/register/success are separate keys that do not depend on the
    // shorter path; ARouter looks up the full string.
    atlas.put("/app/register", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.user.register.RegisterActivity.class, "/app/register", "app", null, -1, -2147483648));
    atlas.put("/app/register/success", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.user.register.success.RegisterSuccessActivity.class, "/app/register/success", "app", null, -1, -2147483648));
    atlas.put("/app/forget", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.user.forget.ForgetActivity.class, "/app/forget", "app", null, -1, -2147483648));
    atlas.put("/app/forget/submit", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.user.forget.ForgetSubmitActivity.class, "/app/forget/submit", "app", null, -1, -2147483648));
    // The profile screen uses a path directly under /app, even though its class is in the user
    // package with login and register.
    atlas.put("/app/profile", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.user.profile.ProfileActivity.class, "/app/profile", "app", null, -1, -2147483648));

    // home and devices
    atlas.put("/app/home", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.home.HomeActivity.class, "/app/home", "app", null, -1, -2147483648));
    atlas.put("/app/device/discover", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.device.add.DeviceDiscoverActivity.class, "/app/device/discover", "app", null, -1, -2147483648));
    atlas.put("/app/device/add", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.device.add.DeviceAddActivity.class, "/app/device/add", "app", null, -1, -2147483648));
    atlas.put("/app/device/disconnect", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.device.disconnect.DeviceDisconnectActivity.class, "/app/device/disconnect", "app", null, -1, -2147483648));
    atlas.put("/app/device/reconnect", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.device.disconnect.DeviceReconnectActivity.class, "/app/device/reconnect", "app", null, -1, -2147483648));
    // /app/web is listed among the device routes, but its path is outside the /app/device prefix
    // and its class is in the web package.
    atlas.put("/app/web", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.web.WebActivity.class, "/app/web", "app", null, -1, -2147483648));
    atlas.put("/app/device/pair", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.device.add.DevicePairActivity.class, "/app/device/pair", "app", null, -1, -2147483648));
    atlas.put("/app/device/success", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.device.add.DeviceSuccessActivity.class, "/app/device/success", "app", null, -1, -2147483648));
    atlas.put("/app/device/fail", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.device.add.DeviceFailActivity.class, "/app/device/fail", "app", null, -1, -2147483648));
    atlas.put("/app/device/vaild", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.device.add.DeviceVaildActivity.class, "/app/device/vaild", "app", null, -1, -2147483648));

    // shower
    atlas.put("/app/shower", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.device.shower.ShowerActivity.class, "/app/shower", "app", null, -1, -2147483648));
    // The monitor screen has its own path under /app/shower and its class is in a subpackage of
    // the shower package.
    atlas.put("/app/shower/monitor", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.device.shower.monitor.ShowerMonitorActivity.class, "/app/shower/monitor", "app", null, -1, -2147483648));

    // dusk
    atlas.put("/app/dusk/parent", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.device.dusk.DuskParentActivity.class, "/app/dusk/parent", "app", null, -1, -2147483648));
    atlas.put("/app/dusk", RouteMeta.build(RouteType.FRAGMENT, cn.ralsavo.ampere.ui.device.dusk.DuskActivity.class, "/app/dusk", "app", null, -1, -2147483648));
    atlas.put("/app/dusk/v2", RouteMeta.build(RouteType.FRAGMENT, cn.ralsavo.ampere.ui.device.dusk.DuskV2Activity.class, "/app/dusk/v2", "app", null, -1, -2147483648));
    atlas.put("/app/dusk/buzzing", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.device.dusk.buzzie.DuskBuzzingActivity.class, "/app/dusk/buzzing", "app", null, -1, -2147483648));
    // /app/dusk/preset and /app/dusk/v2/preset are separate routes, each to its own activity in
    // its own package.
    atlas.put("/app/dusk/preset", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.device.dusk.preset.DuskPresetActivity.class, "/app/dusk/preset", "app", null, -1, -2147483648));
    // The v2 equaliser, shortcut and preset screens have classes in the duskv2 package, while
    // their paths stay under /app/dusk/v2.
    atlas.put("/app/dusk/v2/eq", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.device.duskv2.eq.DuskV2EqActivity.class, "/app/dusk/v2/eq", "app", null, -1, -2147483648));
    atlas.put("/app/dusk/v2/short/cut", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.device.duskv2.DuskV2ShortCutActivity.class, "/app/dusk/v2/short/cut", "app", null, -1, -2147483648));
    atlas.put("/app/dusk/v2/preset", RouteMeta.build(RouteType.ACTIVITY, cn.ralsavo.ampere.ui.device.duskv2.preset.DuskV2PresetActivity.class, "/app/dusk/v2/preset", "app", null, -1, -2147483648));

  }
}
