/*
 * Converts a long to and from eight bytes in little-endian order, lowest byte first, so 0x0102
 * becomes 02 01 followed by six zeros.
 */
package com.torberio.fontsdk.util;

public class ByteUtils {
	
	public static byte[] longToBytes(long x) {
		int len = 8;
		byte[] b = new byte[len];
		for (int i = 0; i < b.length; i++) {
			Long n = x & 0xFF;
			b[i] = n.byteValue();
			x >>= 8;
		}
		return b;
	}

	public static long bytesToLong(byte[] b) {
		// Masking each byte with 0xff stops sign extension; arrays shorter than eight bytes throw.
		return (((long) b[0] & 0xff)) | (((long) b[1] & 0xff) << 8)
				| (((long) b[2] & 0xff) << 16) | (((long) b[3] & 0xff) << 24)
				| (((long) b[4] & 0xff) << 32) | (((long) b[5] & 0xff) << 40)
				| (((long) b[6] & 0xff) << 48) | (((long) b[7] & 0xff) << 56);
	}
}
