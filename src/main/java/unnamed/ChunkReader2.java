package unnamed;

import androidx.media3.extractor.ExtractorInput;
import java.io.IOException;

/**
 * init supplies the listener; read works on a ExtractorInput and may throw.
 */
public interface ChunkReader2 {
   void init(EbmlEventListener listener);

   boolean read(ExtractorInput input) throws IOException;

   void reset();
}
