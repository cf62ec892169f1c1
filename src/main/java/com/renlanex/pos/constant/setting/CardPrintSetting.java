/*
 * Holds the paper width values 58 and 80, plus the key strings for card printing options. These
 * cover enable switches, common size and num, header logo and content, barcode and QR code
 * choices, a blank footer and five numbered footers.
 */
package com.renlanex.pos.constant.setting;

public interface CardPrintSetting {
    int PRINTER_SIZE_58 = 58;
    int PRINTER_SIZE_80 = 80;

    String KEY_PRINT_ENABLE = "CARD_PRINT_KEY_ENABLE";
    String KEY_GIVE_BACK_PRINT_ENABLE = "CARD_PRINT_KEY_GIVE_BACK_ENABLE";
    String KEY_COMMON_SIZE = "CARD_PRINT_KEY_COMMON_SIZE";
    String KEY_COMMON_NUM = "CARD_PRINT_KEY_COMMON_NUM";
    String KEY_HEADER_LOGO = "CARD_PRINT_KEY_HEADER_LOGO";
    String KEY_HEADER_CONTENT = "CARD_PRINT_KEY_HEADER_CONTENT";
    String KEY_SKU_BARCODE = "CARD_PRINT_KEY_SKU_BARCODE";
    String KEY_COMMON_QRCODE = "CARD_PRINT_KEY_COMMON_QRCODE";
    /**
     * Its value lacks the KEY_ part the other values carry, and the string as written is the key,
     * so it must stay as is to keep matching saved settings.
     */
    String KEY_PRINT_ORDER_QRCODE = "CARD_PRINT_ORDER_QRCODE";
    String KEY_FOOTER_BLANK = "CARD_PRINT_KEY_FOOTER_BLANK";
    String KEY_FOOTER_1 = "CARD_PRINT_KEY_FOOTER_1";
    String KEY_FOOTER_2 = "CARD_PRINT_KEY_FOOTER_2";
    String KEY_FOOTER_3 = "CARD_PRINT_KEY_FOOTER_3";
    String KEY_FOOTER_4 = "CARD_PRINT_KEY_FOOTER_4";
    String KEY_FOOTER_5 = "CARD_PRINT_KEY_FOOTER_5";
}
