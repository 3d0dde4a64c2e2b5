package unnamed;

import java.math.BigInteger;

/**
 * Field value codec; both init and conversion take KeyAgreementParameters.
 */
public interface FieldCodec {

    int getFieldSize();

    public void init(KeyAgreementParameters parameters);
    
    BigInteger toBigInteger(KeyAgreementParameters parameters);
}
