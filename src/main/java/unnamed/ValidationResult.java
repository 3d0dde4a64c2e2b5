package unnamed;

/** The outcome of a promo check (PriceFormatter): valid, or the message of the first failure. */
public class ValidationResult {
    public boolean valid;
    public String message;

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
