package unnamed;

/**
 * Encodes characters into bytes.
 */
public interface TextEncoder {

    /**
     * Identifies the encoding this encoder produces.
     */
    String getType();

    byte[] encode(char[] text);
}
