/*
 * Payment-method codes and their conversions: int type codes 0-11 plus a few special values,
 * string keys in both directions, Chinese labels in both directions, and fixed-width receipt
 * lines. Two lookups re-parse the pay-way list cached as JSON in MMKV under GET_PAY_TYPE on every
 * call, so they see whatever was last stored there. hasOfflinePay and the three-argument hasPayWay
 * scan lists passed in by the caller and stop at the first match. The string, label and print
 * methods share one set of codes, and each has its own default for codes outside that set.
 */
package com.renlanex.pos.constant;

import com.google.gson.Gson;
import com.renlanex.pos.api.vo.synchronize.model.SynPayWayModel;
import com.renlanex.pos.api.vo.synchronize.response.SynPayWayResponse;
import com.renlanex.pos.database.entity.order.PayItem;
import com.renlanex.pos.database.entity.order.RefundPayItem;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.util.List;

public class PayType {
    /**
     * 0.现金
     * 1.扫码
     * 2.支付宝
     * 3.微信
     * 4.挂账
     * 5.银行卡
     * 6.会员卡
     * 7.人脸
     * 8.农行插件
     * 9.工行插件
     * 10.IC卡
     * 11.磁条卡
     */
    public static final int CASH = 0;
    public static final int SCAN = 1;
    public static final int ALIPAY = 2;
    public static final int WECHAT = 3;
    public static final int BOOKING = 4;
    public static final int UP_B2C = 5;
    public static final int MEMBER_CARD = 6;
    public static final int UP_FACE = 7;
    public static final int ABC_CHASE_AGGREGATE = 8;
    public static final int ICBC_CHASE_AGGREGATE = 9;
    public static final int IC_CARD = 10;
    public static final int MAGNETIC_CARD = 11;
    /**
     * No mapping method below has a case for 81, so each returns its default: an empty string from
     * the string, label and print methods.
     */
    public static final int ABC_CARD=81;
    /**
     * 50 lies outside the 0-11 range. Only the string (both ways), label and print methods handle it.
     */
    public static final int CASH_CHANGE = 50;

    public static final int REFUND_SIGNAL = 1;
    public static final int REFUND_ALL = 0;
    /**
     * Also the fallback that getType and getTypeInt return for unmatched strings, so a 99 from
     * them can simply mean no match.
     */
    public static final int REFUND = 99;
    /**
     * getTypeStr maps 98 to MEMBER_CARD, the same string as code 6, so getTypeInt turns it back
     * into 6, not 98.
     */
    public static final int MEMBER_REFUND_FAILURE = 98;

    /**
     * A separate numbering from the type codes. The values coincide for 0-7 but then differ: the
     * IC card is position 8 and code 10, the magnetic card is 9 and 11. Positions 10-13 have no
     * type code in this class.
     */
    public static final int TYPE_POSITION_CASH = 0;
    public static final int TYPE_POSITION_SCAN = 1;
    public static final int TYPE_POSITION_ALIPAY = 2;
    public static final int TYPE_POSITION_WECHAT = 3;
    public static final int TYPE_POSITION_BOOKING = 4;
    public static final int TYPE_POSITION_CARD = 5;
    public static final int TYPE_POSITION_MEMBER = 6;
    public static final int TYPE_POSITION_FACE = 7;
    public static final int TYPE_POSITION_IC_CARD = 8;
    public static final int TYPE_POSITION_MAGNETIC_CARD = 9;
    public static final int TYPE_POSITION_BMP_SCAN = 10;
    public static final int TYPE_POSITION_BMP_CARD = 11;
    public static final int TYPE_POSITION_RICOM_SCAN = 12;
    public static final int TYPE_POSITION_RICOM_CARD = 13;

    /**
     * Produces the uppercase key for a type code. Some keys differ from the constant names:
     * BOOKING gives CREDIT, ALIPAY gives ALI_SCAN, WECHAT gives WX_SCAN, IC_CARD gives IC.
     * getTypeInt reverses these.
     */
    public static String getTypeStr(int index){
        switch (index){
            case CASH:
                return "CASH";
            case SCAN:
                return "SCAN";
            case ALIPAY:
                return "ALI_SCAN";
            case WECHAT:
                return "WX_SCAN";
            case BOOKING:
                return "CREDIT";
            case UP_B2C:
                return "UP_B2C";
            case UP_FACE:
                return "UP_FACE";
            case MEMBER_CARD:
                return "MEMBER_CARD";
            case ABC_CHASE_AGGREGATE:
                return "ABC_CHASE_AGGREGATE";
            case ICBC_CHASE_AGGREGATE:
                return "ICBC_CHASE_AGGREGATE";
            case MEMBER_REFUND_FAILURE:
                return "MEMBER_CARD";
            case IC_CARD:
                return "IC";
            case MAGNETIC_CARD:
                return "MAGNETIC";
            case CASH_CHANGE:
                return "CASH_CHANGE";
        }
        // REFUND (99), ABC_CARD (81) and any other code without a case end here with an empty
        // string.
        return "";
    }

