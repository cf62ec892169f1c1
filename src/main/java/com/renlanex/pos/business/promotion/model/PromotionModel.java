/*
 * Adapts stored promotions to the rule engine's IPromotion interface. getPromotion keeps only the
 * stored Promotion rows that are active right now, checking date range, time-of-day window and
 * weekday mask. It copies each remaining row into a new model and attaches its rule, shops and
 * SKUs from the promotion tables. compareTo orders models by priority and then by update time.
 * getTest and getTestSku build a fixed one-SKU sample promotion without touching the database.
 */
package com.renlanex.pos.business.promotion.model;

import android.content.Context;

import com.google.gson.Gson;
import com.braberia.baal.rule.promotion.IPromotion;
import com.braberia.baal.rule.promotion.IPromotionRule;
import com.braberia.baal.rule.promotion.IPromotionShop;
import com.braberia.baal.rule.promotion.IPromotionSku;
import com.renlanex.pos.database.entity.promotion.Promotion;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.logger.L;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

/**
 * 优惠的实体类
 *
 */

public class PromotionModel implements IPromotion {
    public final static String PROMOTION_FULL_EXCHANGE = "FULL_EXCHANGE";
    public final static String PROMOTION_FULL_GIFT = "FULL_GIFT";         // 赠送
    public final static String PROMOTION_FULL_OFF = "FULL_OFF";           // 满减

    /**
     * 活动ID
     */
    private String gid;

    private String merchantGid;

    private String shopGid;

    /**
     * 活动名称
     */
    private String title;

    /**
     * 活动描述
     */
    private String desc;

    private String promotionType;

    private int shopLimit;

    private int skuLimit;

    private int bargainLimit;

    private int userLimit;

    private int memberLevel;

    /**
     * 优先级别
     */
    private int priority;

    /**
     * 是否可堆叠
     */
    private boolean pile;

    /**
     * 是否可以每满
     */
    private boolean eachFull;

    /**
     * 生效开始日期
     */
    private Date beginDate;
    /**
     * 生效结束日期
     */
    private Date endDate;

    /**
     * 生效开始时间
     */
    private String beginTime;
    /**
     * 生效结束时间
     */
    private String endTime;

    /**
     * 二进制周
     */
    private int weekType;

    /**
     * 满等额
     */
    private BigDecimal floorPrice;

    /**
     * 折扣
     */
    private BigDecimal discount;

    /**
     * 减额
     */
    private BigDecimal offPrice;


    /**
     * 保底数量
     */
    private int floorQuantity;

    /**
     * 单位
     */
    private int nthUnit;

    /**
     * 赠送数量
     */
    private int giftQuantity;

    private String conflict;

    private int status;

    private String remark;

    private Date updateTime;

    private Date createTime;

    /**
     * Backs isDisabled and setDisabled; every model starts enabled.
     */
    private boolean silent = false;

    /**
     * Filled in getPromotion from the promotion-rule table, looked up by promotion type.
     */
    private IPromotionRule rule;

    /**
     * Both lists start empty so that getPromotion and getTest can addAll into them; setSkus swaps
     * in a different list instead.
     */
    private List<IPromotionShop> shops = new ArrayList<>();

    private List<IPromotionSku> skus = new ArrayList<>();

    /**
     * Builds one promotion whose rule action is a script. For a cart item whose barcode matches
     * one of the promotion's SKUs, the script sets that SKU's price on the item, marks it as a
     * promotion item and returns true; otherwise it returns false. With getTestSku, barcode "1001"
     * is priced at 2.5.
     */
    public static List<IPromotion> getTest(Context context) {
        List<IPromotion> pms = new ArrayList<>();
        PromotionModel pm = new PromotionModel();
        pm.setTitle("直接特价");
        pm.promotionType = "MONEY_BARGAIN";
        pm.skuLimit = 1;

        PromotionRuleModel rm = new PromotionRuleModel();
        rm.setAction("import com.braberia.baal.pos.cart.CartItemType;" +
                "for(i=0;i<promotion.getSkus().size();i++) {" +
                "sku = promotion.getSkus().get(i);" +
                "if(sku.getBarcode() == cartItem.getSku().getBarcode()) {" +
                "cartItem.setPromotion(promotion);" +
                "cartItem.setPrice(sku.getPrice());" +
                "cartItem.setItemType(CartItemType.PROMOTION);" +
                "return true;" +
                "}}return false;");
        pm.rule = rm;

        pm.skus.addAll(getTestSku());
        pms.add(pm);
        return pms;
    }

