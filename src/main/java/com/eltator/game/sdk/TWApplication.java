/*
 * Application subclass that starts the shared TWSDK, then initializes the Mi game center SDK with
 * the app id and key taken from the SDK parameters. It also forwards attach and
 * configuration-change events to TWSDK.
 */
package com.eltator.game.sdk;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class TWApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("eltator", "application onAppCreate");
        // This runs before the parameters are read, so whatever TWSDK sets up in onAppCreate is in
        // place when XiaomiAppID and XiaomiAppKey are fetched.
        TWSDK.getInstance().onAppCreate(this);

        String appid = TWSDK.getInstance().getSDKParams().getString("XiaomiAppID");
        String appkey = TWSDK.getInstance().getSDKParams().getString("XiaomiAppKey");
        Log.e("eltator", "xiaomi appid = " + appid);

        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(appid);
        appInfo.setAppKey(appkey);
        MiCommplatform.Init(this, appInfo, new OnInitProcessListener() {

            @Override
            public void finishInitProcess(List<String> list, int code) {
                // The message says success for every code; the code and the list are not checked.
                Log.e("eltator", "xiaomi init success "+code);
            }

            @Override
            public void onMiSplashEnd() {
                Log.e("eltator", "xiaomi onMiSplashEnd ");
            }
        });
    }

    /**
     * Returns an empty string when the manifest has no meta-data bundle. It returns "1000" when
     * the key is missing, its value is empty or not a string, or the lookup throws. For example,
     * an absent key gives "1000".
     */
    public String getStringFromMateData(Context context, String key) {
        String value = "";
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            if (null != bundle) {
                value = bundle.getString(key);
                if (TextUtils.isEmpty(value)) {
                    value = "1000";
                }
            }
        } catch (Exception e) {
            value = "1000";
        }
        return value;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Log.i("eltator", "application attachBaseContext");
        // Forwards the base context to TWSDK only after the super call has attached it.
        TWSDK.getInstance().onAppAttachBaseContext(this, base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.i("eltator", "application onConfigurationChanged");
        // The super call comes first, so the application has the new configuration when TWSDK is
        // notified.
        TWSDK.getInstance().onAppConfigurationChanged(this, newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Only logs; nothing is forwarded to TWSDK here.
        Log.i("eltator", "application onTerminate");
    }

}
