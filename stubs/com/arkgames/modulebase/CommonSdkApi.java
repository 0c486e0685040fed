// Stand-in for the reporting module's API; not the real module. Reported events and monitor maps
// are recorded in the lists below and logged.
package com.arkgames.modulebase;

import android.app.Activity;
import android.util.Log;

import com.arkgames.modulebase.data.EventData;
import com.kunlunswift.platform.android.BeldelinSwift;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommonSdkApi {
    private static final String TAG = "BeldelinSdk";
    public static final List<EventData> events = new ArrayList<>();
    public static final List<Map<String, String>> monitorEvents = new ArrayList<>();

    public static void initAfterPrivacyAgreed(Activity activity, BeldelinSwift.DialogListener listener) {
        Log.i(TAG, "initAfterPrivacyAgreed");
        listener.onComplete(0, "privacy agreed");
    }

    public static void reportEvent(Activity activity, EventData eventData) {
        Log.i(TAG, "reportEvent " + eventData);
        events.add(eventData);
    }

    public static void reportMonitorEvent(Activity activity, Map<String, String> eventData) {
        Log.i(TAG, "reportMonitorEvent " + eventData);
        monitorEvents.add(eventData);
    }
}
