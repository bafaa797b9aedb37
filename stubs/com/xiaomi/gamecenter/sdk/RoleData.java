// Stand-in for the Xiaomi game SDK.
package com.xiaomi.gamecenter.sdk;

import lombok.Setter;

@Setter
public class RoleData {
    public int level;
    public String roleId;
    public String roleName;
    public String serverId;
    public String serverName;
    public String zoneId;
    public String zoneName;
}
