/*
 * Adapts the game's channel calls to the Mi game center SDK. Init, login, pay, logout, exit and
 * role-data reporting each go through MiCommplatform with the TWSDK context, and the platform
 * callbacks become the ChannelAdapter result methods such as loginSucc, paySucc or payFail. A
 * single shared instance is created on the first getInstance call. Login results reach TWSDK on
 * the UI thread, while the other result methods run on whatever thread the platform callback uses.
 */
package com.a.b.c.a;

import android.os.Bundle;
import android.util.Log;

import com.eltator.game.sdk.TWPayParams;
import com.eltator.game.sdk.TWSDK;
import com.eltator.game.sdk.TWSDKParams;
import com.eltator.game.sdk.TWUserExtraData;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.RoleData;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class Tsdk extends ChannelAdapter {
    /**
     * Holds the one instance that getInstance hands out; the private constructor keeps other code
     * from creating more.
     */
    private static Tsdk mInstance = null;

    private Tsdk() {
    }

    public static Tsdk getInstance() {
        if (mInstance == null) {
            mInstance = new Tsdk();
        }
        return mInstance;
    }

    @Override
    public void getParams(TWSDKParams twSDKParams) {

    }

    @Override
    public void init() {
        Log.i("eltator", "s init sdk");
        // Tells the platform the user agreement was accepted, then reports init success at once
        // without waiting for any platform callback.
        MiCommplatform.getInstance().onUserAgreed(TWSDK.getInstance().getContext());

        initSucc();
    }

    @Override
    public void login() {
        Log.i("eltator", "s login sdk");
        MiCommplatform.getInstance().miLogin(TWSDK.getInstance().getContext(), new OnLoginProcessListener() {

            @Override
            public void finishLoginProcess(int code, MiAccountInfo miAccountInfo) {
                Log.i("eltator", "xiaomi login code = " + code);
                // Only code 0 produces a login result; the other codes below are only logged, so
                // no failure or cancel result reaches TWSDK.
                if (code == 0) {
                    Log.i("eltator", "xiaomi login success");
                    Log.i("eltator", "xiaomi uid = " + miAccountInfo.getUid());
                    final String uid = miAccountInfo.getUid();
                    final String session = miAccountInfo.getSessionId();
                    // getThirdLoginParam packs the platform uid and session id into the string
                    // that TWSDK receives as the login result.
                    final String result = getThirdLoginParam(uid,session);
                    // onLoginResult is posted to the activity's UI thread, but loginSucc below
                    // runs directly on the callback thread, so it may run before onLoginResult.
                    TWSDK.getInstance().getContext().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            TWSDK.getInstance().onLoginResult(result,"");
                        }
                    });
                    loginSucc();

                } else if (code == -102) {
                    Log.e("eltator", "xiaomi login fail");
                } else if (code == -12) {
                    Log.e("eltator", "xiaomi login cancel");
                } else if (code == -18006) {
                    Log.e("eltator", "xiaomi logining");
                } else {
                    Log.e("eltator", "xiaomi login fail");
                }

            }
        });
    }

    @Override
    public void pay(TWPayParams twPayParams) {
        Log.i("eltator", "twparams" + twPayParams.getPayInfo());

        // 本次购买的基本信息
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        miBuyInfo.setCpOrderId(twPayParams.getOrderID());
        miBuyInfo.setCpUserInfo("");
        // The cast narrows the price to int before it is sent as the amount.
        miBuyInfo.setAmount((int) twPayParams.getPrice());

        // 本次购买的附加信息
        Bundle mBundle = new Bundle();
        // Balance and party name are sent empty, and the level is turned into text because every
        // extra here is stored as a string.
        mBundle.putString("balance", "");   // 账户余额
        mBundle.putString("vip", twPayParams.getVip());   // vip
        mBundle.putString("lv", String.valueOf(twPayParams.getRoleLevel())); //等级
        mBundle.putString("partyName", "");   // 帮派
        mBundle.putString("roleName", twPayParams.getRoleName());
        mBundle.putString("roleId", twPayParams.getRoleId());
        mBundle.putString("serverName", twPayParams.getServerName());

        miBuyInfo.setExtraInfo(mBundle);

        /**
         * 开始发起付款
         */
        MiCommplatform.getInstance().miUniPay(TWSDK.getInstance().getContext(), miBuyInfo, new OnPayProcessListener() {
            @Override
            public void finishPayProcess(int code) {
                Log.e("eltator", "xiaomi pay code = " + code);
                // Code -18006 ends the flow with no result callback, and any code not listed is
                // treated as a failure.
                switch (code) {
                    case 0:
                        // 购买成功
                        paySucc();
                        break;
                    case -18004:
                        // 取消购买
                        payCancel();
                        break;
                    case -18003:
                        // 购买失败
                        payFail();
                        break;
                    case -18006:
                        break;
                    default:
                        payFail();
                        break;
                }
            }
        });
    }

    @Override
    public void logout() {
        Log.i("eltator", "s logout sdk");
        // Reports logout success at once without calling the platform.
        logoutSucc();

    }

    @Override
    public void exit() {
        Log.i("eltator", "exit sdk");
        MiCommplatform.getInstance().miAppExit(TWSDK.getInstance().getContext(), new OnExitListner() {
            @Override
            public void onExit(int code) {
                Log.e("eltator", "exit code = " + code);

                // Only this code kills the process; any other code is logged and the app keeps
                // running.
                if (code == 10001) {
                    // 用于退出应用
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }

    public void submitExtraData(TWUserExtraData twUserExtraData) {
        // Only data types 2, 3 and 4 are sent to the platform and other types are ignored; zone id
        // and zone name are always sent empty.
        if(twUserExtraData.getDataType() == 2
                || twUserExtraData.getDataType() == 3
                || twUserExtraData.getDataType() == 4){
            RoleData data = new RoleData();
            data.setLevel(twUserExtraData.getRoleLevel());
            data.setRoleId(twUserExtraData.getRoleID());
            data.setRoleName(twUserExtraData.getRoleName());
            data.setServerId(twUserExtraData.getServerID());
            data.setServerName(twUserExtraData.getServerName());
            data.setZoneId("");
            data.setZoneName("");
            MiCommplatform.getInstance().submitRoleData(TWSDK.getInstance().getContext(), data);
        }
    }
}
