/*
 * Plain mutable record describing one promotion, with public fields and no behavior or validation,
 * so callers must fill in and check every value themselves.
 */
package com.renlanex.pos.database.entity.promotion;

import java.math.BigDecimal;

public class Promotion {

    public String id;
    public String billNo;
    public String promotionType;
    public int priority;
    public String title;
    public String desc;
    public String remark;

    public int shopLimit;
    public int skuLimit;
    public int userLimit;
    public int refundLimit;

    public int bargainLimit;
    /**
     * discount, offPrice and floorPrice stay null until assigned, while the int and boolean fields
     * start at 0 and false.
     */
    public BigDecimal discount;
    public BigDecimal offPrice;
    public boolean pile;
    /**
     * The dates are long values but beginTime and endTime are strings, and nothing here relates or
     * validates the two pairs.
     */
    public long beginDate;
    public long endDate;
    public String beginTime;
    public String endTime;
    public int weekType;
    public int giftQuantity;
    public int memberLevel;
    public int nthUnit;
    public BigDecimal floorPrice;
    public int floorQuantity;
    public boolean eachFull;
    public String conflict;
    public int status;
    public long version;
    public String shopId;
    public String merchantId;
    public long promotionTemplateId;

    public long updateTime;
    public boolean deleted;
}
