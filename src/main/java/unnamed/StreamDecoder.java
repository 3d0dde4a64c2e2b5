package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import java.io.IOException;
import java.io.InputStream;

public interface StreamDecoder {
   /**
    * Reads one AsymmetricKeyParameter from the stream. Read failures surface as IOException.
    */
   AsymmetricKeyParameter decode(InputStream inputStream) throws IOException;
}
