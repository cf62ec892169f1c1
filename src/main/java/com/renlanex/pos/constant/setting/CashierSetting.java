/*
 * Manages cashier preferences in the default MMKV store: speech, cash handling, the small-change
 * rule and the default payment type. getRuleDecimal rounds an order total by the saved rule.
 * loadDefaultPayType resolves a payment type through getDefaultPayType and tells a
 * BaseSettlementActivity which payment panel to show. It prefers member payment when the member
 * has a positive balance.
 */
package com.renlanex.pos.constant.setting;

import com.renlanex.pos.R;
import com.renlanex.pos.api.vo.member.model.MemberModel;
import com.renlanex.pos.constant.PayType;
import com.renlanex.pos.ui.cashier.activity.BaseSettlementActivity;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.logger.L;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CashierSetting {
    /**
     * When true, getRuleDecimal skips rounding unless it is called with isFlag true.
     */
    public static final String KEY_FOR_CASH = "CASHIER_SETTING_KEY_FOR_CASH";//结算时作为现金
    public static final String KEY_TTS = "CASHIER_SETTING_KEY_TTS";//收银台语音
    public static final String KEY_CONTINUATION = "CASHIER_SETTING_KEY_CONTINUATION";//是否提示加入连台
    public static final String KEY_SMALL_CHANGE_RULE = "CASHIER_SETTING_KEY_SMALL_CHANGE_RULE";//零头舍零
    public static final String KEY_ROUND = "CASHIER_SETTING_KEY_ROUND";//进位

    /**
     * These are the values saved under KEY_SMALL_CHANGE_RULE. getRuleDecimal maps each one to a
     * scale and rounding mode, and any other value leaves the total unchanged.
     */
    public static final int SMALL_CHANGE_RULE_NO = 0;//不处理
    public static final int SMALL_CHANGE_RULE_JIAO_DOWN = 1;//舍去分(0.01舍零)
    public static final int SMALL_CHANGE_RULE_JIAO_HALF_UP = 2;//五分进位(0.05舍零)
    public static final int SMALL_CHANGE_RULE_YUAN_DOWN = 3;//舍去角(0.1舍零)
    public static final int SMALL_CHANGE_RULE_YUAN_HALF_UP = 4;//五角进位(0.5舍零)

    public static final String KEY_DEFAULT_PAY_TYPE = "CASHIER_SETTING_DEFAULT_PAY_TYPE";//默认支付方式

    /**
     * Speech defaults to on and cash handling to off when nothing has been saved; the rule
     * defaults to SMALL_CHANGE_RULE_NO.
     */
    public static boolean canTts(){
        return MMKV.defaultMMKV().decodeBool(KEY_TTS,true);
    }

    public static boolean cashZero(){
        return MMKV.defaultMMKV().decodeBool(KEY_FOR_CASH,false);
    }

    public static int getZeroRule(){
        return MMKV.defaultMMKV().decodeInt(KEY_SMALL_CHANGE_RULE,SMALL_CHANGE_RULE_NO);
    }

    /**
     * Returns total untouched when cashZero is on and isFlag is false; otherwise it applies the
     * saved rule. Traced with 12.37: rule 1 gives 12.3, rule 2 gives 12.4, and rules 3 and 4 give
     * 12, while 12.55 under rule 4 gives 13. DOWN rounds toward zero, so -12.37 under rule 1 gives
     * -12.3.
     */
    public static BigDecimal getRuleDecimal(BigDecimal total, boolean isFlag) {
        if (cashZero() && !isFlag){
            return total;
        }
        if (getZeroRule() == SMALL_CHANGE_RULE_JIAO_DOWN){//舍去分
            return total.setScale(1, RoundingMode.DOWN);
        }else if (getZeroRule() == SMALL_CHANGE_RULE_JIAO_HALF_UP) {//五分进位
            return total.setScale(1, RoundingMode.HALF_UP);
        }else if (getZeroRule() == SMALL_CHANGE_RULE_YUAN_DOWN){//舍去角
            return total.setScale(0, RoundingMode.DOWN);
        }else if (getZeroRule() == SMALL_CHANGE_RULE_YUAN_HALF_UP){//五角进位
            return total.setScale(0, RoundingMode.HALF_UP);
        }else {
            return total;
        }
    }

    /**
     * Returns the saved type, or -1 when unset. Card types are dropped to -1 for non-member
     * orders, so only member orders can yield them. Without a usable type it returns SCAN if the
     * plain scan, ABC aggregate or ICBC aggregate way is configured, otherwise CASH. All three map
     * to SCAN, and loadDefaultPayType tells them apart by checking the same ways in the same
     * order.
     */
    public static int getDefaultPayType(boolean isMemberOrder) {
        int defaultType = MMKV.defaultMMKV().decodeInt(KEY_DEFAULT_PAY_TYPE, -1);
        L.d("defaultType:"+defaultType);
        //卡类支付仅限会员订单
        if ((defaultType == PayType.IC_CARD || defaultType == PayType.MAGNETIC_CARD) && !isMemberOrder){
            defaultType = -1;
        }
        if (defaultType != -1) {
            return defaultType;
        }else {
            if(PayType.hasPayWay(PayType.getTypeStr(PayType.SCAN))){
                return PayType.SCAN;
            }
            if(PayType.hasPayWay(PayType.getTypeStr(PayType.ABC_CHASE_AGGREGATE))){
                return PayType.SCAN;
            }
            if(PayType.hasPayWay(PayType.getTypeStr(PayType.ICBC_CHASE_AGGREGATE))){
                return PayType.SCAN;
            }
            return PayType.CASH;
        }
    }

    /**
     * Member payment overrides the default when the member card way exists, a member is given, and
     * the balance passes StringUtils.isNumeric and is above 0. That check runs before new
     * BigDecimal(balance), which throws on a non-number string. A balance of "0" fails the
     * compareTo and falls through to the default type.
     */
    public static void loadDefaultPayType(BaseSettlementActivity context,MemberModel memberModel,boolean isMemberOrder){
        int payType = getDefaultPayType(isMemberOrder);
        L.d("payType："+payType);
        if (PayType.hasPayWay(PayType.getTypeStr(PayType.MEMBER_CARD))
                && memberModel != null && StringUtils.isNumeric(memberModel.balance)
                && new BigDecimal(memberModel.balance).compareTo(new BigDecimal(0)) > 0) {
            context.showMemberPay();
        }else {
            // A SCAN result opens the first configured scan way: plain scan, then ABC, then ICBC.
            if (payType == PayType.SCAN && PayType.hasPayWay(PayType.getTypeStr(PayType.SCAN))) {
                context.showOnlineContent(1, 1, false, R.mipmap.image_scan,"请扫描消费者手机上的付款码", true,"支持微信、支付宝");
            }else if (payType == PayType.SCAN && PayType.hasPayWay(PayType.getTypeStr(PayType.ABC_CHASE_AGGREGATE))) {
                context.showOnlineContent(1, 10, true, R.mipmap.image_scan,"点击进行扫码支付", false,"");
            }else if (payType == PayType.SCAN && PayType.hasPayWay(PayType.getTypeStr(PayType.ICBC_CHASE_AGGREGATE))) {
                context.showOnlineContent(1, 12, false, R.mipmap.image_scan,"请扫描消费者手机上的付款码", true,"支持微信、支付宝");
            }else if ((payType == PayType.IC_CARD || payType == PayType.MAGNETIC_CARD) && PayType.getCardPayWay(PayType.getTypeStr(PayType.IC_CARD)) != null) {
                context.showOnlineContent(5, 8, true, R.mipmap.image_scan, "请读取消费者提供卡片", false, "");
            }else if ((payType == PayType.IC_CARD || payType == PayType.MAGNETIC_CARD) && PayType.getCardPayWay(PayType.getTypeStr(PayType.MAGNETIC_CARD)) != null) {
                context.showOnlineContent(5, 9, false, R.mipmap.image_scan, "请读取消费者提供卡片", false, "");
            }else if (payType == PayType.UP_FACE) {
                context.showOnlineContent(7, 7, true, R.mipmap.image_face,"请消费者刷脸付款", true, "请消费者在摄像头前进行面容扫描");
            }else if (payType == PayType.ALIPAY) {
                context.showOfflineContent(2, 2);
            }else if (payType == PayType.WECHAT) {
                context.showOfflineContent(3, 3);
            }else if (payType == PayType.BOOKING) {
                context.showOfflineContent(4, 4);
            }else {
                context.showOfflineContent(0, 0);
            }
        }

    }
}
