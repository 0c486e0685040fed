// Stand-in for the account SDK's Google Play Games part; not the real SDK. The Google account on
// the device is the static playerAccount; connecting needs one, and the other calls need a
// connection. Submitted scores are recorded and logged.
package com.kunlunswift.platform.android.google;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class GoogleSdk {
    private static final String TAG = "BeldelinSdk";
    public static String playerAccount = "";
    public static final Map<String, Integer> scores = new HashMap<>();
    private static boolean connected = false;

    public interface Callback {
        void onComplete(int code, String msg);
    }

    public static void connectGoogle(Activity activity, boolean silent, Callback callback) {
        connected = !playerAccount.isEmpty();
        callback.onComplete(connected ? 0 : 1, connected ? playerAccount : "no google account");
    }

    private static void answer(Callback callback, String done) {
        Log.i(TAG, done + (connected ? "" : ": not connected"));
        callback.onComplete(connected ? 0 : 1, connected ? done : "not connected");
    }

    public static void unlockAchievements(Activity activity, String achievementId, Callback callback) {
        answer(callback, "unlocked " + achievementId);
    }

    public static void incrementAchievements(Activity activity, String achievementId, int steps, Callback callback) {
        answer(callback, "incremented " + achievementId + " by " + steps);
    }

    public static void submitScore(Activity activity, String leaderboardId, int score, Callback callback) {
        if (connected) {
            scores.put(leaderboardId, score);
        }
        answer(callback, "score " + score + " on " + leaderboardId);
    }

    public static void showAchievements(Activity activity) {
        Log.i(TAG, "showAchievements");
    }

    public static void showLeaderboards(Activity activity, String leaderboardId) {
        Log.i(TAG, "showLeaderboards " + leaderboardId);
    }
}
