package com.renlanex.pos.device.printer;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/**
 * ESC/POS commands for receipt printers. Text is sent in GBK, where a Chinese character takes two
 * bytes and prints two columns wide.
 */
public class ESCUtils {
    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;
    /**
     * Raster images wider than 58 mm paper (384 dots) are scaled down to it.
     */
    private static final int MAX_DOTS = 384;

    public static byte[] initPrinter() {
        return new byte[]{ESC, '@'};
    }

    public static byte[] boldOff() {
        return new byte[]{ESC, 'E', 0};
    }

    /**
     * 0 normal, 1 double height, 2 double width, 3 double height and width.
     */
    public static byte[] setTextSize(int size) {
        return new byte[]{GS, '!', (byte) (((size & 2) << 3) | (size & 1))};
    }

    public static byte[] alignLeft() {
        return new byte[]{ESC, 'a', 0};
    }

    public static byte[] alignCenter() {
        return new byte[]{ESC, 'a', 1};
    }

    public static byte[] alignRight() {
        return new byte[]{ESC, 'a', 2};
    }

    public static byte[] nextLine(int lineNum) {
        byte[] result = new byte[Math.max(lineNum, 0)];
        for (int i = 0; i < result.length; i++) {
            result[i] = '\n';
        }
        return result;
    }

    /**
     * Feeds to the cutter, then cuts partially.
     */
    public static byte[] cutter() {
        return new byte[]{GS, 'V', 66, 0};
    }

    /**
     * Kick pulse on drawer pin 2: 50 ms on, 500 ms off.
     */
    public static byte[] openDrawer() {
        return new byte[]{ESC, 'p', 0, 25, (byte) 250};
    }

    /**
     * Display columns of text: its GBK byte count, so "商品A" is 5.
     */
    public static int getLength(String text) {
        return text.getBytes(Charset.forName("GBK")).length;
    }

    /**
     * GS v 0 raster of the bitmap; dark opaque pixels print.
     */
    public static byte[] printBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return new byte[0];
        }
        if (bitmap.getWidth() > MAX_DOTS) {
            bitmap = Bitmap.createScaledBitmap(bitmap, MAX_DOTS, bitmap.getHeight() * MAX_DOTS / bitmap.getWidth(), true);
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        boolean[] dots = new boolean[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int grey = (Color.red(p) * 30 + Color.green(p) * 59 + Color.blue(p) * 11) / 100;
            dots[i] = Color.alpha(p) > 127 && grey < 128;
        }
        return raster(dots, w, h);
    }

    /**
     * QR code drawn as a raster image of about size × size dots.
     */
    public static byte[] getPrintQRCode2(String code, int size) {
        try {
            BitMatrix m = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size, size,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            boolean[] dots = new boolean[m.getWidth() * m.getHeight()];
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) {
                    dots[y * m.getWidth() + x] = m.get(x, y);
                }
            }
            return raster(dots, m.getWidth(), m.getHeight());
        } catch (WriterException e) {
            e.printStackTrace();
            return new byte[0];
        }
    }

    /**
     * QR code drawn by the printer (GS ( k): model 2, module size in dots, error level 0-3 (L, M,
     * Q, H).
     */
    public static byte[] getPrintQRCode(String code, int moduleSize, int errorLevel) {
        byte[] data = code.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{GS, '(', 'k', 4, 0, '1', 'A', '2', 0}, 0, 9);
        out.write(new byte[]{GS, '(', 'k', 3, 0, '1', 'C', (byte) moduleSize}, 0, 8);
        out.write(new byte[]{GS, '(', 'k', 3, 0, '1', 'E', (byte) ('0' + errorLevel)}, 0, 8);
        int len = data.length + 3;
        out.write(new byte[]{GS, '(', 'k', (byte) len, (byte) (len >> 8), '1', 'P', '0'}, 0, 8);
        out.write(data, 0, data.length);
        out.write(new byte[]{GS, '(', 'k', 3, 0, '1', 'Q', '0'}, 0, 8);
        return out.toByteArray();
    }

    /**
     * CODE128 barcode: bar height and module width in dots, human-readable text position 0 none,
     * 1 above, 2 below, 3 both.
     */
    public static byte[] getPrintBarCode(String code, int height, int width, int textPosition) {
        byte[] data = ("{B" + code).getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{GS, 'h', (byte) height, GS, 'w', (byte) width, GS, 'H', (byte) textPosition,
                GS, 'k', 73, (byte) data.length}, 0, 13);
        out.write(data, 0, data.length);
        return out.toByteArray();
    }

    private static byte[] raster(boolean[] dots, int w, int h) {
        int rowBytes = (w + 7) / 8;
        byte[] result = new byte[8 + rowBytes * h];
        byte[] head = {GS, 'v', '0', 0, (byte) rowBytes, (byte) (rowBytes >> 8), (byte) h, (byte) (h >> 8)};
        System.arraycopy(head, 0, result, 0, 8);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (dots[y * w + x]) {
                    result[8 + y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return result;
    }
}
