// Stand-in for the account SDK's Application base class; not the real SDK.
package com.kunlunswift.platform.android;

import android.app.Application;

public class BeldelinApplication extends Application {
}
