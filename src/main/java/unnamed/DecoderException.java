package unnamed;

/**
 * The unchecked failure Base64 throws (bcprov's DecoderException, whose constructor is not public there).
 */
public class DecoderException extends IllegalStateException {
    public DecoderException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
