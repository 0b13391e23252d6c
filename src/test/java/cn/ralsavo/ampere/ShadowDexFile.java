package cn.ralsavo.ampere;

import dalvik.system.DexFile;
import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in (the Android runtime's part): on a device DexFile lists the classes of the APK's dex files, which is how
 * ARouter finds its route tables. Under Robolectric there is no dex, so this lists the classes of the JVM class path's
 * folders (target/classes holds the app's and the libraries' classes).
 */
@Implements(DexFile.class)
public class ShadowDexFile {
  /**
   * Filled on the first call and reused for every DexFile of the run. Class folders that change
   * later are not seen.
   */
  private static String[] names;

  @Implementation
  protected static synchronized String[] getClassNameList(Object cookie) throws IOException, URISyntaxException {
    if (names == null) {
      List<String> found = new ArrayList<>();
      Enumeration<URL> roots = ShadowDexFile.class.getClassLoader().getResources("");
      while (roots.hasMoreElements()) {
        URL root = roots.nextElement();
        // Only folder roots are walked. Entries from jars are skipped.
        if ("file".equals(root.getProtocol())) {
          File dir = new File(root.toURI());
          // rootLength counts the separator. With root target/classes (14 chars) it is 15, so
          // target/classes/a/B.class gives a/B.
          collect(dir, dir.getPath().length() + 1, found);
        }
      }
      names = found.toArray(new String[0]);
    }
    return names;
  }

  private static void collect(File file, int rootLength, List<String> found) {
    File[] children = file.listFiles();
    // listFiles returns null for a plain file, which makes it a leaf. It also returns null for an
    // unreadable folder, which is then silently skipped.
    if (children == null) {
      String path = file.getPath();
      if (path.endsWith(".class")) {
        // 6 is the length of ".class". Nested classes keep their $, e.g. a.B$C.
        found.add(path.substring(rootLength, path.length() - 6).replace(File.separatorChar, '.'));
      }
      return;
    }
    for (File child : children) {
      collect(child, rootLength, found);
    }
  }
}
