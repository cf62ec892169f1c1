package com.renlanex.pos.business.pay.out.bmp.model;

/**
 * One line of the bank plugin's slip (cashier/print.txt is a JSON array of these). type 0 text,
 * 1 barcode, 2 QR code; font 0/1 normal, 2 large; align 0 left, 1 centre, 2 right.
 */
public class BmpPrintModel {
    private int type;
    private int font;
    private int align;
    private String value;

    public int getType() {
        return type;
    }

    public int getFont() {
        return font;
    }

    public int getAlign() {
        return align;
    }

    public String getValue() {
        return value;
    }
}
