package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;

/**
 * A stream for encoding basic ASN.1 types (DER and BER)
 */
public class Asn1OutputStream {
    public OutputStream out;

    public Asn1OutputStream(OutputStream out) {
        this.out = out;
    }

    /**
     * Create a stream for encoding ASN.1 primitives
     *
     * @param out stream to which ASN.1 encoded data is written.
     * @return a new stream using the default encoding.
     */
    public static Asn1OutputStream create(OutputStream out) {
        return new Asn1OutputStream(out);
    }

    /**
     * Create a stream for encoding ASN.1 primitives with the given encoding.
     *
     * @param out      stream to which ASN.1 encoded data is written.
     * @param encoding "DER" or "DL"; any other value selects the default encoding.
     * @return a new stream for the requested encoding.
     */
    public static Asn1OutputStream createForEncoding(OutputStream out, String encoding) {
        // A null encoding throws NullPointerException; any unknown name gives the base stream.
        if (encoding.equals("DER")) {
            return new DerOutputStream(out);
        } else if (encoding.equals("DL")) {
            return new DlOutputStream(out);
        } else {
            return new Asn1OutputStream(out);
        }
    }

    /**
     * Hook called after each top-level object has been written; does nothing by default.
     *
     * @throws IOException if a problem occurs while flushing the stream
     */
    public void flush() throws IOException {
    }

    /**
     * The new stream writes to the same underlying OutputStream, so output from both streams
     * interleaves.
     */
    public DerOutputStream toDerStream() {
        return new DerOutputStream(this.out);
    }

    public Asn1OutputStream toDlStream() {
        return new DlOutputStream(this.out);
    }

    public final void writeByte(int b) throws IOException {
        this.out.write(b);
    }

    public final void writeBytes(byte[] bytes, int off, int len) throws IOException {
        this.out.write(bytes, off, len);
    }

    /**
     * Every element must be an AlgorithmParameters, or the cast throws ClassCastException.
     */
    public final void writeElements(Enumeration e) throws IOException {
        while (e.hasMoreElements()) {
            this.writeEncoded(((AlgorithmParameters) e.nextElement()).toAsnPrimitive(), true);
        }
    }

    public final void writeArray(AlgorithmParameters[] a) throws IOException {

        for (int i = 0; i < a.length; i++) {
            this.writeEncoded(a[i].toAsnPrimitive(), true);
        }

    }

    /**
     * tagNo is written as one raw byte, so only tags that fit one identifier octet work here; the
     * length is always 1.
     */
    public final void writeTaggedByte(boolean explicit, int tagNo, byte b) throws IOException {
        if (explicit) {
            this.writeByte(tagNo);
        }
        this.writeLength(1);
        this.writeByte(b);
    }

    public final void writePrefixedBytes(boolean explicit, int tagNo, byte prefix, byte[] data) throws IOException {
        if (explicit) {
            this.writeByte(tagNo);
        }
        // The length counts the prefix byte: 3 data bytes give a length of 4.
        this.writeLength(data.length + 1);
        this.writeByte(prefix);
        this.writeBytes(data, 0, data.length);
    }

    public final void writeWrappedRange(boolean explicit, int tagNo, byte wrapperStart, byte[] data, int off, int len, byte wrapperEnd) throws IOException {
        if (explicit) {
            this.writeByte(tagNo);
        }
        // Adds 2 to len for the start and end bytes around the range.
        this.writeLength(len + 2);
        this.writeByte(wrapperStart);
        this.writeBytes(data, off, len);
        this.writeByte(wrapperEnd);
    }

    public final void writeClassTaggedBytes(boolean explicit, int tagClass, int tagNo, byte[] bytes) throws IOException {
        this.writeTag(explicit, tagClass, tagNo);
        this.writeLength(bytes.length);
        this.writeBytes(bytes, 0, bytes.length);
    }

    public final void writeTaggedBytes(boolean explicit, int tagNo, byte[] bytes) throws IOException {
        if (explicit) {
            this.writeByte(tagNo);
        }
        this.writeLength(bytes.length);
        this.writeBytes(bytes, 0, bytes.length);
    }

