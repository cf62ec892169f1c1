/*
 * Converts synchronized promotion SKU records into PromotionSku entities, parsing the three
 * price-like text fields into BigDecimal and mapping each gid to its id field.
 */
package com.renlanex.pos.api.vo.synchronize.model;

import com.renlanex.pos.database.entity.promotion.PromotionSku;
import com.renlanex.pos.utils.FileUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SynPromotionSkuModel {
    /**
     * gid : a
     * promotionGid : a
     * barcode : a
     * skuGid : a
     * price : 7
     * discount : 6
     * categoryGid : a
     * bargainPrice : 8
     * maxQuantity : 1
     * remark : a
     * promotionSkuType : 1
     * version : 1
     * dataFlag : D
     */
    public String promotionGid;
    public String gid;
    public String barcode;
    public String skuGid;
    /**
     * Price, discount and bargainPrice arrive as decimal text, such as "7" or "8.50", and are
     * parsed only when present.
     */
    public String price;
    public String discount;
    public String categoryGid;
    public String bargainPrice;
    public int maxQuantity;
    public String remark;
    public int promotionSkuType;
    public long version;
    public String dataFlag;

    /**
     * Produces one entity per model in input order and calls FileUtils.delay1Second after each
     * one; a null dataFlag throws NullPointerException.
     */
    public static List<PromotionSku> getPromotionSku(List<SynPromotionSkuModel> list) {
        List<PromotionSku> result = new ArrayList<>();
        for (SynPromotionSkuModel model : list) {
            PromotionSku promotionSku = new PromotionSku();
            promotionSku.id = model.gid;
            promotionSku.promotionId = model.promotionGid;
            promotionSku.barcode = model.barcode;
            promotionSku.skuId = model.skuGid;
            // A null text leaves the entity field unset. Non-numeric text such as "abc" makes the
            // BigDecimal constructor throw NumberFormatException, which aborts the whole
            // conversion.
            if (model.price != null) {
                promotionSku.price = new BigDecimal(model.price);
            }
            if (model.discount != null) {
                promotionSku.discount = new BigDecimal(model.discount);
            }
            promotionSku.categoryId = model.categoryGid;
            if (model.bargainPrice != null) {
                promotionSku.bargainPrice = new BigDecimal(model.bargainPrice);
            }
            promotionSku.maxQuantity = model.maxQuantity;
            promotionSku.remark = model.remark;
            promotionSku.promotionSkuType = model.promotionSkuType;
            promotionSku.version = model.version;
            // Only "D", compared case-sensitively, marks the row deleted.
            promotionSku.deleted = model.dataFlag.equals("D");
            result.add(promotionSku);
            FileUtils.delay1Second();
        }
        return result;
    }


}
