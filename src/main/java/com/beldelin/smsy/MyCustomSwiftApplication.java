/*
 * Runs the same startup sequence on top of a platform application base class: MultiDex when the
 * base context is attached, then Firebase and the crash-report library after the parent's
 * onCreate. Each library is found by name through reflection. If it is absent or its static method
 * differs, the exception is logged and startup continues with the next step.
 */
package com.beldelin.smsy;

import android.content.Context;
import android.util.Log;

import com.beldelin.help.LogHelper;
import com.kunlunswift.platform.android.BeldelinApplication;

import java.lang.reflect.Method;

public class MyCustomSwiftApplication extends BeldelinApplication {
    @Override
    public void onCreate() {
        // super.onCreate runs first so the base class finishes its own setup before the optional
        // libraries start.
        super.onCreate();
        Log.i(LogHelper.LogTag,"MyCustomSwiftApplication create");

        //Initialize firebase
        try {
            Class<?> firRef=Class.forName("com.google.firebase.FirebaseApp");
            Method initializeApp = firRef.getDeclaredMethod("initializeApp", Context.class);
            initializeApp.invoke(null,this);
            Log.i(LogHelper.LogTag,"FirebaseApp init");
        }catch (Exception e){
            Log.i(LogHelper.LogTag, "install FirebaseApp fail："+Log.getStackTraceString(e));
        }



        //Initialize bugly
        try {
            Class<?> crashReportRef=Class.forName("com.tencent.bugly.crashreport.CrashReport");
            Method initCrashReport = crashReportRef.getDeclaredMethod("initCrashReport", Context.class);
            // Crash reporting is given the application context, while Firebase above is given this
            // instance directly.
            initCrashReport.invoke(null,getApplicationContext());
            Log.i(LogHelper.LogTag,"buggly init");
        }catch (Exception e){
            Log.i(LogHelper.LogTag, "init buggly fail："+Log.getStackTraceString(e));
        }

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            Class<?> multiDexRef=Class.forName("androidx.multidex.MultiDex");
            Method install = multiDexRef.getDeclaredMethod("install", Context.class);
            // This runs right after the base context is attached, the earliest point a Context
            // exists, so secondary dex classes resolve before any onCreate code uses them.
            install.invoke(null,this);
            Log.i(LogHelper.LogTag, "MyCustomSwiftApplication install multiDex ok");
        }catch (Exception e){
            Log.i(LogHelper.LogTag, "install multiDex fail："+Log.getStackTraceString(e));
        }
    }
}
