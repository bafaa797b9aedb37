/*
 * Plays one session as a game would: init with a listener that prints each result, then login, two
 * orders, two role submissions, logout and exit. It asserts nothing; what it yields is the printed
 * sequence.
 */
package com.eltator.game.sdk;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The game's part: run by `mvn -B test -Dtest=GameExample`, after the app has started.
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() {
        TWSDK sdk = TWSDK.getInstance();
        sdk.init(Robolectric.buildActivity(Activity.class).setup().get(), new TWSDKListener() {
            public void onResult(int code, String msg) {
                System.out.println("game got result " + code + ": " + msg);
            }

            public void onLoginResult(String result, String msg) {
                System.out.println("game got login parameter " + result);
            }
        });
        sdk.login();
        // With the stub's default pay code each order reports 5, and 6.9 reaches the stub as
        // amount 6.
        for (double price : new double[] {30, 6.9}) {
            TWPayParams order = new TWPayParams();
            order.setOrderID("order-" + price);
            order.setPrice(price);
            sdk.pay(order);
        }
        TWUserExtraData role = new TWUserExtraData();
        role.setRoleID("role-1");
        // The same role object is resent with a new type; type 3 is forwarded and type 1 is
        // dropped.
        for (int type : new int[] {3, 1}) {
            role.setDataType(type);
            sdk.submitExtraData(role);
        }
        sdk.logout();
        // exit comes last, because with the stub's default exit code the process is killed, which
        // Robolectric only records.
        sdk.exit();
    }
}
