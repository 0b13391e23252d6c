package cn.ralsavo.ampere;

import java.lang.reflect.Method;
import java.lang.reflect.Field;

/**
 * Host stand-in: on a device every start of the app is a new process. Robolectric keeps one class loader for many tests,
 * so ARouter would stay bound to the first test's Application; this forgets ARouter's state before the app's own
 * onCreate runs, as a new process would.
 */
public class HostApplication extends MainApplication {
  @Override
  public void onCreate() {
    try {
      for (String name : new String[] {"com.alibaba.android.arouter.launcher.ARouter",
          "com.alibaba.android.arouter.launcher._ARouter"}) {
        Field hasInit = Class.forName(name).getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.setBoolean(null, false);
      }
      Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
      clear.setAccessible(true);
      clear.invoke(null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    super.onCreate();
  }
}
