/*
 * Receives the channel's outcomes: codes through onResult, and the login parameter through
 * onLoginResult.
 */
package com.eltator.game.sdk;

// Implemented by the game: the channel's results (codes on TWSDK) and login parameter.
public interface TWSDKListener {
    void onResult(int code, String msg);

    void onLoginResult(String result, String msg);
}
