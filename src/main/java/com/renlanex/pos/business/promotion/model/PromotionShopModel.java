/*
 * Exposes the shops a promotion applies to as IPromotionShop objects, which getShopModel builds
 * from the promotion's stored shop rows.
 */
package com.renlanex.pos.business.promotion.model;

import android.content.Context;

import com.braberia.baal.rule.promotion.IPromotionShop;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.database.entity.promotion.PromotionShop;

import java.util.ArrayList;
import java.util.List;

public class PromotionShopModel implements IPromotionShop {

    private String shopGid;

    @Override
    public String getShopGid() {
        return shopGid;
    }

    /**
     * Creates one model per stored row, in query order, copying shopId into shopGid. A promotion
     * with no shop rows gives an empty list.
     */
    public static List<PromotionShopModel> getShopModel(Context context, String promotionId) {
        List<PromotionShop> shops = PosApp.get(context).mAppDatabase.promotionDao().getShops(promotionId);
        List<PromotionShopModel> models = new ArrayList<>();
        for (PromotionShop s : shops) {
            PromotionShopModel psm = new PromotionShopModel();
            psm.shopGid = s.shopId;
            models.add(psm);
        }
        return models;
    }
}
