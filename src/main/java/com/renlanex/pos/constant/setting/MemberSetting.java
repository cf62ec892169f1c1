/*
 * Holds the key strings for member settings: point precision and cash use, fuzzy search, point
 * rules and automatic level up. It also covers birthday and special-day validity and multiplied
 * points with their birthday and special-day rates.
 */
package com.renlanex.pos.constant.setting;

public interface MemberSetting {
    String KEY_POINT_DECIMAL = "MEMBER_SETTING_KEY_POINT_DECIMAL";//积分精度
    String KEY_POINT_USE = "MEMBER_SETTING_KEY_POINT_USE";//积分抵现
    String KEY_FUZZY_RESEARCH = "MEMBER_SETTING_KEY_FUZZY_RESEARCH";//模糊查询
    String KEY_POINT_RULE = "MEMBER_SETTING_KEY_POINT_RULE";//积分规则
    String KEY_AUTO_LEVEL_UP = "MEMBER_SETTING_KEY_AUTO_LEVEL_UP";//会员升级
    String KEY_BIRTHDAY_OPEN = "MEMBER_SETTING_KEY_BIRTHDAY_OPEN";//生日有效期
    String KEY_SPECIALDAY_OPEN = "MEMBER_SETTING_KEY_SPECIALDAY_OPEN";//特殊日有效期
    String KEY_MORE_TIMES = "MEMBER_SETTING_KEY_MORE_TIMES";//多倍积分
    String KEY_BIRTHDAY_TIMES = "MEMBER_SETTING_KEY_BIRTHDAY_TIMES";//生日倍率
    String KEY_SPECIALDAY_TIMES = "MEMBER_SETTING_KEY_SPECIALDAY_TIMES";//特殊日倍率

}
