/*
 * Hashes the UTF-8 bytes of a string and writes the digest as lowercase hex. SHA256 wraps the
 * checked exceptions of hexDigest in RuntimeException; hexDigest is also called directly with
 * other algorithm names.
 */
package com.fenmevo.foodest.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Encrypt {

    /**
     * UTF-8 字符串的 SHA-256 摘要，小写十六进制。
     */
    public static String SHA256(String str) {
        try {
            return hexDigest("SHA-256", str);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * UTF-8 字符串按给定算法（如 "MD5"）的摘要，小写十六进制。
     */
    static String hexDigest(String algorithm, String str)
            throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest digest = MessageDigest.getInstance(algorithm);
        // The text is encoded as UTF-8 before hashing, so the result does not depend on the
        // platform's default charset.
        byte[] bytes = digest.digest(str.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff turns a negative byte into 0-255, and %02x pads to two digits. For
            // example, byte -1 becomes "ff" and 10 becomes "0a", so a 32-byte SHA-256 digest
            // always yields 64 characters.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
