/*
 * Reads bit fields from a byte array, least significant bit of each byte first. bytePosition and
 * bitOffset together form the cursor. Every read advances it through skipBits, which then checks
 * that the cursor still lies inside the array.
 */
package unnamed;

import androidx.media3.common.util.Assertions;

public final class BitReader {
	public int bytePosition;
	public int bitOffset;
	public final byte[] data;
	public final int limit;

	public BitReader(byte[] byteArray) {
		this.data = byteArray;
		this.limit = byteArray.length;
	}

	public final void checkValid() {
		int bytePosition = this.bytePosition;
		// The cursor may equal limit only at bit 0, which means every bit has been read.
		Assertions.checkState(bytePosition >= 0 && ((bytePosition < this.limit || (this.bytePosition == this.limit && this.bitOffset == 0))));
	}

	public int getBitPosition() {
		return (this.bytePosition * 8) + this.bitOffset;
	}

	public boolean readBit() {
		boolean returnValue = ((this.data[this.bytePosition] & 255) >> this.bitOffset & 1) == 1;
		skipBits(1);
		return returnValue;
	}

	public int readBits(int length) {
		int input;
		int nextIndex;
		int position = this.bytePosition;
		int bitsRead = Math.min(length, 8 - this.bitOffset);
		byte[] byteArray = this.data;
		int firstNextIndex = position + 1;
		// Example: with bitOffset 6 and length 4, bitsRead is 2, so the top two bits of this byte
		// become bits 0-1 of the result. The loop then adds the next byte shifted left by 2, and
		// the final mask keeps 4 bits.
		int value = ((byteArray[position] & 255) >> this.bitOffset) & (255 >> (8 - bitsRead));
		int idx = firstNextIndex;
		int shift = bitsRead;

		while (shift < length) {
			input = this.data[idx] & 255;
			nextIndex = idx + 1;
			value |= input << shift;
			shift += 8;
			idx = nextIndex;
		}

		skipBits(length);
		return value & (-1 >>> (32 - length));
	}

	public void skipBits(int skipBits) {
		int skipBytes = skipBits / 8;
		this.bytePosition = skipBytes + this.bytePosition;
		// Carry example: offset 5 plus a skip of 5 bits gives 10, which moves one byte forward and
		// leaves offset 2.
		this.bitOffset += skipBits - (skipBytes * 8);

		if (this.bitOffset > 7) {
			this.bytePosition++;
			this.bitOffset -= 8;
		}

		checkValid();
	}
}
