/*
 * Encrypts and decrypts text with RC4. encryptString turns the UTF-8 bytes into Base64 of the
 * ciphertext, and decryptString reverses that. Both use the same rc4 routine, because XOR with one
 * keystream undoes itself.
 */
package com.ec.ke.shen;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * RC4 keyed with ConfigKeys.ENCRYPT_TAG; the ciphertext travels as Base64 without line breaks.
 */
public class Rc4Util {
    public static String encryptString(String data) {
        if (data == null) {
            return null;
        }
        return Base64.encodeToString(rc4(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decryptString(String data) {
        if (data == null) {
            return null;
        }
        // Base64.decode throws IllegalArgumentException when the text is not Base64.
        return new String(rc4(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    /**
     * The key schedule is rebuilt on every call, so encrypting and decrypting one string both use
     * the keystream from its first byte. The output has the same length as the input.
     */
    private static byte[] rc4(byte[] input) {
        byte[] key = ConfigKeys.ENCRYPT_TAG.getBytes(StandardCharsets.UTF_8);
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + s[i] + (key[i % key.length] & 0xff)) & 0xff;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
        }
        byte[] output = new byte[input.length];
        for (int k = 0, i = 0, j = 0; k < input.length; k++) {
            i = (i + 1) & 0xff;
            j = (j + s[i]) & 0xff;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
            output[k] = (byte) (input[k] ^ s[(s[i] + s[j]) & 0xff]);
        }
        return output;
    }
}
