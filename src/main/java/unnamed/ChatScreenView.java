/*
 * Splits the chat screen into four kinds of calls: message-list changes (show, append, update,
 * remove, scroll), composer controls (input state, locking, recorder, stickers, bomb button),
 * screens to open (camera, gallery, map, profiles, viewers, group info) and outcome reports
 * (errors, chat deleted, group left, session invalid). Nearly every method is a void command, so
 * callers push state into the view and read almost nothing back from it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

/**
 * The chat screen as its presenter (ChatPresenter) and ChatStateBinder drive it: the message
 * list, the composer state, the toolbar and the screens it opens. ChatActivity implements it.
 * (ChatView is the photo album screens' view.)
 */
public interface ChatScreenView {

    void addPreviousMessages(List<FeedItem> list, int i, int i2);

    void appendMessage(FeedItem item);

    void bindChat(ChatItem chatDTO);

    void cancelAudioRecording();

    void clearMessages();

    void clearUnreadCount();

    void destroyChat();

    void dimBombButton(boolean opaque);

    void disableCalls();

    void dismissLoading();

    void dispatchInputState(ChatInputState state);

    void focusMessage(FeedItem item);

    /**
     * One of only two methods that return a value; the other is getActivity.
     */
    FeedItem getFirstMessage();

    void hideAudioRecorder();

    void hideFriendshipOptions();

    void hideInputs();

    void hideMessagesLoading();

    void hideStickersPanel();

    void lockInputs();

    void notifyMessagesChanged(int i);

    void onChatDeleted();

    void onError(String msg);

    void onGroupLeft();

    void onPermissionRequired(PermissionRequest permissionResult);

    void openCamera();

    void openForwardSelection(FeedItem item);

    void openGallery();

    void openGroupInfo(ChatItem chatDTO);

    void openImageViewer(FeedItem item, Person user);

    /**
     * Receives a ready Intent rather than the data to build one from.
     */
    void openIntent(Intent intent);

    void openMap(Uri uri, GeoPointDto geoPointDto, FeedItem item);

    void openMuteSettings(ChatItem chatDTO);

    void openReadStatus(List<ChatUser> list);

    void openShareLocation();

    void openUserProfile(Person person);

    void openVideoPlayer(FeedItem item, Person user, String str);

    void removeBombButton();

    void removeMessage(FeedItem item, int i, int i2);

    void renderInputState(ChatInputState state);

    void resetInputState();

    void restoreTopButtons();

    void resumeBombMessage(FeedItem item);

    void scrollToBottom();

    void scrollToBottomIfNeeded(boolean force);

    void scrollToMessage(int i);

    void setBombMode(boolean enabled);

    void setBombsEnabled(boolean b);

    void setMicrophoneChecked(boolean mode);

    void shareCurrentLocation();

    void showMessage(String msg);

    void showMessages(List<FeedItem> list);

    void showMessagesLoading();

    void showRecordingPanel();

    void showStrangerRules(ChatItem chatDTO);

    void showSubtitle(String subTitle);

    void showTitle(String str);

    void showUnreadCount(int pos);

    void smoothScrollToMessage(int i);

    void unlockInputs();

    void updateMessageAt(FeedItem item, int i);

    /**
     * Hands out the hosting Activity as a plain android.app.Activity, which callers can use
     * wherever Android needs an activity or a context.
     */
    Activity getActivity();
    void hideFollowActions();

    void hideBlockActions();

    void onSessionInvalid();

    void showGroupActions();

    void showPrivateOptions();

    void showPrivateActions();

    void hideGroupHeader();

    void showPlaceholderMessage();
}
