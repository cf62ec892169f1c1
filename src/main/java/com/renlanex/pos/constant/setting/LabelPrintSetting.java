/*
 * Holds the key string for the chosen label print model.
 */
package com.renlanex.pos.constant.setting;

public interface LabelPrintSetting {
    String KEY_PRINT_MODEL = "LABEL_PRINT_KEY_MODEL";
}
