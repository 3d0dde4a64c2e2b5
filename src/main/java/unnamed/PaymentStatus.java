package unnamed;

/**
 * The outcome of a card payment as sent back to the server (ReconfirmVipPaymentDto.paymentIntentStatus).
 */
public enum PaymentStatus {
    SUCCEEDED("SUCCEEDED"),
    FAILED("FAILED"),
    CANCELED("CANCELED"),
    TIMEOUT("TIMEOUT"),
    UNKNOWN("UNKNOWN");

    private final String status;

    PaymentStatus(String status) {
        this.status = status;
    }

    public final String getStatus() {
        return status;
    }
}
