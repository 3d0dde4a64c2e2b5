/*
 * Extends a media3 decoder input buffer, using normal replacement mode, with an extra public
 * timestampUs field.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;

public final class TimestampedInputBuffer extends DecoderInputBuffer {

  public long timestampUs;

  public TimestampedInputBuffer() {
    super(BUFFER_REPLACEMENT_MODE_NORMAL);
  }
}
