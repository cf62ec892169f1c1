package com.braberia.baal.pos.cart;

import com.braberia.baal.rule.promotion.IPromotion;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车明细. Weighed rows (priceMode 1) hold grams in quantity and a price per kg.
 */
public class CartItem {

    private ISku sku;

    private BigDecimal price;

    private int quantity;

    private int itemType;

    /**
     * 生效的促销
     */
    private IPromotion promotion;

    /**
     * 命中的全部促销, including switched-off ones
     */
    private List<IPromotion> promotions = new ArrayList<>();

    public CartItem(ISku sku, BigDecimal price, int quantity, int itemType) {
        this.sku = sku;
        this.price = price;
        this.quantity = quantity;
        this.itemType = itemType;
    }

    public ISku getSku() {
        return sku;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public IPromotion getPromotion() {
        return promotion;
    }

    public void setPromotion(IPromotion promotion) {
        this.promotion = promotion;
        if (promotion != null && !promotions.contains(promotion)) {
            promotions.add(promotion);
        }
    }

    public List<IPromotion> getPromotions() {
        return promotions;
    }

    /**
     * 小计: price × quantity, for weighed rows price × grams / 1000, in cents (rounded half up).
     */
    public BigDecimal getSubTotal() {
        return amount(price);
    }

    /**
     * 优惠金额: the subtotal at the sku's own price less the subtotal.
     */
    public BigDecimal getOffPrice() {
        return amount(sku.getPrice()).subtract(getSubTotal());
    }

    private BigDecimal amount(BigDecimal unitPrice) {
        BigDecimal amount = unitPrice.multiply(new BigDecimal(quantity));
        return (Integer.valueOf(1).equals(sku.getPriceMode()) ? amount.movePointLeft(3) : amount).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * 清除促销状态: drops the promotions and, except on a hand-priced row, goes back to the sku price.
     */
    public void clear() {
        promotion = null;
        promotions.clear();
        if (itemType != CartItemType.CHANGE_PRICE) {
            price = sku.getPrice();
            itemType = CartItemType.NORMAL;
        }
    }
}
