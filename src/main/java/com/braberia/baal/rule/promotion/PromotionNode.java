package com.braberia.baal.rule.promotion;

import java.math.BigDecimal;

/**
 * Pairs a promotion with the amount it takes off. RuleEngine.run casts a script's result to this
 * type.
 */
public class PromotionNode {
    private IPromotion promotion;

    private IPromotion pre;

    /**
     * Set only by the constructor and never changed here.
     */
    private BigDecimal offPrice;

    public PromotionNode(IPromotion promotion, BigDecimal offPrice) {
        this.promotion = promotion;
        this.offPrice = offPrice;
    }

    public IPromotion getPromotion() {
        return promotion;
    }

    public IPromotion getPre() {
        return pre;
    }

    public BigDecimal getOffPrice() {
        return offPrice;
    }
}
