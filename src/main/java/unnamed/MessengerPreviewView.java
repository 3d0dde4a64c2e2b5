package unnamed;

/**
 * The messenger preview screen as its presenter sees it.
 */
public interface MessengerPreviewView {

    /** The previewed contents changed (filled or one removed); may be called off the main thread. */
    void notifyContentChanged();
}
