/*
 * Int codes for report kinds, a palette of twelve RGB colors, and a helper that turns a report's
 * trend and difference into a label.
 */
package com.renlanex.pos.constant;

import android.graphics.Color;

import com.renlanex.pos.api.vo.report.model.ReportProfileModel;

public class ReportType {
    public static final int REPROFIT = 0;//利润
    public static final int INCOME = 1;//营业额
    public static final int SKU_SALES = 2;//单品销售
    public static final int CATEGORY = 3;//分类销售
    public static final int LIBERARY_BOOK = 4;//热门图书
    public static final int LIBERARY_READER = 5;//热门读者

    /**
     * Twelve fixed colors in a set order, so a caller can pick one by index.
     */
    public static final int[] COLORS =  new int[]{
            Color.rgb(0,92,151), Color.rgb(0,152,63),
            Color.rgb(235,123,28), Color.rgb(238,163,159), Color.rgb(0,139,205),
            Color.rgb(149,189,15), Color.rgb(141,72,49), Color.rgb(136,80,122),
            Color.rgb(0,175,190), Color.rgb(254,211,0), Color.rgb(227,0,18),Color.rgb(195,161,202)

    };

    /**
     * Chooses the arrow from trend alone: -1 adds ↓, 1 adds ↑, and any other value adds none. For
     * example, trend 1 with difference 5 gives 较上期：5↑.
     */
    public static String getTrend(ReportProfileModel reportProfileModel) {
        if (reportProfileModel.trend == -1) {
            return "较上期：" + reportProfileModel.difference + "↓";
        } else if (reportProfileModel.trend == 1) {
            return "较上期：" + reportProfileModel.difference + "↑";
        } else {
            return "较上期：" + reportProfileModel.difference;
        }
    }
}
