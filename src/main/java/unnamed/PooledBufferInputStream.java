/*
 * Wraps a source stream together with bytes already loaded into a buffer from Jackson's IOContext,
 * serving indices position up to limit first. While the buffer is held, mark and reset are ignored
 * and markSupported is false. releaseBuffer nulls the field before handing the array back, so it
 * reaches the pool at most once. close releases the buffer and then closes the source.
 */
package unnamed;

import com.fasterxml.jackson.core.io.IOContext;
import java.io.IOException;
import java.io.InputStream;

/**
 * Serves bytes from a pooled buffer first; once that buffer is used up it is handed back to the pool
 * and all further reads go to the wrapped stream.
 */
public final class PooledBufferInputStream extends InputStream
{
    public final IOContext pool;
    public final InputStream source;

    public byte[] buffer;
    public int position;

    public final int limit;

    public PooledBufferInputStream(IOContext pool, InputStream source, byte[] buffer, int position, int limit)
    {
        this.pool = pool;
        this.source = source;
        this.buffer = buffer;
        this.position = position;
        this.limit = limit;
    }

    @Override
    public int available() throws IOException
    {
        // While buffered bytes remain, only those are counted and the source is not asked.
        return buffer != null? (limit - position) : source.available();
    }

    public final void releaseBuffer()
    {
        if (buffer != null)
        {
            final byte[] released = buffer;
            // Cleared before release, so a repeated call finds null and does nothing.
            buffer = null;

            if (pool != null) pool.releaseReadIOBuffer(released);
        }
    }

    @Override
    public void close() throws IOException
    {
        releaseBuffer();

        source.close();
    }

    @Override
    public void mark(int readlimit)
    {
        // Marks are forwarded only once the buffer is gone, because buffered bytes cannot be
        // replayed.
        if (buffer == null) source.mark(readlimit);
    }

    @Override
    public boolean markSupported()
    {
        return (buffer == null) && source.markSupported();
    }

    @Override
    public int read() throws IOException
    {
        final int result;

        byte[] buffer = this.buffer;

        if (buffer != null)
        {
            final int next = position++;
            result = (buffer[next] & 0xFF);

            // Releases right after the last byte. With position 9 and limit 10, next is 9, and 10
            // >= 10 releases the buffer. The call assumes position < limit while buffered.
            if ((next + 1) >= limit) releaseBuffer();
        }
        else
        {
            result = source.read();
        }

        return result;
    }

    @Override
    public void reset() throws IOException
    {
        if (buffer == null) source.reset();
    }

    @Override
    public long skip(long n) throws IOException
    {
        long result = 0;

        if (buffer != null)
        {
            final long availableInBuffer = (limit - position);

            // The test is strict. With 5 bytes left, skipping 8 releases the buffer, counts 5, and
            // asks the source to skip 3. Skipping exactly 5 releases the buffer and skips nothing
            // in the source.
            if (availableInBuffer > n)
            {
                position += (int)n;

                return n;
            }
            else
            {
                releaseBuffer();

                result += availableInBuffer;
                n -= availableInBuffer;
            }
        }

        if (n > 0) result += source.skip(n);

        return result;
    }

    @Override
    public int read(byte[] b) throws IOException
    {
        return read(b, 0, b.length);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException
    {
        final int result;

        byte[] buffer = this.buffer;

        if (buffer != null)
        {
            final int available = (limit - position);
            // The copy is clamped to what the buffer holds, so one call never mixes buffered and
            // source bytes. At the buffer's end it may return fewer bytes than len.
            final int count = (len <= available)? len : available;

            System.arraycopy(buffer, position, b, off, count);

            position += count;

            if (position >= limit) releaseBuffer();

            result = count;
        }
        else
        {
            result = source.read(b, off, len);
        }

        return result;
    }
}