    /**
     * True if any entry is cash, booking, Alipay or WeChat (codes 0, 4, 2, 3). A null list and an
     * empty list both give false.
     */
    public static boolean hasOfflinePay(List<RefundPayItem> pays){
        boolean offLine = false;
        if(pays==null){
            return offLine;
        }
        for(RefundPayItem pay : pays){
            // Each entry in the list must be non-null, because its type is read directly.
            if(pay.type==CASH||pay.type==BOOKING||pay.type==ALIPAY||pay.type==WECHAT){
                offLine = true;
                break;
            }
        }
        return offLine;
    }

    /**
     * Returns the first cached pay-way model whose type string equals cardType. It returns null
     * when nothing is cached, when the list is absent or when no type matches.
     */
    public static SynPayWayModel getCardPayWay(String cardType){
        // decodeString gives null for a missing key, and Gson returns null for null input, which
        // the next line turns into a null result. Malformed JSON throws instead.
        SynPayWayResponse response=new Gson().fromJson(MMKV.defaultMMKV().decodeString("GET_PAY_TYPE"),SynPayWayResponse.class);
        if(response==null||response.datas==null)return null;
        for(SynPayWayModel payWay : response.datas){
            // Models with a null type are skipped, and the match is case-sensitive.
            if(payWay.type!=null&&payWay.type.equals(cardType)){
                return payWay;
            }
        }
        return null;
    }

    /**
     * Reads and parses the cache the same way as getCardPayWay, but matches on gid and only
     * reports whether such a model exists.
     */
    public static boolean hasPayWay(String gid){
        SynPayWayResponse response=new Gson().fromJson(MMKV.defaultMMKV().decodeString("GET_PAY_TYPE"),SynPayWayResponse.class);
        if(response==null||response.datas==null)return false;
        for(SynPayWayModel payWay : response.datas){
            // equals is called on each model's gid, so every cached model needs a non-null gid. A
            // null argument just never matches.
            if(payWay.gid.equals(gid)){
                return true;
            }
        }
        return false;
    }

