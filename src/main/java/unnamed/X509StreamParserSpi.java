package unnamed;

import java.io.InputStream;
import java.util.Collection;

import org.bouncycastle.x509.util.StreamParsingException;

/**
 * Contract for stream parser implementations. engineInit supplies the stream that engineRead and
 * engineReadAll then consume.
 */
public abstract class X509StreamParserSpi
{

    /**
     * Initialise the parser.
     * 
     * @param in the stream containing the encoding
     */
    public abstract void engineInit(InputStream in);

    /**
     * Return the next parsed object.
     */
    public abstract Object engineRead()
        throws StreamParsingException;

    /**
     * Return the remaining parsed objects.
     */
    public abstract Collection engineReadAll()
        throws StreamParsingException;
}
