/*
 * Turns request text into a fixed-length key. The key is the MD5 digest of the text's UTF-8 bytes,
 * written as hex.
 */
package com.dorronex.xblbook.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Keys for remembering requests.
 */
public class RequestKeys {

    /**
     * The MD5 of the text as 32 lower-case hex digits. The text itself is the key if MD5 or UTF-8
     * is missing.
     */
    public static String buildKey(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff widens the signed byte to 0–255, so 0x9c prints as "9c" and not as a
                // negative value. %02x pads 0x05 to "05", which keeps 16 bytes at exactly 32
                // characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            return text;
        }
    }
}
