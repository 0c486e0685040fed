// Stand-in for the account SDK's toast helper; not the real SDK.
package com.kunlunswift.platform.android;

import android.content.Context;
import android.widget.Toast;

public class BeldelinToastUtil {
    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
