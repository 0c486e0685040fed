/*
 * Connects a game host to the BeldelinSwift SDK and its companion modules. Each public method
 * forwards to BeldelinProxy, BeldelinSwift, GoogleSdk, GooglePlaySdk, BeldelinNoticeUtil or
 * CommonSdkApi. The SDK callback is wrapped in one of the nested listener interfaces, usually
 * reduced to an int code plus a String, often JSON text. The caller must assign mainActivity and
 * mainContext before calling anything, because almost every call hands one of them to the SDK, and
 * init has to run before the other SDK calls. Work that touches the UI is posted with
 * runOnUiThread. BI and monitor events are built from caller strings into EventData objects or
 * string maps and reported through CommonSdkApi.
 */
package com.beldelin.kl;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.android.billingclient.api.ProductDetails;
import com.arkgames.aihelp.AiHostActivity;
import com.arkgames.conversion.proxy.ConversionAdManager;
import com.arkgames.modulebase.CommonSdkApi;
import com.arkgames.modulebase.data.EventData;
import com.arkgames.utils.CommonUtils;
import com.kunlunswift.platform.android.BeldeLinLoginDialog;
import com.kunlunswift.platform.android.BeldelinEntity;
import com.kunlunswift.platform.android.BeldelinNoticeUtil;
import com.kunlunswift.platform.android.BeldelinProxy;
import com.kunlunswift.platform.android.BeldelinServerListEntity;
import com.kunlunswift.platform.android.BeldelinSwift;
import com.kunlunswift.platform.android.BeldelinToastUtil;
import com.kunlunswift.platform.android.google.GooglePlaySdk;
import com.kunlunswift.platform.android.google.GoogleSdk;
import com.kunlunswift.platform.widget.BeldelinDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Holds no SDK state of its own beyond the host references, the cached login entity, the payment
 * channel string and the last role bundle. Everything else lives in the SDK singletons it forwards
 * to.
 */
public class MyKlProxy {
	public static final String SUBMIT_TYPE = "submitType";
	public static final String CREATE_ROLE = "createRole";
	public static final String ROLE_LEVEL = "roleLevel";
	public static final String LEVEL_UP = "upgrade";

	/**
	 * Only logs. mainActivity and mainContext remain null until the caller assigns them, and most
	 * methods dereference them without a check.
	 */
	public MyKlProxy() {
		Log.i("zyx", "klswift proxy");
	}

    /**
     * Passed to nearly every SDK call and used to post work to the UI thread. If it is still null,
     * init, BIEventData, SubmitData, ShowEuPrivacy and showDestroyDialog throw
     * NullPointerException at their runOnUiThread call.
     */
    public Activity mainActivity = null;
    /**
     * Used wherever the SDK takes a Context rather than an Activity: system location and language,
     * the fallback exit dialog, the user center, the push token and GetOpenUDID.
     */
    public Context mainContext = null;
	/**
	 * Written by SubmitData with the last role bundle it built. The runnable that SubmitData posts
	 * submits its own bundle, not this field.
	 */
	public Bundle 	roleinfo_data = null;
	
	/**
	 * Posts the whole init to the UI thread, so this method returns before init has started.
	 * initcallback receives the SDK's retCode and retMsg unchanged on both success and failure.
	 */
	public void init(final String af_userid,final initCallback initcallback) {
		mainActivity.runOnUiThread(new Runnable() {
			public void run() {
				try {
					BeldelinProxy.getInstance().init(mainActivity, af_userid, (retCode, retMsg) -> {
                        //初始化完成后的回调，retCode=0表示初始化成功
                        if (retCode == 0) {
                            // The privacy-agreed setup and the nested oaid query run only after a
                            // successful SDK init. The oaid result is discarded.
                            CommonSdkApi.initAfterPrivacyAgreed(mainActivity, (code,msg)->{
                                //获取oaid
                                ConversionAdManager.getIdAsync(mainActivity,"oaid",(code2,msg2)->{         
                                });
                            });
                        } else {
                            CommonUtils.runOnUiThread(() -> {
                                Toast.makeText(mainActivity, "初始化失败", Toast.LENGTH_SHORT).show();
                            });
                        }
						// Called straight after initAfterPrivacyAgreed is started, not from inside
						// its callback, so the caller cannot assume that step has finished when
						// this fires.
						initcallback.onComplete(retCode, retMsg);
					});
				} catch (Exception e) {
					Log.i("zyx", "init err:" + e);
					BeldelinToastUtil.showMessage(mainActivity, Log.getStackTraceString(e));
				}
			}
		});
	}

	/**
	 * Receives the raw init result, with the SDK's message passed through as an Object.
	 */
	public interface initCallback {
		void onComplete(int retCode, Object retMsg);
	}

	/**
	 * Replaces the SDK's Object argument with its toString() text. A null argument would throw
	 * inside the SDK's callback instead of reaching logoutlistener.
	 */
	public void setLogoutListener(final LogoutListener logoutlistener) {
		BeldelinProxy.getInstance().setLogoutListener(new BeldelinSwift.LogoutListener() {
			public void onLogout(Object arg0) {
				logoutlistener.onLogout(arg0.toString());
			}
		});
	}

	public interface LogoutListener {
		void onLogout(String arg0);
	}

	/**
	 * Global purchase-success hook, forwarded unchanged. Each individual purchase also reports
	 * through its own PurchaseDialogListener.
	 */
	public void setPurchaseSuccessListener(final PurchaseListener purchaselistener) {
		BeldelinProxy.getInstance().setPurchaseSuccessListener(new BeldelinSwift.PurchaseListener() {
			public void onComplete(int retCode, String retMsg) {
				purchaselistener.onComplete(retCode, retMsg);
			}
		});
	}

	public interface PurchaseListener {
		void onComplete(int retCode, String retMsg);
	}

