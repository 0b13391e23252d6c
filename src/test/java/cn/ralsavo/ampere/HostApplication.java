package cn.ralsavo.ampere;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Host stand-in: on a device every start of the app is a new process. Robolectric keeps one class loader for many tests,
 * so static state would outlive a test: ARouter would stay bound to the first test's Application and blankj's SPUtils
 * would keep the first test's preferences. This forgets that state before the app's own onCreate runs, as a new process
 * would.
 */
public class HostApplication extends MainApplication {
  @Override
  public void onCreate() {
    try {
      for (String name : new String[] {"com.alibaba.android.arouter.launcher.ARouter",
          "com.alibaba.android.arouter.launcher._ARouter"}) {
        staticField(name, "hasInit").setBoolean(null, false);
      }
      Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
      clear.setAccessible(true);
      clear.invoke(null);
      ((Map<?, ?>) staticField("com.blankj.utilcode.util.SPUtils", "SP_UTILS_MAP").get(null)).clear();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    super.onCreate();
  }

  static Field staticField(String className, String name) throws ReflectiveOperationException {
    Field field = Class.forName(className).getDeclaredField(name);
    field.setAccessible(true);
    return field;
  }
}
