/*
 * Plain record for one promotion rule, with condition and action kept as uninterpreted strings and
 * no behavior.
 */
package com.renlanex.pos.database.entity.promotion;

public class PromotionRule {
    public String id;
    public String promotionType;
    public long promotionTemplatedId;
    public String condition;
    public String action;
    public int continueFlag;
    public  int  priority;
    public boolean deleted;
    public long version;
    public String remark;
}
