/*
 * Carries a promotion rule, its type and action script, to the rule engine, copied from the stored
 * rule row by getRuleModel.
 */
package com.renlanex.pos.business.promotion.model;

import android.content.Context;

import com.braberia.baal.rule.promotion.IPromotionRule;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.database.entity.promotion.PromotionRule;

/**
 * 优惠规则实体类
 */

public class PromotionRuleModel implements IPromotionRule {

    private String promotionType;

    private String action;

    @Override
    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    @Override
    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Always null; only promotionType and action are ever filled in.
     */
    @Override
    public String getCondition() {
        return null;
    }

    /**
     * Looks up the stored rule for the promotion type and copies both fields. The type must have a
     * stored rule, because promotionRule is read without a null check.
     */
    public static PromotionRuleModel getRuleModel(Context context, String promotionType) {
        PromotionRule promotionRule = PosApp.get(context).mAppDatabase.promotionDao().getRule(promotionType);
        PromotionRuleModel model = new PromotionRuleModel();
        model.promotionType = promotionRule.promotionType;
        model.action = promotionRule.action;
        return model;
    }
}
