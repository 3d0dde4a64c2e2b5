/*
 * Forwards each DocumentOperations call unchanged to one delegate held in the public interactor
 * field and returns whatever that delegate returns. The constructor fills the field with a
 * FirebaseChatRepository. clear has no @Override, yet it calls clear on a DocumentOperations
 * reference, so the interface still declares it.
 */
package unnamed;

import io.reactivex.Observable;

import java.util.List;

public class ContentInteractionDelegate implements DocumentOperations {

    /**
     * Every method reads this field at call time, so assigning another implementation redirects
     * all later calls. If the field is null, every call throws NullPointerException.
     */
    public DocumentOperations interactor;

    public ContentInteractionDelegate() {
        this.interactor = new FirebaseChatRepository();
    }

    @Override
    public void updateOrder(ChatItem item, int newOrder) {
        interactor.updateOrder(item, newOrder);
    }

    @Override
    public void updateLevel(ChatItem item, int newLevel) {
        interactor.updateLevel(item, newLevel);
    }

    @Override
    public Observable<MemberEvent> fetchDetails(ChatItem item) {
        return interactor.fetchDetails(item);
    }

    @Override
    public Observable<ChatUser> replaceContent(ChatItem oldItem, ChatUser newContent) {
        return interactor.replaceContent(oldItem, newContent);
    }

    @Override
    public void remove(ChatItem item) {
        interactor.remove(item);
    }

    @Override
    public Observable<ChatItem> duplicate(ChatItem item) {
        return interactor.duplicate(item);
    }

    @Override
    public void assign(ChatItem parent, ChatUser child) {
        interactor.assign(parent, child);
    }

    @Override
    public void insertAt(ChatItem child, ChatUser parent, int position) {
        interactor.insertAt(child, parent, position);
    }

    @Override
    public void expand(ChatItem item) {
        interactor.expand(item);
    }

    @Override
    public void setItems(ChatItem container, List<ChatUser> items) {
        interactor.setItems(container, items);
    }

    @Override
    public Observable<ChatItem> loadChildren(ChatItem parent) {
        return interactor.loadChildren(parent);
    }

    public void clear(ChatItem parent){
        interactor.clear(parent);
    }
}
