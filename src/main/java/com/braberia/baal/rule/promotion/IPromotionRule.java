/*
 * Interface giving a promotion rule's action script, condition script and promotion type.
 */
package com.braberia.baal.rule.promotion;

/**
 * 营销规则
 * action
 * condition
 */
public interface IPromotionRule {
    String getAction();

    String getCondition();

    String getPromotionType();
}
