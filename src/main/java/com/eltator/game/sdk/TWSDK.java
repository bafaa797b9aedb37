/*
 * Keeps one shared instance holding the channel adapter, the parameters loaded when the
 * application starts, the game's activity and its listener. onAppCreate must run before init,
 * because init hands the loaded parameters to the channel. After init, the game's calls pass
 * straight to the channel, and the channel's answers come back through onResult and onLoginResult
 * to the listener.
 */
package com.eltator.game.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.a.b.c.a.ChannelAdapter;
import com.a.b.c.a.Tsdk;

import java.io.IOException;
import java.io.InputStream;

// The facade the game calls: each call goes to the channel, each result to the game's listener.
public class TWSDK {
    public static final int CODE_INIT_SUCCESS = 1;
    public static final int CODE_LOGIN_SUCCESS = 2;
    public static final int CODE_PAY_SUCCESS = 3;
    public static final int CODE_PAY_CANCEL = 4;
    public static final int CODE_PAY_FAIL = 5;
    public static final int CODE_LOGOUT_SUCCESS = 6;

    private static TWSDK mInstance = null;

    /**
     * Created by the first getInstance call, so the channel exists before any lifecycle hook runs.
     */
    private final ChannelAdapter channel = Tsdk.getInstance();
    private TWSDKParams sdkParams;
    private Activity context;
    private TWSDKListener listener;

    public static TWSDK getInstance() {
        if (mInstance == null) {
            mInstance = new TWSDK();
        }
        return mInstance;
    }

    public void onAppAttachBaseContext(Application application, Context base) {
    }

    public void onAppCreate(Application application) {
        // try-with-resources closes the asset stream; a missing or unreadable file stops start-up
        // with IllegalStateException instead of leaving sdkParams null.
        try (InputStream in = application.getAssets().open("twsdk.properties")) {
            sdkParams = new TWSDKParams(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void onAppConfigurationChanged(Application application, Configuration newConfig) {
    }

    public TWSDKParams getSDKParams() {
        return sdkParams;
    }

    public Activity getContext() {
        return context;
    }

    public void init(Activity activity, TWSDKListener listener) {
        // The listener is stored before the channel starts because a channel may report during
        // init itself, as TWSDKTest records code 1 within setUp.
        this.context = activity;
        this.listener = listener;
        channel.getParams(sdkParams);
        channel.init();
    }

    public void login() {
        channel.login();
    }

    public void pay(TWPayParams twPayParams) {
        channel.pay(twPayParams);
    }

    public void logout() {
        channel.logout();
    }

    public void exit() {
        channel.exit();
    }

    public void submitExtraData(TWUserExtraData twUserExtraData) {
        channel.submitExtraData(twUserExtraData);
    }

    /**
     * listener is null until init, so a result arriving earlier throws NullPointerException.
     */
    public void onResult(int code, String msg) {
        listener.onResult(code, msg);
    }

    public void onLoginResult(String result, String msg) {
        listener.onLoginResult(result, msg);
    }
}