    public static List<PromotionSkuModel> getTestSku() {
        List<PromotionSkuModel> pms = new ArrayList<>();
        PromotionSkuModel psm = new PromotionSkuModel();
        psm.setBarcode("1001");
        psm.setPrice(new BigDecimal("2.5"));
        pms.add(psm);
        return pms;
    }

    /**
     * Returns only promotions active at the moment of the call. The date check compares the start
     * of today with beginDate and endDate inclusively, so a promotion whose endDate is today's
     * midnight still passes. The time check is strict at both ends, so a window starting at
     * 08:00:00 is not active at exactly 08:00:00. Each promotion kept costs three more database
     * reads, for its rule, shops and SKUs.
     */
    public static List<IPromotion> getPromotion(Context context, List<Promotion> promotions) {
        List<IPromotion> iPromotions = new ArrayList<>();
        DateTime today = new DateTime();
        DateTime todayStart = today.millisOfDay().withMinimumValue();
        for (Promotion p : promotions) {
            // beginTime and endTime are times of day (HH:mm:ss); strToDate puts today's date in
            // front of them.
            DateTime begin = StringUtils.strToDate(p.beginTime, "yyyyMMdd HH:mm:ss");
            DateTime end = StringUtils.strToDate(p.endTime, "yyyyMMdd HH:mm:ss");
            L.d("promotion:" + p.title);
            if ((todayStart.isAfter(p.beginDate) || todayStart.isEqual(p.beginDate)) && (todayStart.isBefore(p.endDate) || todayStart.isEqual(p.endDate))) {
                if (today.isBefore(end) && today.isAfter(begin)) {
                    if (validWeek(p.weekType)) {
                        PromotionModel pm = new PromotionModel();
                        pm.bargainLimit = p.bargainLimit;
                        pm.beginDate = new Date(p.beginDate);
                        pm.beginTime = p.beginTime;
                        pm.conflict = p.conflict;
                        pm.createTime = new Date(p.updateTime);
                        pm.desc = p.desc;
                        pm.discount = p.discount;
                        pm.eachFull = p.eachFull;
                        pm.endDate = new Date(p.endDate);
                        pm.endTime = p.endTime;
                        pm.floorPrice = p.floorPrice;
                        pm.floorQuantity = p.floorQuantity;
                        // The stored id fields map onto the model's gid fields: id to gid,
                        // merchantId to merchantGid and shopId to shopGid.
                        pm.gid = p.id;
                        pm.giftQuantity = p.giftQuantity;
                        pm.memberLevel = p.memberLevel;
                        pm.merchantGid = p.merchantId;
                        pm.nthUnit = p.nthUnit;
                        pm.offPrice = p.offPrice;
                        pm.pile = p.pile;
                        pm.priority = p.priority;
                        pm.promotionType = p.promotionType;
                        pm.remark = p.remark;
                        pm.shopGid = p.shopId;
                        pm.shopLimit = p.shopLimit;
                        pm.skuLimit = p.skuLimit;
                        pm.status = p.status;
                        pm.updateTime = new Date(p.updateTime);
                        pm.title = p.title;
                        pm.userLimit = p.userLimit;
                        pm.weekType = p.weekType;

                        // getRuleModel needs a stored rule for this promotion type.
                        pm.rule = PromotionRuleModel.getRuleModel(context, p.promotionType);
                        pm.shops.addAll(PromotionShopModel.getShopModel(context, p.id));
                        pm.skus.addAll(PromotionSkuModel.getSkuModel(context, p.id));

                        iPromotions.add(pm);
                        if(p.title.equals("组合特价")) {
                            L.d("p:" + new Gson().toJson(p));
                        }
                    }
                }
            }
        }
        L.d("pms:" + new Gson().toJson(iPromotions));
        return iPromotions;
    }

