/*
 * Mutable holder, extending BaseResponse, that keeps a Firebase Query, a ChildEventListener and a
 * ChatMessage2 together; the fields are public, start null and can be set through the setters or
 * directly.
 */
package unnamed;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.Query;

public class FirebaseListenerHolder extends BaseResponse {
    public ChatMessage2 message;
    public ChildEventListener listener;
    public Query query;


    public ChildEventListener getListener() {
        return listener;
    }

    public Query getQuery() {
        return query;
    }

    public ChatMessage2 getChatMessage() {
        return message;
    }

    public void setListener(ChildEventListener listener) {
        this.listener = listener;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setChatMessage(ChatMessage2 message) {
        this.message = message;
    }
}
