package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/** Small helpers over the back-office stand-in's JsonObject rows. */
public final class Rows {
    private Rows() {
    }

    public static String str(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static long lng(JsonObject o, String f) {
        String s = str(o, f);
        return s == null || s.isEmpty() ? 0 : new BigDecimal(s).longValue();
    }

    public static BigDecimal dec(JsonObject o, String f) {
        String s = str(o, f);
        return s == null || s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    public static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static boolean is(JsonObject o, String f, String v) {
        return v != null && v.equals(str(o, f));
    }

    public static JsonArray arr(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    public static List<JsonObject> objs(JsonObject o, String f) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(o, f)) l.add(e.getAsJsonObject());
        return l;
    }

    public static JsonObject first(List<JsonObject> rows, Predicate<JsonObject> p) {
        for (JsonObject r : rows) if (p.test(r)) return r;
        return null;
    }

    public static List<JsonObject> where(List<JsonObject> rows, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : rows) if (p.test(r)) l.add(r);
        return l;
    }

    /** Page p (from 1) of n rows. */
    public static <T> List<T> page(List<T> rows, int p, int n) {
        int from = Math.max(0, (Math.max(p, 1) - 1) * n);
        return from >= rows.size() || n <= 0 ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + n)));
    }

    /** {"datas": rows}. */
    public static JsonObject datas(List<?> rows) {
        JsonArray a = new JsonArray();
        for (Object r : rows) a.add(r instanceof JsonElement ? (JsonElement) r : new com.google.gson.Gson().toJsonTree(r));
        JsonObject o = new JsonObject();
        o.add("datas", a);
        return o;
    }

    public static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    /** Milliseconds of "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" (start of that day). */
    public static long parse(String s) {
        try {
            return new SimpleDateFormat(s.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(s).getTime();
        } catch (Exception e) {
            throw new ApiError("1000", "时间格式错误: " + s);
        }
    }

    public static String hash(String password) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
