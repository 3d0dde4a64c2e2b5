package unnamed;

import java.math.BigInteger;
import org.bouncycastle.crypto.CipherParameters;

/**
 * Field value codec; both init and conversion take CipherParameters.
 */
public interface FieldCodec {

    int getFieldSize();

    public void init(CipherParameters parameters);
    
    BigInteger toBigInteger(CipherParameters parameters);
}
