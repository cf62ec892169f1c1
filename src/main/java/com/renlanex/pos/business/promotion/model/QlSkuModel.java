/*
 * Adapts products to the ISku interface used by the cart rules and converts them back. getQlSku
 * copies a stored Sku into a model, getTemporarySku builds one from a price alone, and getSku goes
 * the other way, looking an ISku up by barcode in the current shop and building an unsaved Sku
 * when none matches. The interface's category-gid accessors read and write the categoryId fields.
 */
package com.renlanex.pos.business.promotion.model;

import android.content.Context;

import com.braberia.baal.pos.cart.ISku;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.sku.Sku;

import java.math.BigDecimal;

public class QlSkuModel implements ISku {
    private String barcode;
    private BigDecimal price;
    public String categoryId;
    public String categoryId2;
    public String categoryId3;
    public boolean discountFlag;
    public int priceMode;
    public String promotionId;

    /**
     * Copies barcode, price, three category ids, discount flag and price mode; promotionId stays
     * null until setPromotionGid is called.
     */
    public static QlSkuModel getQlSku(Sku sku){
        QlSkuModel qlSkuModel = new QlSkuModel();
        qlSkuModel.barcode = sku.barcode;
        qlSkuModel.price = sku.price;
        qlSkuModel.categoryId = sku.categoryId;
        qlSkuModel.categoryId2 = sku.categoryId2;
        qlSkuModel.categoryId3 = sku.categoryId3;
        qlSkuModel.discountFlag = sku.discountFlag;
        qlSkuModel.priceMode = sku.priceMode;
        return qlSkuModel;
    }
    /**
     * Uses a fixed barcode literal, category "0" and discount off; categoryId2, categoryId3 and
     * promotionId stay null and priceMode stays 0.
     */
    public static QlSkuModel getTemporarySku(BigDecimal price){
        QlSkuModel qlSkuModel = new QlSkuModel();
        qlSkuModel.barcode = "L000000";
        qlSkuModel.price = price;
        qlSkuModel.categoryId = "0";
        qlSkuModel.discountFlag = false;
        return qlSkuModel;
    }
    /**
     * Queries the SKU DAO on the calling thread with the shop id from UserInfo. When nothing
     * matches, the new Sku is not inserted, name and shortName get the same fixed text, and its
     * category ends up as the ISku's category because that assignment comes after the "0" one.
     */
    public static Sku getSku(Context context, ISku iSku){
        Sku sku = PosApp.get(context).mAppDatabase.skuDao().queryByBarcode(iSku.getBarcode(), UserInfo.getShopId());
        if(sku==null){
            sku=new Sku();
            sku.price = iSku.getPrice();
            sku.categoryId = "0";
            sku.shortName = "临时商品";
            sku.unitName = "";
            sku.name = "临时商品";
            sku.barcode = iSku.getBarcode();
            sku.categoryId = iSku.getCategoryGid();
            sku.discountFlag = false;
        }
        return sku;
    }
    @Override
    public String getBarcode() {
        return barcode;
    }

    @Override
    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    @Override
    public BigDecimal getPrice() {
        return price;
    }

    @Override
    public String getCategoryGid() {
        return categoryId;
    }

    @Override
    public void setCategoryGid(String categoryGid) {
        this.categoryId = categoryGid;
    }

    @Override
    public String getCategoryGid2() {
        return categoryId2;
    }

    @Override
    public void setCategoryGid2(String categoryGid2) {
        this.categoryId2 = categoryGid2;
    }

    @Override
    public String getCategoryGid3() {
        return categoryId3;
    }

    @Override
    public void setCategoryGid3(String categoryGid3) {
        this.categoryId3 = categoryGid3;
    }

    @Override
    public boolean getDiscountFlag() {
        return discountFlag;
    }

    @Override
    public void setDiscountFlag(boolean discountFlag) {
        this.discountFlag = discountFlag;
    }

    /**
     * Boxes the int field, so the result is never null.
     */
    @Override
    public Integer getPriceMode() {
        return priceMode;
    }

    @Override
    public void setPromotionGid(String promotionGid) {
        this.promotionId = promotionGid;
    }

    @Override
    public String getPromotionGid() {
        return promotionId;
    }

    @Override
    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
