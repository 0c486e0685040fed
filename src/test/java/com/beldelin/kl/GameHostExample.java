package com.beldelin.kl;

import android.app.Activity;

import com.beldelin.smsy.admobProxy;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.kunlunswift.platform.android.BeldelinEntity;
import com.kunlunswift.platform.android.BeldelinSwift;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The game engine's part, and no more: it builds a plain Activity, creates the proxies, assigns
 * their fields, plays the SDK's servers by filling the stand-ins' state, and prints what comes
 * back. Run it with: mvn test -Dtest=GameHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameHostExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // the SDK's servers: one account that logs in, two game servers, one ads adapter
        BeldelinEntity account = new BeldelinEntity();
        account.accessToken = "sso-4711";
        account.uname = "player_one";
        account.userId = "10086";
        account.isNewUser = true;
        account.lastLoginAreas = "2";
        account.gameArea = "na";
        BeldelinSwift.account = account;
        BeldelinSwift.serverList = "[{\"id\":1,\"serverName\":\"North\",\"serverHost\":\"localhost\",\"serverPort\":9001},"
                + "{\"id\":2,\"serverName\":\"South\",\"serverHost\":\"localhost\",\"serverPort\":9002,"
                + "\"roleinfo\":[{\"roleId\":\"r7\",\"level\":12}]}]";
        MobileAds.adapters.put("com.example.Adapter", new AdapterStatus("ready", 12));

        MyKlProxy proxy = new MyKlProxy();
        proxy.mainActivity = activity;
        proxy.mainContext = activity;
        proxy.init("af-1", (code, msg) -> System.out.println("init: " + code + " " + msg));
        proxy.loginlistener = (code, msg) -> System.out.println("login: " + code + " " + msg);
        proxy.doLogin();
        proxy.GetServerList((code, msg) -> System.out.println("server list: " + code + " " + msg));

        admobProxy ads = new admobProxy();
        ads.mainActivity = activity;
        ads.mainContext = activity;
        ads.admobappid = "ca-app-pub-0000000000000000~0000000000";
        ads.initAdmob(() -> System.out.println("admob: initialised"));
        shadowOf(activity.getMainLooper()).idle();
    }
}
