package stub.server;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import static stub.server.Rows.str;

/**
 * Stand-in for what the bank terminals' apps leave behind besides their answer (the start's answer command): the slip of
 * a successful transaction, written to external storage for the app to print. ICBC (action Ricom.MenuApp, extra "in",
 * result "out", rspcode 00): RICOM/toprint.txt, plain text. ABC (com.chase.cashier, extras transId and transData, results
 * resultCode 0 and transData): cashier/print.txt, a JSON list of BmpPrintModel lines (type 0 text, font 2 large, align
 * 1 centre). The slip holds the transaction's values: what the app asked, as the terminal answered them.
 */
public class Terminals {
    private static final String[][] RICOM = {{"商户名称", "trans_merchname"}, {"商户号", "trans_merchno"}, {"终端号", "trans_termno"},
            {"卡号", "trans_cardno"}, {"交易类型", "trans_type"}, {"日期", "trans_date"}, {"时间", "trans_time"}, {"参考号", "trans_referno"},
            {"流水号", "trans_traceno"}, {"订单号", "QRTrans_OrderNo"}, {"金额", "trans_amount"}};
    private static final String[][] ABC = {{"商户名称", "merchantName"}, {"商户号", "merchantID"}, {"终端号", "terminalID"},
            {"操作员", "operID"}, {"卡号", "cardNo"}, {"发卡行", "cardIssuer"}, {"交易类型", "transName"}, {"批次号", "batchNo"},
            {"流水号", "traceNo"}, {"参考号", "refNo"}, {"授权码", "authCode"}, {"日期", "transDate"}, {"时间", "transTime"},
            {"订单号", "orderNo"}, {"金额", "amt"}};
    /** ICBC transaction types by the codes the app sends (RicomPayService). */
    private static final Map<String, String> RICOM_TYPES = Map.of("05", "消费", "27", "扫码支付", "29", "扫码退货", "07", "退货", "08", "撤销");

    /** The outside app started by request answers with data: a terminal that carried the transaction out writes its slip. */
    static void answered(Intent request, int resultCode, Intent data) {
        if (data == null) return;
        if ("Ricom.MenuApp".equals(request.getAction())) {
            JsonObject t = values(request.getStringExtra("in"), data.getStringExtra("out"));
            if (resultCode != Activity.RESULT_OK || !"00".equals(str(t, "rspcode"))) return;
            StringBuilder slip = new StringBuilder("签购单");
            for (String[] f : RICOM) {
                if (str(t, f[1]) != null) slip.append('\n').append(f[0]).append('：').append(shown(f[1], str(t, f[1])));
            }
            write("RICOM/toprint.txt", slip.toString());
        } else if (request.getComponent() != null && "com.chase.cashier".equals(request.getComponent().getPackageName())) {
            JsonObject t = values(request.getStringExtra("transData"), data.getStringExtra("transData"));
            if (!"0".equals(data.getStringExtra("resultCode"))) return;
            if (str(t, "transName") == null) t.addProperty("transName", request.getStringExtra("transId"));
            JsonArray slip = new JsonArray();
            slip.add(line(2, 1, "签购单"));
            for (String[] f : ABC) {
                if (str(t, f[1]) != null) slip.add(line(0, 0, f[0] + "：" + shown(f[1], str(t, f[1]))));
            }
            write("cashier/print.txt", slip.toString());
        }
    }

    /** The fields of the request's JSON, overridden by those of the answer's (either may be missing or unreadable). */
    private static JsonObject values(String asked, String answered) {
        JsonObject t = new JsonObject();
        for (String json : new String[]{asked, answered}) {
            try {
                JsonElement e = json == null ? null : JsonParser.parseString(json);
                if (e != null && e.isJsonObject()) for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) t.add(f.getKey(), f.getValue());
            } catch (JsonParseException ignored) {
                // nothing readable: no values from it
            }
        }
        return t;
    }

    /** A value as a slip shows it: card numbers masked, 12-digit amounts in cents as yuan, ICBC type codes by name. */
    private static String shown(String field, String v) {
        if (field.toLowerCase().endsWith("cardno") && v.length() > 10) return v.substring(0, 6) + "*".repeat(v.length() - 10) + v.substring(v.length() - 4);
        if ((field.equals("trans_amount") || field.equals("amt")) && v.matches("\\d{12}")) return "RMB " + new BigDecimal(v).movePointLeft(2).toPlainString();
        return field.equals("trans_type") ? RICOM_TYPES.getOrDefault(v, v) : v;
    }

    private static JsonObject line(int font, int align, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("type", 0);
        o.addProperty("font", font);
        o.addProperty("align", align);
        o.addProperty("value", value);
        return o;
    }

    private static void write(String path, String text) {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        try {
            Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
