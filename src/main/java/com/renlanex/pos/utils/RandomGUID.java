/*
 * Produces identifiers. Each RandomGUID instance hashes "s_id:time:random" with MD5, keeps both
 * the input and the hex digest, and exposes the digest upper-cased through toString, which
 * getRandomGuid wraps. getGId builds a time-based id from the clock and a flow number.
 * getSerialNumber keeps a wrapping print counter in MMKV storage.
 */
package com.renlanex.pos.utils;

import com.tencent.mmkv.MMKV;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Objects;
import java.util.Random;

import org.joda.time.DateTime;

/**
 * 随机生成GUID
 */
public class RandomGUID {
    private static String s_id = "127.0.0.1";
    private static SecureRandom mySecureRand = new SecureRandom();
    private static Random myRand;
    public String valueBeforeMD5 = "";
    public String valueAfterMD5 = "";

    static {
        // The non-secure generator is seeded once, at class load, from SecureRandom.
        long secureInitializer = mySecureRand.nextLong();
        myRand = new Random(secureInitializer);
    }

    public RandomGUID() {
        getRandomGUID(false);
    }

    public RandomGUID(boolean secure) {
        getRandomGUID(secure);
    }

    private void getRandomGUID(boolean secure) {
        long rand;
        StringBuilder sb = new StringBuilder();

        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            long time = System.currentTimeMillis();
            if (secure)
                rand = mySecureRand.nextLong();
            else
                rand = myRand.nextLong();

            // The hashed input is s_id, the current millis and a random long joined by colons; the
            // long comes from SecureRandom only when secure is true.
            valueBeforeMD5 = sb.append(s_id).append(":").append(time).append(":").append(rand).toString();

            Objects.requireNonNull(md5).update(valueBeforeMD5.getBytes());
            byte[] array = md5.digest();

            sb = new StringBuilder();
            for (byte b : array) {
                // Masking to 0..255 and zero-padding values below 16 gives two hex digits per
                // byte, so the 16-byte digest becomes 32 lowercase characters.
                int value = b & 0xFF;
                if (value < 16)
                    sb.append('0');
                sb.append(Integer.toHexString(value));
            }
            valueAfterMD5 = sb.toString();
        } catch (Exception e) {
            System.out.println("Error:" + e);
        }
    }

    public static String getRandomGuid() {
        RandomGUID myGUID = new RandomGUID();
        return myGUID.toString().replace("-", "");
    }

    public static String getGId(String flow) {
        DateTime dateTime = new DateTime();
        String timestamp = dateTime.toString("yyMMddHHmmssSSS");
        String flowTail = String.valueOf(flow);
        // The result is the 15-character yyMMddHHmmssSSS timestamp, a literal 0 and the last six
        // characters of flow, 22 characters in all; a flow shorter than six characters makes
        // substring throw.
        flowTail = flowTail.substring(flowTail.length() - 6);
        // The sleep comes after the timestamp is read, so the next call on the same thread
        // normally sees a later millisecond.
        FileUtils.delay1Second();
        return timestamp + "0" + flowTail;
    }


    @Override
    public String toString() {
        return valueAfterMD5.toUpperCase();
    }


    public static void main(String[] args) throws Exception {
        System.out.println(System.currentTimeMillis());
    }

    public static int getSerialNumber() {
        int num = 0, id = MMKV.defaultMMKV().getInt("PRINT_ID", 0);
        // Counts 1 to 999 and wraps: a stored 998 yields 999, a stored 999 yields 1, and the first
        // call with nothing stored yields 1.
        if (id < 999) {
            num = 1 + id;
        } else num = 1;
        MMKV.defaultMMKV().putInt("PRINT_ID", num);
        return num;
    }
}
