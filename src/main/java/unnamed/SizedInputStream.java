package unnamed;

import java.io.InputStream;

/** A stream that knows how many bytes it can still give. */
public abstract class SizedInputStream extends InputStream {

    public abstract int getSize();
}
