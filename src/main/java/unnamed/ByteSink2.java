/*
 * Declares a byte sink that is both an okio Sink and an NIO WritableByteChannel, adding typed
 * write methods, access to a Buffer and an OutputStream view, and an emit step. Each write method
 * returns a ByteSink2, so calls can be chained.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

import okio.Buffer;
import okio.ByteString;
import okio.Sink;

public interface ByteSink2 extends Sink, WritableByteChannel {
    Buffer buffer2();

    ByteSink2 write(byte[] data) throws IOException;

    ByteSink2 write(byte[] data, int offset, int byteCount) throws IOException;

    /**
     * Writes everything read from the given source and returns a long count; how the count is
     * formed is left to the implementation.
     */
    long writeAllFrom(StreamSource2 source) throws IOException;

    ByteSink2 writeUtf8(String string) throws IOException;

    ByteSink2 writeUtf8Range(String string, int beginIndex, int endIndex) throws IOException;

    ByteSink2 writeByte(int value) throws IOException;

    ByteSink2 writeShort(int value) throws IOException;

    ByteSink2 writeInt(int value) throws IOException;

    ByteSink2 writeLongLe(long value) throws IOException;

    ByteSink2 writeDecimalLong(long value) throws IOException;

    ByteSink2 writeByteString(ByteString byteString) throws IOException;

    ByteSink2 emit() throws IOException;

    OutputStream outputStream2();

    @Override
    void flush() throws IOException;
}
