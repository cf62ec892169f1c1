/*
 * Two separate int code sets: statistics ranges 0-5 and report ranges 0-7. Their values overlap,
 * so the two sets must not be mixed.
 */
package com.renlanex.pos.constant;

public interface ChooseTimeType {
    /*统计类型*/
    int ALL=0,TODAY=1,YESTERDAY=2,SEVEN_DAY=3,THIRTY_DAY=4,OTHER=5;

    /*报表类型*/
    int REPORT_TODAY=0,REPORT_YESTERDAY=1,REPORT_THREE_DAY=2,REPORT_WEEK=3,REPORT_LAST_WEEK=4,REPORT_MONTH=5,REPORT_LAST_MONTH=6,REPORT_OTHER=7;

}
