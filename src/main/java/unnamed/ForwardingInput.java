/*
 * Implements ExtractorInput by passing each call, with its arguments unchanged, to the wrapped
 * input and returning that input's result. No state is kept here: read, peek and skip positions
 * all live in the wrapped input, so calls made on the wrapper and calls made directly on the
 * wrapped input move the same positions. Subclasses can override single methods and leave the rest
 * forwarding.
 */
package unnamed;

import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

public class ForwardingInput implements ExtractorInput {
    /**
     * Set once in the constructor without a null check; a null input fails only when a method is
     * first called.
     */
    public final ExtractorInput input;

    public ForwardingInput(ExtractorInput input) {
        this.input = input;
    }

    /**
     * The returned count comes straight from the wrapped input; no clamping or end-of-input
     * translation happens here.
     */
    @Override
    public int skip(int length) throws IOException {
        return this.input.skip(length);
    }

    @Override
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        return this.input.peekFully(target, offset, length, allowEndOfInput);
    }

    @Override
    public void resetPeekPosition() {
        this.input.resetPeekPosition();
    }

    @Override
    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        return this.input.readFully(target, offset, length, allowEndOfInput);
    }

    @Override
    public long getLength() {
        return this.input.getLength();
    }

    @Override
    public long getPosition() {
        return this.input.getPosition();
    }

    @Override
    public long getPeekPosition() {
        return this.input.getPeekPosition();
    }

    @Override
    public void advancePeekPosition(int length) throws IOException {
        this.input.advancePeekPosition(length);
    }

    @Override
    public int peek(byte[] target, int offset, int length) throws IOException {
        return this.input.peek(target, offset, length);
    }

    @Override
    public void skipFully(int length) throws IOException {
        this.input.skipFully(length);
    }

    @Override
    public boolean skipFully(int length, boolean allowEndOfInput) throws IOException {
        return this.input.skipFully(length, allowEndOfInput);
    }

    @Override
    public void peekFully(byte[] target, int offset, int length) throws IOException {
        this.input.peekFully(target, offset, length);
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException {
        return this.input.read(target, offset, length);
    }

    @Override
    public void readFully(byte[] target, int offset, int length) throws IOException {
        this.input.readFully(target, offset, length);
    }

    @Override
    public boolean advancePeekPosition(int length, boolean allowEndOfInput) throws IOException {
        return this.input.advancePeekPosition(length, allowEndOfInput);
    }

    @Override
    public <E extends Throwable> void setRetryPosition(long position, E e) throws E {
        // Whatever the wrapped input throws, including e itself, reaches the caller unchanged
        // because nothing is caught here.
        this.input.setRetryPosition(position, e);
    }
}
