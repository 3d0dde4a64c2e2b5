/*
 * Orders chat entries with type-1 entries first, then the rest by latest activity, newest first,
 * using the self member's last-message time or, when that is 0, the chat's creation time.
 */
package unnamed;

import java.util.Comparator;

public class ChatComparator implements Comparator<SelectableItem> {

    @Override
    public int compare(SelectableItem o1, SelectableItem o2) {
        int result = 1;
        // entries of type 1 are always placed first
        if (o1 == null || o1.getEntity() == null || o2 == null || o2.getEntity() == null) {
            GarveNexUtils.logError("ChatComparator", "data null");
            return 0;
        } else if (o1.getEntity().getType() == 1 && o2.getEntity().getType() != 1) {
            return -result;
        } else if (o2.getEntity().getType() == 1 && o1.getEntity().getType() != 1) {
            return result;
        }
        // A chat with no self member keeps time 0 and so sorts after every dated chat.
        long timeO1 = 0, timeO2 = 0;
        ChatUser ownerO1 = MessageHelper.getSelfMember(o1.getEntity());
        ChatUser ownerO2 = MessageHelper.getSelfMember(o2.getEntity());
        if (ownerO1 != null) {
            timeO1 = ownerO1.lastMessageTimestamp;
            if (timeO1 == 0) {
                timeO1 = o1.getEntity().getCreatedAt();
            }
        }
        if (ownerO2 != null) {
            timeO2 = ownerO2.lastMessageTimestamp;
            if (timeO2 == 0) {
                timeO2 = o2.getEntity().getCreatedAt();
            }
        }
        result = Long.compare(timeO1, timeO2);
        // E.g. times 100 and 200 give Long.compare -1, negated to 1, so the 200 entry sorts first.
        return -1 * result; // compara descendente
    }
}
