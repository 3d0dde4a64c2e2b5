package unnamed;

import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo album lists' filter checks (PhotoAlbumPresenter3): whether the user chose any filter
 * (grouping, names, content types, a date range or contributors), and the chat threads a chat
 * media search is limited to.
 */
public final class SearchUtils {

    private SearchUtils() {
    }

    /** True when nothing is filtered: no filter values, no dates (null or unset) and no contributors. */
    public static boolean isFilterDefault(AlbumFilter filter, Long fromDate, Long toDate, List<Person> contributors) {
        boolean noFilter = filter == null
                || (filter.getGroupingType() == null
                && isEmpty(filter.getIds())
                && isEmpty(filter.getNames())
                && isEmpty(filter.getContentTypes()));
        return noFilter && isUnset(fromDate) && isUnset(toDate) && isEmpty(contributors);
    }

    public static boolean hasFilters(AlbumFilter filter, Long fromDate, Long toDate, List<Person> contributors) {
        return !isFilterDefault(filter, fromDate, toDate, contributors);
    }

    /** One thread (the chat's id) per chat. */
    public static List<ChatThread> buildFilters(List<ChatItem> chats) {
        List<ChatThread> threads = new ArrayList<>();
        if (chats != null) {
            for (ChatItem chat : chats) {
                ChatThread thread = new ChatThread();
                thread.setId(chat.getId());
                threads.add(thread);
            }
        }
        return threads;
    }

    private static boolean isUnset(Long date) {
        return date == null || date.equals(GarveNexApplication.unsetValue);
    }

    private static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
