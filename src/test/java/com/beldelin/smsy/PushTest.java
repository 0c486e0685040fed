/*
 * Tests push delivery. deliver() builds a MESSAGING_EVENT intent and starts whatever service the
 * manifest resolves for it. The tests check the JSON handed to MService.callback and the MyKlProxy
 * push listeners. They also check the token getter and the open and close reports kept in
 * BeldelinNoticeUtil. setUp clears these static callbacks and lists, because they persist between
 * tests.
 */
package com.beldelin.smsy;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.beldelin.kl.MyKlProxy;
import com.kunlunswift.platform.android.BeldelinNoticeUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final List<String> got = new ArrayList<>();
    private MyKlProxy proxy;

    @Before
    public void setUp() {
        MService.callback = null;
        BeldelinNoticeUtil.callback = null;
        BeldelinNoticeUtil.opened.clear();
        BeldelinNoticeUtil.closed.clear();
        proxy = new MyKlProxy();
        proxy.mainActivity = Robolectric.buildActivity(Activity.class).setup().get();
        proxy.mainContext = proxy.mainActivity;
    }

    /** Delivers a push as Firebase does: a MESSAGING_EVENT intent to the service the manifest names. */
    @SuppressWarnings("unchecked")
    private static void deliver(String... data) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // Arguments are key/value pairs; an odd count throws ArrayIndexOutOfBoundsException on the
        // missing value.
        for (int i = 0; i < data.length; i += 2) {
            intent.putExtra(data[i], data[i + 1]);
        }
        // If no manifest service matches the intent, resolveService gives null and the next line
        // fails with a NullPointerException.
        ResolveInfo service = app.getPackageManager().resolveService(intent, 0);
        Class<? extends Service> serviceClass = (Class<? extends Service>) Class.forName(service.serviceInfo.name);
        Robolectric.buildService(serviceClass, intent).create().startCommand(0, 1);
    }

    @Test
    public void pushDataReachesTheServiceCallbackAsJson() throws Exception {
        // The first push arrives before any callback is set and must not throw. The second push
        // reaches the callback as a JSON object holding exactly the three extras.
        deliver("batchid", "b1");
        MService.callback = got::add;
        deliver("batchid", "b1", "ext", "{\"gift\":3}", "appEvent", "open");
        JSONObject data = new JSONObject(got.get(0));
        assertEquals(3, data.length());
        assertEquals("{\"gift\":3}", data.getString("ext"));
        assertEquals("open", data.getString("appEvent"));
    }

    @Test
    public void proxyPushListenersAndReports() throws Exception {
        // The three-argument listener receives the fields separately. After pushMsg_addlistener,
        // the next push arrives only as a JSON string, and the earlier listener adds nothing more.
        proxy.setOnMessageRecived((batchid, ext, appEvent) -> got.add(batchid + "|" + ext + "|" + appEvent));
        deliver("batchid", "b1", "ext", "x", "appEvent", "open");
        proxy.pushMsg_addlistener(got::add);
        deliver("batchid", "b2", "ext", "y", "appEvent", "close");
        assertEquals(List.of("b1|x|open", "{\"batchid\":\"b2\",\"ext\":\"y\",\"appEvent\":\"close\"}"), got);

        // The token comes straight from BeldelinNoticeUtil, and open and close reports each record
        // only their own batch id.
        BeldelinNoticeUtil.token = "tok-1";
        assertEquals("tok-1", proxy.GetGooglePushToken());
        proxy.pushMsg_open("b1");
        proxy.pushMsg_close("b2");
        assertEquals(List.of("b1"), BeldelinNoticeUtil.opened);
        assertEquals(List.of("b2"), BeldelinNoticeUtil.closed);
    }
}
