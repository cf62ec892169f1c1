/*
 * Upload payload naming a promotion applied to an order, with its discount amount as a string.
 */
package com.renlanex.pos.api.vo.synchronize.model;

import com.renlanex.pos.database.entity.promotion.OrderPromotion;

public class SynOrderPromotionModel {
    public String promotionGid;
    public String offPrice;

    public static SynOrderPromotionModel getPromotionModel(OrderPromotion orderPromotion) {
        SynOrderPromotionModel model =  new SynOrderPromotionModel();
        model.promotionGid = orderPromotion.promotionId;
        // A missing discount is sent as "0.00", so offPrice is never null.
        if (orderPromotion.offPrice != null) {
            model.offPrice = orderPromotion.offPrice.toString();
        } else {
            model.offPrice = "0.00";
        }

        return model;
    }

}
