/*
 * Drives TWSDK through the Xiaomi channel against the stub, recording each code or login parameter
 * in got and checking both the sequence and what the stub kept. TWSDK and MiCommplatform are
 * shared singletons, so setUp resets the stub's codes and re-inits with a fresh listener before
 * every test. Every recorded list therefore starts with init's 1.
 */
package com.eltator.game.sdk;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Bundle;
import android.os.Process;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TWSDKTest {
    private final List<String> got = new ArrayList<>();
    private final MiCommplatform mi = MiCommplatform.getInstance();
    private final TWSDK sdk = TWSDK.getInstance();

    @Before
    public void setUp() {
        mi.loginCode = 0;
        mi.payCode = -18003;
        mi.exitCode = 10001;
        sdk.init(Robolectric.buildActivity(Activity.class).setup().get(), new TWSDKListener() {
            public void onResult(int code, String msg) {
                got.add(String.valueOf(code));
            }

            public void onLoginResult(String result, String msg) {
                got.add(result);
            }
        });
    }

    @Test
    public void init() {
        assertEquals(List.of("1"), got);
        assertTrue(mi.userAgreed);
    }

    @Test
    public void login() throws Exception {
        sdk.login();
        // The login parameter sits at index 1, between init's 1 and login's 2, so onLoginResult
        // fires before the success code.
        JSONObject param = new JSONObject(got.get(1));
        assertEquals(mi.uid, param.getString("uid"));
        assertFalse(param.getString("session").isEmpty());
        assertEquals(List.of("1", got.get(1), "2"), got);
    }

    @Test
    public void failedLoginReachesNoResult() {
        // With a nonzero login code the stub returns no account, and nothing reaches the listener,
        // not even a failure code.
        mi.loginCode = -102;
        sdk.login();
        assertEquals(List.of("1"), got);
    }

    @Test
    public void payHandsOrderToXiaomi() {
        sdk.pay(order(6.9));
        // setUp's pay code -18003 gives 5, pay fail, yet the order still reaches the stub; price
        // 6.9 arrives as amount 6, with the fraction dropped.
        assertEquals(List.of("1", "5"), got);
        assertEquals("o1", mi.buyInfo.cpOrderId);
        assertEquals(6, mi.buyInfo.amount);
        Bundle extra = mi.buyInfo.extraInfo;
        // roleLevel 30 travels as the string "30"; balance has no field on TWPayParams and arrives
        // as an empty string.
        assertEquals("30", extra.getString("lv"));
        assertEquals("vip3", extra.getString("vip"));
        assertEquals("r1", extra.getString("roleId"));
        assertEquals("s1", extra.getString("serverName"));
        assertEquals("", extra.getString("balance"));
    }

    @Test
    public void payReportsEachCode() {
        // Five codes yield only four results after init's 1: 0 gives 3, -18004 gives 4 and -18003
        // gives 5. Of -18006 and -1, one gives 5 and the other reports nothing.
        for (int code : new int[] {0, -18004, -18003, -18006, -1}) {
            mi.payCode = code;
            sdk.pay(order(6));
        }
        assertEquals(List.of("1", "3", "4", "5", "5"), got);
    }

    @Test
    public void logout() {
        sdk.logout();
        assertEquals(List.of("1", "6"), got);
    }

    @Test
    public void exitKillsOnlyOn10001() {
        // The code 0 case runs first, since once the shadow records a kill, wasKilled stays true.
        mi.exitCode = 0;
        sdk.exit();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        mi.exitCode = 10001;
        sdk.exit();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void roleDataOfTypes2To4Forwarded() {
        TWUserExtraData data = new TWUserExtraData();
        for (int type = 1; type <= 4; type++) {
            // Cleared each round so that a non-null value proves this call forwarded; type 1 is
            // dropped, and types 2 to 4 reach the stub.
            mi.roleData = null;
            data.setDataType(type);
            sdk.submitExtraData(data);
            assertEquals(type > 1, mi.roleData != null);
        }
        // zoneId has no field on TWUserExtraData and is forwarded as an empty string.
        assertEquals("", mi.roleData.zoneId);
    }

    /**
     * Builds a full order with fixed role fields; only the price varies between tests.
     */
    private TWPayParams order(double price) {
        TWPayParams params = new TWPayParams();
        params.setOrderID("o1");
        params.setPrice(price);
        params.setVip("vip3");
        params.setRoleLevel(30);
        params.setRoleId("r1");
        params.setServerName("s1");
        return params;
    }
}
