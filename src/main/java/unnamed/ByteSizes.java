/*
 * Estimates byte counts without encoding anything: the length of a variable-length integer, of a
 * field key, and of an input stream, which falls back to the JVM memory ceiling when the stream
 * gives no size.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;

public class ByteSizes {


	/**
	 * Negatives and 0..0x7f give 1; otherwise one more than the count of significant bytes, so
	 * 0x80 gives 2 and 0x10000 gives 4.
	 */
	public static final int varIntSize(final int sz) {
		int result = 1;
		if (sz > 0x7f) {
			int size = 1;
			int i = sz;
			while ((i >>>= 8) != 0) {
				size++;
			}
			int m = (size - 1) * 8;
			while (m >= 0) {
				result++;
				m -= 8;
			}
		}
		return result;
	}

	public static final int fieldSize(int fn) throws IOException {
		int keyDiff = 0;

		// Below 0x1f gives 1, and up to 0x7f gives 2; 0x80 loops once, leaving pos 4, so keyDiff
		// becomes 2 and the result 3.
		if (fn >= 0x1f) {
			if (fn < 0x80)
				keyDiff++;
			else {
				byte[] buffer = new byte[5];
				int pos = 5;
				do {
					int b = (fn & 0x7f);
					fn = (fn >> 7) & 0xffffffff;
					buffer[--pos] = (byte) (b | 0x80);
				} while (fn > 0x7f);
				keyDiff += 5 - pos;
				keyDiff++;
			}
		}

		return (1 + keyDiff);
	}

	public static int availableBytes(InputStream is) {
		if (is instanceof SizedInputStream) {
			return ((SizedInputStream) is).getSize();
		} else if (is instanceof LengthInputStream) {
			return ((LengthInputStream) is).getLength();
		} else if (is instanceof ByteArrayInputStream) {
			return ((ByteArrayInputStream) is).available();
		} else if (is instanceof FileInputStream) {
			try {
				FileChannel ch = ((FileInputStream) is).getChannel();
				long size = ch == null ? Integer.MAX_VALUE : ch.size();
				if (size < Integer.MAX_VALUE)
					return (int) size;
			} catch (IOException io) {
			}
		}
		final long memoryBytes = maxMemory;
		return memoryBytes > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) memoryBytes;
	}

	public static final long   maxMemory = Runtime.getRuntime().maxMemory();

}
