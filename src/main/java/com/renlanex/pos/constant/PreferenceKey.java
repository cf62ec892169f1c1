/*
 * Names the keys for launch and sync flags in the default MMKV store, and reads back the stored
 * sync time.
 */
package com.renlanex.pos.constant;

import com.tencent.mmkv.MMKV;

public class PreferenceKey {
    public static final String KEY_FIRST_ENTER = "key_first_enter";
    public static final String KEY_SYN_TIME = "key_syn_time";
    public static final String KEY_VERSION_SECOND_ENTER = "key_version_second_enter";

    /**
     * Reads the time fresh from MMKV on every call; nothing is cached here.
     */
    public static long getSynTime() {
        return MMKV.defaultMMKV().decodeLong(KEY_SYN_TIME);
    }



}