	/**
	 * Must be set before doLogin, reLogin, showLogin, showReLogin or ShowUserCenter (when not
	 * logged in). onLoginComplete calls it without a null check.
	 */
	public LoginListener loginlistener = null;
	/**
	 * Holds the entity from the last successful login and is cleared to null by any failed one.
	 * showBind does not touch it.
	 */
	public BeldelinEntity login_info_entity = null;
	/**
	 * Empty unless a caller assigns it. BIEventData copies it into PURCHASE events before applying
	 * eventValue, so a paymentChannel key in eventValue overrides it.
	 */
	public String beldelin_channel = "";

	/**
	 * Flattens the login entity into JSON under the keys klsso, username, userid, isnew,
	 * last_areas and last_gamearea, and caches the entity as a side effect. With org.json, putting
	 * a null value removes the key, so a missing area simply leaves last_areas out. A
	 * JSONException is only logged, and the partly filled object is still returned.
	 */
	JSONObject GetUserInfo(BeldelinEntity userEntity) {
		login_info_entity = userEntity;

		String sso_token = userEntity.getAccessToken();
		String uname = userEntity.getUname();
		String userid = userEntity.getUserId();
		String areas = userEntity.getLastLoginAreas();
		String gamearea = userEntity.getGameArea();
		boolean isnew = userEntity.getIsNewUser();
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("klsso", sso_token);
			jsonObj.put("username", uname);
			jsonObj.put("userid", userid);
			jsonObj.put("isnew", isnew);
			jsonObj.put("last_areas", areas);
			jsonObj.put("last_gamearea", gamearea);

		} catch (JSONException e) {
			Log.i("zyx json error", e.toString());
		}
		return jsonObj;
	}

	/**
	 * Shared completion path for the four login flows. On success the listener gets a JSON string
	 * such as {"klsso":..,"username":..,"userid":..,"isnew":true,..}. On failure it gets the SDK's
	 * own message and the cached entity is dropped, so the caller must branch on retCode before
	 * parsing retMsg.
	 */
	void onLoginComplete(int retCode, String retMsg, BeldelinEntity userEntity) {
		if (retCode == 0) {
			JSONObject jsonObj = GetUserInfo(userEntity);
			login_info_entity = userEntity;
			loginlistener.onComplete(retCode, jsonObj.toString());
		} else {
			login_info_entity = null;
			loginlistener.onComplete(retCode, retMsg);
		}
	}

	/**
	 * Starts the login flow through the BeldelinProxy singleton. The result arrives later through
	 * loginlistener, not through a return value.
	 */
	public void doLogin() {
		BeldelinProxy.getInstance().doLogin(mainActivity, new BeldelinSwift.LoginListener() {
			public void onComplete(int retCode, String retMsg, BeldelinEntity userEntity) {
				onLoginComplete(retCode, retMsg, userEntity);
			}
		});
	}

	/**
	 * Same SDK call as showReLogin, and both route their result through onLoginComplete.
	 */
	public void reLogin() {
		BeldelinSwift.BeldelinAppReLogin(mainActivity, new BeldelinSwift.LoginListener() {
			public void onComplete(int retCode, String retMsg, BeldelinEntity userEntity) {
				onLoginComplete(retCode, retMsg, userEntity);
			}
		});
	}

	public interface LoginListener {
		void onComplete(int retCode, String retMsg);
	}

	/**
	 * Exceptions from the SDK are shown as a toast and not rethrown, so the caller cannot tell
	 * whether the server id was stored.
	 */
	public void setBeldelinServerId(String serverId) {
		try {
			BeldelinProxy.getInstance().setBeldelinServerId(serverId, mainActivity);
		} catch (Exception e) {
			Log.i("zyx", e.toString());
			BeldelinToastUtil.showMessage(mainActivity, e.toString());
		}
	}

	/**
	 * Uses the activity passed in rather than mainActivity. Price and count go to the SDK
	 * untouched. If the SDK throws synchronously, a toast appears and listener is never called.
	 */
	public void purchase(Activity activity, String extinfo, String skuid, String productname, int productprice,
			int productCount, String productDescription, PurchaseDialogListener listener) {
		try {
			BeldelinProxy.getInstance().purchase(activity, extinfo, skuid, productname, productprice, productCount,
					productDescription, new BeldelinSwift.PurchaseDialogListener() {
						public void onComplete(int retCode, String retMsg) {
							listener.onComplete(retCode, retMsg);
						}
					});
		} catch (Exception e) {
			Log.i("zyx", "dopay err:" + e);
			BeldelinToastUtil.showMessage(activity, e.toString());
		}
	}

	public interface PurchaseDialogListener {
		void onComplete(int retCode, String retMsg);
	}

	public interface ExitCallback {
		void onComplete();

		void onCancel();
	}

	/**
	 * Two completion paths. When the SDK shows its own exit prompt it calls onComplete directly.
	 * When it reports onNodialog, this method builds a BeldelinDialog on mainContext with the given
	 * title and buttons. The cancel button maps to onCancel and the confirm button to onComplete.
	 * The fallback dialog is built on whatever thread the SDK uses for onNodialog; this method
	 * does not post it to the UI thread.
	 */
	public void exit(final String title, final String canceltext, final String suretext, final ExitCallback exitCallback) {
		BeldelinProxy.getInstance().exit(mainActivity, new BeldelinSwift.ExitCallback() {
			@Override
			public void onComplete() {
				exitCallback.onComplete();
			}

			@Override
			public void onNodialog() {
				BeldelinDialog dialog = new BeldelinDialog(mainContext);
				dialog.setTitle(title);
				dialog.setNegativeButton(canceltext, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						exitCallback.onCancel();
					}
				});
				dialog.setPositiveButton(suretext, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						exitCallback.onComplete();
					}
				});
				dialog.show();
			}
		});
	}

	/**
	 * Takes a ready-made Bundle and submits it immediately on the calling thread. SubmitData is
	 * the JSON-string variant that posts to the UI thread.
	 */
	public void submitRoleInfo(Activity activity, Bundle data) {
		BeldelinProxy.getInstance().submitRoleInfo(activity, data);
	}

	public void showMessage(Context context, String showString) {
		BeldelinToastUtil.showMessage(context, showString);
	}

	/**
	 * The two system queries need mainContext. The set/get pairs that follow take no context and
	 * pass straight through to static BeldelinSwift calls.
	 */
	public String getSystemLocation() {
		return BeldelinSwift.getSystemLocation(mainContext);
	}

	public String getSystemLang() {
		return BeldelinSwift.getSystemLang(mainContext);
	}

	public void setLocation(String location) {
		BeldelinSwift.setLocation(location);
	}

	public String getLocation() {
		return BeldelinSwift.getLocation();
	}

	public void setLang(String Language) {
		BeldelinSwift.setLang(Language);
	}

	public String getLang() {
		return BeldelinSwift.getLang();
	}

	/**
	 * Passes a null listener, so the caller is never told when the page closes.
	 */
	public void ShowWeb(String url) {
		BeldelinProxy.getInstance().showWeb(mainActivity, url, null);
	}

	public void setCompany(String company) {
		BeldelinSwift.setCompany(company);
	}

	public void setLogId(String LogId_) {
		BeldelinSwift.setLogId(LogId_);
	}

	/**
	 * The SDK result is forwarded as is. A synchronous exception is only logged, and the listener
	 * is then never called.
	 */
	public void GetIpInfo(final GetIpInfoListener listener) {
		Log.i("zyx", "GetIpInfo");
		try {
			BeldelinSwift.getCountyInfoByIP(new BeldelinSwift.DialogListener() {
				@Override
				public void onComplete(int retCode, String retMsg) {
					listener.onComplete(retCode, retMsg);
				}
			});
		} catch (Exception e) {
			Log.i("zyx", "GetIpInfo err:\n" + e);
		}
	}

	public interface GetIpInfoListener {
		void onComplete(int retCode, String retMsg);
	}

	/**
	 * Converts the SDK's server entities into a JSON array string with one object per server,
	 * using fixed keys that the caller parses by name (note the key getServerDate).
	 */
	public void GetServerList(final GetServerListListener listener) {
		Log.i("zyx", "getserverlist");
		BeldelinSwift.getServerList(mainActivity, new BeldelinSwift.GetServerListListener() {
			public void onComplete(int retCode, String retMsg, ArrayList<BeldelinServerListEntity> serverlist,
					String gamearea) {
				JSONArray serverlistarray = new JSONArray();
				try {
					for (Iterator<BeldelinServerListEntity> it = serverlist.iterator(); it.hasNext();) {
						JSONObject serverjsonobject = new JSONObject();
						BeldelinServerListEntity server = it.next();
						serverjsonobject.put("Id", server.getId());
						serverjsonobject.put("ProductId", server.getProductId());
						serverjsonobject.put("RegionId", server.getRegionId());
						serverjsonobject.put("RunningStatus", server.getRunningStatus());
						serverjsonobject.put("OnlineStatus", server.getOnlineStatus());
						serverjsonobject.put("ActivitiesStatus", server.getActivitiesStatus());
						serverjsonobject.put("ServerName", server.getServerName());
						serverjsonobject.put("ServerHost", server.getServerHost());
						serverjsonobject.put("ServerPort", server.getServerPort());
						serverjsonobject.put("getServerDate", server.getServerDate());
						serverjsonobject.put("ServerStatus", server.getServerStatus());
						serverjsonobject.put("ServerUrl", server.getServerUrl());
						serverjsonobject.put("CheckServer", server.getMjCheckServer());
						serverjsonobject.put("Inited", server.getInited());
						serverjsonobject.put("InitedTime", server.getInitedTime());
						serverjsonobject.put("IsPrivate", server.getIsPrivate());
						serverjsonobject.put("Is_recommend", server.getIs_recommend());
						serverjsonobject.put("ServerSort", server.getServerSort());
						// A role array is stored as its JSON text, not as a nested array, so for
						// example "roleinfo":"[{...}]" has to be parsed a second time by the
						// caller. Servers with no role data omit the key.
						JSONArray roleInfo = server.getRoleInfo();
						if (roleInfo != null) {
							serverjsonobject.put("roleinfo", roleInfo.toString());
						}
						serverlistarray.put(serverjsonobject);
					}
				} catch (JSONException e) {
					Log.i("zyx", "serverlist err:\n" + e);
				}
				listener.onComplete(retCode, serverlistarray.toString());
			}
		}, true);
	}

	public interface GetServerListListener {
		void onComplete(int retCode, String retMsg);
	}

	/**
	 * When a user is logged in, shows the user center on the UI thread and only logs its result.
	 * Otherwise it falls back to doLogin, so the outcome then arrives through loginlistener.
	 */
	public void ShowUserCenter() {
		if (BeldelinSwift.isLogin())
			mainActivity.runOnUiThread(new Runnable() {
				public void run() {
					try {
						BeldelinSwift.showAppUserCenter(mainContext, new BeldelinSwift.DialogListener() {
							@Override
							public void onComplete(int retCode, String retMsg) {
								Log.i("zyx", "show user center:retCode" + retCode + " retMsg:" + retMsg);
							}
						});
					} catch (Exception e) {
						Log.i("zyx", e.toString());
						BeldelinToastUtil.showMessage(mainContext, e.toString());
					}
				}
			});
		else
			doLogin();
	}

	public void SetLoginType(String Ltype) {
		BeldelinSwift.setLoginType(Ltype);
	}

	/**
	 * The GoogleSdk achievement, leaderboard and connect wrappers below forward the SDK's code and
	 * message unchanged to a GoogleSdkCallback.
	 */
	public void unlockAchievements(String achievementid, GoogleSdkCallback callback) {
		GoogleSdk.unlockAchievements(mainActivity, achievementid, new GoogleSdk.Callback() {
			public void onComplete(int code, String msg) {
				callback.onComplete(code, msg);
			}
		});
	}

	public void incrementAchievements(String achievementid, int steps, GoogleSdkCallback callback) {
		GoogleSdk.incrementAchievements(mainActivity, achievementid, steps, new GoogleSdk.Callback() {
			public void onComplete(int code, String msg) {
				callback.onComplete(code, msg);
			}
		});
	}

	public void showAchievements() {
		GoogleSdk.showAchievements(mainActivity);
	}

	/**
	 * A failure to open the leaderboard UI is shown as a toast and not reported to the caller.
	 */
	public void showLeaderboards(String LeaderboardId) {
		try {
			GoogleSdk.showLeaderboards(mainActivity, LeaderboardId);
		} catch (Exception e) {
			Log.i("zyx", e.toString());
			BeldelinToastUtil.showMessage(mainActivity, e.toString());
		}
	}

	/**
	 * Only leaderboardID and score reach GoogleSdk. If submitScore throws synchronously, the
	 * exception is logged and callback is never called.
	 */
	public void submitScore(String leaderboardID, int score, String Scoretype, GoogleSdkCallback callback) {
		try {
			GoogleSdk.submitScore(mainActivity, leaderboardID, score, new GoogleSdk.Callback() {
				public void onComplete(int retCode, String retMsg) {
					Log.i("zyx", "submitScore:retCode:" + retCode + "|retMsg:" + retMsg);
					callback.onComplete(retCode, retMsg);
				}
			});
		} catch (Exception e) {
			Log.i("zyx", e.toString());
		}
	}

	/**
	 * The flag b goes to GoogleSdk.connectGoogle unchanged.
	 */
	public void connectGoogle(boolean b, GoogleSdkCallback callback) {
		GoogleSdk.connectGoogle(mainActivity, b, new GoogleSdk.Callback() {
			public void onComplete(int code, String msg) {
				callback.onComplete(code, msg);
			}
		});
	}

	public interface GoogleSdkCallback {
		void onComplete(int code, String msg);
	}

	/**
	 * Passes the three push strings through separately. pushMsg_addlistener registers with the
	 * same BeldelinNoticeUtil method but bundles the strings into one JSON object.
	 */
	public void setOnMessageRecived(final PushCallback pushCallback) {
		BeldelinNoticeUtil.setOnMessageRecived(new BeldelinNoticeUtil.PushCallback() {
			public void onMessageRecived(String batchid, String ext, String appEvent) {
				pushCallback.onMessageRecived(batchid, ext, appEvent);
			}
		});
	}

	public interface PushCallback {
		void onMessageRecived(String batchid, String ext, String appEvent);
	}

	/**
	 * Returns whatever token refreshToken yields for mainContext.
	 */
	public String GetGooglePushToken() {
		return BeldelinNoticeUtil.refreshToken(mainContext);
	}

	/**
	 * Runs the SDK's own login UI and shares the onLoginComplete path with doLogin and the
	 * re-login methods.
	 */
	public void showLogin() {
		BeldelinSwift.BeldelinAppLogin(mainActivity, new BeldelinSwift.LoginListener() {
			public void onComplete(int retCode, String retMsg, BeldelinEntity userEntity) {
				onLoginComplete(retCode, retMsg, userEntity);
			}
		});
	}

	public void showReLogin() {
		BeldelinSwift.BeldelinAppReLogin(mainActivity, new BeldelinSwift.LoginListener() {
			public void onComplete(int retCode, String retMsg, BeldelinEntity userEntity) {
				onLoginComplete(retCode, retMsg, userEntity);
			}
		});
	}

	/**
	 * Unlike the login flows, this skips onLoginComplete. The returned entity is dropped and
	 * login_info_entity stays unchanged, so only code and message reach bindCallback.
	 */
	public void showBind(showBindCallback bindCallback) {
		BeldelinSwift.BeldelinAppBind(mainActivity, new BeldelinSwift.LoginListener() {
			public void onComplete(int retCode, String retMsg, BeldelinEntity userEntity) {
				bindCallback.OnComplete(retCode, retMsg);
			}
		});
	}

	public interface showBindCallback {
		void OnComplete(int code, String msg);
	}

	/**
	 * Returns the SDK value unchanged.
	 */
	public int getIndulgeTime() {
		return BeldelinSwift.getIndulgeTime();
	}

	/**
	 * The lifecycle forwards below must be called from the host activity's matching callbacks so
	 * the SDK sees every transition.
	 */
	public void onNewIntent(Activity activity, Intent intent) {
		BeldelinProxy.getInstance().onNewIntent(activity, intent);
	}

	public void onStart(Activity activity) {
		BeldelinProxy.getInstance().onStart(activity);
	}

	public void onStop(Activity activity) {
		BeldelinProxy.getInstance().onStop(activity);
	}

	public void onResume(Activity activity) {
		BeldelinProxy.getInstance().onResume(activity);
	}

	public void onPause(Activity activity) {
		BeldelinProxy.getInstance().onPause(activity);
	}

	public void onRestart(Activity activity) {
		BeldelinProxy.getInstance().onRestart(activity);
	}

	public void onDestroy(Activity activity) {
		BeldelinProxy.getInstance().onDestroy(activity);
	}

	/**
	 * Forwards activity results, for example from SDK sign-in or purchase screens, so the SDK can
	 * finish flows it started with startActivityForResult.
	 */
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
		BeldelinProxy.getInstance().onActivityResult(activity, requestCode, resultCode, intent);
	}

	// Google 商品
	public void GetProductInfo(ArrayList<String> skulist, final GetProductInfoCallback getProductInfocallback) {
		Log.i("zyx", "GetProductInfo skulist=" + skulist.toString());
		try {
			GooglePlaySdk.getInstance().getSkuDetails(mainActivity, skulist, "inapp",
					new GooglePlaySdk.QuerySkuListener() {
						@Override
						public void onFinished(int responseCode, List<ProductDetails> skuDetailsList) {
							try {
								Log.i("zyx", "onSkuDetailsResponse skuDetailsList=" + skuDetailsList);
								if (responseCode == 0 && skuDetailsList != null
										&& skuDetailsList.size() > 0) {
									JSONArray productlistarray = new JSONArray();
									for (ProductDetails item : skuDetailsList) {
										JSONObject productjsobject = new JSONObject();
										// price is the store's display text, while price_amount is
										// in micro-units of currency_code. For example, a 0.99
										// price gives price_amount 990000 and a 12 price gives
										// 12000000.
										productjsobject.put("currency_code", item.getOneTimePurchaseOfferDetails().getPriceCurrencyCode());
										productjsobject.put("price", item.getOneTimePurchaseOfferDetails().getFormattedPrice());
										productjsobject.put("price_amount", item.getOneTimePurchaseOfferDetails().getPriceAmountMicros());
										productjsobject.put("sku", item.getProductId());
										productlistarray.put(productjsobject);
									}
									Log.i("zyx", "onSkuDetailsResponse ok,sendstr:" + productlistarray.toString());
									getProductInfocallback.onComplete(responseCode, productlistarray.toString());
								} else {
									Log.i("zyx", "get onSkuDetailsResponse  errcode:" + responseCode);
									getProductInfocallback.onComplete(responseCode, "");
								}
							} catch (Exception e) {
								Log.i("zyx", e.toString());
							}
						}
					});
		} catch (Exception e) {
			Log.i("zyx", "GetGoogleProductInfo:" + e);
		}
	}

	public interface GetProductInfoCallback {
		void onComplete(int retCode, String retMsg);
	}

	/**
	 * Maps the game's event names to EventData types; note that ENTER_GAME maps to ENTERGAME. Any
	 * other string leaves type null, and then neither the LOGIN nor the PURCHASE branch below
	 * applies. Account, user id and server id always come from the SDK's current state, not from
	 * eventValue.
	 */
	public void BIEventData(String eventType, String eventValue) {
		try {
			EventData.DataType type = null;
			if (eventType.equals("LOGIN")) {
				type = EventData.DataType.LOGIN;
			} else if (eventType.equals("CREATE_ROLE")) {
				type = EventData.DataType.CREATE_ROLE;
			} else if (eventType.equals("ENTER_GAME")) {
				type = EventData.DataType.ENTERGAME;
			} else if (eventType.equals("LEVEL_UP")) {
				type = EventData.DataType.LEVEL_UP;
			} else if (eventType.equals("PURCHASE")) {
				type = EventData.DataType.PURCHASE;

			}
			EventData eventData = new EventData(type);

			//登录渠道
			eventData.setLoginType(BeldelinSwift.getUserEntity().getLoginType());
			//账号
			eventData.setAccount(BeldelinSwift.getUserEntity().getUname());
			//用户id
			eventData.setUserId(BeldelinSwift.getUserEntity().getUserId());
			//服务器id
			eventData.setServerId(BeldelinSwift.getServerId());

			// LOGIN events are always flagged as a successful registration. PURCHASE events are
			// always marked PAY_SUCCESS with beldelin_channel as the default channel.
			if (type == EventData.DataType.LOGIN) {
				eventData.setRegisterSuccess(true);
			} else if (type == EventData.DataType.PURCHASE) {
				eventData.setPaymentChannel(beldelin_channel);
				eventData.setPurchaseState(EventData.PurchaseState.PAY_SUCCESS);
			}

			// Every value is read with getString, so JSON numbers arrive as text. level, goodsNum
			// and price are then parsed with Integer.parseInt. For example, {"level":12} becomes
			// setLevel(12), but "12.5" or a value above 2147483647 throws, the outer catch logs
			// it, and the event is not reported. Keys not listed here are ignored, and a null or
			// empty eventValue reports the event with user fields only.
			if (eventValue != null && !eventValue.isEmpty()) {
				JSONTokener jsonParser = new JSONTokener(eventValue);
				JSONObject json = new JSONObject(jsonParser);
				Iterator<String> it = json.keys();
				while (it.hasNext()) {
					String key = it.next();
					String value = json.getString(key);
					if (key.equals("roleId")) {
						eventData.setRoleId(value);
					} else if (key.equals("roleName")) {
						eventData.setRoleName(value);
					} else if (key.equals("level")) {
						eventData.setLevel(Integer.parseInt(value));
					} else if (key.equals("rolePower")) {
						eventData.setRolePower(value);
					} else if (key.equals("vipLevel")) {
						eventData.setVipLevel(value);
					} else if (key.equals("orderId")) {
						eventData.setOrderId(value);
					} else if (key.equals("goodsType")) {
						eventData.setGoodsType(value);
					} else if (key.equals("goodsName")) {
						eventData.setGoodsName(value);
					} else if (key.equals("goodsId")) {
						eventData.setGoodsId(value);
					} else if (key.equals("goodsNum")) {
						eventData.setGoodsNum(Integer.parseInt(value));
					} else if (key.equals("paymentChannel")) {
						eventData.setPaymentChannel(value);
					} else if (key.equals("currency")) {
						eventData.setCurrency(value);
					} else if (key.equals("price")) {
						eventData.setPrice(Integer.parseInt(value));
					}

				}
			}
			Log.i("zyx", "BIEventData:" + eventValue);
			// Reporting happens on the UI thread, while parsing runs on the caller's thread.
			// Exceptions during reporting are logged separately from parse failures.
			mainActivity.runOnUiThread(new Runnable() {
				public void run() {
					try {
						CommonSdkApi.reportEvent(mainActivity,eventData);
					} catch (Exception e) {
						Log.i("zyx", "BIEventData fail:" + e);
					}
				}
			});
		} catch (Exception e) {
			Log.i("zyx", "runOnUiThread fail:" + e);
		}

	}
	/**
	 * Turns a flat JSON object into the role Bundle and submits it on the UI thread. Every value
	 * is stored as a String except roleCTime, which is parsed with Long.parseLong and stored as
	 * a long. A non-numeric roleCTime, or empty or invalid JSON makes the outer catch log the
	 * error, and nothing is submitted.
	 */
	public void SubmitData(String eventValue, String submittype) {
		try {
					Bundle data = new Bundle();
					JSONTokener jsonParser = new JSONTokener(eventValue);
					JSONObject json = new JSONObject(jsonParser);
					Iterator<String> it = json.keys();
					while (it.hasNext()) {
						String key = it.next();
						String value = json.getString(key);

						if (key.equals("roleCTime")) {
							long roleCTime = Long.parseLong(value);
							data.putLong("roleCTime", roleCTime);
						} else {
							data.putString(key, value);
						}
					}
					// The field and the local refer to the same Bundle, so the gameName added next
					// is included in what gets submitted; the UI thread submits the local, which a
					// later call does not replace.
					roleinfo_data = data;
					// Put after the loop, so submittype always overrides any gameName key in
					// eventValue.
					data.putString("gameName", submittype);
					Log.i("zyx", "main gameRoleInfo:" + data);

			mainActivity.runOnUiThread(new Runnable() {
				public void run() {
					try {
						BeldelinProxy.getInstance().submitRoleInfo(mainActivity, data);
					} catch (Exception e) {
						Log.i("zyx", "submitRoleInfo fail:" + e);
					}
				}
			});
		} catch (Exception e) {
			Log.i("zyx", "runOnUiThread fail:" + e);
		}

	}

    /**
     * The three product-area methods pass straight through to BeldelinSwift.
     */
    public void  SetProductArea(String areadata)
    {
        BeldelinSwift.setProductArea(areadata);
    }
    public String  GetProductArea()
    {
        return BeldelinSwift.getProductArea();
    }

	/**
	 * Shows a non-cancelable consent dialog on the UI thread. Accept reports status 0. The detail
	 * button opens url in a BeldeLinLoginDialog web view without reporting anything, so the dialog
	 * waits for a final choice. Only the back key dismisses the dialog here, and it reports status
	 * 1.
	 */
	public void ShowEuPrivacy(final String title,final  String content,final String btnaccept,final String btndetail,final String url,final ShowEuPrivacyback privacyback)
	{
		mainActivity.runOnUiThread(new Runnable() {
			public void run() {
				BeldelinDialog dialog=new BeldelinDialog(mainActivity,true);
				dialog.setCancelable(false);
				dialog.setTitle(title);
				dialog.setMessage(content);
				dialog.setPositiveButton(btnaccept, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						Log.i("zyx","ShowEuPrivacy accept");
						privacyback.onComplete(0);
					}
				});
				dialog.setNegativeButton(btndetail, false, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						new BeldeLinLoginDialog(mainActivity,url).showWeb(new BeldelinSwift.DialogListener() {
							@Override
							public void onComplete(int i, String s) {

							}
						});
					}
				});
				// Returning false for other keys leaves them to the dialog's default handling.
				// Returning true for back stops that default handling, so status 1 is reported
				// only through this listener.
				dialog.setOnKeyListener(new DialogInterface.OnKeyListener(){
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						//监听“返回键”事件
						if(keyCode == KeyEvent.KEYCODE_BACK){
							dialog.dismiss();
							privacyback.onComplete(1);
							Log.i("zyx","back");
							return true;
						}
						else{
							return false;
						}
					}
				});
				dialog.show();
			}
		});
	}
	public interface ShowEuPrivacyback {
		void onComplete(int status);
	}

	/**
	 * Delivers each push as one JSON string such as {"batchid":"..","ext":"..","appEvent":".."}.
	 * With org.json a null field drops its key, and a JSONException is only logged before the
	 * partly filled object is still passed on.
	 */
	public void pushMsg_addlistener(final pushMsg_addlistenerCallback callback)
	{
		try
		{
			BeldelinNoticeUtil.setOnMessageRecived(new BeldelinNoticeUtil.PushCallback() {
				@Override
				public void onMessageRecived(String batchId, String ext, String appEvent) {
					JSONObject jsonObj = new JSONObject();
					try {
						jsonObj.put("batchid", batchId);
						jsonObj.put("ext", ext);
						jsonObj.put("appEvent", appEvent);
					} catch (JSONException e) {
						Log.i("zyx json error", e.toString());
					}
					callback.OnMsg(jsonObj.toString());
				}
			});
		}catch (Exception e)
		{
			Log.i("zyx",e.toString());
		}
	}
	public interface pushMsg_addlistenerCallback {
		void OnMsg(String msg);
	}
	public String GetProductAreaInfo()
	{
		return BeldelinSwift.getProductAreaInfo();
	}
	public boolean CheckUid(String uid)
	{
		return BeldelinSwift.checkUid(uid);
	}
	/**
	 * Exceptions from the SDK logout are only logged.
	 */
	public void facebookLogout()
	{
		try {
			BeldelinSwift.facebookLogout(mainActivity);
		}catch (Exception e)
		{
			Log.i("zyx","facebookLogout:"+e);
		}
	}

	/**
	 * This getter and the two below return "" whenever the lookup throws, for example when
	 * getUserEntity() gives null. A name that is absent but does not throw is returned as the SDK
	 * gives it.
	 */
	public String getFbUserName() {
		try {
			return BeldelinSwift.getUserEntity().getFbUserName();
		} catch (Exception e) {
			Log.i("zyx", e.toString());
		}
		return "";
	}

	public String getOfficialName() {
		try {
			return BeldelinSwift.getUserEntity().getOfficialName();
		} catch (Exception e) {
			Log.i("zyx", e.toString());
		}
		return "";
	}

	public String getGgUserName() {
		try {
			return  BeldelinSwift.getUserEntity().getGgUserName();
		} catch (Exception e) {
			Log.i("zyx", e.toString());
		}
		return "";
	}

	/**
	 * batchId should be the one received in the push callback. Failures to report the open or
	 * close event are only logged.
	 */
	public void pushMsg_open(String batchId)
	{
		try {
			BeldelinNoticeUtil.reportMsgOpened(mainActivity,batchId);
		} catch (Exception e) {
			Log.i("zyx", e.toString());
		}
	}
	public void pushMsg_close(String batchId)
	{
		try {
			BeldelinNoticeUtil.reportMsgClosed(mainActivity,batchId);
		} catch (Exception e) {
			Log.i("zyx", e.toString());
		}
	}

	// 获取域名dns
	public String GetDnsip(String Dnsurl)
	{
		return BeldelinSwift.getHttpDnsIp(Dnsurl);
	}

	// 是否绑定账号
	public boolean isBindAccount()
	{
		if (BeldelinSwift.getUserEntity() == null) return false;
		String fbname= BeldelinSwift.getUserEntity().getFbUserName();
		String ggname=BeldelinSwift.getUserEntity().getGgUserName();
		String offname=BeldelinSwift.getUserEntity().getOfficialName();
		String emailname=BeldelinSwift.getUserEntity().getEmail();
		String phonename=BeldelinSwift.getUserEntity().getMobile();
		Log.i("zyx","isBindAccount fb:"+fbname+" gg:"+ggname+" off:"+offname+" email:"+emailname+" phone:"+phonename);
		if(!TextUtils.isEmpty(fbname)||!TextUtils.isEmpty(ggname)||!TextUtils.isEmpty(offname)||!TextUtils.isEmpty(emailname)||!TextUtils.isEmpty(phonename))
			return  true;
		else return  false;
	}
	public String GetOpenUDID()
	{
		return BeldelinSwift.getOpenUDID(mainContext);
	}

	/**
	 * Posts the SDK's destroy-account dialog to the UI thread and forwards its result. A
	 * synchronous exception is only logged, and delAccountListener is then never called.
	 */
	public void showDestroyDialog(final DelAccountListener delAccountListener)
	{
		mainActivity.runOnUiThread(new Runnable() {
			public void run() {
				try {
					BeldelinSwift.showDestroyDialog(mainActivity, new BeldelinSwift.DialogListener() {
						@Override
						public void onComplete(int retCode, String retMsg) {
							delAccountListener.onComplete(retCode, retMsg);
						}
					});
				} catch (Exception e) {
					Log.i("zyx", e.toString());
				}
			}
		});
	}
	public interface DelAccountListener {
		void onComplete(int retCode, String retMsg);
	}

	/**
	 * Opens the support screen on mainActivity and reports no result.
	 */
	public void OpenBeldeLinHelp()
	{
		Log.i("zyx","OpenBeldeLinHelp");
		AiHostActivity.showSupport(mainActivity);
	}

	/**
	 * Every monitor report builds a String map with a fixed event_name, and numeric arguments are
	 * converted with String.valueOf. The keys are sent exactly as written, so any rename must
	 * match what the receiving side expects.
	 */
	public void reportMonitorNet(String region_id,long role_id, int server_id,String ping_net_list,String ping_pknet_list)
	{
		Map<String,String>  params = new HashMap<String,String>();
		params.put("event_name", "monitor_net");
		params.put("region_id", region_id);
   		params.put("role_id",String.valueOf(role_id));
		params.put("server_id",String.valueOf(server_id));
		params.put("ping_net_list", ping_net_list);
		params.put("ping_pknet_list",ping_pknet_list);
		reportMonitorEvent(params);
	}
	/**
	 * Produces 22 entries: event_name plus one entry for each of the 21 parameters. The fps,
	 * memory and net-delay values are passed through exactly as given, without any scaling here.
	 */
	public void reportMonitorLeaveScene(long role_id, int server_id,String init_quality,String scene_id,String scene_name, int fps_gear,String to_scene_id,
									String done_main_task_id,int total_time,int fps_avg, int fps_low_rate,int mem_avg,int mem_high_rate,
									int netdelay_avg,int netdelay_high_rate,int lastfps_avg, int lastfps_low_rate,int lastmem_avg,
									int lastmem_high_rate,int lastnetdelay_avg,int lastnetdelay_high_rate)
	{
		Map<String,String>  params = new HashMap<String,String>();
		params.put("event_name", "monitor_leavescene");
		params.put("role_id",String.valueOf(role_id));
		params.put("server_id",String.valueOf(server_id));
		params.put("init_quality",init_quality);
		params.put("scene_id", scene_id);
		params.put("scene_name",scene_name);
		params.put("fps_gear",String.valueOf(fps_gear));
		params.put("to_scene_id", to_scene_id);
		params.put("done_main_task_id",done_main_task_id);
		params.put("total_time",String.valueOf(total_time));
		params.put("fps_avg",String.valueOf(fps_avg));
		params.put("mem_avg",String.valueOf(mem_avg));
		params.put("fps_low_rate",String.valueOf(fps_low_rate));
		params.put("mem_high_rate",String.valueOf(mem_high_rate));
		params.put("netdelay_avg",String.valueOf(netdelay_avg));
		params.put("netdelay_high_rate",String.valueOf(netdelay_high_rate));
		params.put("lastfps_avg",String.valueOf(lastfps_avg));
		params.put("lastfps_low_rate",String.valueOf(lastfps_low_rate));
		params.put("lastmem_avg",String.valueOf(lastmem_avg));
		params.put("lastmem_high_rate",String.valueOf(lastmem_high_rate));
		params.put("lastnetdelay_avg",String.valueOf(lastnetdelay_avg));
		params.put("lastnetdelay_high_rate",String.valueOf(lastnetdelay_high_rate));
		reportMonitorEvent(params);
	}

	/**
	 * Sizes, time and speed are longs and are converted to decimal text. err_ext goes through as
	 * given.
	 */
	public void reportMonitorDownload(long role_id,int server_id,String scene_id,String scene_name,int scene_num,long scene_size,
									  String resource_name,int resource_num,long resource_size,long use_time,long speed,int status,
									  int resource_type,int err_code,String err_ext)
	{
		Map<String,String>  params = new HashMap<String,String>();
		params.put("event_name", "monitor_download");
		params.put("role_id",String.valueOf(role_id));
		params.put("server_id",String.valueOf(server_id));
		params.put("scene_id", scene_id);
		params.put("scene_name",scene_name);
		params.put("scene_num",String.valueOf(scene_num));
		params.put("scene_size", String.valueOf(scene_size) );
		params.put("resource_name",resource_name);
		params.put("resource_num",String.valueOf(resource_num));
		params.put("resource_size",String.valueOf(resource_size));
		params.put("use_time", String.valueOf(use_time));
		params.put("speed",String.valueOf(speed));
		params.put("status",String.valueOf(status));
		params.put("resource_type",String.valueOf(resource_type));
		params.put("err_code",String.valueOf(err_code));
		params.put("err_ext",err_ext);
		reportMonitorEvent(params);
	}

	/**
	 * The keys spelled rerconn_online_sec and rerconn_num are sent with that exact spelling.
	 */
	public void reportMonitorReconnect(long role_id,int server_id,String scene_id,long use_time,String done_main_task_id,long reconn_focus_sec,
									   long rerconn_online_sec,int rerconn_num,int status)
	{
		Map<String,String>  params = new HashMap<String,String>();
		params.put("event_name", "monitor_reconnect");
		params.put("role_id",String.valueOf(role_id));
		params.put("server_id",String.valueOf(server_id));
		params.put("scene_id", scene_id);
		params.put("use_time",String.valueOf(use_time));
		params.put("done_main_task_id",done_main_task_id);
		params.put("reconn_focus_sec",String.valueOf(reconn_focus_sec));
		params.put("rerconn_online_sec",String.valueOf(rerconn_online_sec));
		params.put("rerconn_num",String.valueOf(rerconn_num));
		params.put("status",String.valueOf(status));
		reportMonitorEvent(params);
	}

	/**
	 * Common sink for all monitor reports, including the parsed string form below. The map goes to
	 * CommonSdkApi with mainActivity and is not validated first.
	 */
	public void reportMonitorEvent( Map<String,String> eventData)
	{
		CommonSdkApi.reportMonitorEvent(mainActivity,eventData);
	}

	// 解析 "key=value,key=value" 形式的字符串并上报
	public  void reportMonitorEvent2(String outstr)
	{
		Log.i("zyx",outstr);
		// Items split on "=" are kept only when they give exactly two parts. "a=1,b,c=2=3" yields
		// just {a=1}. String.split drops trailing empties, so "k=" is discarded, while "=v" is
		// kept with an empty key. A repeated key keeps its last value, and no event_name is added
		// automatically.
		String[] listarr = outstr.split(",");
		Map<String,String>  params = new HashMap<String,String>();
		for (int i = 0; i < listarr.length; i++)
		{
			String item = listarr[i];
			if (item != null)
			{
				String[] keyarr = item.split("=");
				if (keyarr.length == 2)
				{
					params.put(keyarr[0], keyarr[1]);
				}
			}
		}
		// An empty outstr, or one with no valid pairs, leaves the map empty, and then nothing is
		// reported.
		if(params.size()>0)
		{
			Log.i("zyx","reportMonitorEvent2");
			reportMonitorEvent(params);
		}
	}

    public void dopayother3(int payorderid,String paydata,final PurchaseListener listener)
    {

    }

    public boolean isBindEmailForGame()
	{
		return false;
	}
	public boolean isBindingPhoneForGame()
	{
		return false;
	}


	public interface getBindMobileCodeback	{
		void onComplete(int code, String msg);
	}
	public void  getBindMobileCode(String mobile,getBindMobileCodeback  codeback)
	{

	}

	public interface bindMobilephoneBack	{
		void onComplete(int code, String msg);
	}
	public void  bindMobilephone(String mobile,String code,bindMobilephoneBack back)
	{

	}
	public interface getEmailCodeBack	{
		void onComplete(int retCode, String retMsg);
	}
	public void  getEmailCode(String email,getEmailCodeBack back)
	{

	}
	public interface getUserCodeCallback	{
		void onComplete(Bitmap img);
	}
	public void  getUserCode(getUserCodeCallback  codeback)
	{

	}
    public interface bindEmailCodeback	{
        void onComplete(int retCode, String retMsg);
    }
    public void bindEmailCode(String uemail,String code,bindEmailCodeback codeback)
	{

	}
    public void setInheritByPwd(String uname,String pwd)
	{

	}
    public interface getInheritPwdCallback	{
        void onComplete(String Pwd);
    }
    public void getInheritPwd(String uname,getInheritPwdCallback  codeback)
	{

	}
    public  void autologin(String uid)
	{

	}
}
