package com.renlanex.pos.device.dualscreen;

/**
 * What a customer-display packet shows; the names are the "dataModel" values sent to the display.
 */
public enum DataModel {
    TEXT, SHOW_IMG_WELCOME
}
