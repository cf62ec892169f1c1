/*
 * Static string and number helpers: amount and percent formatting, validation of phone numbers,
 * passwords and numeric text, regex extraction of a magnetic card track, device path filtering,
 * bracket stripping and date parsing. matchOne, matcher and compile form a chain in which the
 * pattern is compiled case-insensitively on every call.
 */
package com.renlanex.pos.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * String处理
 */
public class StringUtils {
    public static int getQuantityFromKg(BigDecimal kg){
        // intValue truncates toward zero, so 2.7 gives 2.
        return kg.intValue();
    }

    public static String getFormatAmount(BigDecimal amount) {
        if (amount != null) {
            // Whole values print with no decimals: 12.00 gives "12". Others round HALF_UP to two
            // places: 12.345 gives "12.35" and 12.5 gives "12.50". Null gives an empty string.
            if (new BigDecimal(amount.intValue()).compareTo(amount) == 0) { // 表示是整数
                return String.valueOf(amount.intValue());
            } else {//保留两位小数
                amount = amount.setScale(2, RoundingMode.HALF_UP);
                return amount.toString();
            }
        }
        return "";
    }


    public static List<String> getDeivcePath(String[] paths) {
        List<String> lists = new ArrayList<>();
        for (String path : paths) {
            // Keeps only /dev/tty entries and then appends "usb" last, so even an empty array
            // yields a one-element list.
            if (path.startsWith("/dev/tty")) lists.add(path);// 判断/dev/tty
        }
        lists.add("usb");
        return lists;
    }


    public static DateTime strToDate(String date, String format) {
        DateTimeFormatter formatter = DateTimeFormat.forPattern(format);
        LocalDate localDate = new LocalDate();
        // Today's date and a space are prepended, so format must start with "yyyyMMdd ":
        // strToDate("08:30", "yyyyMMdd HH:mm") gives today at 08:30.
        String datetime = localDate.toString("yyyyMMdd ") + date;
        return formatter.parseDateTime(datetime);
    }

    public static String getLower(String userNumber) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < userNumber.length(); i++) {
            int ch = userNumber.charAt(i);
            // Only ASCII A-Z are changed; every other character, including non-ASCII letters,
            // passes through, and no locale is involved.
            if (ch >= 'A' && ch <= 'Z')
                ch = 'a' + (ch - 'A');
            result.append((char) ch);
        }
        return result.toString();
    }

    /**
     * 是否包含空
     */
    public static boolean hasEmpty(String... keys) {
        for (String key : keys) {
            // True if any key is null or empty; whitespace counts as non-empty, and calling with
            // no keys gives false.
            if (TextUtils.isEmpty(key)) return true;
        }
        return false;
    }

    public static String getMagneticCard(String text) {
        // Returns the trimmed text between the first ASCII or full-width semicolon and the next
        // ASCII or full-width question mark: "%A;12345?" gives "12345". Returns null when there is
        // no match.
        return StringUtils.matchOne("(?<=(\\;|；)).*?(?=(\\?|？))", text);
    }

    public static boolean isEmpty(String str) {
        if (str == null || str.length() == 0) {
            return true;
        } else
            return false;
    }

    public static String matchOne(String pattern, String text) {
        Matcher m = matcher(pattern, text);
        if (m.find())
            return m.group().trim();
        else
            return null;
    }

    private static Pattern compile(String pattern, boolean caseInsensitive) {
        if (caseInsensitive) return Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        return Pattern.compile(pattern);
    }

    private static Matcher matcher(String pattern, String text) {
        // Every pattern is compiled afresh and case-insensitive.
        return compile(pattern, true).matcher(text);
    }

    public static boolean isMobile(String value) {
        // Null throws. Accepts 11 digits that start with 1 followed by 3 to 9, such as
        // "13812345678".
        if (value.length() != 11) {
            return false;
        }
        Pattern pattern = Pattern.compile("^[1][3-9][0-9]{9}$");
        Matcher matcher = pattern.matcher(value);
        return matcher.matches();
    }

    public static boolean isPassword(String value) {
        if (TextUtils.isEmpty(value)) return false;
        // matches needs the whole value to be 6 to 16 letters, digits or underscores.
        Pattern pattern = Pattern.compile("[0-9a-zA-Z_]{6,16}");
        Matcher matcher = pattern.matcher(value);
        return matcher.matches();
    }

    public static String getSecretPhone(String phone) {
        // Keeps the first three characters and everything from index 7: "13812345678" gives
        // "138****5678". Input shorter than 7 characters throws.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static String getPercent(BigDecimal part, BigDecimal total) {
        // HALF_UP at scale 4: 1/3 gives 0.3333, formatted "33.33%". A zero total throws
        // ArithmeticException.
        BigDecimal ratio = part.divide(total, 4, BigDecimal.ROUND_HALF_UP);
        // NumberFormat uses the default locale, so the percent sign and separators follow the
        // device settings.
        NumberFormat percentFormat = NumberFormat.getPercentInstance();    //获取格式化对象
        percentFormat.setMaximumFractionDigits(2);    //设置百分数精确度2即保留两位小数
        return percentFormat.format(ratio.doubleValue()); //最后格式化并输出
    }

    public static String replaceBracket(String source, String replaceStr) {
        int indexFirst = source.indexOf('(');
        while (indexFirst != -1) {
            // Each pass finds the first "(" and walks by depth count to its matching ")", then
            // replaces every occurrence of that whole group: "a(b(c))d" with "*" gives "a*d". An
            // unclosed "(" runs past the end and throws, and a replaceStr containing "(" keeps the
            // loop from ending.
            int count = 1, i = indexFirst + 1;
            while (count != 0) {
                if (source.charAt(i) == '(')
                    count++;
                else if (source.charAt(i) == ')')
                    count--;
                i++;
            }
            source = source.replace(source.substring(indexFirst, i), replaceStr);
            indexFirst = source.indexOf('(');
        }
        return source;
    }

    public static boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Rejects a lone dot, blank text and anything containing a minus sign, so negative numbers
        // count as not numeric.
        if (str.trim().equals(".") || str.trim().equals("") || str.trim().contains("-")) {
            return false;
        }
        boolean seenDot = false;
        for (int i = 0; i < str.length(); i++) {
            // A single dot is allowed anywhere except last: "1.5" and ".5" pass, while "1.",
            // "1.2.3" and text with spaces or signs fail.
            if (str.charAt(i) == '.' && !seenDot) {
                seenDot = true;
            } else if (!Character.isDigit(str.charAt(i))) {
                return false;
            } else {
                if (str.charAt(str.length() - 1) == '.') {
                    return false;
                }
            }
        }
        return true;
    }
}
