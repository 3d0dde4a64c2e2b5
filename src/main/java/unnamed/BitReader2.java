package unnamed;

import androidx.media3.common.util.Assertions;

/** Wraps a byte array, providing a bit level view. */
public final class BitReader2 {

  public byte[] data;

  public int bytePos;
  public int bitPos;
  public int limit; // Limit of bytePos.

  /** Creates a new instance that wraps the given data. */
  public BitReader2(byte[] data, int offset, int limit) {
    reset(data, offset, limit);
  }

  // Prevent infinite loops when reading invalid data.
  public final void checkInvariants() {
    // Valid states: bytePos in [0, limit), or bytePos == limit with bitPos 0, meaning all data is
    // consumed.
    boolean condition =
        bytePos >= 0
            && (bytePos < limit || (bytePos == limit && bitPos == 0));
    Assertions.checkState(condition);
  }

  public boolean canRead(int numBits) {
    int tempByte = bytePos;
    int tempBit = bitPos;
    tempByte += numBits / 8;
    // Example: 11 bits from bitPos 6 gives tempByte +1 and tempBit 9. The carry below turns that
    // into tempByte +2, tempBit 1.
    tempBit += numBits - (numBits / 8 * 8);
    if (tempBit > 7) {
      // increase bytePos.
      tempByte++;
      tempBit -= 8;
    }
    // Each 00 00 03 byte in the span costs one extra byte; i jumps past it.
    for (int i = bytePos + 1; i <= tempByte && tempByte < limit; i++) {
      if (isEmulationPrevention(i)) {
        tempByte++;
        i = i + 2;
      }
    }
    return tempByte < limit || (tempByte == limit && tempBit == 0);
  }

  public boolean canSkipUe() {
    int tmpByte = bytePos;
    int tmpBit = bitPos;
    int numZeros = 0;
    // Reads ahead, then restores the position. n leading zeros need 2n+1 bits from the start.
    while (bytePos < limit && !readBit()) {
      numZeros++;
    }
    boolean isInvalid = bytePos == limit;
    bytePos = tmpByte;
    bitPos = tmpBit;
    return !isInvalid && canRead(2 * numZeros + 1);
  }

  public boolean readBit() {
    boolean returnValue = (data[bytePos] & (0x80 >> bitPos)) != 0;
    skipBit();
    return returnValue;
  }

  public int readBits(int numBits) {
    int returnValue = 0;

    bitPos += numBits;
    // Uses > 8, not >= 8, so a read ending on a byte boundary is finished at the bitPos == 8 step
    // below.
    while (bitPos > 8) {
      bitPos -= 8;
      returnValue |= (data[bytePos] & 0xFF) << bitPos;
      bytePos += isEmulationPrevention(bytePos + 1) ? 2 : 1;
    }

    returnValue |= (data[bytePos] & 0xFF) >> (8 - bitPos);

    // Keeps the low numBits bits, e.g. numBits 3 masks with 0x7.
    returnValue &= 0xFFFFFFFF >>> (32 - numBits);
    if (bitPos == 8) {
      bitPos = 0;
      bytePos += isEmulationPrevention(bytePos + 1) ? 2 : 1;
    }
    checkInvariants();
    return returnValue;
  }

  public final int readUnsignedExpGolomb() {
    int leadingZeros = 0;
    // canSkipUe can check beforehand that the whole code fits before limit.
    while (!readBit()) {
      leadingZeros++;
    }
    // Example: bits 00101 give leadingZeros 2, base 3, then readBits(2) = 1, so the result is 4.
    int returnValue = (1 << leadingZeros) - 1;
    return returnValue + (leadingZeros > 0 ? readBits(leadingZeros) : 0);
  }

  /**
   * Reads a signed exponential golomb code at the current position and updates the reading
   * position.
   */
  public int readSignedExpGolomb() {

    int ueValue = readUnsignedExpGolomb();
    // Maps 0→0, 1→1, 2→-1, 3→2, 4→-2.
    int sign = ueValue % 2 == 0 ? -1 : 1;
    return sign * ((ueValue + 1) / 2);
  }

  /**
   * Reads an unsigned exponential golomb code at the current position and updates the reading
   * position.
   *
   * @return value of the next UE symbol
   */
  public int readUnsignedExpGolombValue() {
    return readUnsignedExpGolomb();
  }

  /** Sets the reading to use the data passed. */
  public void reset(byte[] data, int offset, int limit) {
    this.data = data;
    this.bytePos = offset;
    this.limit = limit;
    this.bitPos = 0;
    checkInvariants();
  }

/*  0x000003(emulation_prevention_three_byte)  was added so that RBSP data not contain the start code of video frame */

  /* Check if the current byte is an emulation prevention byte.
   * byte: 00 00 03
   * When remove emulation_prevention_three_byte ,byte---->  00 00
   */
  public final boolean isEmulationPrevention(int position){
    // Needs two bytes before position; bytes at or after limit never count.
    if(position >= 2 && position < limit){
      if(data[position] == 0x03 && data[position-2] == 0 && data[position-1]==0){
        return true;
      }
    }
    return false;
  }

  public void skipBit() {
    if (++bitPos == 8) {
      bitPos = 0;
      // Moving onto an emulation byte skips it, so readers see 00 00 followed by the next payload
      // byte.
      bytePos += isEmulationPrevention(bytePos + 1) ? 2 : 1;
    }
    checkInvariants();
  }

  public void skipBits(int numBits) {
    int tempByte = bytePos;
    bytePos = tempByte + numBits / 8;
    bitPos += numBits - (numBits / 8 * 8);
    if (bitPos > 7) {
      // increase the byte position.
      bytePos ++;
      bitPos -= 8;
    }
    for(int i = tempByte + 1; i <= bytePos; i++){
      if(isEmulationPrevention(i)){
        bytePos++;
        i = i + 2;
      }
    }
    checkInvariants();
  }
}
