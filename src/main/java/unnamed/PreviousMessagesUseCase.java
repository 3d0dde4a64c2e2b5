/*
 * Loads older chat messages before a start message, page by page, until at least 15 visible ones
 * are gathered or no more can be loaded. loadPreviousMessages fetches the first page, filters it
 * to messages visible to the current member and adds them to resultMessages. If too few are found,
 * loadNextPage starts a new instance anchored at the page's first message, and its loadInitial
 * result comes back through onPageLoaded. Each path ends by handing resultMessages to the
 * listener, which setListener must supply before loading.
 */
package unnamed;

import android.annotation.SuppressLint;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PreviousMessagesUseCase extends BasePresenter {
    public ChatItem originConversation;
    public ChatMessage2 startMessage;
    public MessagesLoader.Listener listener;
    public List<ChatMessage2> resultMessages;
    public MessageRepository repository;

    private void onPageLoaded(List messages, ChatUser userToValidateFor, List nextPageMessages) {
        // Paging continues only while the new page has messages and trimBeforeRead accepts the
        // previous page; otherwise the gathered list is delivered.
        if (MessageHelper.hasMessages(nextPageMessages) && MessageHelper.trimBeforeRead(messages, userToValidateFor)) {
            Collection<ChatMessage2> visibleMessages = MessageHelper.filterVisibleMessages(nextPageMessages, userToValidateFor);
            if (MessageHelper.hasMessages(visibleMessages)) {
                // Each older page is inserted at the front, ahead of the messages gathered so far.
                resultMessages.addAll(0, visibleMessages);
                // Here the running total decides, while handleMessages checks only the first
                // page's visible count. E.g. 10 visible, then 6 more, gives 16 and stops.
                if (resultMessages.size() < 15) {
                    loadNextPage(nextPageMessages, userToValidateFor);
                }
                else {
                    listener.onResult(resultMessages);
                }
            }
            else {
                // A page with nothing visible still moves paging on from that page.
                loadNextPage(nextPageMessages, userToValidateFor);
            }
        }
        else {
            listener.onResult(resultMessages);
        }
    }

    private void onMessagesLoaded(ChatUser userToValidateFor, List messages) throws Exception {
        handleMessages(messages, userToValidateFor);
    }

    /**
     * Each instance gets its own repository and an empty result list, so nested page loaders never
     * share resultMessages.
     */
    public PreviousMessagesUseCase(ChatItem person, ChatMessage2 startMessage) {
        originConversation = person;
        this.repository = new MessageNodeRepository();
        this.startMessage = startMessage;
        resultMessages = new ArrayList<>();
    }

    private void deliverResult(MessagesLoader.Listener listener, List result) throws Exception {
        if (MessageHelper.hasMessages(result)) {
            // Removes the anchor message from the page before delivery, as handleMessages does.
            result.remove(startMessage);
        }
        listener.onResult(result);
    }

    @SuppressLint("CheckResult")
    public void loadPreviousMessages() {
        if (originConversation != null && originConversation.getMemberNodeDTOs() != null) {
            final ChatUser userToValidateFor = MessageHelper.getSelfMember(originConversation);
            if (userToValidateFor != null) {
                Observable<List<ChatMessage2>> observable = repository.observePreviousMessages(originConversation, startMessage, 101);
                observable.subscribeOn(AppSchedulers.INSTANCE.io())
                        .observeOn(AppSchedulers.INSTANCE.ui())
                        .subscribe(messages -> onMessagesLoaded(userToValidateFor, messages), this::onError);
            }
        }
    }

    public final void loadInitial(MessagesLoader.Listener listener) {
        if (originConversation != null && originConversation.getMemberNodeDTOs() != null) {
            ChatUser userToValidateFor = MessageHelper.getSelfMember(originConversation);
            if (userToValidateFor != null) {
                Observable<List<ChatMessage2>> observable = repository.observePreviousMessages(originConversation, startMessage, 101);
                // As in loadPreviousMessages, the result arrives on the main thread, so onPageLoaded
                // and further paging touch resultMessages and listener on the main thread.
                observable.observeOn(AppSchedulers.INSTANCE.ui())
                        .subscribeOn(Schedulers.io())
                        .subscribe(messages -> deliverResult(listener, messages), throwable -> {
                            // On failure the caller still gets an empty page, so onPageLoaded
                            // finds no messages and delivers what was gathered.
                            onError(throwable);
                            listener.onResult(new ArrayList<ChatMessage2>());
                        });
            }
        }
    }

    public final void loadNextPage(List<ChatMessage2> messages, ChatUser userToValidateFor) {
        if (MessageHelper.hasMessages(messages) && MessageHelper.trimBeforeRead(messages, userToValidateFor)) {
            // A new instance anchored at the current page's first message loads the next page; its
            // result goes to onPageLoaded.
            PreviousMessagesUseCase useCase = new PreviousMessagesUseCase(originConversation, messages.get(0));
            useCase.loadInitial(nextPageMessages -> onPageLoaded(messages, userToValidateFor, nextPageMessages));
        }
        else {
            listener.onResult(resultMessages);
        }
    }

    /**
     * Logs, then delivers whatever was gathered, so the listener gets a result even after a
     * failure. Nested instances built by loadNextPage have no listener, so for them only the log
     * runs.
     */
    public void onError(Throwable throwable) {
        if (throwable != null) {
            throwable.printStackTrace();
            GarveNexUtils.logError("GetPreviousMessagesUseC", throwable.getMessage());
        }
        if (listener != null) {
            listener.onResult(resultMessages);
        }
    }

    public final void handleMessages(List<ChatMessage2> messages, ChatUser userToValidateFor) {
        // Without a listener the page is dropped, so setListener must be called before
        // loadPreviousMessages.
        if (listener != null) {
            if (MessageHelper.hasMessages(messages)) {
                messages.remove(startMessage);
                Collection<ChatMessage2> visibleMessages = MessageHelper.filterVisibleMessages(messages, userToValidateFor);
                if (visibleMessages != null && !visibleMessages.isEmpty()) {
                    resultMessages.addAll(visibleMessages);
                    // Only the first page's visible count is compared here, e.g. 15 visible
                    // messages deliver at once.
                    if (visibleMessages.size() >= 15) {
                        listener.onResult(resultMessages);
                    }
                    else {
                        loadNextPage(messages, userToValidateFor);
                    }
                }
                else {
                    loadNextPage(messages, userToValidateFor);
                }
            }
            else {
                listener.onResult(resultMessages);
            }
        }
    }

    public void setListener(MessagesLoader.Listener listener) {
        this.listener = listener;
    }
}
