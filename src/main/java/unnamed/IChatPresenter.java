/*
 * Declares what the chat screen may call on its presenter: loading the chat and its earlier pages,
 * sending each kind of message, acting on a tapped or selected message, the overflow menu and chat
 * settings, and lifecycle hooks. Intents, Uris, a LinearLayoutManager and a ClipboardManager are
 * passed in as parameters, so the presenter gets them without reaching into the screen itself.
 * Only the getters hand values back to the caller, and the interface fixes no order for the calls.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

/**
 * What the chat screen (ChatActivity) asks of its presenter (ChatPresenter): loading the chat and
 * its pages, sending, opening and removing messages, the overflow menu's actions and the
 * screen's lifecycle.
 */
public interface IChatPresenter {

    int getMenuResId();

    /**
     * Receives the screen's PopupMenu and returns a PopupMenu, which the caller should use in
     * place of the one it passed.
     */
    PopupMenu setupOverflowMenu(PopupMenu popupMenu);

    void loadChat();

    void openProfile();

    String getUserPictureUrl(String userId);

    void requestCameraPermission(boolean granted, boolean never);

    void requestAudioPermission(boolean granted, boolean never);

    void updateChatInfo();

    void startAudioCall();

    void startVideoCall();

    void leaveGroup();

    /**
     * Gets the list's layout manager and two ints, so the presenter can decide from the current
     * scroll state whether to fetch an earlier page.
     */
    void loadPreviousPage(LinearLayoutManager layoutManager, int position, int minimum);

    void onPreviousPageShown(boolean shown);

    void readChatFromIntent(Intent intent);

    void shareMessages(List<FeedItem> items);

    /**
     * Works out the date text from the layout manager and the message list it is given, not from
     * state of its own.
     */
    String getStickyDate(LinearLayoutManager layoutManager, List<FeedItem> urlList);

    void openCamera();

    Person getMemberUser();

    void handleMessageTap(FeedItem item);

    void openLocation(FeedItem item);

    void openAttachment();

    void openInvite();

    void openMediaViewer(FeedItem item);

    void scheduleBombDestroy(FeedItem item);

    void blockUser();

    void followUser();

    void updateMediaContent(FeedItem item);

    void copyMessage(FeedItem item, ClipboardManager clipboard);

    void setUnreadPosition(int index, Long createdAt);

    void emitMessageEvent(ChatInputState state);

    void clearTyping();

    void onTypingStarted();

    /**
     * Returns a boxed Long, not a long, so callers should be ready for the value to be null.
     */
    Long getOldestReceivedTimestamp();

    Long getOldestSeenTimestamp();

    void onUserTyping();

    boolean isAlreadyFollowed();

    boolean isFollowEnabled();

    ChatItem getChat();

    AudioController getPlayer();

    void clearMute();

    void clearNotifications();

    void onChatClosed();

    void onCloseRequested();

    void sendTextMessage(String text);

    void sendCurrentLocation();

    void sendStickerMessage(StickerItem item);

    void sendImage(Uri uri);

    void sendPickedContents(Intent intent);

    void sendPlace(Intent intent);

    void shareMessageToChat(FeedItem item);

    void sendVideo(Uri uri);

    void showMessageDetail(FeedItem item);

    void handleReceiverCount(Intent data);

    void showReaders(FeedItem feedItem);

    void openUserInfo();

    void openUserInfoIfBlocked();

    void openContact(FeedItem item);

    void openChatDetails();

    void showChatOptions();

    void clearChatHistory();

    void setAutoDownload(boolean autoDownload);

    void onResume();

    void setAutoPlay(boolean autoPlay);

    void setReadReceipts(boolean readReceipts);

    void setChatMute(boolean muteState);

    void onMuteTimestamp(Intent intent);

    /**
     * Takes both the message and the list that holds it, so the presenter can update that list as
     * well.
     */
    void removeMessage(FeedItem item, List<FeedItem> elements);

    void acceptFriendRequest();

    void rejectFriendRequest();

    /**
     * Gets the old index with its pixel offset and the new index of the message list.
     */
    void onMessagesRangeChanged(int oldIndex, int oldOffset, int newIndex);

    void openMessageFile(FeedItem item);

    void resendBombMessage(FeedItem item);

    void onFavoriteMessageSelected(Intent data);

    /**
     * Maps each video Uri in the list to a ChatMedia.
     */
    List<ChatMedia> buildAttachments(List<Uri> videos);

    void selectMessage(FeedItem item);

    void onStart();

    void onStop();

    void onDestroy();
}
