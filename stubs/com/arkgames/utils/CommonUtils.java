// Stand-in for the common module's helper; not the real module.
package com.arkgames.utils;

import android.os.Handler;
import android.os.Looper;

public class CommonUtils {
    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
