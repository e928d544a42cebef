package com.ec.ke.shen;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class ShaUtil {
    /**
     * Lowercase hex SHA-1 of the text's UTF-8 bytes; null when it cannot be computed.
     */
    public static String getSha(String str) {
        try {
            // "SHA" selects SHA-1. A null str throws inside the try, so it also gives null.
            byte[] digest = MessageDigest.getInstance("SHA").digest(str.getBytes(StandardCharsets.UTF_8));
            // %040x keeps leading zeros: always 40 hex digits for 20 bytes.
            return String.format("%040x", new BigInteger(1, digest));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
