package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface StreamDecoder {
   /**
    * Reads one AbstractKey from the stream. Read failures surface as IOException.
    */
   AbstractKey decode(InputStream inputStream) throws IOException;
}
