package unnamed;

/**
 * Receives one ItemResult when an operation completes.
 */
public interface ResultCallback {
    void onResult(ItemResult result);
}
