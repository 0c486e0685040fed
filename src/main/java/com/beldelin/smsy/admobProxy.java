/*
 * Wraps the Google Mobile Ads rewarded-ad flow for callers that first fill in the activity,
 * context and app id fields. initAdmob starts the SDK and reports completion. LoadAdmobAds fetches
 * a rewarded ad per unit id and caches it. showAdmob takes the cached ad out and shows it, firing
 * the callback when the user earns the reward. The map is the only state shared between loading
 * and showing.
 */
package com.beldelin.smsy;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.beldelin.help.LogHelper;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class admobProxy {


    /**
     * Must be set before showAdmob, because the ad is shown over this activity.
     */
    public Activity mainActivity=null;
    /**
     * Used by initialization, loading and the test-suite launcher, so it must be set before any of
     * them.
     */
    public Context mainContext=null;
    /**
     * An empty string means no AdMob support, and initAdmob then returns early. It must be
     * non-null when isSupoortadmob runs, since equals is called on it.
     */
    public String admobappid;
    /**
     * Keyed by ad unit id; loading the same id again replaces the earlier ad.
     */
    private final Map<String,RewardedAd> admap= new HashMap<>();

    public boolean isSupoortadmob() {
        return !admobappid.equals("");
    }
    public interface initCallback{
        void onComplete();
    }
    public void initAdmob(initCallback callback){
        if (!isSupoortadmob()){
            Log.i(LogHelper.LogTag,"admob not found");
            return;
        }
        try {
            Log.i(LogHelper.LogTag, "initAdmob");
            MobileAds.initialize(mainContext, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    Log.i(LogHelper.LogTag, "initAdmob ok");
                    Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                    for (String adapterClass : statusMap.keySet()) {
                        AdapterStatus status = statusMap.get(adapterClass);
                        Log.i(LogHelper.LogTag, String.format(
                                "Adapter name: %s, Description: %s, Latency: %d",
                                adapterClass, status.getDescription(), status.getLatency()));
                    }
                    // Called only after the SDK reports completion. It is never called when AdMob
                    // is unsupported or initialize throws.
                    callback.onComplete();
                }
            });
        }catch (Exception e){
            Log.i(LogHelper.LogTag,"initAdmob:"+e);
        }

    }
    public void LauchAdmobTest(){
        //launch admob mediation test suite
        try {
            // Looked up by reflection so the mediation test suite library is optional; if it is
            // absent, the exception is logged.
            Class<?> testSuiteRef=Class.forName("com.google.android.ads.mediationtestsuite.MediationTestSuite");
            Method launch = testSuiteRef.getDeclaredMethod("launch", Context.class);
            launch.invoke(null,mainContext);
        }catch (Exception e){
            Log.i(LogHelper.LogTag, "LauchAdmobTest fail："+e);
        }
    }
    public void LoadAdmobAds(String Id,loadcallback callback){
        RewardedAd.load(mainContext, Id, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                Log.i(LogHelper.LogTag, "LoadAdmobAds ok:" + Id);
                // The ad is stored before the callback runs, so a caller that shows it from
                // onComplete finds it in the map.
                admap.put(Id, rewardedAd);
                callback.onComplete(Id);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i(LogHelper.LogTag, "LoadAdmobAds fail:" + Id + " " + loadAdError.getMessage());
                // Nothing is stored on failure, so a later showAdmob for this id finds an ad only
                // if an earlier load left one.
                callback.onErr(Id, loadAdError.getMessage());
            }
        });
    }
    RewardedAd getAdIns(String Id,boolean isLoading){
        // a rewarded ad is shown once: one taken for showing leaves the map
        return isLoading ? admap.get(Id) : admap.remove(Id);
    }
    public interface loadcallback{
        void onComplete(String id);
        void onErr(String id,String msg);
    }
    public void showAdmob(String Id,showCallback callback){
        RewardedAd ad = getAdIns(Id, false);
        // With no cached ad the show callback is never called, so a caller waiting on it gets no
        // signal.
        if (ad == null){
            Log.i(LogHelper.LogTag, "showAdmob no ad loaded:" + Id);
            return;
        }
        ad.show(mainActivity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                Log.i(LogHelper.LogTag, "showAdmob reward:" + Id);
                // Fires only when a reward is earned; closing the ad early produces no callback.
                callback.onComplete(Id);
            }
        });
    }
    public interface showCallback{
        void onComplete(String id);
    }
}
