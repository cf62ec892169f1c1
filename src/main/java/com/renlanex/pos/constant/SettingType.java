/*
 * Int codes 0 to 5 naming setting categories, from cashier to about.
 */
package com.renlanex.pos.constant;

public interface SettingType {
    int CASHIER=0;
    int PRINT=1;
    int DEVICE=2;
    int PERMISSION=3;
    int DATABASE=4;
    int ABOUT=5;
}
