package unnamed;

import java.security.spec.EncodedKeySpec;

public class KeyEncodingSpec
    extends EncodedKeySpec
{
    public final String format;
    
    /**
     * Makes a key spec based on a byte encoded stream.
     * 
     * @param encodedKey the encoded key
     */
    public KeyEncodingSpec(byte[] encodedKey)
    {
        super(encodedKey);

        // The first byte picks the format: '0' (0x30, the DER SEQUENCE tag) means ASN.1 and 'o'
        // means OpenSSH. An empty array throws an index exception here.
        if (encodedKey[0] == '0')
        {
            format = "ASN.1";
        }
        else if (encodedKey[0] == 'o')
        {
            format = "OpenSSH";
        }
        else
        {
            throw new IllegalArgumentException("unknown byte encoding");
        }
    }

    @Override
    public String getFormat()
    {
        return format;
    }
   
}
