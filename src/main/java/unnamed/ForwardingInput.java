package unnamed;

import java.io.IOException;

/**
 * Passes every call unchanged to the wrapped input, so a subclass only needs to override the
 * methods whose behaviour it changes. This wrapper keeps no state of its own.
 */
public class ForwardingInput implements dj1 {
    /**
     * Set once at construction. Position and length are read from this input on every call, so the
     * wrapper always reports its current values.
     */
    public final dj1 input;

    public ForwardingInput(dj1 input) {
        this.input = input;
    }

    @Override
    public int a(int length) throws IOException {
        return this.input.a(length);
    }

    @Override
    public boolean d(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        return this.input.d(target, offset, length, allowEndOfInput);
    }

    @Override
    public void f() {
        this.input.f();
    }

    @Override
    public boolean g(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        return this.input.g(target, offset, length, allowEndOfInput);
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
    public long h() {
        return this.input.h();
    }

    @Override
    public void i(int length) throws IOException {
        this.input.i(length);
    }

    @Override
    public int j(byte[] target, int offset, int length) throws IOException {
        return this.input.j(target, offset, length);
    }

    @Override
    public void k(int length) throws IOException {
        this.input.k(length);
    }

    @Override
    public boolean m(int length, boolean allowEndOfInput) throws IOException {
        return this.input.m(length, allowEndOfInput);
    }

    @Override
    public void n(byte[] target, int offset, int length) throws IOException {
        this.input.n(target, offset, length);
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException {
        return this.input.read(target, offset, length);
    }

    @Override
    public void readFully(byte[] target, int offset, int length) throws IOException {
        this.input.readFully(target, offset, length);
    }
}
