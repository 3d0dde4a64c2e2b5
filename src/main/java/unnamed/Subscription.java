package unnamed;

/**
 * Contract with request taking a long n and a no-argument cancel.
 */
public interface Subscription {
    void request(long n);
    void cancel();
}
