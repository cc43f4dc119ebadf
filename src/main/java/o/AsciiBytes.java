/*
 * Converts strings to ASCII bytes and checks whether a byte pattern occurs at a given offset
 * inside a larger byte array.
 */
package o;

import java.io.UnsupportedEncodingException;

public final class AsciiBytes {

	public static byte[] getAsciiBytes(String name) {
		try {
			return name.getBytes("ASCII");
		}
		catch (UnsupportedEncodingException ex) {
			throw new RuntimeException("ASCII not found!", ex);
		}
	}

	/**
	 * Returns false when the pattern would run past the end: array length 5, pattern length 3 and
	 * offset 3 give 6 > 5.
	 */
	public static boolean regionMatches(byte[] array, byte[] searchBytes, int inputPointer) {
		if (inputPointer + searchBytes.length > array.length) {
			return false;
		}

		for (int i = 0; i < searchBytes.length; ++i) {
			if (array[inputPointer + i] != searchBytes[i]) {
				return false;
			}
		}

		return true;
	}

}
