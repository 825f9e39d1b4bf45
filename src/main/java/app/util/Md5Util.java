/*
 * Computes MD5 digests of strings as 32-character lowercase hex text. encodeMD5String hashes the
 * bytes in the platform default charset and returns null if hashing throws. getMD5_32Str hashes
 * UTF-8 bytes and returns the input unchanged when the digest or the encoding is unavailable.
 */
package app.util;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

	/**
	 * md5加密
	 */
	public static String encodeMD5String(String password) {
		return encode(password, "MD5");
	}

	/**
	 * 加密
	 */
	private static String encode(String password, String algorithm) {
		String resultString = null;
		try {
			MessageDigest md = MessageDigest.getInstance(algorithm);
			md.update(password.getBytes());
			// BigInteger drops leading zeros, so the hex string is left-padded to the full digest length.
			// The method returns null if hashing throws.
			byte[] digest = md.digest();
			resultString = String.format("%0" + (digest.length * 2) + "x", new BigInteger(1, digest));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return resultString;
	}

	public static String getMD5_32Str(String content) {
		MessageDigest msgDigest = null;
		byte[] str = null;
		try {
			msgDigest = MessageDigest.getInstance("MD5");
			msgDigest.reset();
			msgDigest.update(content.getBytes("UTF-8"));
			str = msgDigest.digest();
		} catch (NoSuchAlgorithmException e) {
			return content;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return content;
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < str.length; i++) {
			// Masking with 255 turns the signed byte into 0..255; for example, -1 becomes 255,
			// which prints as ff.
			int v = str[i] & 255;
			int len = Integer.toHexString(v).length();
			// Values below 16 give one hex digit, so a zero is prepended and each byte yields
			// exactly two characters; for example, 10 becomes 0a.
			if (len == 1)
				sb.append("0").append(Integer.toHexString(v));
			else {
				sb.append(Integer.toHexString(v));
			}
		}
		content = sb.toString();
		return content;
	}
}
