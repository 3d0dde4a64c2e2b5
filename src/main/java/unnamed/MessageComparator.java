package unnamed;

import java.util.Comparator;

/**
 * Orders the rows of a chat by their message's createdAt, oldest first; rows without a message
 * or a time go last.
 */
public class MessageComparator implements Comparator<FeedItem> {

    @Override
    public int compare(FeedItem first, FeedItem second) {
        Long a = first != null && first.getItem() != null ? first.getItem().createdAt : null;
        Long b = second != null && second.getItem() != null ? second.getItem().createdAt : null;
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        return a.compareTo(b);
    }
}
