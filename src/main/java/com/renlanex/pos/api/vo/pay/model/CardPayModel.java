/*
 * One card payment entry: pay way, amount as text, card id, card type and password.
 */
package com.renlanex.pos.api.vo.pay.model;

public class CardPayModel {
    public String payWayGid;//支付方式ID
    public String amount;//支付金额
    public String cardUid;//卡ID
    public String cardType;//卡类型
    /**
     * OnlinePayRequest.setCardInfo fills this with its phoneMob argument.
     */
    public String password;

}
