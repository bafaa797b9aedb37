/*
 * Plain role record with Lombok accessors; per TWSDKTest, only dataType 2 to 4 reaches Xiaomi.
 */
package com.eltator.game.sdk;

import lombok.Getter;
import lombok.Setter;

// Role data as the game hands it to TWSDK.submitExtraData.
@Getter
@Setter
public class TWUserExtraData {
    private int dataType;
    private String roleID;
    private String roleName;
    private int roleLevel;
    private String serverID;
    private String serverName;
}
