/*
 * Returns the MD5 digest of a string as 32 lowercase hex characters, encoding the text with the
 * platform default charset.
 */
package com.renlanex.pos.utils;

import java.security.MessageDigest;

public class SecretUtils {
    public static String digest(String text){
        byte[] digest;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            digest = md5.digest(text.getBytes());
            StringBuilder hexString = new StringBuilder();
            for (byte aDigest : digest) {
                String d = Integer.toHexString(0xff & aDigest);
                // Bytes below 0x10 give a single hex digit, so a 0 is prepended to keep two digits
                // per byte.
                if (d.length() < 2) {
                    hexString.append(0);
                }
                hexString.append(d);
            }
            return hexString.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
