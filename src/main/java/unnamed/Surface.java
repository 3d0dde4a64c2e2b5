/*
 * Declares a listener setter taking a SeekMap, a TrackOutput lookup by track id and capacity, and
 * release; NOOP throws UnsupportedOperationException from all three.
 */
package unnamed;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

public interface Surface {

  public Surface NOOP = new Surface() {

    @Override
    public void setListener(SeekMap listener) {
      throw new UnsupportedOperationException();
    }

    @Override
    public void release() {
      throw new UnsupportedOperationException();
    }

    @Override
    public TrackOutput getBuffer(int trackId, int capacity) {
      throw new UnsupportedOperationException();
    }

  };

  public void setListener(SeekMap listener);

  public TrackOutput getBuffer(int trackId, int capacity);

  public void release();

}
