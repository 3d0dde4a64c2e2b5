/*
 * Adapts a StreamParser to SequenceParser by reading one vector of elements and wrapping it as a
 * BerSequence.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Primitive;
import java.io.IOException;

public class StreamSource
    implements SequenceParser
{
    public StreamParser input;

    public StreamSource(StreamParser input)
    {
        this.input = input;
    }

    @Override
    public ASN1Primitive openStream()
        throws IOException
    {
        return new BerSequence(input.readVector());
    }

    @Override
    public ASN1Primitive openStreamUnchecked()
    {
        try {
            return this.openStream();
        } catch (IOException e) {
            // The IOException becomes an IllegalStateException that carries only its message; the
            // cause is not attached.
            throw new IllegalStateException(e.getMessage());
        }
    }
}
