/*
 * Turns the promotion SKU rows stored for one promotion into objects of the IPromotionSku
 * interface. getSkuModel queries the promotion DAO by promotion id and copies each row's barcode,
 * category, discount, price, SKU type and maximum quantity into a new model, one per row and in
 * the order the DAO returns them. The getters then hand those values to the promotion rule code,
 * and the setters let a caller change them afterwards.
 */
package com.renlanex.pos.business.promotion.model;

import android.content.Context;

import com.braberia.baal.rule.promotion.IPromotionSku;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.database.entity.promotion.PromotionSku;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PromotionSkuModel implements IPromotionSku {
    private String barcode;
    private String categoryGid;
    private BigDecimal discount;
    private int maxQuantity;
    private BigDecimal price;
    private int promotionSkuType;

    /**
     * Runs the query on the calling thread and builds a fresh list each time; the row's categoryId
     * field is what getCategoryGid later returns.
     */
    public static List<PromotionSkuModel> getSkuModel(Context context, String promotionId) {
        List<PromotionSkuModel> promotionSkuModels = new ArrayList<>();
        List<PromotionSku> promotionSkus = PosApp.get(context).mAppDatabase.promotionDao().getSkus(promotionId);
        for (PromotionSku promotionSku : promotionSkus) {
            PromotionSkuModel promotionSkuModel = new PromotionSkuModel();
            promotionSkuModel.categoryGid = promotionSku.categoryId;
            promotionSkuModel.discount = promotionSku.discount;
            promotionSkuModel.price = promotionSku.price;
            promotionSkuModel.promotionSkuType = promotionSku.promotionSkuType;
            promotionSkuModel.barcode = promotionSku.barcode;
            promotionSkuModel.maxQuantity = promotionSku.maxQuantity;
            promotionSkuModels.add(promotionSkuModel);
        }
        return promotionSkuModels;

    }


    @Override
    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    @Override
    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    @Override
    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    @Override
    public String getCategoryGid() {
        return categoryGid;
    }

    public void setCategoryGid(String categoryGid) {
        this.categoryGid = categoryGid;
    }

    @Override
    public int getPromotionSkuType() {
        return promotionSkuType;
    }

    /**
     * Copied unchanged from the row's maxQuantity; no range check is applied here.
     */
    @Override
    public int getMaxQuantity() {
        return maxQuantity;
    }

    public void setPromotionSkuType(int promotionSkuType) {
        this.promotionSkuType = promotionSkuType;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }
}
