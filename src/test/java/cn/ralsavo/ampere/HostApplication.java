package cn.ralsavo.ampere;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import timber.log.Timber;

/**
 * Host stand-in: on a device every start of the app is a new process. Robolectric keeps one class loader for many tests,
 * so static state would outlive a test: ARouter would stay bound to the first test's Application, blankj's SPUtils
 * would keep the first test's preferences, LiveEventBus and the Bluetooth helpers (with the JieLi manager) would keep
 * the screens of earlier tests as listeners, and Timber would log through every earlier test's tree. This forgets that state before the app's own onCreate runs, as a new
 * process would.
 */
public class HostApplication extends MainApplication {
  @Override
  public void onCreate() {
    try {
      // The facade and the internal class each keep their own hasInit. Both must read false for
      // the app's init to bind to this test's Application.
      for (String name : new String[] {"com.alibaba.android.arouter.launcher.ARouter",
          "com.alibaba.android.arouter.launcher._ARouter"}) {
        staticField(name, "hasInit").setBoolean(null, false);
      }
      // Warehouse holds the route tables and providers already loaded. Clearing it makes ARouter
      // load them again.
      Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
      clear.setAccessible(true);
      clear.invoke(null);
      ((Map<?, ?>) staticField("com.blankj.utilcode.util.SPUtils", "SP_UTILS_MAP").get(null)).clear();
      Object bus = Class.forName("com.jeremyliao.liveeventbus.core.LiveEventBusCore").getMethod("get").invoke(null);
      Field events = bus.getClass().getDeclaredField("bus");
      events.setAccessible(true);
      ((Map<?, ?>) events.get(bus)).clear();
      String helper2 = "cn.ralsavo.ampere.bluetooth.bluetooth.BluetoothHelper2";
      ((List<?>) staticField(helper2, "mCallbackSet").get(null)).clear();
      staticField(helper2, "btShowerNotifyListener").set(null, null);
      staticField(helper2, "bleDevice").set(null, null);
      staticField("cn.ralsavo.ampere.bluetooth.bluetooth.BluetoothHelper", "instance").set(null, null);
      staticField("com.jieli.bluetooth.impl.JL_BluetoothManager", "instance").set(null, null);
    } catch (ReflectiveOperationException e) {
      // If a library field or method is renamed, every test stops here instead of carrying state
      // into the next one.
      throw new IllegalStateException(e);
    }
    // Removes the trees earlier tests planted, before the app's onCreate plants this test's.
    Timber.uprootAll();
    // Runs last, so the app's own onCreate sees only the emptied state.
    super.onCreate();
  }

  static Field staticField(String className, String name) throws ReflectiveOperationException {
    Field field = Class.forName(className).getDeclaredField(name);
    field.setAccessible(true);
    return field;
  }
}
