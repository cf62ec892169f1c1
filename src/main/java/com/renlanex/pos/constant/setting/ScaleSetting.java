/*
 * Declares the string keys of the electronic-scale settings; each value is the constant's own name
 * behind a DEVICE_SETTING_ prefix.
 */
package com.renlanex.pos.constant.setting;

/**
 * 电子秤
 */
public interface ScaleSetting  {
    /**
     * 条码起始位
     */
    String KEY_BARCODE_START = "DEVICE_SETTING_KEY_BARCODE_START";
    /**
     * 条码类型
     */
    String KEY_BARCODE_TYPE = "DEVICE_SETTING_KEY_BARCODE_TYPE";
    /**
     * 打开电子秤
     */
    String KEY_SCALE_ENABLE = "DEVICE_SETTING_KEY_SCALE_ENABLE";
    /**
     * 连续称重
     */
    String KEY_SCALE_CONTINUE = "DEVICE_SETTING_KEY_SCALE_CONTINUE";
    /**
     * 电子秤类型
     */
    String KEY_SCALE_TYPE = "DEVICE_SETTING_KEY_SCALE_TYPE";

    /**
     * Key for the scale address setting.
     */
    String KEY_SCALE_ADDRESS ="DEVICE_SETTING_KEY_SCALE_ADDRESS";

}
