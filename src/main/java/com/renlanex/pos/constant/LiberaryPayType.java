/*
 * Library payment kinds 0-2: deposit, late fee and deposit return.
 */
package com.renlanex.pos.constant;

public interface LiberaryPayType {
    /*图书馆支付类型*/
    int DEPOSIT=0,LATE_FEE=1,DEPOSIT_RETURN=2;
}
