// Stand-in for the ads SDK's MobileAds; not the real SDK. The mediation adapters that start, with
// their status, are the static map that the example or a test fills.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.HashMap;
import java.util.Map;

public class MobileAds {
    public static final Map<String, AdapterStatus> adapters = new HashMap<>();

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Map<String, AdapterStatus> started = new HashMap<>(adapters);
        listener.onInitializationComplete(() -> started);
    }
}
