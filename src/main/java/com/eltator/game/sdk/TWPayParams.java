/*
 * Plain order record; Lombok generates getters and setters, and price is a double, so fractional
 * amounts come in as given.
 */
package com.eltator.game.sdk;

import lombok.Getter;
import lombok.Setter;

// One order as the game hands it to TWSDK.pay.
@Getter
@Setter
public class TWPayParams {
    private String payInfo;
    private String orderID;
    private double price;
    private String vip;
    private int roleLevel;
    private String roleId;
    private String roleName;
    private String serverName;
}
