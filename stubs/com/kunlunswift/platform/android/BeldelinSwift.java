// Stand-in for the account SDK's static API (BeldelinSwift); not the real SDK. The account that
// logs in, the server list and the other answers of the SDK's servers are the plain static state
// below, which the example or a test fills; the rest comes from the call's arguments.
package com.kunlunswift.platform.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class BeldelinSwift {
    static final String TAG = "BeldelinSdk";

    /** The account that the login server lets in; null: every login fails. */
    public static BeldelinEntity account = null;
    /** The server list as the server sends it: a JSON array of server objects. */
    public static String serverList = "[]";
    /** What the server answers to the IP lookup. */
    public static String ipInfo = "{}";
    public static int indulgeTime = 0;
    public static String location = "", lang = "", productArea = "", company = "", logId = "", loginType = "", serverId = "";
    static BeldelinEntity user = null;

    public interface DialogListener {
        void onComplete(int retCode, String retMsg);
    }

    public interface LogoutListener {
        void onLogout(Object arg0);
    }

    public interface PurchaseListener {
        void onComplete(int retCode, String retMsg);
    }

    public interface PurchaseDialogListener {
        void onComplete(int retCode, String retMsg);
    }

    public interface LoginListener {
        void onComplete(int retCode, String retMsg, BeldelinEntity userEntity);
    }

    public interface ExitCallback {
        void onComplete();

        void onNodialog();
    }

    public interface GetServerListListener {
        void onComplete(int retCode, String retMsg, ArrayList<BeldelinServerListEntity> serverlist, String gamearea);
    }

    public static void BeldelinAppLogin(Activity activity, LoginListener listener) {
        user = account;
        Log.i(TAG, "login: " + (user == null ? "no account" : user.getUname()));
        if (user == null) {
            listener.onComplete(1, "login failed: no account", null);
        } else {
            listener.onComplete(0, "login ok", user);
        }
    }

    public static void BeldelinAppReLogin(Activity activity, LoginListener listener) {
        BeldelinAppLogin(activity, listener);
    }

    public static void BeldelinAppBind(Activity activity, LoginListener listener) {
        if (user == null) {
            listener.onComplete(1, "bind failed: not logged in", null);
        } else {
            listener.onComplete(0, "bound " + user.getUname(), user);
        }
    }

    public static BeldelinEntity getUserEntity() {
        return user;
    }

    public static boolean isLogin() {
        return user != null;
    }

    public static boolean checkUid(String uid) {
        return user != null && user.getUserId().equals(uid);
    }

    public static void facebookLogout(Activity activity) {
        Log.i(TAG, "facebookLogout");
        if (user != null) {
            user.fbUserName = "";
        }
    }

    public static void setLoginType(String type) {
        loginType = type;
    }

    public static int getIndulgeTime() {
        return indulgeTime;
    }

    public static String getServerId() {
        return serverId;
    }

    private static Locale systemLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    public static String getSystemLocation(Context context) {
        return systemLocale(context).getCountry();
    }

    public static String getSystemLang(Context context) {
        return systemLocale(context).getLanguage();
    }

    public static void setLocation(String value) {
        location = value;
    }

    public static String getLocation() {
        return location;
    }

    public static void setLang(String value) {
        lang = value;
    }

    public static String getLang() {
        return lang;
    }

    public static void setProductArea(String value) {
        productArea = value;
    }

    public static String getProductArea() {
        return productArea;
    }

    public static String getProductAreaInfo() {
        return new JSONObject(Map.of("productArea", productArea, "location", location)).toString();
    }

    public static void setCompany(String value) {
        company = value;
    }

    public static void setLogId(String value) {
        logId = value;
    }

    public static void getCountyInfoByIP(DialogListener listener) {
        listener.onComplete(0, ipInfo);
    }

    public static String getHttpDnsIp(String host) {
        try {
            return InetAddress.getByName(host).getHostAddress();
        } catch (Exception e) {
            Log.i(TAG, "dns " + host + ": " + e);
            return "";
        }
    }

    /** A random id made on first use and kept in the app's preferences. */
    public static String getOpenUDID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("beldelin_sdk", Context.MODE_PRIVATE);
        String id = prefs.getString("openudid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("openudid", id).apply();
        }
        return id;
    }

    public static void getServerList(Activity activity, GetServerListListener listener, boolean showLoading) {
        ArrayList<BeldelinServerListEntity> list = new ArrayList<>();
        try {
            JSONArray servers = new JSONArray(serverList);
            for (int i = 0; i < servers.length(); i++) {
                list.add(new BeldelinServerListEntity(servers.getJSONObject(i)));
            }
        } catch (JSONException e) {
            listener.onComplete(1, e.toString(), list, "");
            return;
        }
        listener.onComplete(0, "ok", list, user == null ? "" : user.getGameArea());
    }

    /** The user centre: a logout button, which tells the logout listener, and a close button. */
    public static void showAppUserCenter(Context context, DialogListener listener) {
        new AlertDialog.Builder(context).setTitle("User center: " + user.getUname())
                .setPositiveButton("Logout", (d, w) -> {
                    String userId = user.getUserId();
                    user = null;
                    if (BeldelinProxy.logoutListener != null) {
                        BeldelinProxy.logoutListener.onLogout(userId);
                    }
                    listener.onComplete(0, "logout " + userId);
                })
                .setNegativeButton("Close", (d, w) -> listener.onComplete(1, "closed"))
                .show();
    }

    /** Asks whether to destroy the account; destroying it logs out and removes the account. */
    public static void showDestroyDialog(Activity activity, DialogListener listener) {
        new AlertDialog.Builder(activity).setTitle("Destroy account?")
                .setPositiveButton("Destroy", (d, w) -> {
                    account = null;
                    user = null;
                    listener.onComplete(0, "account destroyed");
                })
                .setNegativeButton("Cancel", (d, w) -> listener.onComplete(1, "cancelled"))
                .show();
    }
}
