/*
 * Encodes input in Data Matrix EDIFACT mode. Characters 32 to 94 become 6-bit values, and each
 * group of four is packed into three codewords. The mode falls back to 0 when the look-ahead test
 * favours another mode or the input runs out. At the end, the value 31 closes the run, and the
 * space left in the symbol decides whether the last partial group is written, dropped or re-read
 * in mode 0.
 */
package com.google.gdata.wireformats.output;

import com.google.zxing.datamatrix.encoder.HighLevelEncoder;

import app.core.DataMatrixContext;
import app.core.DataMatrixModeEncoder;

public final class OutputPropertiesBuilder$4 implements DataMatrixModeEncoder {
	
	@Override
	public final void encode(DataMatrixContext context) {
		StringBuilder buffer = new StringBuilder();
		while (context.hasMore()) {
			int c = context.currentChar();
			// Codes 32..63 keep their value and codes 64..94 drop by 64, so '!' (33) stays 33 and
			// 'A' (65) becomes 1; any other character goes to illegalCharacter.
			if (c >= 32 && c <= 63) {
				buffer.append((char) c);
			}
			else if (c >= 64 && c <= 94) {
				buffer.append((char) (c - 64));
			}
			else {
				HighLevelEncoder.illegalCharacter((char) c);
			}
			++context.position;
			if (buffer.length() >= 4) {
				String encoded = encodeGroup(buffer);
				context.codewords.append(encoded);
				buffer.delete(0, 4);
				// Another mode fits the following characters better: fall back to mode 0
				if (HighLevelEncoder.lookAheadTest(context.message, context.position, 4) != 4) {
					context.encodingMode = 0;
					break;
				}
			}
		}
		
		// The value 31 closes the run; because at most three values were left over, the buffer now
		// holds one to four entries.
		buffer.append('\u001F');
		try {
			int count = buffer.length();
			if (count == 0) {
				return;
			}
			
			if (count == 1) {
				context.updateSymbolInfo(context.codewords.length());
				int available = context.symbolInfo.getDataCapacity() - context.codewords.length();
				int remaining = context.message.length() - context.tail - context.position;
				if (remaining > available) {
					context.updateSymbolInfo(context.codewords.length() + 1);
					available = context.symbolInfo.getDataCapacity() - context.codewords.length();
				}
				
				// If only the closing value is pending and the rest of the message fits in at most
				// two spare codewords, nothing more is written.
				if (remaining <= available && available <= 2) {
					return;
				}
			}
			
			if (count > 4) {
				throw new IllegalStateException("Count must not exceed 4");
			}
			
			int restChars = count - 1;
			String encoded = encodeGroup(buffer);
			// One or two trailing characters at the end of input are rewound for mode 0 to
			// re-read, unless the resized symbol would still leave three or more spare codewords.
			boolean restInAscii = !context.hasMore() && restChars <= 2;
			if (restChars <= 2) {
				context.updateSymbolInfo(context.codewords.length() + restChars);
				if (context.symbolInfo.getDataCapacity() - context.codewords.length() >= 3) {
					restInAscii = false;
					context.updateSymbolInfo(context.codewords.length() + encoded.length());
				}
			}
			if (restInAscii) {
				context.symbolInfo = null;
				context.position -= restChars;
			}
			else {
				context.codewords.append(encoded);
			}
		}
		finally {
			// Mode 0 is restored on every exit, including the early returns.
			context.encodingMode = 0;
		}
	}

	// Packs up to four 6-bit values into up to three bytes
	private static String encodeGroup(CharSequence group) {
		int length = group.length();
		if (length == 0) {
			throw new IllegalStateException("StringBuilder must not be empty");
		}
		
		// Example: values 1, 2, 3, 4 give 1<<18 + 2<<12 + 3<<6 + 4 = 270532, whose bytes are 4, 32
		// and 196; shorter groups pad with zeros and leave off the trailing bytes.
		int value = (group.charAt(0) << 18)
				+ ((length >= 2 ? group.charAt(1) : '\0') << 12)
				+ ((length >= 3 ? group.charAt(2) : '\0') << 6)
				+ (length >= 4 ? group.charAt(3) : '\0');
		char first = (char) (value >> 16 & 255);
		char second = (char) (value >> 8 & 255);
		char third = (char) (value & 255);
		StringBuilder result = new StringBuilder(3);
		result.append(first);
		if (length >= 2) {
			result.append(second);
		}
		
		if (length >= 3) {
			result.append(third);
		}
		
		return result.toString();
	}
}
