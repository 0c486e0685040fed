// Stand-in for the push part of the account SDK; not the real SDK. The device's push token is
// the static token that the example or a test sets; opened and closed pushes are recorded.
package com.kunlunswift.platform.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class BeldelinNoticeUtil {
    public static String token = "";
    public static PushCallback callback;
    public static final List<String> opened = new ArrayList<>();
    public static final List<String> closed = new ArrayList<>();

    public interface PushCallback {
        void onMessageRecived(String batchId, String ext, String appEvent);
    }

    public static void setOnMessageRecived(PushCallback pushCallback) {
        callback = pushCallback;
    }

    public static String refreshToken(Context context) {
        return token;
    }

    public static void reportMsgOpened(Activity activity, String batchId) {
        Log.i(BeldelinSwift.TAG, "push opened " + batchId);
        opened.add(batchId);
    }

    public static void reportMsgClosed(Activity activity, String batchId) {
        Log.i(BeldelinSwift.TAG, "push closed " + batchId);
        closed.add(batchId);
    }
}
