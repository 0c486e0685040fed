// Stand-in for the conversion module's id query; not the real module. The device's ids, by kind
// ("oaid", ...), are the static map that the example or a test fills.
package com.arkgames.conversion.proxy;

import android.app.Activity;
import android.util.Log;

import com.kunlunswift.platform.android.BeldelinSwift;

import java.util.HashMap;
import java.util.Map;

public class ConversionAdManager {
    public static final Map<String, String> ids = new HashMap<>();

    public static void getIdAsync(Activity activity, String kind, BeldelinSwift.DialogListener listener) {
        String id = ids.get(kind);
        Log.i("BeldelinSdk", "getIdAsync " + kind + ": " + id);
        listener.onComplete(id == null ? 1 : 0, id == null ? "no " + kind : id);
    }
}
