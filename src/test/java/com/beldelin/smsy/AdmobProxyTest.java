/*
 * Tests admobProxy under Robolectric. Initialisation must log each adapter's status, and an empty
 * app id turns ads off. It also covers the load–show cycle, where a loaded ad unit is shown once
 * with its reward callback and then dropped. Callbacks are collected in got, and log checks read
 * the "zyx" tag.
 */
package com.beldelin.smsy;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdmobProxyTest {
    private final List<String> got = new ArrayList<>();
    private admobProxy ads;
    /**
     * Records a load result as "loaded id" or "error id: msg", so tests can compare exact strings.
     */
    private final admobProxy.loadcallback load = new admobProxy.loadcallback() {
        public void onComplete(String id) {
            got.add("loaded " + id);
        }

        public void onErr(String id, String msg) {
            got.add("error " + id + ": " + msg);
        }
    };

    @Before
    public void setUp() {
        ads = new admobProxy();
        ads.mainActivity = Robolectric.buildActivity(Activity.class).setup().get();
        ads.mainContext = ads.mainActivity;
        ads.admobappid = "ca-app-pub-1~2";
    }

    private static boolean logged(String text) {
        return ShadowLog.getLogsForTag("zyx").stream().anyMatch(l -> l.msg.equals(text));
    }

    @Test
    public void initLogsTheAdaptersUnlessAdsAreOff() {
        MobileAds.adapters.put("com.example.Adapter", new AdapterStatus("ready", 12));
        ads.initAdmob(() -> got.add("init"));
        assertEquals(List.of("init"), got);
        assertTrue(logged("Adapter name: com.example.Adapter, Description: ready, Latency: 12"));

        // With an empty app id, the init callback is not called (got stays at one entry), "admob
        // not found" is logged, and the test launch logs a failure.
        ads.admobappid = "";
        ads.initAdmob(() -> got.add("init"));
        assertEquals(1, got.size());
        assertTrue(logged("admob not found"));
        ads.LauchAdmobTest();
        assertTrue(ShadowLog.getLogsForTag("zyx").stream().anyMatch(l -> l.msg.startsWith("LauchAdmobTest fail")));
    }

    @Test
    public void loadedAdIsShownOnceWithItsReward() {
        // getAdIns returns the loaded instance. After the first show it is removed, so the second
        // showAdmob gives no second reward.
        ads.LoadAdmobAds("unit-1", load);
        assertNotNull(ads.getAdIns("unit-1", true));
        ads.showAdmob("unit-1", id -> got.add("reward " + id));
        ads.showAdmob("unit-1", id -> got.add("reward " + id));
        assertNull(ads.getAdIns("unit-1", true));
        assertEquals(List.of("loaded unit-1", "reward unit-1"), got);
    }

    @Test
    public void failedLoadReportsTheError() {
        // An empty unit id fails with "Invalid ad unit id" and leaves no instance behind.
        ads.LoadAdmobAds("", load);
        assertEquals(List.of("error : Invalid ad unit id"), got);
        assertNull(ads.getAdIns("", true));
    }
}
