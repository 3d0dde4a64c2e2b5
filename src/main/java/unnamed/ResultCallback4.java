package unnamed;

/**
 * Callback that receives a single chat media result.
 */
public interface ResultCallback4 {
    void onResult(ChatMedia chatMedia);
}
