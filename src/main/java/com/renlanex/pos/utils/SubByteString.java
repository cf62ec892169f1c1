/*
 * Cuts strings by their GBK byte length rather than by character count; ASCII takes one byte and
 * Chinese characters take two. subStr returns the longest prefix that fits a byte budget, and
 * getSubedStrings calls it repeatedly to split a whole string into such blocks.
 */
package com.renlanex.pos.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class SubByteString {
    /**
     * 根据byte大小截取字符串
     *
     * @param origStr
     *            原字符串
     * @param maxSub
     *            截取长度
     * @throws UnsupportedEncodingException
     */
    public static String subStr(String origStr, int maxSub)
            throws UnsupportedEncodingException {
        if (origStr == null) {
            return "";
        }
        // Starts from at most maxSub characters and drops one character at a time until the GBK
        // bytes fit: "中文ab" with maxSub 3 tries "中文a" (5 bytes) and "中文" (4), then returns "中"
        // (2).
        String subStr = origStr.substring(0, origStr.length() < maxSub ? origStr.length() : maxSub);
        int subStrBytes = subStr.getBytes("GBK").length;// 这里"GBK"是编码格式,视情况而定
        int subLength = maxSub;
        while (subStrBytes > maxSub) {
            subLength--;
            subStr = origStr.substring(0, subLength > origStr.length() ? origStr.length() : subLength);
            subStrBytes = subStr.getBytes("GBK").length;
        }
        return subStr;
    }

    /**
     * 返回以指定byte数分隔的字符串的列表
     */
    public static String[] getSubedStrings(String str, int subSize) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        String rest = new String(str);
        int bytesSize = 0;
        try {
            bytesSize = rest.getBytes("GBK").length;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The block count is the byte length divided by subSize, rounded up; a subSize of 0 throws
        // ArithmeticException.
        int strArrayBlocksUsed = (bytesSize / subSize);
        if (bytesSize % subSize > 0) {
            strArrayBlocksUsed += 1;
        }
        List<String> strList = new ArrayList<String>(strArrayBlocksUsed);
        // The loop also runs while text remains, because blocks can come up short of the byte
        // budget: "中文ab" with 3 plans 2 blocks but yields "中", "文a" and then "b".
        for (int m = 0; m < strArrayBlocksUsed || rest.length() > 0; m++) {
            String block = null;
            try {
                block = subStr(rest, subSize);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (m >= strArrayBlocksUsed && block.length() == 0) {
                break;
            }
            strList.add(block);
            rest = rest.substring(block.length());
        }
        return strList.toArray(new String[strList.size()]);
    }
}
