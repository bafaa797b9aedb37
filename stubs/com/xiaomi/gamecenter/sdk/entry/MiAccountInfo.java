// Stand-in for the Xiaomi game SDK.
package com.xiaomi.gamecenter.sdk.entry;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@Getter
public class MiAccountInfo {
    private final String uid;
    private final String sessionId;
}
