package unnamed;

/**
 * The unchecked failure Base64 throws (bcprov's EncoderException, whose constructor is not public there).
 */
public class EncoderException extends IllegalStateException {
    public EncoderException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
