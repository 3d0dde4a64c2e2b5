/*
 * Encrypts bytes written through it with the given Cipher and forwards the ciphertext to the
 * wrapped stream: writes pass through cipher.update, and close runs doFinal for the last block, so
 * the output is complete only after close.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

import org.bouncycastle.crypto.io.InvalidCipherTextIOException;

public class EncryptingOutputStream
    extends FilterOutputStream
{
    public final Cipher cipher;
    public final byte[] singleByteBuffer = new byte[1];

    public EncryptingOutputStream(OutputStream out, Cipher cipher)
    {
        super(out);
        this.cipher = cipher;
    }

    @Override
    public void write(int b)
        throws IOException
    {
        singleByteBuffer[0] = (byte)b;
        write(singleByteBuffer, 0, 1);
    }

    @Override
    public void write(byte[] b, int off, int len)
        throws IOException
    {
        byte[] enc = cipher.update(b, off, len);
        // update returns null when the cipher holds input back, such as a partial block, so
        // nothing is written then.
        if (enc != null)
        {
            out.write(enc);
        }
    }

    @Override
    public void close()
        throws IOException
    {
        IOException failure = null;

        try
        {
            byte[] fin = cipher.doFinal();
            if (fin != null)
            {
                out.write(fin);
            }
        }
        catch (GeneralSecurityException e)
        {
            failure = new InvalidCipherTextIOException("Error during cipher finalisation", e);
        }
        catch (Exception e)
        {
            failure = new IOException("Error closing stream: " + e);
        }

        // The wrapped stream is flushed and closed even when finalisation failed, and the first
        // failure recorded wins over a later close error.
        try
        {
            flush();
            out.close();
        }
        catch (IOException e)
        {
            if (failure == null)
            {
                failure = e;
            }
        }

        if (failure != null)
        {
            throw failure;
        }
    }

    /**
     * Only flushes the wrapped stream; bytes still held inside the cipher are not emitted until
     * close.
     */
    @Override
    public void flush()
        throws IOException
    {
        out.flush();
    }
}
