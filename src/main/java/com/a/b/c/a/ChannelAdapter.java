/*
 * Defines the channel side: a subclass implements the jobs that TWSDK forwards and reports
 * outcomes through the protected helpers. TWSDK.init calls getParams and then init, so a subclass
 * has its parameters before it starts. Each helper sends a fixed code and message through the
 * TWSDK singleton to the listener set in TWSDK.init, so no helper may run before that call.
 */
package com.a.b.c.a;

import com.eltator.game.sdk.TWPayParams;
import com.eltator.game.sdk.TWSDK;
import com.eltator.game.sdk.TWSDKParams;
import com.eltator.game.sdk.TWUserExtraData;

import org.json.JSONException;
import org.json.JSONObject;

// A channel adapter: the jobs TWSDK calls, and helpers that hand its results to TWSDK.
public abstract class ChannelAdapter {
    public abstract void getParams(TWSDKParams twSDKParams);

    public abstract void init();

    public abstract void login();

    public abstract void pay(TWPayParams twPayParams);

    public abstract void logout();

    public abstract void exit();

    public abstract void submitExtraData(TWUserExtraData twUserExtraData);

    protected void initSucc() {
        TWSDK.getInstance().onResult(TWSDK.CODE_INIT_SUCCESS, "init success");
    }

    protected void loginSucc() {
        TWSDK.getInstance().onResult(TWSDK.CODE_LOGIN_SUCCESS, "login success");
    }

    protected void paySucc() {
        TWSDK.getInstance().onResult(TWSDK.CODE_PAY_SUCCESS, "pay success");
    }

    protected void payCancel() {
        TWSDK.getInstance().onResult(TWSDK.CODE_PAY_CANCEL, "pay cancel");
    }

    protected void payFail() {
        TWSDK.getInstance().onResult(TWSDK.CODE_PAY_FAIL, "pay fail");
    }

    protected void logoutSucc() {
        TWSDK.getInstance().onResult(TWSDK.CODE_LOGOUT_SUCCESS, "logout success");
    }

    /**
     * Builds a JSON object text with the keys uid and session; TWSDKTest parses the login
     * parameter back and compares its uid with the stub's account.
     */
    protected String getThirdLoginParam(String uid, String session) {
        try {
            return new JSONObject().put("uid", uid).put("session", session).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
