/*
 * One card transaction record: time, amount, gift amount and operator, all carried as strings.
 */
package com.renlanex.pos.api.vo.card.model;

public class CardRecordModel {
    /**
     * 		2017-04-13 13:07	交易时间
     */
    public String createTime;

    /**
     * 	-1.00	交易金额
     */
    public String amount;

    /**
     * 	-1.00	赠送金额
     */
    public String giftAmount;

    /**
     * 	张三	操作人
     */
    public String operateUser;
}