    /**
     * weekType is a seven-bit mask; 0, or any value above 127, means every day. The mask's binary
     * digits are read as a decimal number and zero-padded to seven characters. The digit checked
     * is at index 7 minus Joda's day of week (Monday 1 to Sunday 7), so bit 0 is Monday and bit 6
     * is Sunday. Example: 5 gives "101", padded to "0000101". Monday reads index 6 = '1' (valid),
     * Tuesday reads index 5 = '0' (not valid) and Wednesday reads index 4 = '1' (valid).
     */
    private static boolean validWeek(int weekType) {
        if (weekType == 0 || weekType > 127) {
            return true;
        }
        DateTime today = new DateTime();
        int i = Integer.parseInt(Integer.toBinaryString(weekType));
        String s = String.format("%07d", i);
        char dayFlag = s.charAt(7 - today.getDayOfWeek());
        if (Integer.parseInt(String.valueOf(dayFlag)) == 1)
            return true;
        return false;
    }

    @Override
    public String getGid() {
        return gid;
    }

    @Override
    public String getMerchantGid() {
        return merchantGid;
    }

    @Override
    public String getShopGid() {
        return shopGid;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String getPromotionType() {
        return promotionType;
    }

    @Override
    public int getShopLimit() {
        return shopLimit;
    }

    @Override
    public int getSkuLimit() {
        return skuLimit;
    }

    @Override
    public int getBargainLimit() {
        return bargainLimit;
    }

    @Override
    public int getUserLimit() {
        return userLimit;
    }

    @Override
    public int getMemberLevel() {
        return memberLevel;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public boolean isPile() {
        return pile;
    }

    @Override
    public boolean isEachFull() {
        return eachFull;
    }

    @Override
    public Date getBeginDate() {
        return beginDate;
    }

    @Override
    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    @Override
    public String getBeginTime() {
        return beginTime;
    }

    @Override
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public int getWeekType() {
        return weekType;
    }

    @Override
    public BigDecimal getFloorPrice() {
        return floorPrice;
    }

    @Override
    public void setOffPrice(BigDecimal offPrice) {
        this.offPrice = offPrice;
    }

    @Override
    public BigDecimal getOffPrice() {
        return offPrice;
    }

    @Override
    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    @Override
    public int getNthUnit() {
        return nthUnit;
    }

    @Override
    public int getFloorQuantity() {
        return floorQuantity;
    }

    @Override
    public int getGiftQuantity() {
        return giftQuantity;
    }

    @Override
    public String getConflict() {
        return conflict;
    }

    @Override
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Always false; setByCoupon below ignores its argument.
     */
    @Override
    public boolean isByCoupon() {
        return false;
    }

    @Override
    public void setByCoupon(boolean byCoupon) {

    }

    @Override
    public boolean isDisabled() {
        return silent;
    }

    @Override
    public void setDisabled(boolean disabled) {
        silent = disabled;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Lower priority sorts first: the result is 1 when this priority is higher, -1 when it is
     * lower. On equal priority, the other promotion's update time (or its create time if that is
     * null) is compared against this one's. The comparison is reversed, so the more recently
     * updated promotion sorts first. As a side effect, a null updateTime on this model is filled
     * from createTime.
     */
    @Override
    public int compareTo(com.braberia.baal.rule.promotion.IPromotion o) {
        int pri = o.getPriority();
        if (priority == pri) {
            if (updateTime == null) {
                updateTime = createTime;
            }
            Date date = o.getUpdateTime();
            if (date == null) {
                date = o.getCreateTime();
            }
            return date.compareTo(updateTime);
        } else {
            return priority > pri ? 1 : -1;
        }
    }

    @Override
    public List<IPromotionShop> getShops() {
        return shops;
    }

    /**
     * Returns the field itself rather than a copy, so changes made by callers affect this model.
     */
    @Override
    public List<IPromotionSku> getSkus() {
        return skus;
    }

    @Override
    public IPromotionRule getRule() {
        return rule;
    }

    public void setSkus(List<IPromotionSku> skus) {
        this.skus = skus;
    }
}
