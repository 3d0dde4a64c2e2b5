package unnamed;

import java.io.IOException;

/**
 * init supplies the listener; read works on a PeekableInput and may throw.
 */
public interface ChunkReader2 {
   void init(EbmlEventListener listener);

   boolean read(PeekableInput input) throws IOException;

   void reset();
}
