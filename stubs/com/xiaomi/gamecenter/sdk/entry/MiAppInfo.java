// Stand-in for the Xiaomi game SDK.
package com.xiaomi.gamecenter.sdk.entry;

import lombok.Setter;

@Setter
public class MiAppInfo {
    public String appId;
    public String appKey;
}
