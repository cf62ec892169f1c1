/*
 * Converts between text and QR codes. zxing encodes a string as UTF-8 into a black-and-white
 * Bitmap of the requested pixel size. parseQRcodeBitmap passes a Bitmap through a luminance
 * source, a hybrid binarizer and the QR reader to get a Result back. Neither method throws on
 * failure: encoding returns null, and decoding logs the failure and returns null.
 */
package com.renlanex.pos.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.renlanex.pos.utils.logger.L;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Objects;

public class ZxingUtils {

    /**
     * The matrix is requested at exactly width by height, so each matrix cell maps to one pixel.
     * Set cells become opaque black and clear cells opaque white, and the ARGB ints are then
     * packed into an RGB_565 bitmap.
     */
    public static Bitmap zxing(String content, int width, int height) {
        QRCodeWriter writer = new QRCodeWriter();
        BitMatrix matrix = null;
        Map<EncodeHintType, String> map = new HashMap<>();
        map.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            matrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, map);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        int[] pixels = new int[width * height];
        // The outer variable walks columns (x) and the inner one walks rows, because BitMatrix.get
        // takes x first. With width 4, the cell at x=1, y=2 lands at index 2*4+1 = 9.
        for (int y = 0; y < width; y++) {
            for (int j = 0; j < height; j++) {
                // pixels are stored row by row, each row being width wide
                if (Objects.requireNonNull(matrix).get(y, j)) {
                    pixels[j * width + y] = 0xff000000;
                } else {
                    pixels[j * width + y] = 0xffffffff;
                }
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.RGB_565);
    }


    /**
     * RGBLuminanceSource is not imported, so it resolves to a class in this package. Any
     * exception, including no code being found, is caught and logged, so callers must check for a
     * null Result.
     */
    public static Result parseQRcodeBitmap(Bitmap bitmap) {
        Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        Result result = null;
        try {
            RGBLuminanceSource source = new RGBLuminanceSource(bitmap);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            result = new QRCodeReader().decode(binaryBitmap, hints);
        } catch (Exception e) {
            L.d("图像失真，解析失败");
        }
        return result;
    }

}
