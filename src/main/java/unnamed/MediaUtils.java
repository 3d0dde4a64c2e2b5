/*
 * Static helpers for chats and album filters. One maps chats to preview threads that carry the
 * chat id and the current member's read time. The others decide whether an album filter, together
 * with a date range and a user list, amounts to no filter or to a plain name filter.
 */
package unnamed;

import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediaUtils {
    public static List<ChatThread> toPreviewItems(List<ChatItem> chats) {

        // Stays null for null or empty input, so callers get null rather than an empty list.
        List<ChatThread> result = null;

        if (chats != null && !chats.isEmpty()) {
            result = new ArrayList<>();

            for (ChatItem chat : chats) {

                ChatThread preview = new ChatThread();

                preview.setId(chat.getId());

                ChatUser currentMember = MessageHelper.getSelfMember(chat);

                if (currentMember != null) {
                    // A missing read time becomes 0; when no self member is found, the start time
                    // is not set at all.
                    preview.setStartAt(currentMember.readTime != null ?
                            currentMember.readTime : 0);
                }
                result.add(preview);
            }
        }
        return result;
    }

    public static ArrayList<String> defaultContentTypes() {
        // Returns a new list on each call; isNamedFilter compares against it with list equality,
        // so order counts and ["video", "img"] would not match.
        return new ArrayList<>(Arrays.asList("img", "video"));
    }

    public static boolean isUnfiltered(AlbumFilter filterParams, Long from, Long to, ArrayList<Person> users) {
        // True when the filter or its grouping type is missing, or when the grouping is "f" with
        // no ids, names or users and both bounds are null or equal to the unset value; grouping
        // "f" with one name gives false.
        return filterParams == null
                || filterParams.getGroupingType() == null
                || (
                filterParams.getGroupingType().equals("f")
                        && (filterParams.getIds() == null || filterParams.getIds().isEmpty())
                        && (filterParams.getNames() == null || filterParams.getNames().isEmpty())
                        && (from == null || from.equals(GarveNexApplication.unsetValue))
                        && (to == null || to.equals(GarveNexApplication.unsetValue))
                        && (users == null || users.isEmpty())
        );
    }

    public static boolean isNamedFilter(AlbumFilter filterParams, Long from, Long to, ArrayList<Person> users) {
        return (
                filterParams != null
                        && filterParams.getNames() != null
                        && !filterParams.getNames().isEmpty()
                        && (filterParams.getContentTypes() == null || filterParams.getContentTypes().equals(defaultContentTypes()))
        ) && (
                (from == null || from.equals(GarveNexApplication.unsetValue))
                        && (to == null || to.equals(GarveNexApplication.unsetValue))
                        && (users == null || users.isEmpty())
        );
    }
}
