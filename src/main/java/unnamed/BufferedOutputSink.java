/*
 * Puts an okio Buffer in front of a Sink so that small writes are batched. Every write appends to
 * bufferField, then calls emitCompleteSegments, which passes only whole segments to the sink. Any
 * partial tail stays buffered until emit, flush or close. The closed flag is the shared state.
 * Once close sets it, write methods throw IllegalStateException, and the stream from outputStream2
 * throws IOException instead. close pushes out the remaining bytes, closes the sink and rethrows
 * the first failure it met.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

import okio.Buffer;
import okio.ByteString;
import okio.Sink;
import okio.Timeout;

public final class BufferedOutputSink implements ByteSink2 {

	/**
	 * Holds bytes not yet handed to the sink; ordinary writes move only complete segments out of
	 * it.
	 */
	public final Buffer bufferField;

	public final Sink sink;

	/**
	 * Set only by close, and never cleared, so a closed instance cannot be reopened.
	 */
	public boolean closed;

	public BufferedOutputSink(Sink sink) {
		Intrinsics.checkParameterIsNotNull(
				sink,
				"sink"
		);
		this.sink = sink;
		this.bufferField = new Buffer();
	}

	@Override
	public ByteSink2 writeUtf8(String string) throws IOException {
		Intrinsics.checkParameterIsNotNull(
				string,
				"string"
		);
		if (!closed) {
			bufferField.writeUtf8(string);
			// Returning the result of emitCompleteSegments, which is this, lets writes be chained.
			return emitCompleteSegments();
		} else {
			String message = "closed".toString();
			throw new IllegalStateException(message);
		}
	}

	@Override
	public void write(final Buffer source, long byteCount) throws IOException {
		Intrinsics.checkParameterIsNotNull(
				source,
				"source"
		);
		if (!closed) {
			bufferField.write(
					source,
					byteCount
			);
			emitCompleteSegments();
		} else {
			String message = "closed".toString();
			throw new IllegalStateException(message);
		}
	}

	@Override
	public Buffer buffer2() {
		return bufferField;
	}

	public ByteSink2 emitCompleteSegments() throws IOException {
		if (!closed) {
			// Counts only bytes in full segments. For example, with 10000 bytes buffered and
			// 8192-byte segments, 8192 bytes go to the sink and 1808 stay buffered.
			long byteCount = bufferField.completeSegmentByteCount();
			if (byteCount > 0L) {
				sink.write(
						bufferField,
						byteCount
				);
			}
			return (ByteSink2) this;
		} else {
			String message = "closed".toString();
			throw new IllegalStateException(message);
		}
	}

	@Override
	public ByteSink2 emit() throws IOException {
		if (!closed) {
			// Writes every buffered byte, unlike emitCompleteSegments, but does not flush the
			// sink.
			long byteCount = bufferField.size();
			if (byteCount > 0L) {
				sink.write(
						bufferField,
						byteCount
				);
			}
			return (ByteSink2) this;
		} else {
			String message = "closed".toString();
			throw new IllegalStateException(message);
		}
	}

	@Override
	public long writeAllFrom(StreamSource2 source) throws IOException {
		Intrinsics.checkParameterIsNotNull(
				source,
				"source"
		);
		// Reads up to 8192 bytes at a time until the source returns -1. The total counts bytes
		// read, some of which may still be buffered on return. For example, a source yielding
		// 20000 bytes returns 20000, and 3616 of them stay buffered (20000 minus two full
		// 8192-byte segments).
		long totalBytesRead = 0L;
		for (; ; ) {
			long bytesRead = source.read(
					bufferField,
					8192L
			);
			if (bytesRead == -1L) {
				break;
			}
			totalBytesRead += bytesRead;
			// The closed check happens here, after each read, because this method does not test
			// closed itself.
			emitCompleteSegments();
		}

		return totalBytesRead;
	}

	@Override
	public ByteSink2 writeUtf8Range(
			String string,
			int beginIndex,
			int endIndex
	) throws IOException {
		Intrinsics.checkParameterIsNotNull(
				string,
				"string"
		);
		if (!closed) {
			bufferField.writeUtf8(
					string,
					beginIndex,
					endIndex
			);
			return emitCompleteSegments();
		} else {
			String message = "closed".toString();
			throw new IllegalStateException(message);
		}
	}

	@Override
	public void close() {
		if (!closed) {
			// Keeps the first failure. A write error wins over a close error, and the sink is
			// closed even when the final write failed.
			Throwable thrown = null;

			try {
				if (bufferField.size() > 0) {
					Sink target = sink;
					Buffer data = bufferField;
					long size = bufferField.size();
					target.write(
							data,
							size
					);
				}
			} catch (Throwable writeError) {
				thrown = writeError;
			}

			try {
				sink.close();
			} catch (Throwable closeError) {
				if (thrown == null) {
					thrown = closeError;
				}
			}

			// Set before rethrowing, so a second close does nothing even if the first one failed.
			closed = true;
			if (thrown != null) {
				// Rethrows the original error, even a checked one, although close declares no
				// exceptions.
				throw sneakyThrow(thrown);
			}
		}
	}

	@Override
	public OutputStream outputStream2() {
		// Shares this sink's buffer and closed flag. Closing the stream closes this sink, and
		// flush after close is silently skipped instead of throwing.
		return new OutputStream() {
			public void close() {
				BufferedOutputSink.this.close();
			}

			public void flush() throws IOException {
				if (!BufferedOutputSink.this.closed) {
					BufferedOutputSink.this.flush();
				}

			}

			public String toString() {
				return BufferedOutputSink.this + ".outputStream()";
			}

			public void write(int b) throws IOException {
				if (BufferedOutputSink.this.closed) {
					throw new IOException("closed");
				} else {
					// Only the low 8 bits of the int are written, as OutputStream.write(int)
					// requires.
					BufferedOutputSink.this.bufferField.writeByte((byte) b);
					BufferedOutputSink.this.emitCompleteSegments();
				}
			}

			public void write(
					byte[] data,
					int offset,
					int byteCount
			) throws IOException {
				Intrinsics.checkParameterIsNotNull(
						data,
						"data"
				);
				if (BufferedOutputSink.this.closed) {
					throw new IOException("closed");
				} else {
					BufferedOutputSink.this.bufferField.write(
							data,
							offset,
							byteCount
					);
					BufferedOutputSink.this.emitCompleteSegments();
				}
			}
		};
	}

	@Override
	public Timeout timeout() {
		// Uses the wrapped sink's timeout; this wrapper adds none of its own.
		return sink.timeout();
	}

	@Override
	public void flush() throws IOException {
		if (!closed) {
			// Moves every buffered byte, including a partial segment, then asks the sink to flush
			// further downstream.
			if (bufferField.size() > 0) {
				Sink target = sink;
				Buffer data = bufferField;
				long size = bufferField.size();
				target.write(
						data,
						size
				);
			}

			sink.flush();
		} else {
			String message = "closed".toString();
			throw new IllegalStateException(message);
		}

	}

	@Override
	public int write(ByteBuffer source) throws IOException {
		Intrinsics.checkParameterIsNotNull(
				source,
				"source"
		);
		if (!closed) {
			// Returns the number of bytes taken from the ByteBuffer, which advances its position
			// by that amount.
			int result = bufferField.write(source);
			emitCompleteSegments();
			return result;
		} else {
			String message = "closed".toString();
			throw new IllegalStateException(message);
		}
	}

	@Override
	public ByteSink2 writeByte(int b) throws IOException {
		if (!closed) {
			bufferField.writeByte(b);
			return emitCompleteSegments();
		} else {
			String message = "closed".toString();
			throw new IllegalStateException(message);
		}
	}

	@Override
	public ByteSink2 writeByteString(ByteString byteString) throws IOException {
		Intrinsics.checkParameterIsNotNull(
				byteString,
				"byteString"
		);
		if (!closed) {
			bufferField.write(byteString);
			return emitCompleteSegments();
		} else {
			String message = "closed".toString();
			throw new IllegalStateException(message);
		}
	}

	@Override
	public ByteSink2 writeDecimalLong(long v) throws IOException {
		if (!closed) {
			// Writes the number as ASCII decimal digits, not as binary.
			bufferField.writeDecimalLong(v);
			return emitCompleteSegments();
		} else {
			String message = "closed".toString();
			throw new IllegalStateException(message);
		}
	}

	@Override
	public ByteSink2 writeInt(int i) throws IOException {
		if (!closed) {
			// Writes four bytes, most significant first.
			bufferField.writeInt(i);
			return emitCompleteSegments();
		} else {
			String message = "closed".toString();
			throw new IllegalStateException(message);
		}
	}

	@Override
	public ByteSink2 writeLongLe(long v) throws IOException {
		if (!closed) {
			// Writes eight bytes, least significant first.
			bufferField.writeLongLe(v);
			return emitCompleteSegments();
		} else {
			String message = "closed".toString();
			throw new IllegalStateException(message);
		}
	}

	@Override
	public ByteSink2 writeShort(int s) throws IOException {
		if (!closed) {
			// Writes the low 16 bits as two bytes, most significant first.
			bufferField.writeShort(s);
			return emitCompleteSegments();
		} else {
			String message = "closed".toString();
			throw new IllegalStateException(message);
		}
	}

	@Override
	public ByteSink2 write(byte[] source) throws IOException {
		Intrinsics.checkParameterIsNotNull(
				source,
				"source"
		);
		if (!closed) {
			bufferField.write(source);
			return emitCompleteSegments();
		} else {
			String message = "closed".toString();
			throw new IllegalStateException(message);
		}
	}

	@Override
	public ByteSink2 write(
			byte[] source,
			int offset,
			int byteCount
	) throws IOException {
		Intrinsics.checkParameterIsNotNull(
				source,
				"source"
		);
		if (!closed) {
			bufferField.write(
					source,
					offset,
					byteCount
			);
			return emitCompleteSegments();
		} else {
			String message = "closed".toString();
			throw new IllegalStateException(message);
		}
	}

	@Override
	public boolean isOpen() {
		return !closed;
	}

	@Override
	public String toString() {
		return "buffer(" + this.sink + ')';
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the throwable propagates unchanged. The
		// RuntimeException return type is never produced; it only lets callers write throw
		// sneakyThrow(...).
		throw (T) thrown;
	}
}
