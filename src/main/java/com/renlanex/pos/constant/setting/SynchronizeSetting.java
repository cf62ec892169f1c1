package com.renlanex.pos.constant.setting;

/**
 * 离线同步
 */
public interface SynchronizeSetting  {
    /**
     * 自动同步
     */
    String KEY_AUTO = "SYNCHRONIZE_SETTING_KEY_AUTO";
}
