/*
 * Drives MyKlProxy under Robolectric by seeding the static state of the SDK classes, calling proxy
 * methods, and checking what reaches listeners, logs, dialogs and toasts. The static classes
 * involved are BeldelinSwift, BeldelinProxy, CommonSdkApi, GoogleSdk and GooglePlaySdk. Each test
 * gets a fresh activity and proxy from setUp, and its login listener appends "code|msg" strings to
 * the shared got list. The static collections are cleared in setUp because they outlive a single
 * proxy. Dialog tests press a button on the latest AlertDialog and then drain the main looper, so
 * posted callbacks have run before the assertions.
 */
package com.beldelin.kl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.android.billingclient.api.ProductDetails;
import com.arkgames.aihelp.AiHostActivity;
import com.arkgames.conversion.proxy.ConversionAdManager;
import com.arkgames.modulebase.CommonSdkApi;
import com.arkgames.modulebase.data.EventData;
import com.kunlunswift.platform.android.BeldeLinLoginDialog;
import com.kunlunswift.platform.android.BeldelinEntity;
import com.kunlunswift.platform.android.BeldelinProxy;
import com.kunlunswift.platform.android.BeldelinSwift;
import com.kunlunswift.platform.android.google.GooglePlaySdk;
import com.kunlunswift.platform.android.google.GoogleSdk;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyKlProxyTest {
    /**
     * Expected login answer for the account ann() builds, with the entity fields under other keys
     * (accessToken as klsso, uname as username, userId as userid, and so on). It is compared as a
     * whole string, so any change in key names or key order fails every test that uses it.
     */
    private static final String ANN_JSON = "{\"klsso\":\"sso-ann\",\"username\":\"ann\",\"userid\":\"id-ann\","
            + "\"isnew\":true,\"last_areas\":\"2\",\"last_gamearea\":\"na\"}";
    private Activity activity;
    private MyKlProxy proxy;
    /**
     * Records every callback value in arrival order; tests compare it with exact lists, so an
     * extra, missing or reordered callback fails.
     */
    private final List<Object> got = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        proxy = new MyKlProxy();
        proxy.mainActivity = activity;
        proxy.mainContext = activity;
        // Installed for every test so any login can be observed; login() clears what it produced
        // so that only the test's own calls remain.
        proxy.loginlistener = (code, msg) -> got.add(code + "|" + msg);
        // A new proxy does not reset static state. This resets it so each test starts with
        // initCode 0, which the init tests show is the success path, and with no recorded roles,
        // events, monitor reports, scores or products.
        BeldelinProxy.initCode = 0;
        BeldelinProxy.roles.clear();
        CommonSdkApi.events.clear();
        CommonSdkApi.monitorEvents.clear();
        GoogleSdk.scores.clear();
        GooglePlaySdk.products.clear();
    }

    /**
     * Returns a new entity on each call, so tests that change its fields after login do not affect
     * one another.
     */
    private static BeldelinEntity ann() {
        BeldelinEntity a = new BeldelinEntity();
        a.uname = "ann";
        a.userId = "id-ann";
        a.accessToken = "sso-ann";
        a.isNewUser = true;
        a.lastLoginAreas = "2";
        a.gameArea = "na";
        return a;
    }

    /** Logs in the given account, or out with null, and forgets the answer. */
    private void login(BeldelinEntity account) {
        // The account must be in place before doLogin, because the login result is taken from
        // BeldelinSwift.account.
        BeldelinSwift.account = account;
        proxy.doLogin();
        got.clear();
    }

    /**
     * Runs the tasks queued on the main looper; dialog clicks and calls from other threads need
     * this before their effects can be asserted.
     */
    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Acts on whichever AlertDialog was shown last, so it must follow the call that shows the
     * dialog. It returns that dialog for further checks after the click has run.
     */
    private static AlertDialog click(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        idle();
        return dialog;
    }

    /**
     * Returns the messages logged under "BeldelinSdk" in order. The lifecycle test compares this
     * whole list, so other tests only check with containsAll.
     */
    private static List<String> sdkLog() {
        return ShadowLog.getLogsForTag("BeldelinSdk").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    /**
     * Assumes the latest dialog is a BeldeLinLoginDialog whose content view holds a WebView as its
     * first child; any other layout fails with a cast error.
     */
    private static String webUrl() {
        BeldeLinLoginDialog dialog = (BeldeLinLoginDialog) ShadowDialog.getLatestDialog();
        WebView web = (WebView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void initPassesTheAnswerAndStartsThePrivacyStepAndOaidQuery() {
        // The init answer arrives synchronously with code 0, since it is asserted before any idle.
        // The log shows the privacy step and the OAID query returning the id seeded here.
        ConversionAdManager.ids.put("oaid", "oa-1");
        proxy.init("af-1", (code, msg) -> got.add(code + "|" + msg));
        assertEquals(List.of("0|init ok"), got);
        assertTrue(sdkLog().containsAll(List.of("initAfterPrivacyAgreed", "getIdAsync oaid: oa-1")));
    }

    @Test
    public void initFailureShowsTheToast() {
        // A nonzero initCode is passed through as the answer code and inside the message. The
        // toast is only checked after idle, and the privacy step must not start.
        BeldelinProxy.initCode = 5;
        proxy.init("af-1", (code, msg) -> got.add(code + "|" + msg));
        idle();
        assertEquals(List.of("5|init failed: 5"), got);
        assertEquals("初始化失败", ShadowToast.getTextOfLatestToast());
        assertFalse(sdkLog().contains("initAfterPrivacyAgreed"));
    }

    @Test
    public void eachLoginFormGivesTheAccountJson() {
        BeldelinEntity ann = ann();
        BeldelinSwift.account = ann;
        // The four login entry points all log in from the same account. login_info_entity is reset
        // before each one, so assertSame proves that this particular form stored the entity.
        for (Runnable form : new Runnable[] {proxy::doLogin, proxy::showLogin, proxy::reLogin, proxy::showReLogin}) {
            proxy.login_info_entity = null;
            form.run();
            assertSame(ann, proxy.login_info_entity);
        }
        assertEquals(List.of("0|" + ANN_JSON, "0|" + ANN_JSON, "0|" + ANN_JSON, "0|" + ANN_JSON), got);
    }

    @Test
    public void failedLoginPassesTheSdkMessageAndDropsTheEntity() {
        // A failed login after a successful one reports code 1 with the SDK's message and also
        // clears the stored entity. login() has already emptied got, so the failure is the only
        // entry.
        login(ann());
        BeldelinSwift.account = null;
        proxy.doLogin();
        assertEquals(List.of("1|login failed: no account"), got);
        assertEquals(null, proxy.login_info_entity);
    }

    @Test
    public void userCentreLogoutReachesTheLogoutListener() {
        login(ann());
        // The positive button of the user centre logs out, and the logout listener receives the
        // user id rather than a code and message.
        proxy.setLogoutListener(got::add);
        proxy.ShowUserCenter();
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("id-ann"), got);
        assertFalse(BeldelinSwift.isLogin());
    }

    @Test
    public void userCentreWhenLoggedOutStartsALogin() {
        login(null);
        // The account is set only after logging out, so the user centre, finding nobody logged in,
        // starts a login that succeeds.
        BeldelinSwift.account = ann();
        proxy.ShowUserCenter();
        assertEquals(List.of("0|" + ANN_JSON), got);
    }

    @Test
    public void accountFactsComeFromTheLoggedInUser() {
        login(null);
        // When logged out, the name getters return "" rather than null and the account counts as
        // unbound.
        assertEquals("", proxy.getFbUserName());
        assertEquals("", proxy.getOfficialName());
        assertEquals("", proxy.getGgUserName());
        assertFalse(proxy.isBindAccount());
        BeldelinEntity ann = ann();
        ann.fbUserName = "fb-ann";
        ann.ggUserName = "gg-ann";
        login(ann);
        assertEquals("fb-ann", proxy.getFbUserName());
        assertEquals("gg-ann", proxy.getGgUserName());
        assertTrue(proxy.CheckUid("id-ann"));
        assertFalse(proxy.CheckUid("id-bob"));
        // Binding follows the entity's own fields. It is true here with Facebook and Google names
        // set, false once both are gone, and true again when only a mobile number is set.
        assertTrue(proxy.isBindAccount());
        // ann is the same object the proxy holds, so changing its fields after login is seen
        // without logging in again.
        ann.ggUserName = null;
        proxy.facebookLogout();
        assertEquals("", proxy.getFbUserName());
        assertFalse(proxy.isBindAccount());
        ann.mobile = "5550100";
        assertTrue(proxy.isBindAccount());

        proxy.showBind((code, msg) -> got.add(code + "|" + msg));
        assertEquals(List.of("0|bound ann"), got);
        // The UDID must be non-empty and the same on repeated calls.
        String udid = proxy.GetOpenUDID();
        assertFalse(udid.isEmpty());
        assertEquals(udid, proxy.GetOpenUDID());
        // The indulge time and login type pass straight through to and from BeldelinSwift.
        BeldelinSwift.indulgeTime = 90;
        assertEquals(90, proxy.getIndulgeTime());
        proxy.SetLoginType("facebook");
        assertEquals("facebook", BeldelinSwift.loginType);
    }

    @Test
    public void destroyDialogGivesTheChoice() {
        login(ann());
        // The positive button confirms the destruction: the callback gets code 0 and the user is
        // logged out.
        proxy.showDestroyDialog((code, msg) -> got.add(code + "|" + msg));
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("0|account destroyed"), got);
        assertFalse(BeldelinSwift.isLogin());
    }

    @Test
    public void purchaseAnswersUnpaidAndSkipsTheSuccessListener() {
        // The success listener is handed on to BeldelinProxy. The purchase itself answers code 1
        // "unpaid" through its own callback, and the success listener adds nothing to got.
        proxy.setPurchaseSuccessListener((code, msg) -> got.add("success"));
        assertNotNull(BeldelinProxy.purchaseSuccessListener);
        proxy.purchase(activity, "ext", "gem100", "Gems", 99, 1, "100 gems", (code, msg) -> got.add(code + "|" + msg));
        assertEquals(List.of("1|unpaid: gem100"), got);
    }

    @Test
    public void productInfoListsTheKnownProductsAndIsEmptyWithoutThem() {
        // Prices are in micro-units: 990000 divided by 1,000,000 gives 0.99, shown as "USD 0.99",
        // while price_amount keeps the raw 990000.
        GooglePlaySdk.products.add(new ProductDetails("gem100", "USD", 990000));
        GooglePlaySdk.products.add(new ProductDetails("gem500", "USD", 4990000));
        // Unknown skus are skipped. A request with only unknown skus answers code 0 with an empty
        // message, not "[]".
        proxy.GetProductInfo(new ArrayList<>(List.of("gem100", "nope")), (code, msg) -> got.add(code + "|" + msg));
        proxy.GetProductInfo(new ArrayList<>(List.of("nope")), (code, msg) -> got.add(code + "|" + msg));
        assertEquals(List.of("0|[{\"currency_code\":\"USD\",\"price\":\"USD 0.99\",\"price_amount\":990000,\"sku\":\"gem100\"}]",
                "0|"), got);
    }

    @Test
    public void serverListBecomesJsonWithRoleInfoAsText() throws Exception {
        // Server fields are renamed: serverName becomes ServerName and serverDate becomes
        // getServerDate. A roleinfo array is passed on as JSON text, and a server without roleinfo
        // gets no such key.
        BeldelinSwift.serverList = "[{\"id\":1,\"serverName\":\"North\",\"serverDate\":\"2026-01-01\"},"
                + "{\"id\":2,\"serverName\":\"South\",\"roleinfo\":[{\"roleId\":\"r7\"}]}]";
        proxy.GetServerList((code, msg) -> got.add(msg));
        JSONArray servers = new JSONArray((String) got.get(0));
        assertEquals(2, servers.length());
        assertEquals("North", servers.getJSONObject(0).getString("ServerName"));
        assertEquals("2026-01-01", servers.getJSONObject(0).getString("getServerDate"));
        assertFalse(servers.getJSONObject(0).has("roleinfo"));
        assertEquals("[{\"roleId\":\"r7\"}]", servers.getJSONObject(1).getString("roleinfo"));
    }

    @Test
    public void submitDataBuildsTheRoleBundle() throws Exception {
        // The numeric level 5 is stored as the string "5" and roleCTime as a long. gameName is
        // overwritten with the event-type constant, so the "x" from the JSON does not survive.
        proxy.SubmitData("{\"roleId\":\"r1\",\"level\":5,\"roleCTime\":1700000000,\"gameName\":\"x\"}", MyKlProxy.CREATE_ROLE);
        Bundle role = BeldelinProxy.roles.get(0);
        assertEquals("r1", role.getString("roleId"));
        assertEquals("5", role.getString("level"));
        assertEquals(1700000000L, role.getLong("roleCTime"));
        assertEquals(MyKlProxy.CREATE_ROLE, role.getString("gameName"));

        // Text that is not JSON records no role.
        proxy.SubmitData("not json", MyKlProxy.LEVEL_UP);
        assertEquals(1, BeldelinProxy.roles.size());
        Bundle given = new Bundle();
        // submitRoleInfo records the given Bundle itself rather than a copy.
        proxy.submitRoleInfo(activity, given);
        assertSame(given, BeldelinProxy.roles.get(1));

        // Calls made from a non-main thread are only checked after join and idle. The two roles
        // must then sit at indexes 2 and 3 in call order.
        Thread engine = new Thread(() -> {
            proxy.SubmitData("{\"roleId\":\"r2\"}", MyKlProxy.CREATE_ROLE);
            proxy.SubmitData("{\"roleId\":\"r2\",\"level\":6}", MyKlProxy.LEVEL_UP);
        });
        engine.start();
        engine.join();
        idle();
        assertEquals(MyKlProxy.CREATE_ROLE, BeldelinProxy.roles.get(2).getString("gameName"));
        assertEquals(MyKlProxy.LEVEL_UP, BeldelinProxy.roles.get(3).getString("gameName"));
    }

    @Test
    public void biEventsMapTypesAndParseValues() {
        BeldelinEntity ann = ann();
        ann.loginType = "google";
        login(ann);
        // Event names map to DataType values, with ENTER_GAME mapping to ENTERGAME. The login
        // event takes its values from the logged-in entity and the server id set here, and
        // registerSuccess is true for this account. A purchase with no data gets beldelin_channel
        // as paymentChannel and the state PAY_SUCCESS.
        proxy.setBeldelinServerId("s9");
        proxy.beldelin_channel = "gp";
        for (String name : new String[] {"LOGIN", "CREATE_ROLE", "ENTER_GAME", "LEVEL_UP", "PURCHASE"}) {
            proxy.BIEventData(name, "");
        }
        List<EventData> events = CommonSdkApi.events;
        assertEquals(Arrays.asList(EventData.DataType.LOGIN, EventData.DataType.CREATE_ROLE, EventData.DataType.ENTERGAME,
                EventData.DataType.LEVEL_UP, EventData.DataType.PURCHASE), events.stream().map(e -> e.type).collect(Collectors.toList()));
        assertEquals(Map.of("loginType", "google", "account", "ann", "userId", "id-ann", "serverId", "s9",
                "registerSuccess", true), events.get(0).values);
        assertEquals("gp", events.get(4).values.get("paymentChannel"));
        assertEquals(EventData.PurchaseState.PAY_SUCCESS, events.get(4).values.get("purchaseState"));

        // Values from the JSON override the defaults. The numeric text "99" becomes the int 99,
        // numbers stay ints, and other text stays text.
        proxy.BIEventData("PURCHASE", "{\"paymentChannel\":\"card\",\"level\":12,\"price\":\"99\",\"roleName\":\"Bob\"}");
        Map<String, Object> purchase = events.get(5).values;
        assertEquals("card", purchase.get("paymentChannel"));
        assertEquals(12, purchase.get("level"));
        assertEquals(99, purchase.get("price"));
        assertEquals("Bob", purchase.get("roleName"));

        // A level of "12.5" is not an integer, so no event is added and the count stays at 6.
        proxy.BIEventData("LEVEL_UP", "{\"level\":\"12.5\"}");
        assertEquals(6, events.size());
    }

    @Test
    public void monitorReportsReachTheSdkAsBuilt() {
        // Each report becomes a map holding event_name plus one string entry per argument. With 5,
        // 21, 15 and 9 arguments, the map sizes are 6, 22, 16 and 10.
        proxy.reportMonitorNet("r1", 7L, 3, "n1", "p1");
        proxy.reportMonitorLeaveScene(7L, 3, "high", "s1", "Town", 2, "s2", "t9", 60, 30, 1, 512, 2, 80, 3, 29, 4, 500, 5, 70, 6);
        proxy.reportMonitorDownload(7L, 3, "s1", "Town", 1, 1000L, "res", 2, 2000L, 5L, 400L, 0, 1, 0, "none");
        proxy.reportMonitorReconnect(7L, 3, "s1", 9L, "t9", 4L, 6L, 2, 1);
        List<Map<String, String>> reports = CommonSdkApi.monitorEvents;
        assertEquals(List.of("monitor_net", "monitor_leavescene", "monitor_download", "monitor_reconnect"),
                reports.stream().map(r -> r.get("event_name")).collect(Collectors.toList()));
        assertEquals(List.of(6, 22, 16, 10), reports.stream().map(Map::size).collect(Collectors.toList()));
        assertEquals("n1", reports.get(0).get("ping_net_list"));
        // lastnetdelay_high_rate is the last argument of the leave-scene call, 6, stored as "6".
        assertEquals("6", reports.get(1).get("lastnetdelay_high_rate"));
        assertEquals("1000", reports.get(2).get("scene_size"));
        assertEquals("2", reports.get(3).get("rerconn_num"));

        // Worked example for "a=1,b,c=2=3,k=,=v": a=1 is kept, b has no '=', c=2=3 has a second
        // '=', k= has an empty value, and =v is kept under the empty key. The result is exactly
        // {a:1, "":v}, with no event_name entry.
        proxy.reportMonitorEvent2("a=1,b,c=2=3,k=,=v");
        assertEquals(Map.of("a", "1", "", "v"), reports.get(4));
        // When no pair survives, nothing is reported and the list stays at 5.
        proxy.reportMonitorEvent2("b,k=");
        assertEquals(5, reports.size());
    }

    @Test
    public void exitFallbackDialogMapsItsButtons() {
        MyKlProxy.ExitCallback callback = new MyKlProxy.ExitCallback() {
            public void onComplete() {
                got.add("complete");
            }

            public void onCancel() {
                got.add("cancel");
            }
        };
        // The second and third arguments are the negative and positive button texts. Negative maps
        // to onCancel and positive to onComplete, and each click closes its own dialog.
        proxy.exit("Quit?", "No", "Yes", callback);
        AlertDialog dialog = click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Quit?", shadowOf(dialog).getTitle());
        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        proxy.exit("Quit?", "No", "Yes", callback);
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("cancel", "complete"), got);
    }

    @Test
    public void euPrivacyAcceptBackAndDetail() {
        // The negative "Detail" button opens the web dialog on the URL while the privacy dialog
        // stays open and nothing is reported. Accept reports 0, and the back key dismisses a
        // second dialog and reports 1.
        proxy.ShowEuPrivacy("Privacy", "We keep data", "Accept", "Detail", "https://example.com/privacy", got::add);
        AlertDialog privacy = click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("https://example.com/privacy", webUrl());
        assertTrue(privacy.isShowing());
        assertEquals(List.of(), got);
        click(DialogInterface.BUTTON_POSITIVE);
        proxy.ShowEuPrivacy("Privacy", "We keep data", "Accept", "Detail", "https://example.com/privacy", got::add);
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        second.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(second.isShowing());
        assertEquals(List.of(0, 1), got);
    }

    @Test
    public void googleGamesNeedAConnectedAccount() {
        // With an empty player account, connecting answers "no google account", and an unlock
        // before any connection answers "not connected". After a successful connection,
        // achievements and scores succeed, and the score is recorded in GoogleSdk.scores. The show
        // calls only log.
        GoogleSdk.playerAccount = "";
        proxy.connectGoogle(false, (code, msg) -> got.add(code + "|" + msg));
        proxy.unlockAchievements("a1", (code, msg) -> got.add(code + "|" + msg));
        GoogleSdk.playerAccount = "player@example.com";
        proxy.connectGoogle(true, (code, msg) -> got.add(code + "|" + msg));
        proxy.unlockAchievements("a1", (code, msg) -> got.add(code + "|" + msg));
        proxy.incrementAchievements("a2", 3, (code, msg) -> got.add(code + "|" + msg));
        proxy.submitScore("lb", 500, "best", (code, msg) -> got.add(code + "|" + msg));
        proxy.showAchievements();
        proxy.showLeaderboards("lb");
        assertEquals(List.of("1|no google account", "1|not connected", "0|player@example.com", "0|unlocked a1",
                "0|incremented a2 by 3", "0|score 500 on lb"), got);
        assertEquals(Map.of("lb", 500), GoogleSdk.scores);
        assertTrue(sdkLog().containsAll(List.of("showAchievements", "showLeaderboards lb")));
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void regionAndLanguage() {
        // The fr-rFR qualifier sets the system locale the two system getters read. The setters
        // that follow change the app values only, and each set value reads back unchanged.
        assertEquals("FR", proxy.getSystemLocation());
        assertEquals("fr", proxy.getSystemLang());
        proxy.setLocation("DE");
        proxy.setLang("de");
        proxy.SetProductArea("eu");
        proxy.setCompany("acme");
        proxy.setLogId("log-1");
        assertEquals(List.of("DE", "de", "eu", "acme", "log-1"), List.of(proxy.getLocation(), proxy.getLang(),
                proxy.GetProductArea(), BeldelinSwift.company, BeldelinSwift.logId));
        assertTrue(proxy.GetProductAreaInfo().contains("\"productArea\":\"eu\""));
        BeldelinSwift.ipInfo = "{\"country\":\"FR\"}";
        proxy.GetIpInfo((code, msg) -> got.add(code + "|" + msg));
        assertEquals(List.of("0|{\"country\":\"FR\"}"), got);
        // localhost is resolved to its address, 127.0.0.1.
        assertEquals("127.0.0.1", proxy.GetDnsip("localhost"));
    }

    @Test
    public void webHelpAndMessage() {
        // ShowWeb loads the URL in the WebView dialog, help starts AiHostActivity, and showMessage
        // shows a toast.
        proxy.ShowWeb("https://example.com/news");
        assertEquals("https://example.com/news", webUrl());
        proxy.OpenBeldeLinHelp();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AiHostActivity.class.getName(), started.getComponent().getClassName());
        proxy.showMessage(activity, "hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lifecycleAndResultsReachTheSdk() {
        // Each lifecycle call is logged in call order. The result line shows request code 9 and
        // RESULT_OK's value, -1.
        proxy.onNewIntent(activity, new Intent("open"));
        proxy.onStart(activity);
        proxy.onResume(activity);
        proxy.onPause(activity);
        proxy.onStop(activity);
        proxy.onRestart(activity);
        proxy.onDestroy(activity);
        proxy.onActivityResult(activity, 9, Activity.RESULT_OK, null);
        assertEquals(List.of("onNewIntent open", "onStart", "onResume", "onPause", "onStop", "onRestart", "onDestroy",
                "onActivityResult 9 -1"), sdkLog());
    }
}
