package unnamed;

import android.media.MediaExtractor;

import androidx.media3.common.ParserException;
import androidx.media3.extractor.flv.TagPayloadReader;

public final class AvcVideoTagPayloadReader extends TagPayloadReader {
  // Video format.
  /** AVC codec ID in the FLV metadata. */
  private static final int VIDEO_CODEC_AVC = 7;

  // H.264 packet type.
  /** AVC codec configuration information to initialize the decoder. */
  private static final int AVC_PACKET_TYPE_SEQUENCE_HEADER = 0;
  /** The actual video data. */
  private static final int AVC_PACKET_TYPE_AVC_NALU = 1;

  /**
   * Frame type values come from the upper nibble of the tag header.
   */
  private static final int VIDEO_FRAME_KEYFRAME = 1;
  private static final int VIDEO_FRAME_VIDEO_INFO = 5;

  /** Start code written in front of every NAL unit to make it decoder-compatible. */
  public final ByteReader nalStartCode;
  /**
   * Four-byte scratch buffer. NAL lengths of 1 to 4 bytes are right-aligned into it so one
   * unsigned int read covers every size.
   */
  public final ByteReader nalLength;

  public int frameType;
  public int nalUnitLengthFieldLength;
  public boolean hasOutputFormat;
  public boolean hasOutputKeyframe;

  public AvcVideoTagPayloadReader(SampleOutput output) {
    super(output);
    nalStartCode = new ByteReader(NalUnitUtils.START_CODE);
    nalLength = new ByteReader(4);
  }

  @Override
  public boolean parseHeader(ByteReader data) throws UnsupportedFormatException {
    int header = data.readUnsignedByte();
    // For a header byte 0x17, the frame type is 1 and the codec is 7.
    int frameType = (header >> 4) & 0x0F;
    int videoCodec = header & 0x0F;
    if (videoCodec != VIDEO_CODEC_AVC) {
      throw new UnsupportedFormatException("Video format not supported: " + videoCodec);
    }
    this.frameType = frameType;
    // Only a video-info frame yields false. Every other frame type yields true, including unknown
    // ones.
    return frameType != VIDEO_FRAME_VIDEO_INFO;
  }

  @Override
  public boolean parsePayload(ByteReader data, long timeUs) throws ParserException {
    int packetType = data.readUnsignedByte();
    int compositionTimeMs = data.readInt24();
    // The composition offset is in milliseconds, so an offset of 40 adds 40000 to timeUs.
    timeUs += compositionTimeMs * 1000L;
    // Only the first sequence header sets the format. Later headers fall through to return false.
    if (packetType == AVC_PACKET_TYPE_SEQUENCE_HEADER && !hasOutputFormat) {
      // Parse the sequence parameters.
      ByteReader videoSequence = new ByteReader(new byte[data.bytesLeft()]);
      // Copies the rest of the tag into its own buffer before AvcSequenceInfo parses it.
      data.readBytes(videoSequence.getData(), 0, data.bytesLeft());
      AvcSequenceInfo sequence = AvcSequenceInfo.parse(videoSequence);
      nalUnitLengthFieldLength = sequence.nalUnitLengthFieldLength;
      SizeSpec format =
          new SizeSpec.Builder()
              .setSampleMimeType("video/avc")
              .setCodecs(sequence.codecs)
              .setWidth(sequence.width)
              .setHeight(sequence.height)
              .setPixelWidthHeightRatio(sequence.pixelWidthHeightRatio)
              .setInitializationData(sequence.initializationData)
              .build();
      output.format(format);
      hasOutputFormat = true;
      // A format packet produces no sample.
      return false;
    } else if (packetType == AVC_PACKET_TYPE_AVC_NALU && hasOutputFormat) {
      // Check whether we're going to write the first sample in the video sequence. The first sample
      // must be a key frame, so skip any leading non-key frames.
      boolean isKeyframe = frameType == VIDEO_FRAME_KEYFRAME;
      // Non-key NALU packets before the first keyframe fall through and are dropped.
      if (hasOutputKeyframe || isKeyframe) {
        // Zero the top three bytes of the array that we'll use to parse nal unit lengths in, in case
        // they're only 1 or 2 bytes long.
        byte[] nalLengthData = nalLength.getData();
        nalLengthData[0] = 0;
        nalLengthData[1] = 0;
        nalLengthData[2] = 0;
        // With 2-byte lengths the difference is 2, so bytes land at indexes 2 and 3 while 0 and 1
        // stay zero.
        int nalUnitLengthFieldLengthDiff = 4 - nalUnitLengthFieldLength;
        int bytesWritten = 0;
        // NAL units are length delimited, but the decoder requires start code delimited units.
        // Loop until we've written the sample to the track output, replacing length delimiters with
        // start codes as we encounter them.
        while (data.bytesLeft() > 0) {
          // Read the NAL length so that we know where we find the next one.
          data.readBytes(nalLengthData, nalUnitLengthFieldLengthDiff, nalUnitLengthFieldLength);
          nalLength.setPosition(0);
          int nalUnitLength = nalLength.readUnsignedIntToInt();
          // Write a start code for the current NAL unit.
          nalStartCode.setPosition(0);
          // Each length prefix is replaced by a 4-byte start code, so bytesWritten exceeds the
          // input size whenever prefixes are shorter than 4.
          output.sampleData(nalStartCode, 4);
          bytesWritten += 4;
          // Write the NAL unit itself.
          output.sampleData(data, nalUnitLength);
          bytesWritten += nalUnitLength;
        }

        output.sampleMetadata(timeUs, isKeyframe ? MediaExtractor.SAMPLE_FLAG_SYNC : 0, bytesWritten, 0, null);
        // From here on, non-key frames are written too.
        hasOutputKeyframe = true;
        return true;
      }
    }
    return false;
  }
}
