/*
 * Sets up optional libraries at process start: MultiDex in attachBaseContext, then Firebase and a
 * crash-report library in onCreate. Each library is reached by class name through reflection, so
 * the app builds and starts without it. A missing class or method only lands in the catch and is
 * logged.
 */
package com.beldelin.smsy;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.beldelin.help.LogHelper;

import java.lang.reflect.Method;

public class MyCustomApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(LogHelper.LogTag,"MyCustomApplication create");

        //Initialize firebase
        try {
            // The two blocks are independent, so a Firebase failure does not skip the crash-report
            // setup below.
            Class<?> firRef=Class.forName("com.google.firebase.FirebaseApp");
            Method initializeApp = firRef.getDeclaredMethod("initializeApp", Context.class);
            // The receiver is null because initializeApp is invoked as a static method. If the
            // single-Context overload is absent, getDeclaredMethod throws NoSuchMethodException,
            // which the catch logs.
            initializeApp.invoke(null,this);
            Log.i(LogHelper.LogTag,"FirebaseApp init");
        }catch (Exception e){
            Log.i(LogHelper.LogTag, "install FirebaseApp fail："+Log.getStackTraceString(e));
        }

        //Initialize bugly
        try {
            Class<?> crashReportRef=Class.forName("com.tencent.bugly.crashreport.CrashReport");
            Method initCrashReport = crashReportRef.getDeclaredMethod("initCrashReport", Context.class);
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
            // MultiDex has to be installed here, before onCreate runs, so that classes in
            // secondary dex files can be loaded by onCreate and everything after it.
            Class<?> multiDexRef=Class.forName("androidx.multidex.MultiDex");
            Method install = multiDexRef.getDeclaredMethod("install", Context.class);
            install.invoke(null,this);
            Log.i(LogHelper.LogTag, "install multiDex ok");
        }catch (Exception e){
            Log.i(LogHelper.LogTag, "install multiDex fail："+Log.getStackTraceString(e));
        }
    }
}
