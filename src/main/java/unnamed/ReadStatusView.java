package unnamed;

import java.util.List;

/**
 * The chat read-status screen: shows the members that have read the chat.
 */
public interface ReadStatusView {
    void showReaders(List<QueueDetails2> readers);
}
