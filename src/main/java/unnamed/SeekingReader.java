package unnamed;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.ExtractorInput;
import java.io.IOException;

/**
 * Reads from a ExtractorInput, seeks by time and exposes its SeekMap.
 */
public interface SeekingReader
{
    void seek(long positionUs);

     long read(ExtractorInput inputs) throws IOException;

     SeekMap getSeekMap();
}
