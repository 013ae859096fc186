package com.galnetra.xinmu.galnetra.utils;

import java.security.MessageDigest;

public class MD5 {
    /**
     * The MD5 digest of the string's UTF-8 bytes, in lower-case hex.
     */
    public static String getMD5Code(String s) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
