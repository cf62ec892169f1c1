package com.renlanex.pos.constant;

/**
 * An unset int field is 0, so it reads as COVER.
 */
public interface TakingType {
    int COVER=0;//覆盖
    int ADD=1;//累加
}
