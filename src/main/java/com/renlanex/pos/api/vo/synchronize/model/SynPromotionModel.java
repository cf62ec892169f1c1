/*
 * Sync payload for a promotion rule downloaded from the server, with its scope limits, schedule,
 * discount figures, conflict and priority settings. getPromotion turns each model into a Promotion
 * entity in input order. It renames gid, merchantGid and shopGid to id, merchantId and shopId, and
 * parses the three decimal strings into BigDecimal. The schedule is carried twice, as
 * beginTime/endTime strings and as beginDate/endDate longs, and both pairs are copied unchanged.
 */
package com.renlanex.pos.api.vo.synchronize.model;

import com.renlanex.pos.database.entity.promotion.Promotion;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SynPromotionModel {
    public boolean pile = false;
    public int priority;
    public int weekType;
    public long updateTime;

    public int shopLimit;
    public String promotionType;
    public int skuLimit;
    public int memberLevel;
    public int userLimit;
    public String gid;
    public String merchantGid;
    public String shopGid;
    public String beginTime;
    public String endTime;
    public String title;
    public String remark;
    public int status;

    public long beginDate;

    public int bargainLimit;//讲价最小限制

    public int refundLimit;//退款时间限制

    public long endDate;

    public long promotionTemplateId;
    public int giftQuantity;
    public int nthUnit;
    public int floorQuantity;
    public String discount;
    public String offPrice;
    public String floorPrice;
    public String billNo;
    public boolean eachFull;  //是否满指定金额
    public String conflict;  //促销排斥关系
    public long version;
    public String desc;// 促销内容
    public String dataFlag;// 删除判断

    /**
     * Every field of the model is copied onto the entity, so a field added here also needs a line
     * below to reach the database.
     */
    public static List<Promotion> getPromotion(List<SynPromotionModel> modelList) {
        List<Promotion> promotions = new ArrayList<>();
        for (SynPromotionModel model : modelList) {
            Promotion promotion = new Promotion();
            promotion.id =  model.gid;
            promotion.shopLimit =  model.shopLimit;
            promotion.skuLimit =  model.skuLimit;
            promotion.updateTime =  model.updateTime;
            promotion.bargainLimit =  model.bargainLimit;
            promotion.beginDate =  model.beginDate;
            promotion.beginTime =  model.beginTime;
            promotion.billNo =  model.billNo;
            promotion.conflict =  model.conflict;
            promotion.desc =  model.desc;
            // Each decimal string is parsed only when present, so a missing discount, floor price
            // or off price leaves the entity field at its default. A non-numeric string still
            // throws NumberFormatException, while "8.5" becomes 8.5.
            if (model.discount != null) {
                promotion.discount =  new BigDecimal(model.discount);
            }
            promotion.eachFull =  model.eachFull;
            promotion.endDate =  model.endDate;
            promotion.endTime =  model.endTime;
            if (model.floorPrice != null) {
                promotion.floorPrice =  new BigDecimal(model.floorPrice);
            }
            promotion.floorQuantity =  model.floorQuantity;
            promotion.giftQuantity =  model.giftQuantity;
            promotion.memberLevel =  model.memberLevel;
            promotion.merchantId =  model.merchantGid;
            promotion.nthUnit =  model.nthUnit;
            if (model.offPrice != null) {
                promotion.offPrice =  new BigDecimal(model.offPrice);
            }
            promotion.pile =  model.pile;
            promotion.priority =  model.priority;
            promotion.promotionTemplateId =  model.promotionTemplateId;
            promotion.promotionType =  model.promotionType;
            promotion.refundLimit =  model.refundLimit;
            promotion.remark =  model.remark;
            promotion.shopId =  model.shopGid;
            promotion.status =  model.status;
            promotion.title =  model.title;
            promotion.userLimit =  model.userLimit;
            promotion.version =  model.version;
            promotion.weekType =  model.weekType;
            // Unlike the decimal fields, dataFlag is not null-checked, so a null flag throws; only
            // "D" marks deletion.
            promotion.deleted = model.dataFlag.equals("D");
            promotions.add(promotion);
        }
        return promotions;
    }
}
