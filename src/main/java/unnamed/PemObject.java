package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bouncycastle.util.io.pem.PemGenerationException;

public class PemObject
        implements PemObjectFactory
{
    /**
     * A shared read-only empty list for the header-less constructor.
     */
    public static final List EMPTY_HEADERS = Collections.unmodifiableList(new ArrayList());

    public String type;
    public List headers;
    public byte[] content;

    /**
     * Generic constructor for object without headers.
     *
     * @param type  pem object type.
     * @param content  the binary content of the object.
     */
    public PemObject(String type, byte[] content)
    {
        this(type, EMPTY_HEADERS, content);
    }

    /**
     * Generic constructor for object with headers.
     *
     * @param type  pem object type.
     * @param headers  the headers of the object.
     * @param content  the binary content of the object.
     */
    public PemObject(String type, List headers, byte[] content)
    {
        this.type = type;
        // Null headers throw here. The wrapper is read-only, but changes to the caller's list
        // still show through. Content is stored without copying.
        this.headers = Collections.unmodifiableList(headers);
        this.content = content;
    }

    public byte[] getContent()
    {
        return content;
    }

    public List getHeaders()
    {
        return headers;
    }

    public String getType()
    {
        return type;
    }

    @Override
    public PemObject generate()
            throws PemGenerationException
    {
        // This is already a PEM object, so generation returns itself.
        return this;
    }
}
