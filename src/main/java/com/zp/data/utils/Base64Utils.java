/*
 * Provides a single static helper that hashes a string with MD5 and renders the 16-byte digest as
 * hexadecimal text.
 */
package com.zp.data.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Base64Utils {

    /** MD5 of the UTF-8 bytes, as 32 lower-case hex digits. */
    public static String MD5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // String.valueOf turns null into "null", so null input is hashed as that text instead
            // of throwing.
            byte[] digest = md.digest(String.valueOf(text).getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes each byte unsigned, so -1 prints as "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
