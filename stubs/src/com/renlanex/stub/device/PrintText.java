// Stand-in helper for the vendor printer SDKs (not served here): turns the ESC/POS or TSPL bytes a printer gets into readable text.
package com.renlanex.stub.device;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text is GBK. Control sequences are dropped; cuts, drawer kicks, barcodes, QR codes (printer-drawn
 * or raster images) and other images show as [cut], [drawer], [barcode:...], [QR:...], [image WxH].
 */
public final class PrintText {
    private static final Charset GBK = Charset.forName("GBK");
    private static final Pattern QUOTED = Pattern.compile("\"([^\"]*)\"\\s*$");

    private PrintText() {
    }

    public static String decode(byte[] d) {
        String text = new String(d, 0, Math.min(d.length, 5), StandardCharsets.US_ASCII).startsWith("SIZE ")
                ? tspl(new String(d, GBK)) : escPos(d);
        return text.replaceAll("\n{3,}", "\n\n").trim();
    }

    private static String tspl(String job) {
        StringBuilder out = new StringBuilder();
        for (String line : job.split("\r?\n")) {
            Matcher m = QUOTED.matcher(line);
            String content = m.find() ? m.group(1) : "";
            if (line.startsWith("TEXT ")) {
                out.append(content).append('\n');
            } else if (line.startsWith("BARCODE ")) {
                out.append("[barcode:").append(content).append("]\n");
            } else if (line.startsWith("QRCODE ")) {
                out.append("[QR:").append(content).append("]\n");
            } else if (line.startsWith("PRINT ")) {
                out.append("[label ").append(line.substring(6).trim()).append("]\n");
            }
        }
        return out.toString();
    }

    private static String escPos(byte[] d) {
        StringBuilder out = new StringBuilder();
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        String qr = "";
        int i = 0;
        while (i < d.length) {
            int b = d[i] & 0xFF;
            int c = i + 1 < d.length ? d[i + 1] & 0xFF : -1;
            if (b != 0x1B && b != 0x1D && b != '\n' && b != '\r') {
                text.write(b);
                i++;
                continue;
            }
            out.append(new String(text.toByteArray(), GBK));
            text.reset();
            if (b == '\n') {
                out.append('\n');
                i++;
            } else if (b == '\r') {
                i++;
            } else if (b == 0x1B) {
                if (c == '@' || c == '2') {
                    i += 2;
                } else if (c == 'p') {
                    out.append("[drawer]\n");
                    i += 5;
                } else if (c == 'd') {
                    for (int n = i + 2 < d.length ? d[i + 2] & 0xFF : 0; n > 0; n--) {
                        out.append('\n');
                    }
                    i += 3;
                } else {
                    i += 3;
                }
            } else if (c == 'V') {
                out.append("[cut]\n");
                i += i + 2 < d.length && (d[i + 2] == 65 || d[i + 2] == 66) ? 4 : 3;
            } else if (c == 'k' && i + 2 < d.length) {
                int m = d[i + 2] & 0xFF, start, end;
                if (m <= 6) {
                    start = i + 3;
                    end = start;
                    while (end < d.length && d[end] != 0) {
                        end++;
                    }
                    i = end + 1;
                } else {
                    start = i + 4;
                    end = Math.min(d.length, start + (i + 3 < d.length ? d[i + 3] & 0xFF : 0));
                    i = end;
                }
                String code = new String(d, start, Math.max(end - start, 0), StandardCharsets.US_ASCII);
                out.append("[barcode:").append(code.startsWith("{") ? code.substring(2) : code).append("]\n");
            } else if (c == '(' && i + 6 < d.length) {
                int len = (d[i + 3] & 0xFF) | (d[i + 4] & 0xFF) << 8;
                int fn = d[i + 6] & 0xFF;
                if (fn == 'P') {
                    qr = new String(d, i + 8, Math.min(len - 3, d.length - i - 8), StandardCharsets.UTF_8);
                } else if (fn == 'Q') {
                    out.append("[QR:").append(qr).append("]\n");
                }
                i += 5 + len;
            } else if (c == 'v' && i + 7 < d.length) {
                int w = (d[i + 4] & 0xFF) | (d[i + 5] & 0xFF) << 8;
                int h = (d[i + 6] & 0xFF) | (d[i + 7] & 0xFF) << 8;
                out.append(image(d, i + 8, w, h)).append('\n');
                i += 8 + w * h;
            } else {
                i += c == '!' || c == 'h' || c == 'w' || c == 'H' || c == 'B' || c == 'f' ? 3 : 2;
            }
        }
        out.append(new String(text.toByteArray(), GBK));
        return out.toString();
    }

    /**
     * A raster of rowBytes × h: "[QR:...]" when it holds a readable QR code, else "[image WxH]".
     */
    private static String image(byte[] d, int at, int rowBytes, int h) {
        int w = rowBytes * 8;
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int k = at + y * rowBytes + x / 8;
                boolean dot = k < d.length && (d[k] & (0x80 >> (x % 8))) != 0;
                pixels[y * w + x] = dot ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        try {
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
            return "[QR:" + new QRCodeReader().decode(bitmap, hints).getText() + "]";
        } catch (Exception e) {
            return "[image " + w + "x" + h + "]";
        }
    }
}