    public final void writeIndefiniteClassTagged(boolean explicit, int tagClass, int tagNo, byte[] bytes) throws IOException {
        this.writeTag(explicit, tagClass, tagNo);
        // 128 (0x80) opens an indefinite length; the two zero bytes that follow the content close
        // it.
        this.writeByte(128);
        this.writeBytes(bytes, 0, bytes.length);
        this.writeByte(0);
        this.writeByte(0);
    }

    public final void writeIndefiniteElements(boolean explicit, int tagNo, Enumeration e) throws IOException {
        if (explicit) {
            this.writeByte(tagNo);
        }
        this.writeByte(128);
        this.writeElements(e);
        this.writeByte(0);
        this.writeByte(0);
    }

    public final void writeIndefiniteArray(boolean explicit, int tagNo, AlgorithmParameters[] a) throws IOException {
        if (explicit) {
            this.writeByte(tagNo);
        }
        this.writeByte(128);
        this.writeArray(a);
        this.writeByte(0);
        this.writeByte(0);
    }

    /**
     * Write the definite-length octets of an ASN.1 encoded object to the underlying stream.
     * Lengths above 127 use the long form.
     *
     * @param length byte[] length of the object to be written
     * @throws IOException if a problem occurs while writing to the stream
     */
    public final void writeLength(int length) throws IOException {
        // Lengths up to 127 fit in one byte. For 300 (0x012C), size becomes 2 and the bytes
        // written are 0x82, 0x01, 0x2C.
        if (length > 127) {
            int size = 1;
            int val = length;

            while ((val >>>= 8) != 0) {
                size++;
            }

            this.writeByte((byte) (size | 128));

            for (int i = (size - 1) * 8; i >= 0; i -= 8) {
                this.writeByte((byte) (length >> i));
            }
        } else {
            this.writeByte((byte) length);
        }
    }

    /**
     * A null object raises IOException rather than NullPointerException. flush() runs once per
     * top-level object.
     */
    public void writeObject(AlgorithmParameters obj) throws IOException {
        if (obj != null) {
            this.writeEncoded(obj.toAsnPrimitive(), true);
            flush();

        } else {
            throw new IOException("null object detected");
        }
    }

    public void writeObjectNoEncoding(AsnPrimitive obj) throws IOException {
        if (obj != null) {
            this.writeEncoded(obj, true);
            flush();

        } else {
            throw new IOException("null object detected");
        }
    }

    /**
     * Write the identifier octets for the given tag class and tag number, if {@code isExplicit}
     * is set. Tag numbers of 31 and above are written as multi-octet tags.
     *
     * @param isExplicit  whether the tag is written at all.
     * @param tagClass    the class bits, combined with the tag number in the first octet.
     * @param tagNumber   int numeric value of a tag.
     * @throws IOException if a problem occurs while writing to the stream
     */
    public final void writeTag(boolean isExplicit, int tagClass, int tagNumber) throws IOException {

        if (!isExplicit) {
            return;
        }

        // Tag numbers below 31 fit in the low five bits of the first octet.
        if (tagNumber < 31) {
            this.writeByte(tagClass | tagNumber);
        } else {
            this.writeByte(tagClass | 31);
            // Tags from 31 to 127 take one extra byte. For 200 the extra bytes are 0x81, 0x48:
            // seven bits each, and every byte but the last has its high bit set.
            if (tagNumber < 128) {
                this.writeByte(tagNumber);
            } else {
                // Five 7-bit groups cover a 32-bit tag number.
                byte[] stack = new byte[5]; // encoding of 2^32-1 in base 128
                int pos = stack.length;

                stack[--pos] = (byte) (tagNumber & 127);

                do {
                    tagNumber >>= 7;
                    stack[--pos] = (byte) (tagNumber & 127 | 128);
                } while (tagNumber > 127);

                this.writeBytes(stack, pos, stack.length - pos);
            }
        }

    }

    /**
     * Write an {@link AsnPrimitive} object to this stream.
     *
     * @param obj        object that is written to the stream.
     * @param includeTag specifies whether the ASN.1 tag should be included in the stream.
     * @throws IOException if an I/O problem occurs while writing to the stream
     */
    public void writeEncoded(AsnPrimitive obj, boolean includeTag) throws IOException {
        // Passes this stream in, so the object's own encode method decides which bytes are
        // written.
        obj.encode(this, includeTag);
    }
}
