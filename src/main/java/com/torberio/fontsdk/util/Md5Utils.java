/*
 * Returns the lowercase hexadecimal MD5 digest of a string: 32 characters, two per digest byte.
 */
package com.torberio.fontsdk.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static String md5(String code) {
        if (code == null) {
            // Null input yields an empty string, which is also what comes back if MD5 is
            // unavailable.
            return "";
        }
        StringBuilder sb = new StringBuilder();
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // Uses the platform's default charset, so non-ASCII input hashes the same only where
            // that charset matches.
            md5.update(code.getBytes());
            byte[] digests = md5.digest();
            int len = digests.length;
            for (int i = 0; i < len; i++) {
                int by = digests[i];
                // Maps the signed byte to 0..255, so -1 becomes 255.
                if (by < 0) {
                    by += 256;
                }
                // Pads single-digit values, so 10 is written as "0a" rather than "a".
                if (by < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(by));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
