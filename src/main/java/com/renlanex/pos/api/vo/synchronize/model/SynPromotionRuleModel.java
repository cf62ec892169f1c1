/*
 * Converts synchronized promotion rule records into PromotionRule database entities, copying each
 * field across one to one and turning the text data flag into a deleted boolean.
 */
package com.renlanex.pos.api.vo.synchronize.model;

import com.renlanex.pos.database.entity.promotion.PromotionRule;

import java.util.ArrayList;
import java.util.List;

public class SynPromotionRuleModel {
    public  long promotionTemplatedId;
    /**
     {
     "key1":"1",
     "key":true,
     "list":["a","b","c"]
     }
     */
    public  String condition;
    /**
     {
     "key1":"1",
     "key":true,
     "list":["a","b","c"]
     }
     */
    public  String action;
    public  String gid;
    public  int continueFlag;
    public  int priority;
    public  String promotionType;
    public  String remark;
    public  long version;
    public  String dataFlag;

    /**
     * Builds one entity per input element, in input order. An empty list gives an empty result,
     * and a model whose dataFlag is null makes equals throw NullPointerException.
     */
    public static List<PromotionRule> getPromotionRule(List<SynPromotionRuleModel> list) {
        List<PromotionRule> result = new ArrayList<>();
        for (SynPromotionRuleModel model : list) {
            PromotionRule promotionRule = new PromotionRule();
            promotionRule.id = model.gid;
            promotionRule.promotionTemplatedId = model.promotionTemplatedId;
            promotionRule.promotionType = model.promotionType;
            promotionRule.condition = model.condition;
            promotionRule.action = model.action;
            promotionRule.continueFlag = model.continueFlag;
            promotionRule.priority = model.priority;
            promotionRule.promotionType = model.promotionType;
            promotionRule.remark = model.remark;
            promotionRule.version = model.version;
            // Only the exact, case-sensitive string "D" marks the rule deleted; any other value,
            // such as "d" or "U", leaves it false.
            promotionRule.deleted = model.dataFlag.equals("D");
            result.add(promotionRule);
        }
        return result;
    }


}
