/*
 * Enumerates the top-level objects of an encoded ASN.1 buffer by reading one object ahead. The
 * constructor parses the first object into pending, and each nextElement returns pending and
 * parses the next one, so hasMoreElements only tests pending for null and an empty buffer yields
 * no elements.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.NoSuchElementException;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1ParsingException;

/**
 * Return an Enumeration of the objects contained in a constructed ASN.1 structure
 */
public class ASN1ObjectEnumeration
    implements Enumeration
{
    public ASN1InputStream parser;
    public Object pending;

    public ASN1ObjectEnumeration(byte[] bytes)
    {
        parser = new ASN1InputStream(bytes, true);
        pending = readObject();
    }

    public final Object readObject()
    {
        try
        {
            return parser.readObject();
        }
        catch(IOException e)
        {
            // Enumeration methods cannot throw checked exceptions, so a read failure surfaces as
            // the unchecked ASN1ParsingException, either from the constructor or from nextElement.
            throw new ASN1ParsingException("malformed DER construction: " + e, e);
        }
    }

    @Override
    public boolean hasMoreElements()
    {
        return (pending != null);
    }

    @Override
    public Object nextElement()
    {
        if (pending == null)
        {
            throw new NoSuchElementException();
        }
        Object obj = pending;
        pending = readObject();
        return obj;
    }
}
