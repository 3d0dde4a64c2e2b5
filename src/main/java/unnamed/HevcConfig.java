package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.ParserException;

import java.util.Collections;
import java.util.List;
import androidx.media3.common.util.CodecSpecificDataUtil;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.NalUnitUtil;

/** HEVC configuration data. */
public final class HevcConfig {

  /**
   * Parses HEVC configuration data.
   *
   * @param data A {@link ParsableByteArray} whose {@code position} is set to the start of the HEVC
   *     configuration data.
   * @return A parsed representation of the HEVC configuration data.
   * @throws ParserException If an error occurs parsing the data.
   */
  public static HevcConfig parse(ParsableByteArray data) throws ParserException {
    // Works in two passes: the first sums the sizes so the buffer is allocated once, and the
    // second copies. Truncated input surfaces as ArrayIndexOutOfBoundsException, which is rethrown
    // as ParserException.
    try {
      // Skip to the NAL unit length size.
      data.skipBytes(21);
      // Only the low two bits count, giving 0 to 3. For example, 0xFF gives 3, so
      // nalUnitLengthSize is 4 bytes.
      int lengthSizeMinusOne = data.readUnsignedByte() & 0x03;

      // Calculate the combined size of all VPS/SPS/PPS bitstreams.
      int numOfArrays = data.readUnsignedByte();
      int csdLength = 0;
      int csdStartPosition = data.getPosition();
      for (int i = 0; i < numOfArrays; i++) {
        data.skipBytes(1); // completeness (1), nal_unit_type (6)
        int numUnits = data.readUnsignedShort();
        for (int j = 0; j < numUnits; j++) {
          int nalUnitLength = data.readUnsignedShort();
          // The 4 must equal NalUnitUtil.NAL_START_CODE.length, or the second pass overruns or
          // underfills the buffer. For example, units of 10 and 20 bytes need 38.
          csdLength += 4 + nalUnitLength; // Start code and NALU.
          data.skipBytes(nalUnitLength);
        }
      }

      // Concatenate the codec-specific data into a single buffer.
      data.setPosition(csdStartPosition);
      byte[] buffer = new byte[csdLength];
      int bufferPosition = 0;
      int width = Format.NO_VALUE;
      int height = Format.NO_VALUE;
      float pixelWidthHeightRatio = 1;
      String codecs = null;
      for (int i = 0; i < numOfArrays; i++) {
        // This pass reads the header byte instead of skipping it; the NAL unit type is in its low
        // six bits.
        int nalUnitType = data.readUnsignedByte() & 0x3F;
        int numUnits = data.readUnsignedShort();
        for (int j = 0; j < numUnits; j++) {
          int nalUnitLength = data.readUnsignedShort();
          System.arraycopy(
              NalUnitUtil.NAL_START_CODE, 0, buffer, bufferPosition, NalUnitUtil.NAL_START_CODE.length);
          bufferPosition += NalUnitUtil.NAL_START_CODE.length;
          // Copies from the current position, so it must come before skipBytes.
          System.arraycopy(data.getData(), data.getPosition(), buffer, bufferPosition, nalUnitLength);
          // 33 is the SPS NAL unit type.
          if (nalUnitType == 33 && j == 0) {
            // Parses the SPS in place in the buffer, just after its start code.
            NalUnitUtil.H265SpsData spsInfo = NalUnitUtil.parseH265SpsNalUnit(buffer,
                bufferPosition, bufferPosition + nalUnitLength);
            width = spsInfo.width;
            height = spsInfo.height;
            pixelWidthHeightRatio = spsInfo.pixelWidthHeightRatio;
            codecs = CodecSpecificDataUtil.buildHevcCodecString(
                spsInfo.generalProfileSpace, spsInfo.generalTierFlag, spsInfo.generalProfileIdc,
                spsInfo.generalProfileCompatibilityFlags, spsInfo.constraintBytes, spsInfo.generalLevelIdc);
          }
          bufferPosition += nalUnitLength;
          data.skipBytes(nalUnitLength);
        }
      }

      List<byte[]> initializationData =
          csdLength == 0 ? Collections.emptyList() : Collections.singletonList(buffer);
      return new HevcConfig(
          initializationData,
          lengthSizeMinusOne + 1,
          width,
          height,
          pixelWidthHeightRatio,
          codecs);
    } catch (ArrayIndexOutOfBoundsException e) {
      throw ParserException.createForMalformedContainer("Error parsing HEVC config", e);
    }
  }

  /**
   * All the VPS/SPS/PPS bitstreams, including start codes, concatenated in order. Empty if there
   * are none.
   */
  public final List<byte[]> parameterSets;

  /** Specifies the length in bytes of the NAL unit length field in each sample for HEVC. */
  public final int nalUnitLengthSize;

  /** The decoded width after cropping. {@link Format#NO_VALUE} if not known. */
  public final int width;

  /** The decoded height after cropping. {@link Format#NO_VALUE} if not known. */
  public final int height;

  /**
   * The pixel width divided by the pixel height. Useful for consuming the {@link #width} and {@link
   * #height} on devices that support non-square pixels. Otherwise, it equals 1.
   */
  public final float pixelWidthHeightRatio;

  /** Codecs string built from the first SPS, or null if there is no SPS. */
  public final String codecs;

  public HevcConfig(
      List<byte[]> parameterSets,
      int nalUnitLengthSize,
      int width,
      int height,
      float pixelWidthHeightRatio,
      String codecs) {
    this.parameterSets = parameterSets;
    this.nalUnitLengthSize = nalUnitLengthSize;
    this.width = width;
    this.height = height;
    this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    this.codecs = codecs;
  }
}
