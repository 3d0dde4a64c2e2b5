package unnamed;

/**
 * The item type of the copied Graph page BaseRequestPresenter; it reads no member of it.
 */
public class RequestModel {
}
