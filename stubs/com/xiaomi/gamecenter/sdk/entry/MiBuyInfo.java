// Stand-in for the Xiaomi game SDK.
package com.xiaomi.gamecenter.sdk.entry;

import android.os.Bundle;

import lombok.Setter;

@Setter
public class MiBuyInfo {
    public String cpOrderId;
    public String cpUserInfo;
    public int amount;
    public Bundle extraInfo;
}
