/*
 * Checks the state that Robolectric's start of the application leaves behind, namely the loaded
 * parameters and the Xiaomi initialisation, and the TWApplication metadata lookup with its
 * fallbacks.
 */
package com.eltator.game.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TWApplicationTest {
    @Test
    public void startLoadsParamsAndInitsXiaomi() {
        // Nothing here calls onAppCreate, so these values must come from application start; the
        // secret key is absent from the file, so its lookup gives null.
        TWSDKParams params = TWSDK.getInstance().getSDKParams();
        assertEquals("2882303761517000000", params.getString("XiaomiAppID"));
        assertEquals("5661700000000", params.getString("XiaomiAppKey"));
        assertNull(params.getString("XiaomiAppSecret"));
        assertEquals("2882303761517000000", MiCommplatform.getInstance().appInfo.appId);
        assertEquals("5661700000000", MiCommplatform.getInstance().appInfo.appKey);
    }

    @Test
    public void getStringFromMateData() {
        TWApplication app = (TWApplication) RuntimeEnvironment.getApplication();
        // With no metadata bundle, the lookup gives an empty string.
        assertEquals("", app.getStringFromMateData(app, "key"));
        Bundle metaData = new Bundle();
        metaData.putString("key", "value");
        metaData.putString("empty", "");
        // The shadow package manager lets the test install a metadata bundle on the app's package
        // info.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;
        assertEquals("value", app.getStringFromMateData(app, "key"));
        // Once a bundle exists, both an empty value and a missing key give 1000 rather than an
        // empty string.
        assertEquals("1000", app.getStringFromMateData(app, "empty"));
        assertEquals("1000", app.getStringFromMateData(app, "absent"));
    }
}
