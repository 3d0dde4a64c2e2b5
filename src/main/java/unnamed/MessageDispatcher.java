/*
 * Contract for chat item operations: setting tag, status, text, type and extras on an item, plus
 * observable calls that merge items, fetch a message or load its children.
 */
package unnamed;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface MessageDispatcher {
    void addTag(ChatItem item, int marker);

    Observable<ChatItem> mergeMessages(List<ChatItem> items);

    void setStatus(ChatItem item, int status);

    void setText(ChatItem item, String text);

    void setType(ChatItem item, int type);

    void setExtras(ChatItem item, Map<String, Object> extras);

    Observable<ChatItem> fetchMessage(ChatItem message);

    Observable<ChatItem> loadChildren(ChatItem messageDTO);
}
