// Stand-in for the Xiaomi game SDK.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.ArrayList;
import java.util.UUID;

// Answers each call at once; a test may set the codes, and read what it kept.
public class MiCommplatform {
    private static final String TAG = "xiaomi";
    private static final MiCommplatform mInstance = new MiCommplatform();

    // The one local account.
    public final String uid = UUID.randomUUID().toString();
    public int loginCode = 0;
    public int payCode = -18003;
    public int exitCode = 10001;
    public boolean userAgreed;
    public MiAppInfo appInfo;
    public MiBuyInfo buyInfo;
    public RoleData roleData;

    public static MiCommplatform getInstance() {
        return mInstance;
    }

    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
        Log.i(TAG, "Init appId=" + appInfo.appId + " appKey=" + appInfo.appKey);
        mInstance.appInfo = appInfo;
        boolean set = !TextUtils.isEmpty(appInfo.appId) && !TextUtils.isEmpty(appInfo.appKey);
        listener.finishInitProcess(new ArrayList<>(), set ? 0 : -1);
        listener.onMiSplashEnd();
    }

    public void onUserAgreed(Activity activity) {
        Log.i(TAG, "onUserAgreed");
        userAgreed = true;
    }

    /**
     * The activity is ignored and no screen is shown, while the real SDK opens its own login flow
     * on it; here the result comes only from loginCode, and account info is passed only when that
     * code is 0, with null otherwise.
     */
    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        String session = UUID.randomUUID().toString();
        Log.i(TAG, "miLogin code=" + loginCode + " uid=" + uid + " session=" + session);
        listener.finishLoginProcess(loginCode, loginCode == 0 ? new MiAccountInfo(uid, session) : null);
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        Log.i(TAG, "miUniPay order=" + buyInfo.cpOrderId + " amount=" + buyInfo.amount
                + " extra=" + buyInfo.extraInfo + " code=" + payCode);
        this.buyInfo = buyInfo;
        listener.finishPayProcess(payCode);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        Log.i(TAG, "miAppExit code=" + exitCode);
        listener.onExit(exitCode);
    }

    public void submitRoleData(Activity activity, RoleData data) {
        Log.i(TAG, "submitRoleData roleId=" + data.roleId + " roleName=" + data.roleName + " level="
                + data.level + " serverId=" + data.serverId + " serverName=" + data.serverName);
        roleData = data;
    }
}
