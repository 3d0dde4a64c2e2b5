package unnamed;

import java.io.IOException;

/**
 * Reads from a PeekableInput, seeks by time and exposes its SeekMap.
 */
public interface SeekingReader
{
    void seek(long positionUs);

     long read(PeekableInput inputs) throws IOException;

     SeekMap getSeekMap();
}
