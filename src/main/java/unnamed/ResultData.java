package unnamed;

/**
 * The value ResultDataListener.onResult receives; no file reads a member of it.
 */
public class ResultData {
}
