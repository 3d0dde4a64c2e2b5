/*
 * Creates a chat and hands it to a ChatCreatedCallback by one of two paths. execute stores the
 * given chat through a new DefaultContentStore on the io scheduler, sets the returned id on it and
 * reports it on the ui scheduler. executeRemote sends the chat field to chatRepository.createChat
 * and, once an id comes back, fills in the other member from userProfile before reporting.
 * setCallback must be called before results arrive, or they are dropped.
 */
package unnamed;

import android.annotation.SuppressLint;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class CreateChatUseCase extends BasePresenter {

    public ContentStore chatRepository;
    public ChatCreatedCallback callback;
    public Person userProfile;

    public ChatItem chat;

    public CreateChatUseCase() {}

    /**
     * Only this constructor sets chatRepository and chat, and executeRemote needs both.
     */
    public CreateChatUseCase(ChatItem chat, Person userProfile) {
        this.chatRepository = new DefaultContentStore();
        this.chat = chat;
        this.userProfile = userProfile;
    }

    private void onChatCreated(ChatItem room) throws Exception {
        if (null != callback) {
            callback.onChatReady(room);
        }
    }

    /**
     * Reports nothing, and leaves the chat without its id, unless both userProfile and the other
     * member are present; the other member's name, last name and picture URL are overwritten with
     * the profile's.
     */
    private void onChatIdReceived(String chatId) throws Exception {
        ChatUser otherMember = MessageHelper.getOtherMember(chat);
        if (userProfile != null && otherMember != null) {
            otherMember.name = userProfile.getName();
            otherMember.lastname = userProfile.getLastName();
            otherMember.picture = userProfile.getPictureDTO() != null ? userProfile.getPictureDTO().getUrl() : null;
            chat.setId(chatId);
            if (null != callback) {
                callback.onChatReady(chat);
            }
        }
    }

    @SuppressLint("CheckResult")
    public void execute(ChatItem chat) {
        createChatObservable(chat).subscribeOn(AppSchedulers.INSTANCE.io())
                .observeOn(AppSchedulers.INSTANCE.ui())
                .subscribe(this::onChatCreated, this::onError);
    }

    @SuppressLint("CheckResult")
    public void executeRemote() {
        // The callback runs on an io thread on this path, and failures are only logged rather than
        // passed to onError.
        chatRepository.createChat(chat)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onChatIdReceived, error -> GarveNexUtils.logError("CreateChatUseCase", error.getMessage()));
    }

    public void onError(Throwable throwable) {
        if (throwable != null) {
            throwable.printStackTrace();
            GarveNexUtils.logError("CreateChatUseCase", throwable.getMessage());
        }
    }

    public final Observable<ChatItem> createChatObservable(ChatItem chat) {
        return Observable.create(emitter -> {
            chat.setId(new DefaultContentStore().storeChat(chat));
            emitter.onNext(chat);
        });
    }

    public void setCallback(ChatCreatedCallback callback){
        this.callback = callback;
    }

    public interface ChatCreatedCallback {
        void onChatReady(ChatItem room);
    }

}