    /**
     * True when some item has the given type code and productCode. Stops at the first match.
     */
    public static boolean hasPayWay(int type, String productCode, List<PayItem> items){
        // items must not be null. type is compared first, so productCode is only dereferenced on
        // items whose type matches, and those need a non-null productCode.
        boolean result = false;
        for(PayItem item : items){
            if(item.type==type&&item.productCode.equals(productCode)){
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Turns a Chinese label into a type code, the reverse of getTypeDescribe, except that the
     * change label has no branch. The change label, null and any other string all give REFUND
     * (99), because each comparison starts from the literal.
     */
    public static int getType(String type){
        if("现金".equals(type)){
            return CASH;
        }else if("挂账".equals(type)){
            return BOOKING;
        }else if("自有支付宝".equals(type)){
            return ALIPAY;
        }else if("自有微信".equals(type)){
            return WECHAT;
        }else if("扫码支付".equals(type)){
            return SCAN;
        }else if("刷脸".equals(type)){
            return UP_FACE;
        }else if("银行卡".equals(type)){
            return UP_B2C;
        }else if("会员卡".equals(type)){
            return MEMBER_CARD;
        }else if("农行插件".equals(type)){
            return ABC_CHASE_AGGREGATE;
        }else if("工行插件".equals(type)){
            return ICBC_CHASE_AGGREGATE;
        }else if("IC卡".equals(type)){
            return IC_CARD;
        }else if("磁条卡".equals(type)){
            return MAGNETIC_CARD;
        }
        return REFUND;
    }
    /**
     * Inverse of getTypeStr for most codes. Unmatched strings give REFUND (99).
     */
    public static int getTypeInt(String type){
        // Putting the literal first makes a null argument fall through to REFUND. CASH_CHANGE (50)
        // round-trips through getTypeStr, but 98 comes back as 6.
        if("CASH".equals(type)){
            return CASH;
        }else if("CREDIT".equals(type)){
            return BOOKING;
        }else if("ALI_SCAN".equals(type)){
            return ALIPAY;
        }else if("WX_SCAN".equals(type)){
            return WECHAT;
        }else if("SCAN".equals(type)){
            return SCAN;
        }else if("UP_B2C".equals(type)){
            return UP_B2C;
        }else if("UP_FACE".equals(type)){
            return UP_FACE;
        }else if("MEMBER_CARD".equals(type)){
            return MEMBER_CARD;
        }else if("ABC_CHASE_AGGREGATE".equals(type)){
            return ABC_CHASE_AGGREGATE;
        }else if("ICBC_CHASE_AGGREGATE".equals(type)){
            return ICBC_CHASE_AGGREGATE;
        } else if("IC".equals(type)){
            return IC_CARD;
        }else if("MAGNETIC".equals(type)){
            return MAGNETIC_CARD;
        }else if("CASH_CHANGE".equals(type)){
            return CASH_CHANGE;
        }
        return REFUND;
    }

    /**
     * Returns the same labels that getType accepts, plus the change label for CASH_CHANGE. Unknown
     * codes give an empty string.
     */
    public static String getTypeDescribe(int type){
        if(type==CASH){
            return "现金";
        }else if(type==BOOKING){
            return "挂账";
        }else if(type==WECHAT){
            return "自有微信";
        }else if(type==ALIPAY){
            return "自有支付宝";
        }else if(type==SCAN){
            return "扫码支付";
        }else if(type==UP_B2C){
            return "银行卡";
        }else if(type==UP_FACE){
            return "刷脸";
        }else if(type==MEMBER_CARD){
            return "会员卡";
        }else if(type==ABC_CHASE_AGGREGATE){
            return "农行插件";
        }else if(type==ICBC_CHASE_AGGREGATE){
            return "工行插件";
        }else if(type==IC_CARD){
            return "IC卡";
        }else if(type==MAGNETIC_CARD){
            return "磁条卡";
        }else if(type==CASH_CHANGE){
            return "找零";
        }
        return "";
    }

    /**
     * Builds one receipt line: the label, then the amount rounded half-up to two places and
     * right-aligned. Counting each Chinese character as two columns, each line is 32 columns when
     * is58mm is true and 48 otherwise. For example, cash is 4 plus 28, and the Alipay label is 10
     * plus 22.
     */
    public static String getPrintDescribe(int type, BigDecimal price,boolean is58mm){
        if(type==CASH){
            // price must be non-null. 12.345 prints as 12.35 and 7 as 7.00. An amount longer than
            // the pad is not cut off, so it widens the line.
            return "现金"+String.format(is58mm?"%28s":"%44s",price.setScale(2,BigDecimal.ROUND_HALF_UP));
        }else if(type==BOOKING){
            return "挂账"+String.format(is58mm?"%28s":"%44s",price.setScale(2,BigDecimal.ROUND_HALF_UP));
        }else if(type==WECHAT){
            return "自有微信"+String.format(is58mm?"%24s":"%40s",price.setScale(2,BigDecimal.ROUND_HALF_UP));
        }else if(type==ALIPAY){
            return "自有支付宝"+String.format(is58mm?"%22s":"%38s",price.setScale(2,BigDecimal.ROUND_HALF_UP));
        }else if(type==SCAN){
            return "扫码支付"+String.format(is58mm?"%24s":"%40s",price.setScale(2,BigDecimal.ROUND_HALF_UP));
        }else if(type==UP_B2C){
            return "银行卡"+String.format(is58mm?"%26s":"%42s",price.setScale(2,BigDecimal.ROUND_HALF_UP));
        }else if(type==UP_FACE){
            return "刷脸"+String.format(is58mm?"%28s":"%44s",price.setScale(2,BigDecimal.ROUND_HALF_UP));
        }else if(type==MEMBER_CARD){
            return "会员卡"+String.format(is58mm?"%26s":"%42s",price.setScale(2,BigDecimal.ROUND_HALF_UP));
        }else if(type==ABC_CHASE_AGGREGATE){
            return "农行插件"+String.format(is58mm?"%24s":"%40s",price.setScale(2,BigDecimal.ROUND_HALF_UP));
        }else if(type==ICBC_CHASE_AGGREGATE){
            return "工行插件"+String.format(is58mm?"%24s":"%40s",price.setScale(2,BigDecimal.ROUND_HALF_UP));
        }else if(type==IC_CARD){
            return "IC卡"+String.format(is58mm?"%28s":"%44s",price.setScale(2,BigDecimal.ROUND_HALF_UP));
        }else if(type==MAGNETIC_CARD){
            return "磁条卡"+String.format(is58mm?"%26s":"%42s",price.setScale(2,BigDecimal.ROUND_HALF_UP));
        }else if(type==CASH_CHANGE){
            return "找零"+String.format(is58mm?"%28s":"%44s",price.setScale(2,BigDecimal.ROUND_HALF_UP));
        }
        // Codes without a branch, such as REFUND or ABC_CARD, give an empty line, not a padded
        // amount.
        return "";
    }

    /**
     * Builds a summary line: the label, the count right-aligned, then the total rounded to two
     * places. The same two-column rule gives 32 or 48 columns, e.g. the WeChat label is 8 + 10 +
     * 14 = 32, and for the wide width 8 + 21 + 19 = 48.
     */
    public static String getTotalPrintDescribe(int type,int count,BigDecimal totalPrice,boolean is58mm){
        if(type==CASH){
            // count + "" turns the int into a string for the %s pad. totalPrice must be non-null.
            return "现金"+String.format(is58mm?"%14s":"%25s",count+"")+String.format(is58mm?"%14s":"%19s",totalPrice.setScale(2,BigDecimal.ROUND_HALF_UP));
        }else if(type==BOOKING){
            return "挂账"+String.format(is58mm?"%14s":"%25s",count+"")+String.format(is58mm?"%14s":"%19s",totalPrice.setScale(2,BigDecimal.ROUND_HALF_UP));
        }else if(type==WECHAT){
            return "自有微信"+String.format(is58mm?"%10s":"%21s",count+"")+String.format(is58mm?"%14s":"%19s",totalPrice.setScale(2,BigDecimal.ROUND_HALF_UP));
        }else if(type==ALIPAY){
            return "自有支付宝"+String.format(is58mm?"%8s":"%19s",count+"")+String.format(is58mm?"%14s":"%19s",totalPrice.setScale(2,BigDecimal.ROUND_HALF_UP));
        }else if(type==SCAN){
            return "扫码支付"+String.format(is58mm?"%10s":"%21s",count+"")+String.format(is58mm?"%14s":"%19s",totalPrice.setScale(2,BigDecimal.ROUND_HALF_UP));
        }else if(type==UP_B2C){
            return "银行卡"+String.format(is58mm?"%12s":"%23s",count+"")+String.format(is58mm?"%14s":"%19s",totalPrice.setScale(2,BigDecimal.ROUND_HALF_UP));
        }else if(type==UP_FACE){
            return "刷脸"+String.format(is58mm?"%14s":"%25s",count+"")+String.format(is58mm?"%14s":"%19s",totalPrice.setScale(2,BigDecimal.ROUND_HALF_UP));
        }else if(type==MEMBER_CARD){
            return "会员卡"+String.format(is58mm?"%12s":"%23s",count+"")+String.format(is58mm?"%14s":"%19s",totalPrice.setScale(2,BigDecimal.ROUND_HALF_UP));
        }else if(type==ABC_CHASE_AGGREGATE){
            return "农行插件"+String.format(is58mm?"%10s":"%21s",count+"")+String.format(is58mm?"%14s":"%19s",totalPrice.setScale(2,BigDecimal.ROUND_HALF_UP));
        }else if(type==ICBC_CHASE_AGGREGATE){
            return "工行插件"+String.format(is58mm?"%10s":"%21s",count+"")+String.format(is58mm?"%14s":"%19s",totalPrice.setScale(2,BigDecimal.ROUND_HALF_UP));
        }else if(type==IC_CARD){
            return "IC卡"+String.format(is58mm?"%14s":"%25s",count+"")+String.format(is58mm?"%14s":"%19s",totalPrice.setScale(2,BigDecimal.ROUND_HALF_UP));
        }else if(type==MAGNETIC_CARD){
            return "磁条卡"+String.format(is58mm?"%12s":"%23s",count+"")+String.format(is58mm?"%14s":"%19s",totalPrice.setScale(2,BigDecimal.ROUND_HALF_UP));
        }else if(type==CASH_CHANGE){
            return "找零"+String.format(is58mm?"%14s":"%25s",count+"")+String.format(is58mm?"%14s":"%19s",totalPrice.setScale(2,BigDecimal.ROUND_HALF_UP));
        }
        return "";
    }
}
