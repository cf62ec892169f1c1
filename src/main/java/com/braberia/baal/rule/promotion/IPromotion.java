package com.braberia.baal.rule.promotion;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 营销模板
 */
public interface IPromotion extends Comparable<IPromotion> {

    /**
     * 营销单据id
     *
     * @return
     */
    String getGid();

    /**
     * 商户id
     *
     * @return
     */
    String getMerchantGid();

    /**
     * 门店id
     *
     * @return
     */
    String getShopGid();

    /**
     * 营销单据标题
     *
     * @return
     */
    String getTitle();

    /**
     * 营销单据开始时间(有效时间：日期)
     *
     * @return
     */
    Date getBeginDate();

    /**
     * 营销单据结束时间(有效时间：日期)
     *
     * @return
     */
    Date getEndDate();

    /**
     * 营销单据开始时间(有效时间：每日)
     *
     * @return
     */
    String getBeginTime();

    /**
     * 营销单据结束时间(有效时间：每日)
     *
     * @return
     */
    String getEndTime();

    /**
     * 用户持有营销券数量限制
     *
     * @return
     */
    int getUserLimit();

    /**
     * 每个POS 营销单据执行次数
     *
     * @return
     */
    int getShopLimit();

    /**
     * 每笔订单营销单据执行次数
     *
     * @return
     */
    int getSkuLimit();

    /**
     * 有效日期（周）
     *
     * @return
     */
    int getWeekType();

    /**
     * 营销券发送总数
     *
     * @return
     */
    int getBargainLimit();

    /**
     * 折扣商品的买几
     *
     * @return
     */
    int getNthUnit();

    /**
     * 满赠类型，是否可叠加
     *
     * @return
     */
    boolean isEachFull();

    /**
     * 满减类型，是否能叠加
     *
     * @return
     */
    boolean isPile();

    /**
     * 不合作优惠列表
     *
     * @return
     */
    String getConflict();

    /**
     * 营销类型
     *
     * @return
     */
    String getPromotionType();

    /**
     * 营销单据状态
     *
     * @return
     */
    int getStatus();

    /**
     * 营销单据优先级
     *
     * @return
     */
    int getPriority();

    /**
     * 备注
     *
     * @return
     */
    String getRemark();

    /**
     * 创建时间
     *
     * @return
     */
    Date getCreateTime();

    /**
     * 修改时间
     *
     * @return
     */
    Date getUpdateTime();

    /**
     * 营销描述（调整价格，赠送xxx）
     *
     * @return
     */
    String getDesc();

    /**
     * Shops the promotion applies to; each entry exposes only a shop id.
     */
    List<IPromotionShop> getShops();


    /**
     * Goods taking part in the promotion, each with its own price, discounted price and purchase
     * cap.
     */
    List<IPromotionSku> getSkus();

    /**
     * 门槛金额
     *
     * @return
     */
    java.math.BigDecimal getFloorPrice();

    /**
     * 门槛数量
     *
     * @return
     */
    int getFloorQuantity();

    /**
     * 门槛折扣
     *
     * @return
     */
    java.math.BigDecimal getDiscount();

    /**
     * 减免金额
     *
     * @return
     */
    java.math.BigDecimal getOffPrice();

    /**
     * 赠送数量
     *
     * @return
     */
    int getGiftQuantity();

    /**
     * 会员等级
     *
     * @return
     */
    int getMemberLevel();

    /**
     * 规则
     *
     * @return
     */
    IPromotionRule getRule();

    /**
     * 修改减免金额
     *
     * @param val
     */
    void setOffPrice(java.math.BigDecimal val);

    /**
     * Unlike most fields here, this flag can be changed through setDisabled, so its value may
     * differ from what was loaded.
     */
    boolean isDisabled();

    void setDisabled(boolean b);

    /**
     * Also writable, through setByCoupon.
     */
    boolean isByCoupon();

    void setByCoupon(boolean val);
}
