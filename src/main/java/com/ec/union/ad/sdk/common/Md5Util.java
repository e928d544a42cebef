package com.ec.union.ad.sdk.common;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class Md5Util {
    /**
     * Lowercase hex MD5 of the text's UTF-8 bytes; null when it cannot be computed.
     */
    public static String getMd5String(String str) {
        try {
            return getMd5(str.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Package-private and throws, so callers must catch.
     */
    static String getMd5(byte[] data) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(data);
        // %032x keeps leading zeros: a digest starting 0x0a prints as "0a…", always 32 digits.
        return String.format("%032x", new BigInteger(1, digest));
    }
}
