// Stand-in for the heaton BLE library (Android-BLE): its log.
package cn.com.heaton.blelibrary.ble;

import android.util.Log;

public class BleLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
