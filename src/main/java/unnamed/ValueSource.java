package unnamed;

/** A source from which values can be filled into arrays. */
public interface ValueSource {

    /**
     * Fill the target array with string characters.
     *
     * @param cbuf the character buffer to fill with source string characters.
     * @param offset the offset at which to start filling characters.
     * @return the number of characters filled.
     */
    int fillChars(char[] cbuf, int offset);

    /**
     * Fill the target array with string bytes.
     *
     * @param bbuf the byte buffer to fill with source string bytes.
     * @param offset the offset at which to start filling bytes.
     * @return the number of bytes filled.
     */
    int fillBytes(byte[] bbuf, int offset);

    /** Get value as a {@link String}. */
    String getValue();

    /** Get value as a byte array. */
    byte[] getBytes();
}
