package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Each method sends a partial update holding only the changed fields; items that are null or lack
 * an id are silently ignored.
 */
public class ProfileUpdater {

    public void updateAvatar(ChatItem item){
        if(item != null && item.getId() != null){
            Map<String, Object> data = new HashMap<>();
            data.put("avatar", item.getAvatar());
            ChatNodeRepository request = new ChatNodeRepository();
            request.updateChat(item, data);
        }
    }

    /**
     * Updates the name of an existing item
     * @param item Item to be updated
     * @param name New name
     */
    public void updateName(ChatItem item, String name){
        if(item != null && item.getId() != null){
            Map<String, Object> data = new HashMap<>();
            data.put("name", name);
            ChatNodeRepository request = new ChatNodeRepository();
            request.updateChat(item, data);
        }
    }

    /**
     * Updates the type and status of an existing item
     * @param item Item to be updated
     * @param type New type
     * @param status New status
     */
    public void updateStatus(ChatItem item, int type, ChatStatus status){
        if(item != null && item.getId() != null){
            Map<String, Object> data = new HashMap<>();
            data.put("type", type);
            // status must be non-null, since getValue is called on it without a check.
            data.put("status", status.getValue());
            // type 1250 also clears the requester
            if(type == 1250){
                // An empty string is sent rather than removing the key, so the server receives an
                // explicit cleared value.
                data.put("requestedBy", "");
            }
            ChatNodeRepository request = new ChatNodeRepository();
            request.updateChat(item, data);
        }
    }

    /**
     * Updates the requestedBy field of an existing item
     * @param item Item to be updated
     * @param requestedBy New requestedBy value
     */
    public void updateRequestedBy(ChatItem item, String requestedBy){
        if(item != null && item.getId() != null){
            Map<String, Object> data = new HashMap<>();
            data.put("requestedBy", requestedBy);
            ChatNodeRepository request = new ChatNodeRepository();
            request.updateChat(item, data);
        }
    }

}
