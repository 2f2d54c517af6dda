/*
 * Sets up process-wide state at startup: a static instance, the preferences wrapper and a share
 * message built around the installed package name. While the preferences report the step as not
 * yet done, it posts one request whose address and parameter value come from native methods. Those
 * native methods are bound by the static initializer, which loads the library when the class is
 * first initialized, before onCreate runs.
 */
package com.belrerix.likeevideodownloader;

import android.app.Application;

import app.ui.StatusResponseHandler;
import app.actions.AppConfig;
import app.actions.Prefs;
import com.loopj.android.http.RequestParams;

public class MyApplication extends Application {

    /**
     * Set in onCreate, so null before the application object is created.
     */
    public static MyApplication instance;

    public Prefs prefs;

    public static String shareMessage = "";

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        prefs = new Prefs(this);

        shareMessage = new StringBuilder("Want to download Likee Videos without watermark? then download this app.\n\nAvailable on Play Store: https://play.google.com/store/apps/details?id=")
                .append(getPackageName())
                .append("&referrer=utm_source%3DappShare").toString();

        // The install call is made only while isApiInstalled() returns false.
        if (!prefs.isApiInstalled()) {
            RequestParams params = new RequestParams();
            params.put("oklol", get());
            AppConfig.httpClient.post(getCount(), params, new StatusResponseHandler(this));
        }
    }

    public static Prefs getPrefs(MyApplication application) {
        return application.prefs;
    }

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    public Prefs getPrefs() {
        return prefs;
    }

    static {
        // If the library cannot be loaded, System.loadLibrary throws UnsatisfiedLinkError and the
        // application class fails to initialize.
        System.loadLibrary("native-lib");
    }

    public static native String get();

    public static native String getPr();

    public static native String getUp();

    public static native String getCount();
}
