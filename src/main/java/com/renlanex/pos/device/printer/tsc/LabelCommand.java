package com.renlanex.pos.device.printer.tsc;

import java.nio.charset.Charset;
import java.util.Vector;

/**
 * Builds a TSPL label job: each add* appends one command line, encoded in GBK. Sizes and gaps are
 * in mm, positions in dots.
 */
public class LabelCommand {

    private final Vector<Byte> command = new Vector<>();

    public enum DIRECTION {
        FORWARD(0), BACKWARD(1);

        private final int value;

        DIRECTION(int value) {
            this.value = value;
        }
    }

    public enum MIRROR {
        NORMAL(0), MIRROR(1);

        private final int value;

        MIRROR(int value) {
            this.value = value;
        }
    }

    public enum READABEL {
        DISABLE(0), EANBEL(1);

        private final int value;

        READABEL(int value) {
            this.value = value;
        }
    }

    public enum ROTATION {
        ROTATION_0(0), ROTATION_90(90), ROTATION_180(180), ROTATION_270(270);

        private final int value;

        ROTATION(int value) {
            this.value = value;
        }
    }

    public enum BARCODETYPE {
        CODE128("128");

        private final String value;

        BARCODETYPE(String value) {
            this.value = value;
        }
    }

    public enum FONTTYPE {
        SIMPLIFIED_CHINESE("TSS24.BF2");

        private final String value;

        FONTTYPE(String value) {
            this.value = value;
        }
    }

    public enum FONTMUL {
        MUL_1(1), MUL_2(2);

        private final int value;

        FONTMUL(int value) {
            this.value = value;
        }
    }

    private void add(String line) {
        for (byte b : (line + "\r\n").getBytes(Charset.forName("GBK"))) {
            command.add(b);
        }
    }

    public void addSize(String width, String height) {
        add("SIZE " + width + " mm," + height + " mm");
    }

    public void addGap(String gap) {
        add("GAP " + gap + " mm,0 mm");
    }

    public void addDirection(DIRECTION direction, MIRROR mirror) {
        add("DIRECTION " + direction.value + "," + mirror.value);
    }

    public void addReference(int x, int y) {
        add("REFERENCE " + x + "," + y);
    }

    public void addTear(LabelUtils.ENABLE enable) {
        add("SET TEAR " + enable.getValue());
    }

    /**
     * Clears the image buffer.
     */
    public void addCls() {
        add("CLS");
    }

    public void addBarcode(int x, int y, BARCODETYPE type, int height, READABEL readable, ROTATION rotation,
                           String content, int narrow, int wide) {
        addBarcode(x, y, type.value, height, readable, rotation.value, content, narrow, wide);
    }

    public void addBarcode(int x, int y, String type, int height, READABEL readable, int rotation,
                           String content, int narrow, int wide) {
        add("BARCODE " + x + "," + y + ",\"" + type + "\"," + height + "," + readable.value + ","
                + rotation + "," + narrow + "," + wide + ",\"" + content + "\"");
    }

    public void addText(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xScale, FONTMUL yScale, String text) {
        addText(x, y, font.value, rotation.value, xScale.value, yScale.value, text);
    }

    public void addText(int x, int y, String font, int rotation, int xScale, int yScale, String text) {
        add("TEXT " + x + "," + y + ",\"" + font + "\"," + rotation + "," + xScale + "," + yScale + ",\"" + text + "\"");
    }

    /**
     * Prints m sets of labels, n copies of each.
     */
    public void addPrint(int m, int n) {
        add("PRINT " + m + "," + n);
    }

    public void addSound(int level, int interval) {
        add("SOUND " + level + "," + interval);
    }

    public Vector<Byte> getCommand() {
        return command;
    }
}
