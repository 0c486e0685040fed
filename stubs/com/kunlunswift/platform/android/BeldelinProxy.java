// Stand-in for the account and payment SDK's entry point (BeldelinProxy); not the real SDK. Init
// answers with the code in initCode, purchases are always unpaid, exit has no dialog of its own,
// and submitted role data is recorded in roles and logged.
package com.kunlunswift.platform.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class BeldelinProxy {
    private static final String TAG = BeldelinSwift.TAG;
    private static final BeldelinProxy instance = new BeldelinProxy();

    /** What the SDK's server answers to init: 0 is success. */
    public static int initCode = 0;
    public static final List<Bundle> roles = new ArrayList<>();
    public static BeldelinSwift.LogoutListener logoutListener;
    public static BeldelinSwift.PurchaseListener purchaseSuccessListener;

    public static BeldelinProxy getInstance() {
        return instance;
    }

    public void init(Activity activity, String afUserId, BeldelinSwift.DialogListener listener) {
        Log.i(TAG, "init af_userid:" + afUserId + " code:" + initCode);
        listener.onComplete(initCode, initCode == 0 ? "init ok" : "init failed: " + initCode);
    }

    public void setLogoutListener(BeldelinSwift.LogoutListener listener) {
        logoutListener = listener;
    }

    public void setPurchaseSuccessListener(BeldelinSwift.PurchaseListener listener) {
        purchaseSuccessListener = listener;
    }

    public void doLogin(Activity activity, BeldelinSwift.LoginListener listener) {
        BeldelinSwift.BeldelinAppLogin(activity, listener);
    }

    public void setBeldelinServerId(String serverId, Activity activity) {
        BeldelinSwift.serverId = serverId;
    }

    /** No payment service here: every purchase ends unpaid. */
    public void purchase(Activity activity, String extinfo, String skuid, String productname, int productprice,
            int productCount, String productDescription, BeldelinSwift.PurchaseDialogListener listener) {
        Log.i(TAG, "purchase " + skuid + " x" + productCount + " at " + productprice + ": unpaid");
        listener.onComplete(1, "unpaid: " + skuid);
    }

    public void exit(Activity activity, BeldelinSwift.ExitCallback callback) {
        callback.onNodialog();
    }

    public void submitRoleInfo(Activity activity, Bundle data) {
        Log.i(TAG, "submitRoleInfo " + data);
        roles.add(data);
    }

    public void showWeb(Activity activity, String url, BeldelinSwift.DialogListener listener) {
        new BeldeLinLoginDialog(activity, url).showWeb(listener);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        Log.i(TAG, "onNewIntent " + intent.getAction());
    }

    public void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public void onRestart(Activity activity) {
        Log.i(TAG, "onRestart");
    }

    public void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }
}
