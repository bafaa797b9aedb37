/*
 * Reads a properties stream once, in its constructor, and answers lookups from it afterwards.
 */
package com.eltator.game.sdk;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

// The channel parameters that the game ships in assets/twsdk.properties.
public class TWSDKParams {
    private final Properties properties = new Properties();

    public TWSDKParams(InputStream in) throws IOException {
        // load leaves the stream open; TWSDK closes it with try-with-resources.
        properties.load(in);
    }

    // The value for the key, or null where the key is absent.
    public String getString(String key) {
        return properties.getProperty(key);
    }
}
