// Stand-in for the support module's screen (AiHostActivity); not the real module: showSupport
// starts this empty Activity.
package com.arkgames.aihelp;

import android.app.Activity;
import android.content.Intent;

public class AiHostActivity extends Activity {
    public static void showSupport(Activity activity) {
        activity.startActivity(new Intent(activity, AiHostActivity.class));
    }
}
