/*
 * Routes every byte written into a MessageAuthenticator and sends nothing elsewhere, so writing
 * through it only feeds the authenticator.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * OutputStream implementation which updates the given message authenticator
 * during a writing operation.
 */
public class MacOutputStream extends OutputStream {

    public MessageAuthenticator authenticator;

    public MacOutputStream(MessageAuthenticator authenticator) {
        this.authenticator = authenticator;
    }

    @Override
    public void write(int b) throws IOException {
        // The cast keeps the low eight bits of b, as OutputStream's single-byte write specifies.
        authenticator.update((byte) b);
    }

    @Override
    public void write(byte[] buf, int offset, int length) throws IOException {
        authenticator.update(buf, offset, length);
    }
}
