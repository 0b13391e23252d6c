// Stand-in for the JieLi SDK (jl_bt_ota): its log.
package com.jieli.jl_bt_ota.util;

import android.util.Log;

public class JL_Log {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
