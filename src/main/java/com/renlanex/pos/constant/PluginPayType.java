/*
 * Plugin payment kinds as the strings "0" to "4", compared as text.
 */
package com.renlanex.pos.constant;

public interface PluginPayType {
    /*插件支付类型*/
    String TYPE_BANK_CARD = "0", TYPE_SCAN = "1", TYPE_WECHAT = "2", TYPE_ALIPAY = "3",TYPE_UNIONPAY="4";
}
