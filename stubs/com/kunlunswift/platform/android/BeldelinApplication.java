// Stand-in for the account SDK's Application base class; not the real SDK.
package com.kunlunswift.platform.android;

import android.app.Application;
import android.util.Log;

public class BeldelinApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(BeldelinSwift.TAG, "BeldelinApplication create");
    }
}
