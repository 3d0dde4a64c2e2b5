/*
 * Drives a people picker that shares media or a text caption with the chosen contacts. It
 * registers on the event bus when built. onMediaStateChanged stores the share mode and caption and
 * posts a request code, and the media answer comes back through onSharedMediaEvent, which sets
 * mediaReady. done splits the selection into ready chats and persons and hands both to the view;
 * for a single selection it keeps them pending, and sendWhenReady sends once both the selection
 * and the media are in, in either order. Sending loads the chat list, creates a room for each
 * recipient not found in it, and passes every chat to sendMedia.
 */
package unnamed;

import android.net.Uri;

import com.google.common.collect.Collections2;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PeopleSelectionPresenterImpl extends BaseSharePresenter implements PeopleSelectionPresenter {

    public PeopleSelectionView callback;

    /**
     * Chooses both the request code posted by postShareCode (0 gives 300, 1 gives 500, 3 gives
     * 400) and what sendMedia sends.
     */
    public int mode;
    public Uri mediaUri;
    public ArrayList<ChatItem> pendingMedia;
    public ArrayList<Person> pendingRecipients;
    public ArrayList<Uri> mediaUris;
    public String caption;
    public boolean mediaReady;
    public boolean hasPending;

    public PeopleSelectionPresenterImpl(PeopleSelectionView callback) {
        super(callback);
        this.callback = callback;
        EventBusHolder.getInstance().register(this);
    }

    @Override
    public void onMediaStateChanged(SharedItemArgs args) {
        mode = args.getCode();
        if(args.getMessage() != null){
            caption = args.getMessage();
        }
        postShareCode();
    }

    @Override
    public void done() {
        // The early return sits inside the callback check, so without a view the method goes on
        // with the empty or null contacts.
        if((contacts == null || contacts.isEmpty()) && !multiple) {
            if (callback != null) {
                callback.showError(GarveNexApplication.getInstance().getString(R.string.msg_error_no_people_selected));
                return;
            }
        }
        // Keeps the entries that are non-null and have an address; these go out as chats and only
        // the rest become persons. Collections2.filter returns a live view of contacts, so toChats
        // converts it before removeAll changes the list.
        Collection<ContactEntry> invalid = Collections2.filter(contacts, entry -> entry != null && entry.getAddress() != null);
        ArrayList<ChatItem> chats = null;

        if(invalid != null){
            chats = toChats(invalid);
            contacts.removeAll(invalid);
        }

        ArrayList<Person> people = toPersons(contacts);
        if (callback != null) {
            // With multiple selection the view gets both the chosen and the other persons, and
            // nothing is sent here.
            if (multiple) {
                ArrayList<Person> personsNear = toPersons(others);
                callback.deliverSelectionWithDeselected(people, personsNear, chats);
            } else {
                callback.deliverSelection(people, chats);
                pendingRecipients = people;
                pendingMedia = chats;
                hasPending = true;
                sendWhenReady(chats, people);
            }
        }
    }

    public final void sendWhenReady(ArrayList<ChatItem> chats, ArrayList<Person> people){
        // Mode 2 sends the caption text, so it does not wait for media. hasPending is cleared
        // first, so a later media event finds nothing pending and does not send again.
        if((mediaReady && hasPending) || mode == 2) {
            hasPending = false;
            sendRecipientsAndMedia(people, chats);
        }
    }

    /**
     * Chats passed in are sent at once, while recipients wait for the chat list to load, so their
     * sends may come after those of the existing chats.
     */
    public final void sendRecipientsAndMedia(List<Person> recipients, List<ChatItem> existing) {
        RecipientSender sender = new RecipientSender();
        if (recipients != null) {
            ChatListLoader lookup = new ChatListLoader();
            lookup.setCallback(sentItems -> processRecipients(recipients, sender, sentItems));
            lookup.load();
        }

        if (existing != null) {
            for (ChatItem chatItem : existing) {
                sendMedia(chatItem);
            }
        }
    }

    private void processRecipients(List<Person> recipients, RecipientSender sender, List<ChatItem> sentItems) {
        for (Person recipient : recipients) {
            if (isAlreadyQueued(sentItems, recipient)) {
                dispatchMedia(sender, recipient);
            } else {
                // No room with this member was found in the loaded list, so one is created
                // remotely and the send happens in its callback.
                ChatItem chat = MessageHelper.createChatRoom(String.valueOf(recipient.getId()), 1250);
                CreateChatUseCase useCase = new CreateChatUseCase(chat, recipient);
                useCase.setCallback(result -> sendToRecipient(sender, recipient, result));
                useCase.executeRemote();
            }
        }
    }

    public final boolean isAlreadyQueued(List<ChatItem> sent, Person recipient) {
        return MessageHelper.findRoomWithMember(recipient.getId(), sent) != null;
    }

    public final void dispatchMedia(RecipientSender sender, Person recipient) {
        sender.send(recipient, this::sendMediaItem);
    }

    private void sendToRecipient(RecipientSender sender, Person recipient, ChatItem chatItem) {
        dispatchMedia(sender, recipient);
    }

    private void sendMediaItem(ChatItem chatItem) {
        sendMedia(chatItem);
    }

    public final void configureSharing(SendMessageUseCase useCase) {
        useCase.setSentListener(new SendMessageUseCase.SentListener() {
            @Override
            public void onSent(ChatMessage2 message) {
                if (callback != null) {
                    callback.onRefresh();
                }
            }
        });
        useCase.sendText(caption);
    }

    /**
     * Synchronized on the presenter, so calls coming from the various load and creation callbacks
     * run one at a time.
     */
    public final synchronized void sendMedia(ChatItem chatItem) {
        SendMessageUseCase useCase = new SendMessageUseCase(chatItem);
        useCase.setShared(true);
        useCase.setCompleteListener(() -> notifyCallback());
        // modes 0 and 1 send a single uri, mode 2 sends the message text, mode 3 sends several uris
        switch (mode) {
            case 0:
            case 1:
                useCase.sendFile(mediaUri);
                break;
            case 2:
                configureSharing(useCase);
                break;
            case 3:
                if (mediaUris != null) {
                    for (Uri uri : mediaUris) {
                        useCase.sendFile(uri);
                    }
                }
                break;
        }
        // Runs for every mode, including values the switch does not handle, where nothing is sent.
        new ChatStateUpdater(chatItem).setState(1);
    }

    private void notifyCallback() {
        if (callback != null) {
            callback.onRefresh();
        }
    }

    public final void postShareCode() {
        UriHolder holder = new UriHolder();
        // Mode 2, and any other value, posts the holder without setting a code.
        switch (mode) {
            case 0:
                holder.setCode(300);
                break;
            case 1:
                holder.setCode(500);
                break;
            case 3:
                holder.setCode(400);
                break;
        }
        // This presenter is subscribed to the same bus, but 300, 500 and 400 match no case in
        // onSharedMediaEvent, so its own request falls through there.
        EventBusHolder.getInstance().post(holder);
    }

    @Override
    public void onDestroy() {
        EventBusHolder.getInstance().unregister(this);
        callback = null;
        super.onDestroy();
    }

    @Subscribe
    public void onSharedMediaEvent(UriHolder holder) {
        // Code 100 carries one uri, which modes 0 and 1 send; code 200 carries the list that mode
        // 3 sends.
        switch (holder.getCode()) {
            case 200:
                List<Uri> sharedUris = holder.getUris();
                // A null or empty list leaves any earlier mediaUris in place, yet media is still
                // marked ready.
                if (sharedUris != null && !sharedUris.isEmpty()) {
                    mediaUris = new ArrayList<>();
                    for (Uri uri : sharedUris) {
                        mediaUris.add(uri);
                    }
                }
                mediaReady = true;
                if(hasPending) {
                    sendWhenReady(pendingMedia, pendingRecipients);
                }
                break;
            case 100:
                mediaUri = holder.getUri();
                mediaReady = true;
                if(hasPending) {
                    sendWhenReady(pendingMedia, pendingRecipients);
                }
                break;
        }
    }
}
