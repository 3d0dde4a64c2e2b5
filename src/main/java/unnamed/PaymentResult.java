package unnamed;

/**
 * Outcome of a card save or verification on a business profile: whether it failed and the
 * server's message (the card screens show errorMessage/message in a snackbar on failure).
 */
public final class PaymentResult {
    public boolean error;
    public String errorMessage;
    public String message;
    /** The approval code that passed, handed on to the server check. */
    public String value;

    public boolean isError() {
        return error;
    }

    public String getErrorMessage() {
        return errorMessage != null ? errorMessage : message;
    }

    public String getMessage() {
        return message != null ? message : errorMessage;
    }

    public String getValue() {
        return value;
    }
}
