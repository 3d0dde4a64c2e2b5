/*
 * Reads Opus header packets to build an audio format and measures each audio packet's duration.
 * readHeaders recognises packets by an eight-byte magic prefix. An OpusHead packet creates the
 * format with a fixed 48000 Hz sample rate. An OpusTags packet merges its comment metadata into
 * that format once. Any other packet returns false, which ends header reading. commentsRead is
 * cleared only by a resetState call whose headerData is true.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

import androidx.media3.common.ParserException;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.List;

/** Parses Opus frames. */
public final class OpusReader extends AudioReader {

  public static final byte[] opusHeadMagic = {
    'O', 'p', 'u', 's', 'H', 'e', 'a', 'd',
  };
  public static final byte[] opusTagsMagic = {
    'O', 'p', 'u', 's', 'T', 'a', 'g', 's',
  };

  public boolean commentsRead;

  /**
   * Copies prefix.length bytes and then restores the read position, so the check never consumes
   * data. A buffer shorter than the prefix returns false without reading anything.
   */
  public static boolean matchesPrefix(ParsableByteArray c, byte[] prefix) {
    if (c.bytesLeft() < prefix.length) {
      return false;
    }
    int position = c.getPosition();
    byte[] header = new byte[prefix.length];
    c.readFully(header, /* offset= */ 0, prefix.length);
    c.setPosition(position);
    return Arrays.equals(header, prefix);
  }

  /**
   * Returns whether {@code data} starts with Opus Identification Header. The position is not
   * modified.
   */
  public static boolean isOpusHead(ParsableByteArray data) {
    return matchesPrefix(data, opusHeadMagic);
  }

  @Override
  public long readDurationUs(ParsableByteArray packet) {
    return convertSamplesToUs(OpusUtil.getPacketSamples(packet.getData()));
  }

  @Override
  public boolean readHeaders(
      ParsableByteArray packet, long position, SetupData setupData) throws ParserException {
    if (matchesPrefix(packet, opusHeadMagic)) {
      byte[] headerData = Arrays.copyOf(packet.getData(), packet.getLimit());
      int channelCount = OpusUtil.getChannelCount(headerData);
      List<byte[]> initializationData = OpusUtil.buildInitializationData(headerData);

      // A format built from an earlier OpusHead packet is kept, so a repeated identification
      // header changes nothing.
      if (setupData.format != null) {
        return true;
      }
      setupData.format =
          new SizeSpec.Builder()
              .setSampleMimeType("audio/opus")
              .setChannelCount(channelCount)
              .setSampleRate(48000)
              .setInitializationData(initializationData)
              .build();
      return true;
    } else if (matchesPrefix(packet, opusTagsMagic)) {
      // A tags packet needs the format from an OpusHead packet first. After the first tags packet,
      // later ones return true without being parsed.
      Preconditions2.checkNotNull(setupData.format);
      if (commentsRead) {
        return true;
      }
      commentsRead = true;
      packet.skipBytes(opusTagsMagic.length);
      ImmutableList<String> comments =
          ImmutableList.copyOf(
              VorbisUtil.readHeader(packet, /* isFirst= */ false, /* isLast= */ false).comments);
      MetadataResult metadata =
          VorbisUtil.parseComments(comments);
      if (metadata == null) {
        return true;
      }

      setupData.format = setupData.format.buildUpon()
              .setMetadata(metadata.mergeWith(setupData.format.metadata)).build();
      return true;
    } else {
      Preconditions2.checkNotNull(setupData.format);
      return false;
    }
  }

  @Override
  public void resetState(boolean headerData) {
    super.resetState(headerData);
    if (headerData) {
      commentsRead = false;
    }
  }
}
