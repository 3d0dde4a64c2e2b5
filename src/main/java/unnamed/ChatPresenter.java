/*
 * Drives one chat screen. It reads the chat from an intent, loads the chat and its pages of
 * messages through loaders, and merges ChatMessage2 records into a sorted FeedItem list that
 * ChatScreenView renders. Five subscribers, built in the constructor, call back into the listener
 * methods when chat, member, user, info or message nodes change, and those callbacks go through
 * updateAtIndex to append, replace or remove rows. The messages list, pendingTimestamp and the
 * unread and oldest-timestamp fields are shared by the loading paths and the callbacks. onStart,
 * onStop and onDestroy handle presence, event-bus registration and subscriber teardown; after
 * onDestroy, view is null and methods that test it do nothing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.activities.BlockedUsersActivity;
import com.garvenex.v2.ui.activities.NotificationActivity;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * The presenter also implements RecordingCallback and five subscriber listener interfaces, so one
 * instance receives both UI actions and remote node changes. onMessageAdded and updateAtIndex are
 * synchronized on this instance.
 */
public class ChatPresenter extends BasePresenter6 implements IChatPresenter, RecordingCallback,
        ChatNodeSubscriber.ChatNodeListener, ChatMemberSubscriber.ChatMemberListener,
        ChatUserSubscriber.ChatUserListener, ChatInfoSubscriber.ChatInfoListener,
        MessageNodeSubscriber.MessageNodeListener {

    /**
     * Set in the constructor and cleared in onDestroy. Many methods run after asynchronous work,
     * which is why most of them test it for null first.
     */
    public ChatScreenView view;

    /**
     * Comes from the intent. When none was passed, initChat replaces it with a blank ChatItem that
     * holds only chatId, and applyChat later swaps in the loaded copy.
     */
    public ChatItem chat;
    public String chatId;

    /**
     * The signed-in user's member entry, set in applyChat. When it is null, the typing, presence
     * and visibility logic that depends on it is skipped.
     */
    public ChatUser chatMember;

    /**
     * Becomes true when the first fetch returns messages or the user types. mergeMessages and
     * checkNewMessageFlag insert the unread timestamp row only while it is set.
     */
    public boolean hasMessages;
    /**
     * Cleared when a history page comes back empty or with fewer than 15 items, which stops
     * loadPreviousPage from requesting more.
     */
    public boolean hasMorePages = true;
    /**
     * Set from the intent when the self member has an unseen message. While it is true,
     * mergeMessages keeps pendingTimestamp for a later message instead of dropping it.
     */
    public boolean isLoadingMore;
    /**
     * Keeps loadPreviousPage from starting overlapping requests. It is reset by onHistoryLoaded on
     * an empty page and by onPreviousPageShown.
     */
    public boolean isLoadingPage;
    /**
     * True between onStop and the next onStart. While it is set, updatePresence does not raise the
     * viewing level.
     */
    public boolean stopped;

    /**
     * These labels are read from resources in applyChat only when a self member exists, so
     * otherwise they stay null. onMemberTyping skips all work while typingText is null.
     */
    public String awayText;
    public String onlineText;
    public String typingText;
    public String wifiesteroText;
    public String unknownText;
    /**
     * The last title shown by onUserNodeChanged. It also serves as the sender label for
     * attachments and feeds the stranger-rules row.
     */
    public String chatTitle;

    /**
     * The smallest index passed to setUnreadPosition, or -1 for none. notifyUnreadPosition resets
     * it together with unreadTimestamp.
     */
    public int unreadIndex;
    /**
     * Counts onUserTyping calls since the last clearTyping. The debounced typingSubject passes the
     * count to view.showUnreadCount.
     */
    public int typingCount;
    /**
     * Clears the user's own typing flag 3 seconds after the last keystroke. onTypingStarted
     * replaces it on each call, so only the latest timer fires.
     */
    public Timer typingTimer;
    public boolean timerRunning;
    /**
     * The online flag of the last non-self user node. updatePresenceText shows the online label
     * only when this is 1 and the member is viewing the chat.
     */
    public int onlineStatus;
    /**
     * Starts at -1, so in chats that are not type 755 the first member change always updates the
     * presence text.
     */
    public int lastSeenChat;


    /**
     * The createdAt of the row at unreadIndex. hasPendingUnread compares it against the oldest
     * received and seen timestamps.
     */
    public Long unreadTimestamp;
    /**
     * The self member's lastSeenTimestamp, captured in applyChat. The first later message from
     * someone else gets a timestamp row built from it, and then the field is set to null so the
     * row appears once.
     */
    public Long pendingTimestamp;
    /**
     * Both start at 0 and hold the minimum lastSeen and lastReceived timestamps over other
     * members. A value of 0 means hasPendingUnread stays false for any unread row with a positive
     * timestamp.
     */
    public Long oldestSeenTimestamp;
    public Long oldestReceivedTimestamp;


    /**
     * OnlineUser records keyed by user id and filled by onUserNodeChanged for every user except
     * the signed-in one. They supply names and pictures to member lists, readers and typing
     * labels.
     */
    public final Map<String, OnlineUser> memberCache;
    public final String myUserId;
    /**
     * The sort order for the list from getMessages, which re-sorts after every add.
     */
    public final MessageComparator messageComparator;


    /**
     * The rows the view shows, including date separators and timestamp rows. getMessages creates
     * the list lazily, and the merge, update, separator and scroll code all share it.
     */
    public List<FeedItem> messages;
    /**
     * The last non-empty batch given to applyMessages. appendMessage does not request a scroll for
     * messages that were in it.
     */
    public List<ChatMessage2> lastMessages;
    public AudioController player;
    /**
     * The row whose file was last handed to the player. It is cleared when playback stops, and
     * playKeptAudio replays it from onStop when it is pinned.
     */
    public FeedItem playingMessage;
    /**
     * The profile fetched by loadRecipientProfile. When it is set, getChatUser prefers its user
     * over the one built from chat members.
     */
    public ResourceDto chatUser;
    /**
     * Holds the single row chosen in selectMessage, and handleReceiverCount forwards its contents.
     */
    public ArrayList<FeedItem> selectedMessages;
    /**
     * Person entries keyed by user id. The map is created lazily and filled from chat members and
     * from member requests.
     */
    public Map<String, Person> userCache;
    /**
     * The latest member snapshots used to compute the oldest received and seen timestamps. A
     * stored entry is replaced only when its timestamp grows.
     */
    public final List<ChatUser> receivedMembers, seenMembers;

    /**
     * Each subscriber reports node changes back through this presenter's listener methods.
     * refreshComponents subscribes all five to chat, and onDestroy releases them.
     */
    public final ChatNodeSubscriber mediaPresenter;
    public final ChatUserSubscriber galleryPresenter;
    public final ChatInfoSubscriber forwardPresenter;
    public final ChatMemberSubscriber locationPresenter;
    public final MessageNodeSubscriber attachmentPresenter;


    /**
     * Input-state events, sampled every 500 ms and delivered on the main thread to
     * view.renderInputState.
     */
    public Subject<ChatInputState> messageSubject;
    /**
     * Created by initTypingDebounce once a chat has loaded, and sampled every 1.5 seconds.
     */
    public Subject<Integer> typingSubject;


    /**
     * The subscribers are built first, each getting this presenter as listener through either its
     * constructor or setListener. The audio helper and default state follow. initTypingSubject
     * runs here so emitMessageEvent works at once, while typingSubject waits for a loaded chat.
     */
    public ChatPresenter(ChatScreenView view) {
        attachmentPresenter = new MessageNodeSubscriber(this);

        mediaPresenter = new ChatNodeSubscriber();
        mediaPresenter.setListener(this);

        forwardPresenter = new ChatInfoSubscriber();
        forwardPresenter.setListener(this);

        locationPresenter = new ChatMemberSubscriber(this);

        galleryPresenter = new ChatUserSubscriber(this);

        this.view = view;
        this.player = new AudioRecordHelper();
        unreadIndex = -1;
        unreadTimestamp = null;
        oldestReceivedTimestamp = oldestSeenTimestamp = 0L;
        lastSeenChat = -1;
        myUserId = GarveNexUtils.getUserToken();
        memberCache = new HashMap<>();
        initTypingSubject();
        receivedMembers = new ArrayList<>();
        seenMembers = new ArrayList<>();
        messageComparator = new MessageComparator();
    }

    @Override
    public int getMenuResId() {
        return R.menu.chat_activity_overflow_menu;
    }

    @Override
    public PopupMenu setupOverflowMenu(PopupMenu popupMenu) {
        if (chat != null) {
            boolean isMuted = chat.getIsMuted() > 0;
            popupMenu.getMenu().findItem(R.id.muted).setVisible(!isMuted);
            popupMenu.getMenu().findItem(R.id.unmute).setVisible(isMuted);
            popupMenu.getMenu().findItem(R.id.block).setVisible(chat.getIsBlocked() == 0);
            popupMenu.getMenu().findItem(R.id.unblock).setVisible(chat.getIsBlocked() == 1);

            // For example, a type 755 chat with isBlocked 1 first makes unblock visible, and this
            // branch then hides it again.
            if (chat.getType() == 755) {
                popupMenu.getMenu().findItem(R.id.block).setVisible(false);
                popupMenu.getMenu().findItem(R.id.unblock).setVisible(false);
            } else {
                popupMenu.getMenu().findItem(R.id.leave_group).setVisible(false);
            }

            if (chat.getType() == 1) {
                popupMenu.getMenu().findItem(R.id.block).setVisible(false);
                popupMenu.getMenu().findItem(R.id.unblock).setVisible(false);
                popupMenu.getMenu().findItem(R.id.muted).setVisible(false);
                popupMenu.getMenu().findItem(R.id.unmute).setVisible(false);
            }

            popupMenu.getMenu().findItem(R.id.destroy).setVisible(GarveNexApplication.debugEnabled);
            popupMenu.getMenu().findItem(R.id.check_box_turn).setVisible(GarveNexApplication.debugEnabled);
            popupMenu.getMenu().findItem(R.id.check_box_turn).setChecked(AppPreferences.INSTANCE.getAlwaysTrue());

            popupMenu.getMenu().findItem(R.id.force_relay_connection).setVisible(GarveNexApplication.debugEnabled);
            popupMenu.getMenu().findItem(R.id.force_relay_connection).setChecked(AppPreferences.INSTANCE.getAlwaysFalse());

            popupMenu.getMenu().findItem(R.id.force_nohost_reflexive_connection).setVisible(GarveNexApplication.debugEnabled);
            popupMenu.getMenu().findItem(R.id.force_nohost_reflexive_connection).setChecked(AppPreferences.INSTANCE.isForceNoHost());
        }
        return popupMenu;
    }

    @Override
    public void loadChat() {
        if (chatId != null && !chatId.isEmpty()) {
            ChannelManager.getInstance().open(chatId);
            initChat();
            showProgress();
            ChatLoader chatLoader = new ChatLoader(chat);
            chatLoader.setOnLoaded(c -> onChatLoaded(c));
            chatLoader.load();
        }
    }

    /**
     * A null or deleted result closes the screen. Otherwise the typing debounce is created here,
     * after the chat is applied and messages are requested.
     */
    private void onChatLoaded(ChatItem item) {
        if (item != null && !item.isDeleted()) {
            applyChat(item);
            loadMessages();
            initTypingDebounce();
        } else closeChat();
    }

    @Override
    public void openProfile() {
        if (GarveNexUtils.isOnWifi()) {
            ChatUser user = MessageHelper.getOtherMember(chat);
            if (user != null && user.id != null) {
                Person chatUser = getFriendForMember(user);
                ProfileRequestTask profileTask = new ProfileRequestTask(chatUser);
                profileTask.setNotifyUser(true);
                profileTask.execute();
            }
        } else showOfflineError();
    }

    @Override
    public String getUserPictureUrl(String userId) {
        if (userId != null) {
            Person user = getUserForId(userId);
            if (user != null && user.getPictureDTO() != null && user.getPictureDTO().getUrl() != null)
                return user.getPictureDTO().getUrl();
            else loadUserProfile(userId);
        }
        return null;
    }

    @Override
    public void requestCameraPermission(boolean granted, boolean never) {
        if (granted && never) {
            if (GarveNexUtils.isOnWifi()) {
                if (view != null) view.openCamera();
            } else showOfflineError();
        } else {
            PermissionRequest result = new PermissionRequestBuilder()
                    .createRequest(granted, never, "camera_request_photo");
            if (view != null) view.onPermissionRequired(result);
        }
    }

    @Override
    public void requestAudioPermission(boolean granted, boolean never) {
        if (granted && never) {
            if (GarveNexUtils.isOnWifi()) {
                view.showRecordingPanel();
            } else {
                showOfflineError();
                view.setMicrophoneChecked(false);
            }
        } else {
            PermissionRequest result = new PermissionRequestBuilder()
                    .createRequest(granted, never, "android.permission.RECORD_AUDIO");
            view.onPermissionRequired(result);
        }
    }

    @Override
    public void updateChatInfo() {
        if (view != null && chat != null && chat.getId() != null) {
            if (chat.getType() == 755) {
                if (chat.getMemberNodeDTOs() != null) {
                    for (ChatUser member : chat.getMemberNodeDTOs()) {
                        OnlineUser matching = memberCache.get(member.id);
                        if (matching != null) {
                            member.name = matching.name;
                            member.lastname = matching.lastname;
                            member.picture = matching.picture;
                        }
                    }
                }
                view.openGroupInfo(chat);
            } else {
                Person chatUser = MessageHelper.getOtherUser(chat);
                if (chatUser != null && chatUser.getId() != null && !chatUser.getId().equals("1"))
                    view.openUserProfile(chatUser);
            }
        }
    }

    @Override
    public void startAudioCall() {
        if (GarveNexUtils.isOnWifi()) view.showRecordingPanel();
        else showOfflineError();
    }

    @Override
    public void startVideoCall() {
        if (GarveNexUtils.isOnWifi()) view.openShareLocation();
        else showOfflineError();
    }

    @Override
    public void leaveGroup() {
        new FirebaseChatRepository().remove(chat);
    }

    @Override
    public void loadPreviousPage(LinearLayoutManager layoutManager, int position, int minimum) {
        if (view == null || !GarveNexUtils.isNearTop(layoutManager) || isLoadingPage || !hasMorePages || position >= 0) return;
        isLoadingPage = true;
        FeedItem firstMessage = view.getFirstMessage();
        if (firstMessage.getItem() == null || firstMessage.getItem().id == null) {
            isLoadingPage = false;
            return;
        }

        showProgress();

        PreviousMessagesUseCase message2UseCase = new PreviousMessagesUseCase(chat, firstMessage.getItem());
        message2UseCase.setListener(c -> onHistoryLoaded(c));
        message2UseCase.loadPreviousMessages();
    }

    @Override
    public void onPreviousPageShown(boolean shown) {
        isLoadingPage = false;
    }

    @Override
    public void readChatFromIntent(Intent intent) {
        chatId = intent.getStringExtra("chat_id");
        chat = (ChatItem) intent.getParcelableExtra("chat");
        isLoadingMore = MessageHelper.hasUnseenMessage(MessageHelper.getSelfMember(chat));
    }

    @Override
    public void shareMessages(List<FeedItem> items) {
        if (items != null && !items.isEmpty()) {
            if (chat.getType() != 755) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isHidden()) {
                        new MessageManager(chat).markAsSeen(items.get(i).getItem());
                        break;
                    }
                }
            } else {
                for (FeedItem feedItem : items) {
                    new MessageManager(chat).markAsSeen(feedItem.getItem());
                }
            }
        }
    }

    @Override
    public String getStickyDate(LinearLayoutManager layoutManager, List<FeedItem> urlList) {
        int pos = layoutManager.findFirstVisibleItemPosition();
        if (urlList != null && !urlList.isEmpty() && pos > 0) {
            FeedItem firstMessage = urlList.get(pos);
            if (firstMessage != null && firstMessage.getItem() != null &&
                    firstMessage.getItem().createdAt != null && firstMessage.getItem().createdAt != 0)
                return TimeHelper.INSTANCE.formatEpochMillisDefault(firstMessage.getItem().createdAt, MessageHelper.getDateFormatPattern());
        }
        return "";
    }

    @Override
    public void openCamera() {
        if (GarveNexUtils.isOnWifi()) view.openCamera();
        else showOfflineError();
    }


    @Override
    public Person getMemberUser() {
        ChatUser u = MessageHelper.getOtherMember(chat);
        if (u != null) {
            OnlineUser online = memberCache.get(u.id);
            if (online != null) {
                Person chatUser = new Person();
                chatUser.setId(online.id);
                chatUser.setName(online.name);
                chatUser.setLastName(online.lastname);
                ProfilePicture picture = new ProfilePicture();
                picture.setUrl(online.picture);
                chatUser.setPictureDTO(picture);
                return chatUser;
            }
        }
        return null;
    }

    @Override
    public void handleMessageTap(FeedItem item) {
        if (isUnreadBomb(item) && messages != null) openBombMessage(item);
        else if (hasDataPayload(item)) openNotification(item);
    }

    @Override
    public void openLocation(FeedItem item) {
        if (view != null && item != null && MessageHelper.isValidLocationMessage(item)) {
            GeoPointDto location =
                    new Gson().fromJson(item.getItem().content, GeoPointDto.class);
            Uri locUri = Uri.parse(String.format(LocaleProvider.getLocale(),
                    "geo:%s,%s?q=%s,%s(%s)", location.getLatitude(), location.getLongitude(),
                    location.getLatitude(), location.getLongitude(),
                    location.getTitle()));

            if (MessageHelper.isBombMessage(item.getItem())) {
                item.setFavorite(true);
                updateAtIndex(item, getMessages(), 13);
            }

            view.openMap(locUri, location, item);
        }
    }

    @Override
    public void openAttachment() {
        if (view != null) {
            if (GarveNexUtils.isOnWifi()) {
                String sender = chat.getType() == 755 ? MessageHelper.getRoomDisplayName(chat, null) : chatTitle;
                ChatPhotoAlbumLauncher shareLauncher = new ChatPhotoAlbumLauncher(chat, sender);
                shareLauncher.setListener(i -> handleIntent(i));
                shareLauncher.openPhotoAlbum(view.getActivity());
            } else showOfflineError();
        }
    }

    @Override
    public void openInvite() {
        if (GarveNexUtils.isOnWifi()) view.openGallery();
        else showOfflineError();
    }


    @Override
    public void openMediaViewer(FeedItem item) {
        if (view != null && item != null && MessageHelper.isMediaMessage(item.getItem()) && MessageHelper.isContentPresent(item.getItem())) {
            Person userSender = getUserForId(item.getItem().createdBy);
            String localPath = item.getItem().contentDTO.getLocalPath();
            String url = item.getItem().contentDTO.getUrl();

            if (localPath == null || !MediaFileHelper.getInstance().fileExists(localPath))
                localPath = url;
            view.openVideoPlayer(item, userSender, localPath);
        }
    }

    /**
     * Stores the other user's fetched profile in chatUser; errors are only logged.
     */
    public final void loadRecipientProfile() {
        Person u = MessageHelper.getOtherUser(chat);
        if (u != null)
            addDisposable(UseCaseExecutor.execute(new PersonRequest(u.getId()))
                    .subscribe(this::setChatUser, this::logError));
    }

    @Override
    public void scheduleBombDestroy(FeedItem item) {
        if (view != null && isBombOwnedByMe(item)) {
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    stopAudioIfPlaying(item);
                    resendBombMessage(item);
                }
            };

            new Timer().schedule(task, 3000);
        }
    }

    @Override
    public void blockUser() {
        if (GarveNexUtils.isOnWifi()) {
            Person u = MessageHelper.getOtherUser(chat);
            if (u != null) {
                addDisposable(UseCaseExecutor.execute(new SingleUserBlockSync(u))
                        .subscribe(o -> onFollowCheckSuccess(u, o),
                                t -> onFollowCheckError(u, t)));
            }
        } else showOfflineError();
    }

    @Override
    public void followUser() {
        if (GarveNexUtils.isOnWifi()) {
            ChatUser u = MessageHelper.getOtherMember(chat);
            if (u != null && u.id != null) {
                Person p = getFriendForMember(u);
                addDisposable(UseCaseExecutor.executeCompletable(new FollowRequest(p))
                        .subscribe(() -> onFollowSuccess(p), this::onFollowError));
            }
        } else showOfflineError();
    }

    @Override
    public void updateMediaContent(FeedItem item) {
        if (view != null && item.getItem() != null && item.getItem().contentDTO != null) {
            SendMessageUseCase sender = new SendMessageUseCase(chat);
            sender.setPreparedListener(chat -> onMediaContentUpdated(chat));
            sender.sendToServer(item.getItem());
            updatePresence();
        }
    }

    private void onFollowCheckSuccess(Person u, BlockedUser blocked) throws Exception {
        if (view != null) openUserProfile(u);
    }

    /**
     * After any error, friendship and block state are refreshed as long as the view exists.
     */
    private void onFollowCheckError(Person u, Throwable t) throws Exception {
        if (view != null) {
            if (HttpErrorChecker.INSTANCE.isHttpError(t)) openUserProfile(u);
            else view.showMessage(t.getMessage());
            updateStrangerState(chat);
        }
    }

    @Override
    public void copyMessage(FeedItem item, ClipboardManager clipboard) {
        if (item.getItem() != null) {
            ClipData data = ClipData.newPlainText("ChatCopiedMessage", item.getItem().content);
            clipboard.setPrimaryClip(data);
        }
    }

    @Override
    public void setUnreadPosition(int index, Long createdAt) {
        if (unreadIndex == -1 || index < unreadIndex) {
            unreadIndex = index;
            unreadTimestamp = createdAt;
        }
    }

    public final void showOfflineError() {
        view.showMessage(GarveNexApplication.getInstance().getString(R.string.msg_error_offline));
    }

    /**
     * Writes to the backend only when the value changes, so a burst of keystrokes sends a single
     * update. The local flag is updated either way.
     */
    public final void setTypingState(int typing) {
        if (chatMember != null) {
            boolean mustNotify = chatMember.isTyping != typing;
            if (mustNotify) new SetTypingUseCase(chat).execute(typing);
            chatMember.isTyping = typing;
        }
    }

    @Override
    public void emitMessageEvent(ChatInputState m) {
        messageSubject.onNext(m);
    }

    /**
     * Called after playback stops or pauses. Bomb messages are deleted through resendBombMessage,
     * and other rows are only refreshed.
     */
    public final void openOrForwardMessage(FeedItem item) {
        if (item.getItem().isBomb == 1) resendBombMessage(item);
        else refreshMessage(item);
    }

    /**
     * Sends the same payload under two extra keys, along with its type. The flags reuse an
     * existing NotificationActivity instead of stacking a new one.
     */
    public final void openNotification(FeedItem item) {
        Intent intent = new Intent(view.getActivity(), NotificationActivity.class);
        intent.setAction("no_action");
        intent.putExtra("type", item.getItem().dataPayload.getType());
        intent.putExtra("notification_message", item.getItem().dataPayload);
        intent.putExtra("DATA_PAYLOAD", item.getItem().dataPayload);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (view != null) view.openIntent(intent);
    }

    /**
     * Each send path passes its result to onMessageAdded with pinned set to true, which skips the
     * visibility check.
     */
    private void addGalleryMessage(ChatMessage2 message) {
        onMessageAdded(message, true);
    }

    private void addLocationMessage(ChatMessage2 message) {
        onMessageAdded(message, true);
    }

    private void addTextMessage(ChatMessage2 message) {
        onMessageAdded(message, true);
    }

    private void addStickerMessage(ChatMessage2 message) {
        onMessageAdded(message, true);
    }

    private void addVideoMessage(ChatMessage2 message) {
        onMessageAdded(message, true);
    }

    /**
     * Seeds userCache from chat members without overwriting existing entries. A profile request
     * starts for any member missing a name, last name or picture URL; for example, a member with a
     * name but an empty lastname triggers loadUserProfile.
     */
    public final void loadMemberCache() {
        if (chat == null || chat.getMemberNodeDTOs() == null || chat.getMemberNodeDTOs().isEmpty()) return;
        if (userCache == null) userCache = new HashMap<>();
        for (ChatUser u : chat.getMemberNodeDTOs()) {
            if (u == null || u.id == null) continue;
            Person chatUser = toUserDto(u);
            if (!userCache.containsKey(u.id)) userCache.put(u.id, chatUser);
            if (isProfileIncomplete(chatUser)) loadUserProfile(u.id);
        }
    }

    /**
     * The key is String.valueOf(userId). When the entry is missing or has no picture URL, the
     * entry is rebuilt from the first chat member with that id and cached. If no member matches,
     * the cached entry or null is returned.
     */
    public final Person getUserForId(String userId) {
        String key = String.valueOf(userId);
        if (userCache == null) userCache = new HashMap<>();
        Person chatUser = userCache.get(key);
        if ((chatUser == null || chatUser.getPictureDTO() == null || chatUser.getPictureDTO().getUrl() == null)
                && chat != null && chat.getMemberNodeDTOs() != null) {
            Collection<ChatUser> elements = Collections2.filter(chat.getMemberNodeDTOs(), m -> m != null && userId.equals(m.id));
            if (elements != null && !elements.isEmpty()) {
                ChatUser mem = Iterables.get(elements, 0);
                chatUser = toUserDto(mem);
                userCache.put(key, chatUser);
            }
        }
        return chatUser;
    }

    /**
     * The empty error handler means a failed request leaves the cache unchanged.
     */
    public final void loadUserProfile(String userId) {
        addDisposable(UseCaseExecutor.execute(new MemberRequest(userId))
                .subscribe(this::updateMember, t -> {
                }));
    }

    /**
     * Replaces the cached Person and copies the new name and picture into the matching chat
     * member. The match uses indexOf, so it follows ChatUser.equals.
     */
    private void updateMember(ChatUser member) throws Exception {
        userCache.put(member.id, toUserDto(member));
        if (chat != null && chat.getMemberNodeDTOs() != null && !chat.getMemberNodeDTOs().isEmpty()) {
            int index = chat.getMemberNodeDTOs().indexOf(member);
            if (index != -1) {
                chat.getMemberNodeDTOs().get(index).name = member.name;
                chat.getMemberNodeDTOs().get(index).lastname = member.lastname;
                chat.getMemberNodeDTOs().get(index).picture = member.picture;
            }
        }
    }

    /**
     * Always attaches a ProfilePicture, even when the URL is null, so callers must check getUrl
     * and not only getPictureDTO.
     */
    public final Person toUserDto(ChatUser member) {
        Person chatUser = new Person();
        chatUser.setId(member.id);
        chatUser.setName(member.name);
        chatUser.setLastName(member.lastname);

        chatUser.setPictureDTO(new ProfilePicture());
        chatUser.getPictureDTO().setUrl(member.picture);

        return chatUser;
    }

    /**
     * True when any of name, last name or picture URL is null or empty.
     */
    public final boolean isProfileIncomplete(Person user) {
        return user.getName() == null || user.getName().isEmpty() ||
                user.getLastName() == null || user.getLastName().isEmpty() ||
                user.getPictureDTO() == null || user.getPictureDTO().getUrl() == null ||
                user.getPictureDTO().getUrl().isEmpty();
    }

    public final Person getFriendForMember(ChatUser member) {
        FriendRelation relation = new FriendsFetcher().getRelation(member.id);
        Person friend;
        if (relation != null && relation.getFriend() != null) {
            friend = relation.getFriend();
        } else {
            ProfilePicture picture = new ProfilePicture();
            picture.setUrl(member.picture);
            friend = new Person();
            friend.setId(member.id);
            friend.setName(member.name);
            friend.setLastName(member.lastname);
            friend.setPictureDTO(picture);
        }
        return friend;
    }

    /**
     * Called after the first message fetch, so change events land on top of the loaded list.
     */
    public final void refreshComponents() {
        attachmentPresenter.subscribe4(chat);
        mediaPresenter.subscribe(chat);
        forwardPresenter.subscribe(chat);
        locationPresenter.subscribe(chat);
        galleryPresenter.subscribe(chat);
    }

    private void handleIntent(Intent intent) {
        view.openIntent(intent);
    }

    /**
     * The loading indicator shows only when the chat has a self member.
     */
    public final void showProgress() {
        if (view != null && MessageHelper.getSelfMember(chat) != null) view.showMessagesLoading();
    }

    public final Person getChatUser() {
        return chatUser != null ? chatUser.getUserDTO() : MessageHelper.getOtherUser(chat);
    }

    /**
     * The loader reports the first batch through onMessagesFetched and later pages through the
     * page listener. onLoadStarted marks a page as loading and can show progress.
     */
    public final void loadMessages() {
        if (chat != null && chat.getId() != null && !chat.getId().isEmpty()) {
            MessagesLoader messagesLoader = new MessagesLoader(chat);
            messagesLoader.setOnLoaded(items -> onMessagesFetched(items));
            messagesLoader.setPageListener(new MessagesLoader.PageListener() {
                @Override
                public void onLoadStarted(boolean withProgress) {
                    isLoadingPage = true;
                    if (view != null && withProgress) showProgress();
                }

                @Override
                public void onPageLoaded(List<ChatMessage2> items) {
                    onHistoryLoaded(items);
                    notifyViewUpdate();
                }
            });
            messagesLoader.load();
        }
    }

    /**
     * getMessages runs first because mergeMessages checks separators against messages. Older
     * messages are merged into a new list, and the view receives the range from 0 to its size.
     * Fewer than 15 items means the oldest page was reached: 15 items leave hasMorePages true, 9
     * set it false. An empty or null page clears isLoadingPage here; otherwise onPreviousPageShown
     * clears it.
     */
    public final void onHistoryLoaded(List<ChatMessage2> urlList) {
        if (view != null) {
            if (urlList == null || urlList.isEmpty()) {
                isLoadingPage = false;
                hasMorePages = false;
            } else {
                int index1 = 0,
                        index2;
                messages = getMessages();
                List<FeedItem> loaded = mergeMessages(urlList, new ArrayList<>());
                index2 = loaded.size();
                hasMorePages = urlList.size() >= 15;
                view.addPreviousMessages(loaded, index1, index2);
            }
            view.hideMessagesLoading();
        }
    }

    /**
     * hasMessages has to be set before applyMessages, because mergeMessages uses it to decide
     * whether to add the unread timestamp row.
     */
    private void onMessagesFetched(List<ChatMessage2> urlList) {
        hasMessages = urlList != null && !urlList.isEmpty();
        applyMessages(urlList);
        refreshComponents();
        notifyViewUpdate();
    }

    /**
     * Merges into the shared list and shows it even when the batch is empty. A non-empty batch is
     * kept in lastMessages.
     */
    public final void applyMessages(List<ChatMessage2> chat) {
        if (view != null) {
            messages = getMessages();
            if (chat != null && !chat.isEmpty()) {
                messages = mergeMessages(chat, messages);
                lastMessages = chat;
            }
            view.showMessages(messages);
        }
    }

    /**
     * Type 1 hides calls, friendship, follow and block actions. Type 755 hides follow and block.
     * Types 1260 and 1270 only disable calls, and other types change nothing.
     */
    public final void updateToolbarByType() {
        switch (chat.getType()) {
            case 1:
                if (view != null) {
                    view.disableCalls();
                    view.hideFriendshipOptions();
                    view.hideFollowActions();
                    view.hideBlockActions();
                }
                break;
            case 755:
                if (view != null) {
                    view.hideFollowActions();
                    view.hideBlockActions();
                }
                break;
            case 1260:
            case 1270:
                if (view != null) view.disableCalls();
        }
    }

    /**
     * With no chat from the intent, it creates a placeholder holding chatId for ChatLoader to
     * fill. Otherwise it shows cached messages and applies the passed chat at once, so the screen
     * fills before the fresh copy arrives.
     */
    public final void initChat() {
        if (chat == null) {
            chat = new ChatItem();
            chat.setId(chatId);
            view.disableCalls();
        } else {
            updateToolbarByType();
            messages = getMessages();
            view.showMessages(messages);
            applyChat(chat);
        }
    }

    /**
     * Without a self member, it only binds state by type. With one, it loads the labels, raises
     * the member's viewing level to 1, and captures pendingTimestamp before any messages merge. It
     * then seeds the oldest timestamps and the user cache, binds the chat, checks friendship and
     * block state, and saves state.
     */
    public final void applyChat(ChatItem item) {
        chat = item;

        updateChatTitle(item);
        updatePresenceSetup(chat);

        chatMember = MessageHelper.getSelfMember(chat);

        if (chatMember != null) {
            typingText = GarveNexApplication.getInstance().getString(R.string.lbl_is_typing);
            onlineText = GarveNexApplication.getInstance().getString(R.string.lbl_chat_online);
            awayText = GarveNexApplication.getInstance().getString(R.string.lbl_chat_away);
            wifiesteroText = GarveNexApplication.getInstance().getString(R.string.lbl_wifiestero);
            unknownText = GarveNexApplication.getInstance().getString(R.string.lbl_unknown);

            new FirebaseChatRepository().updateLevel(chat, 1);
            chatMember.seeingChat = 1;
            pendingTimestamp = chatMember.lastSeenTimestamp;
            updateChatTimestamps(chat);
            loadMemberCache();
            notifyChatLoaded();

            updateStrangerState(chat);
            saveChatState();
            return;
        }
        ChatStateBinder.bindByType(chat, view);
    }

    /**
     * Converts each message, adds a date separator when needed (unless messages already holds an
     * equal one) and appends the row. Adds go through the sorting list, so rows land in comparator
     * order rather than input order.
     */
    public final List<FeedItem> mergeMessages(List<ChatMessage2> data, List<FeedItem> elements) {
        for (ChatMessage2 m : data) {
            FeedItem message = toChatItem(m);
            if (message == null) continue;

            if (MessageHelper.needsDateSeparator(message, elements)) {
                FeedItem separator = MessageHelper.createDateSeparatorItem(elements, message);
                if (!messages.contains(separator)) elements.add(separator);
            }

            // The unread timestamp row goes in once, before the first message newer than
            // pendingTimestamp that was sent by someone else or sits in a type 1 chat. If elements
            // holds fewer than two rows at that point, hasMessages becomes false and no row is
            // added. For example, with pendingTimestamp 100 and two rows already present, a
            // message at 110 from another user adds a row for 100 first.
            if (hasMessages && !elements.isEmpty() && pendingTimestamp != null &&
                    pendingTimestamp < message.getItem().createdAt &&
                    (message.getItem().createdBy != null &&
                            !message.getItem().createdBy.equals(myUserId) ||
                            chat != null && chat.getType() == 1)) {
                hasMessages = elements.size() > 1;
                if (hasMessages)
                    elements.add(MessageHelper.createTimestampItem(pendingTimestamp));
                pendingTimestamp = null;
                isLoadingMore = false;
            }

            elements.add(message);
        }

        // Type 1270 chats in STRANGER_OPEN status get a rules row at index 0. add(int, E) is not
        // overridden, so the row stays there until the next add re-sorts.
        if (isStrangerOpen()) {
            if (elements == null) elements = new ArrayList<>();
            elements.add(0, MessageHelper.createStrangerRulesMessage(chat, chatTitle));
        }

        // Unless isLoadingMore is set, the pending timestamp is dropped after each merge, so the
        // row can only come from this batch.
        if (!isLoadingMore) pendingTimestamp = null;

        return elements;
    }

    /**
     * The subclass re-sorts with messageComparator after every add, so earlier indexes can shift
     * when a row is inserted. set and add(int, E) do not sort.
     */
    public final List<FeedItem> getMessages() {
        if (messages == null) messages = new ArrayList<FeedItem>() {
            @Override
            public boolean add(FeedItem feedItem) {
                super.add(feedItem);
                Collections.sort(this, messageComparator);
                return true;
            }
        };
        return messages;
    }

    @Override
    public synchronized void onMessageAdded(ChatMessage2 m, boolean pinned) {
        GarveNexUtils.logMessage(ChatPresenter.class.getSimpleName(), "onMessageAdded");
        updatePresence();
        if (view == null || m == null || m.id == null ||
                !MessageHelper.isVisibleTo(m, chatMember) && !pinned) return;
        checkNewMessageFlag(m);
        FeedItem message = toChatItem(m);
        if (message == null) return;
        message.setPinned3(pinned);
        List<FeedItem> elements = getMessages();
        if (elements.indexOf(message) == -1)
            updateAtIndex(message, elements, 11);
        else updateAtIndex(message, elements, 13);
    }

    @Override
    public void onMessageChanged(ChatMessage2 m) {
        GarveNexUtils.logMessage(ChatPresenter.class.getSimpleName(), "onMessageChanged");
        if (m != null && m.id != null) {
            FeedItem message = toChatItem(m);
            if (message != null) {
                List<FeedItem> elements = getMessages();
                if (elements.indexOf(message) != -1) {
                    if (MessageHelper.isVisibleTo(m, chatMember)) updateAtIndex(message, elements, 13);
                    else updateAtIndex(message, elements, 17);
                } else if (MessageHelper.isVisibleTo(m, chatMember)) {
                    updateAtIndex(message, elements, 11);
                }
            }
        }
    }

    @Override
    public void onMessageRemoved(ChatMessage2 m) {
        GarveNexUtils.logMessage(ChatPresenter.class.getSimpleName(), "onMessageRemoved");
        if (m != null && m.id != null) {
            List<FeedItem> elements = getMessages();
            FeedItem message = toChatItem(m);
            if (message != null) removeMessage(message, elements);
        }
    }

    /**
     * Appends a timestamp row from pendingTimestamp before the first live message from another
     * user that is newer, then clears it. For example, with pendingTimestamp 500, a message at 600
     * appends the row and a later one at 700 adds nothing.
     */
    public final void checkNewMessageFlag(ChatMessage2 message) {
        if (hasMessages && pendingTimestamp != null &&
                pendingTimestamp < message.createdAt && !message.createdBy.equals(myUserId)) {
            FeedItem feedItem = MessageHelper.createTimestampItem(pendingTimestamp);
            pendingTimestamp = null;
            view.appendMessage(feedItem);
        }
    }

    public final void notifyViewUpdate() {
        if (view != null) view.hideMessagesLoading();
    }

    /**
     * Media and location messages have their content parsed first; when the parse returns null,
     * the result is null and callers skip it. Seen is set for media still uploading, so a media
     * message with isUploading 1 becomes a seen row. The shared flag comes from getSenderIdOrNull.
     */
    public final FeedItem toChatItem(ChatMessage2 message) {
        FeedItem chat = null;
        boolean isAudio = MessageHelper.isMediaMessage(message);

        if (isAudio) message = MessageHelper.parseMessageContent(message);
        else if (message.type == MessageType.LOCATION.getValue()) message = MessageHelper.parseLocationContent(message);

        if (message != null) {
            chat = new FeedItem();
            chat.setSeen(isAudio && message.isUploading == 1);
            chat.setItem(message);
            chat.setShared(getSenderIdOrNull(message));
        }

        return chat;
    }

    /**
     * Returns true only when the chat is not type 755 and the other member's id appears in the
     * message's isNotVisibleFor list. A null list gives false.
     */
    public final boolean getSenderIdOrNull(ChatMessage2 message) {
        boolean hidden = false;
        if (message != null && chat != null && chat.getType() != 755 && message.isNotVisibleFor != null) {
            ChatUser member = MessageHelper.getOtherMember(chat);
            if (member != null && member.id != null && message.isNotVisibleFor.contains(member.id))
                hidden = true;
        }
        return hidden;
    }

    /**
     * Type 1 chats report "1" as the sender, which openContact then refuses to open.
     */
    public final String getSenderId(FeedItem item) {
        if (chat != null && chat.getType() == 1)
            return "1";
        return item.getItem().createdBy;
    }


    @Override
    public void clearTyping() {
        typingCount = 0;
        if (view != null) view.clearUnreadCount();
    }

    /**
     * Ignored for type 755 chats. Otherwise the presence text refreshes only when seeingChat
     * differs from the last value seen.
     */
    public final void updateSeeingStatus(ChatUser member) {
        if (chat.getType() != 755 && lastSeenChat != member.seeingChat) {
            lastSeenChat = member.seeingChat;
            updatePresenceText(member);
        }
    }

    @Override
    public void onTypingStarted() {
        if (chat != null && chatMember != null) {
            setTypingState(1);
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    setTypingState(0);
                    timerRunning = false;
                }
            };

            if (timerRunning) {
                if (typingTimer != null) typingTimer.cancel();
            }

            timerRunning = true;
            typingTimer = new Timer();
            typingTimer.schedule(task, 3000);
        }
    }

    @Override
    public Long getOldestReceivedTimestamp() {
        return oldestReceivedTimestamp;
    }

    @Override
    public Long getOldestSeenTimestamp() {
        return oldestSeenTimestamp;
    }

    /**
     * The subscription is registered through addDisposable, and delivery happens on the main
     * thread.
     */
    public final void initTypingSubject() {
        messageSubject = PublishSubject.create();
        addDisposable(messageSubject.sample(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(m -> dispatchMessageEvent(m)));
    }

    /**
     * The sampled typing count is shown as the view's unread count.
     */
    private void sendTypingState(Integer i) throws Exception {
        if (view != null) view.showUnreadCount(i);
    }

    @Override
    public void onMemberTyping(ChatUser member) {
        GarveNexUtils.logMessage(ChatPresenter.class.getSimpleName(), "onMemberTyping");
        if (chat != null && !member.id.equals(myUserId) && typingText != null) {
            if (member.isTyping == 1) {
                OnlineUser online = memberCache.get(member.id);
                String format = chat.getType() == 755 && online != null ?
                        String.format(LocaleProvider.getLocale(), "%s %s", NameFormatter.format(online.name), typingText) :
                        typingText;
                showTyping(format);
            } else if (chat.getType() == 755 && !MessageHelper.isTypingVisible(chat)) showTyping("");
            else updatePresenceText(member);
        }
    }

    @Override
    public void onMemberAdded(ChatUser member) {
        GarveNexUtils.logMessage(ChatPresenter.class.getSimpleName(), "onMemberAdded");
        if (chat != null && chat.getMemberNodeDTOs() != null && !chat.getMemberNodeDTOs().contains(member)) {
            chat.getMemberNodeDTOs().add(member);
        }
    }

    @Override
    public void onMemberRemoved(ChatUser member) {
        GarveNexUtils.logMessage(ChatPresenter.class.getSimpleName(), "onMemberRemoved");
        if (chat != null && chat.getMemberNodeDTOs() != null) {
            chat.getMemberNodeDTOs().remove(member);
        }
        if (member.id.equals(myUserId)) {
            if (view != null) view.onGroupLeft();
        }
    }

    @Override
    public void onMemberChanged(ChatUser member) {
        GarveNexUtils.logMessage(ChatPresenter.class.getSimpleName(), "onMemberChanged");
        if (chat != null && chat.getMemberNodeDTOs() != null) {
            int index = chat.getMemberNodeDTOs().indexOf(member);
            if (index != -1) {
                chat.getMemberNodeDTOs().set(index, member);
            }
            if (!member.id.equals(myUserId)) {
                updateReceivedTimestamp(member);
                updateSeenTimestamp(member);
                updateSeeingStatus(member);
            }
            notifyUnreadPosition();
        }
    }

    @Override
    public void onUserNodeChanged(OnlineUser user) {
        GarveNexUtils.logMessage(ChatPresenter.class.getSimpleName(), "onUserNodeChanged");
        if (chat != null && !user.id.equals(myUserId)) {
            String title = unknownText;
            onlineStatus = user.online;
            memberCache.put(user.id, user);
            switch (chat.getType()) {
                case 1:
                    title = wifiesteroText;
                    break;
                case 755:
                    title = chat.getName();
                    break;
                case 1250:
                case 1260:
                    title = NameFormatter.format(String.format(LocaleProvider.getLocale(), "%s %s", user.name, user.lastname));
                    break;
                case 1270:
                    title = NameFormatter.format(MessageHelper.formatNameWithInitial(user.name, user.lastname));
                    break;
            }
            if (view != null && title != null) {
                chatTitle = title;
                view.showTitle(title);
            }
        }
    }

    @Override
    public void onNodeUpdated(ChatItem item) {
        GarveNexUtils.logMessage(ChatPresenter.class.getSimpleName(), "onChatNodeChanged");
        if (view != null && item != null) {
            if (item.isDeleted()) {
                closeChat();
            } else {
                if (item.getType() == 755) updateChatTitle(item);
                updatePresenceSetup(item);
                ChatStateBinder.bindByType(item, view);
            }
        }
    }

    @Override
    public void onUserChatNodeChanged(ChatItem item) {
        GarveNexUtils.logMessage(ChatPresenter.class.getSimpleName(), "onUserChatNodeChanged");
        if (view != null && item != null) {
            ChatStateBinder.bindByType(item, view);
        }
    }

    @Override
    public void onNodeRemoved(ChatItem item) {
        forwardPresenter.update(item);
    }

    public final void showTyping(String text) {
        if (view != null) view.showSubtitle(text);
    }

    @Override
    public void onUserTyping() {
        if (view != null) {
            if (!hasMessages) hasMessages = true;
            int t = ++typingCount;
            // typingSubject is set only after a chat loads, so counts before onChatLoaded has
            // run are not emitted.
            if (typingSubject != null) typingSubject.onNext(t);
            markFirstMessageSeen();
        }
    }

    /**
     * Runs only on the first count after a reset. If the last row in messages came from someone
     * else and has a createdAt, a timestamp row with that time is appended.
     */
    public final void markFirstMessageSeen() {
        if (typingCount == 1) {
            if (messages != null && !messages.isEmpty()) {
                FeedItem lastMessage = messages.get(messages.size() - 1);
                if (lastMessage != null && lastMessage.getItem() != null && lastMessage.getItem().createdBy != null
                        && !lastMessage.getItem().createdBy.equals(myUserId) && lastMessage.getItem().createdAt != null) {
                    FeedItem separator = MessageHelper.createTimestampItem(lastMessage.getItem().createdAt);
                    view.appendMessage(separator);
                }
            }
        }
    }

    /**
     * Blocked chats get an empty subtitle. Otherwise the online label needs both the last user
     * node's online flag at 1 and this member viewing the chat; anything else shows the away
     * label.
     */
    public final void updatePresenceText(ChatUser member) {
        showTyping(chat.getIsBlocked() == 1 ? "" :
                onlineStatus == 1 && member.seeingChat == 1 ?
                        onlineText : awayText);
    }

    @Override
    public boolean isAlreadyFollowed() {
        return getChatUser().isAlreadyFollowedThePerson();
    }

    @Override
    public boolean isFollowEnabled() {
        return getChatUser().isEnabledForFollow();
    }

    @Override
    public ChatItem getChat() {
        return chat;
    }

    @Override
    public AudioController getPlayer() {
        return player;
    }

    /**
     * Schedules timestamp 0 through TimerController, the same default that onMuteTimestamp uses.
     */
    @Override
    public void clearMute() {
        muteChat(0L);
    }

    @Override
    public void clearNotifications() {
        NotificationHandler.clearAllNotifications();
    }

    @SuppressLint("CheckResult")
    public final void initTypingDebounce() {
        typingSubject = PublishSubject.create();
        addDisposable(typingSubject.sample(1_500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::sendTypingState));
    }

    @Override
    public void onChatClosed() {
        ChatDatabaseManager.getInstance().destroyChat(chat);
        unregisterChat();
    }

    /**
     * Posts a RelationshipEvent with code 1598 carrying the chat, then destroys the local copy of
     * the chat.
     */
    public final void unregisterChat() {
        RelationshipEvent event = new RelationshipEvent();
        event.setCode(1598);
        event.setChat(chat);
        EventBusHolder.getInstance().post(event);
        ChatDatabaseManager.getInstance().destroyChat(chat);
    }

    /**
     * Tells the view the chat was deleted before unregistering it.
     */
    public final void closeChat() {
        if (view != null) view.onChatDeleted();
        unregisterChat();
    }

    @Override
    public void onCloseRequested() {
        if (view != null) view.destroyChat();
    }

    public final void notifyChatLoaded() {
        if (view != null) view.bindChat(chat);
    }

    @Override
    public void sendTextMessage(String text) {
        SendMessageUseCase sender = new SendMessageUseCase(chat);
        sender.setSentListener(chat -> addTextMessage(chat));
        sender.sendText(text);
        updatePresence();
        if (view != null) view.scrollToBottom();
    }

    @Override
    public void sendCurrentLocation() {
        if (view != null) {
            FeedItem item = MessageHelper.createStrangerRulesMessage(chat, chatTitle);
            view.appendMessage(item);
        }
    }

    @Override
    public void sendStickerMessage(StickerItem item) {
        SendMessageUseCase sender = new SendMessageUseCase(chat);
        sender.setSentListener(chat -> addStickerMessage(chat));
        sender.sendContact(item);
        updatePresence();
        if (view != null) view.scrollToBottom();
    }

    @Override
    public void sendImage(Uri uri) {
        SendMessageUseCase sender = new SendMessageUseCase(chat);
        sender.setPreparedListener(chat -> addGalleryMessage(chat));
        sender.sendFile(uri);
    }

    @Override
    public void sendPickedContents(Intent intent) {
        if (intent != null) {
            List contents = intent.getParcelableArrayListExtra("contents");
            if (contents != null && !contents.isEmpty()) {
                for (ChatMedia content : (List<ChatMedia>) contents) {
                    sendImage(content.getUri());
                }
            }
            updatePresence();
            if (view != null) view.scrollToBottom();
        }
    }

    @Override
    public void sendPlace(Intent intent) {
        if (view != null && intent != null) {
            Place3 place = (Place3) intent.getParcelableExtra("place");
            if (place != null && place.getAddressDTO2() != null) {
                if (place.getAddressDTO2().getAddressByLanguageDTOS() == null
                        && place.getAddressDTO2().getLocalLang() != null) {
                    List list = new ArrayList<>();
                    AddressByLanguageDto address = new AddressByLanguageDto();
                    String formattedAddress = place.getAddressDTO2().getLocalLang().getFormattedAddress();
                    address.setLanguage(LocaleProvider.getLocale().getLanguage());
                    address.setFormattedAddress(formattedAddress);
                    address.setSubLocalityLevelOne(place.getAddressDTO2().getLocalLang().getSublocalityLevelOne());
                    list.add(address);
                    place.getAddressDTO2().setAddressByLanguageDTOS(list);
                }
                SendMessageUseCase sender = new SendMessageUseCase(chat);
                sender.setPreparedListener(chat -> addLocationMessage(chat));
                sender.sendLocation(place);
                updatePresence();
                view.scrollToBottom();
            }
        }
    }

    @Override
    public void shareMessageToChat(FeedItem item) {
        stopAudioIfPlaying(item);
        MessageManager shareTask = new MessageManager(chat);
        shareTask.setOnRemoved(this::onMessageRemoved);
        shareTask.markAsSeen(item.getItem());
        shareTask.delete(item.getItem());
        updatePresence();
    }

    /**
     * Raises the viewing level to 1 when the self member shows 0 and the screen is not stopped.
     * Sets online when the member shows offline.
     */
    public final void updatePresence() {
        if (chatMember != null) {
            if (chatMember.seeingChat == 0 && !stopped) {
                new FirebaseChatRepository().updateLevel(chat, 1);
            }
            if (chatMember.online == 0) {
                ChatDatabaseManager.getInstance().setOnline(1);
            }
        }
    }

    @Override
    public void onRecordingFinished(Uri uri) {
        // Media lasting 1 second or more is sent like an image. Anything shorter is deleted and not
        // sent.
        if (GarveNexUtils.getVideoDurationSeconds(GarveNexApplication.getInstance(), uri.toString()) >= 1) {
            sendImage(uri);
        } else {
            player.deleteRecording(uri);
        }
    }

    /**
     * Returns false only when the URI resolves to an existing file larger than 367001600 bytes. A
     * null URI or an unresolved file returns true, and sendVideo proceeds only on true.
     */
    public final boolean isFileTooBig(Uri uri) {
        if (uri != null) {
            File file = FileHelper.INSTANCE.resolveUriToFile(uri);
            if (file != null && file.exists() && MediaFileHelper.getInstance().getSize(file) > 367001600L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void sendVideo(Uri uri) {
        if (uri == null) return;
        if (isFileTooBig(uri)) {
            SendMessageUseCase sender = new SendMessageUseCase(chat);
            sender.setPreparedListener(chat -> addVideoMessage(chat));
            sender.setErrorListener(m -> showMessage(m));
            sender.sendVideoFromUri(uri);

            updatePresence();
            if (view != null) view.scrollToBottom();
        } else if (view != null) view.showMessage(GarveNexApplication.getInstance().getString(R.string.msg_error_video_too_big));
    }

    /**
     * Ignores rows that are not in messages, are already hidden or are flagged favorite. messages
     * must be non-null, which handleMessageTap checks before calling.
     */
    public final void openBombMessage(FeedItem message) {
        if (messages.indexOf(message) == -1 || message == null || message.isHidden() || message.isFavorite()) return;
        if (view != null) view.resumeBombMessage(message);
    }

    @Override
    public void showMessageDetail(FeedItem item) {
        if (view != null && item != null && MessageHelper.isMediaMessage(item.getItem())) {
            Person user = getUserForId(item.getItem().createdBy);
            view.openImageViewer(item, user);
        }
    }

    @Override
    public void handleReceiverCount(Intent data) {
        if (view == null || data == null) return;
        ArrayList usersSelected = data.getParcelableArrayListExtra("users_selected");
        List chatsSelected = data.getParcelableArrayListExtra("chats_selected");
        List<String> ids = GarveNexUtils.getDistinctIds(usersSelected);

        if ((ids == null || ids.isEmpty()) && (chatsSelected == null || chatsSelected.isEmpty())) return;
        if (MessageHelper.countItems(ids, chatsSelected) > 3) {
            view.showMessage(GarveNexApplication.getInstance().getString(R.string.msg_error_share_max_users));
            return;
        }
        if (selectedMessages == null || selectedMessages.isEmpty()) return;

        List<ChatMessage2> messages = MessageHelper.extractMessages(selectedMessages);
        applyBombModeToList(messages);

        new MessageForwarder(messages, ids, chatsSelected).send();
    }

    /**
     * Changes the given messages in place; nothing changes when the chat is not in bomb mode.
     */
    public final void applyBombModeToList(List<ChatMessage2> list) {
        if (chat.getIsBombMode() == 1) {
            Iterator<ChatMessage2> iterator = list.iterator();
            while (iterator.hasNext()) {
                iterator.next().isBomb = 1;
            }
        }
    }

    @Override
    public void showReaders(FeedItem feedItem) {
        if (view != null) {
            ReadersFetcher readersFetcher = new ReadersFetcher();
            List<ChatUser> receivers = readersFetcher.getReaders(chat, feedItem.getItem());
            if (receivers != null) {
                for (ChatUser r : receivers) {
                    OnlineUser matching = memberCache.get(r.id);
                    if (matching != null) {
                        r.name = matching.name;
                        r.lastname = matching.lastname;
                        r.picture = matching.picture;
                    }
                }
                view.openReadStatus(receivers);
                return;
            }
            view.showMessage(GarveNexApplication.getInstance().getString(R.string.msg_info_nobody_has_read));
        }
    }

    @Override
    public void openUserInfo() {
        Person u = MessageHelper.getOtherUser(chat);
        Activity act = view.getActivity();
        startBlockedUsers(u, act, u != null, act != null);
    }

    @Override
    public void openUserInfoIfBlocked() {
        if (MessageHelper.isRoomBlocked(chat)) {
            openUserInfo();
        }
    }

    @Override
    public void openContact(FeedItem item) {
        if (view != null && item != null && item.getItem() != null) {
            Person chatUser = new Person();
            String senderId = getSenderId(item);
            chatUser.setId(senderId);
            if (chatUser.getId() != null && !chatUser.getId().equals("1") && !chatUser.getId().trim().isEmpty())
                view.openUserProfile(chatUser);
        }
    }

    @Override
    public void openChatDetails() {
        if (view != null) view.openMuteSettings(chat);
    }

    @Override
    public void showChatOptions() {
        view.restoreTopButtons();
    }

    @Override
    public void clearChatHistory() {
        if (view != null) {
            new ChatRemover(chat).clearMessages();
            view.clearMessages();
        }
    }

    @Override
    public void setAutoDownload(boolean autoDownload) {
        // The overflow menu's forced no-host toggle (checked from isForceNoHost; WebRtcClient reads it).
        AppPreferences.INSTANCE.setForceNoHost(!autoDownload);
    }

    @Override
    public void onResume() {
        if (!GarveNexUtils.getUserToken().equals("-1")) {
            FirebaseDatabase.getInstance().goOnline();
            EventBusHolder.getInstance().register(this);
        } else view.onSessionInvalid();
    }

    @Subscribe
    public void onFileEvent(SuccessResult event) {
        switch (event.getCode()) {
            // Code 4046 is a finished file transfer: audio plays and other media only refresh.
            // Code 4048 is a failed download: the loader stops so the file can be fetched again.
            case 4046:
                onFileEventCompleted(event);
                break;
            case 4048:
                onFileUpdated(event.getChatMessage());
                break;
        }
    }

    /**
     * Copies the event's content onto the parsed row and clears seen. Audio then goes through
     * openMessageFile; other rows are only replaced.
     */
    public final void onFileEventCompleted(SuccessResult event) {
        if (view != null) {
            FeedItem item = toChatItem(event.getChatMessage());
            if (item != null) {
                item.getItem().contentDTO = event.getChatMessage().contentDTO;
                item.setSeen(false);
                if (item.getItem().type == MessageType.AUDIO.getValue()) {
                    openMessageFile(item);
                } else {
                    refreshMessage(item);
                }
            }
        }
    }

    /**
     * The same replace path as onFileEventCompleted, with seen cleared and no playback.
     */
    public final void onFileUpdated(ChatMessage2 message) {
        if (view != null) {
            FeedItem item = toChatItem(message);
            if (item != null) {
                item.setSeen(false);
                refreshMessage(item);
            }
        }
    }

    /**
     * Sets seen to true before replacing the row.
     */
    public final void onMediaContentUpdated(ChatMessage2 message) {
        if (view != null) {
            FeedItem item = toChatItem(message);
            if (item != null) {
                item.setSeen(true);
                refreshMessage(item);
            }
        }
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        AppPreferences.INSTANCE.writeBoolean("disable_auto_play", !autoPlay);
    }

    @Override
    public void setReadReceipts(boolean readReceipts) {
        // Stored inverted under disable_read_receipts.
        AppPreferences.INSTANCE.writeBoolean("disable_read_receipts", !readReceipts);
    }

    @Override
    public void setChatMute(boolean muteState) {
        if (chat != null) {
            new ChatNodeRepository().setBombMode(chat, muteState ? 1 : 0);
            updatePresence();
        }
    }

    @Override
    public void onMuteTimestamp(Intent intent) {
        if (view != null) muteChat(intent.getLongExtra("chat_mute_timestamp", 0L));
    }

    public final void muteChat(long timestamp) {
        TimerController muteTask = new TimerController(chat);
        muteTask.schedule(timestamp);
    }

    /**
     * True when an unread row is recorded and its time is older than the oldest received or seen
     * time. For example, unreadTimestamp 100 with oldestReceived 150 and oldestSeen 80 gives true,
     * because 100 < 150.
     */
    public final boolean hasPendingUnread() {
        return unreadIndex != -1 && unreadTimestamp != null &&
                (unreadTimestamp < oldestReceivedTimestamp || unreadTimestamp < oldestSeenTimestamp);
    }

    /**
     * Refreshes the unread row once and then forgets it.
     */
    public final void notifyUnreadPosition() {
        if (view != null && hasPendingUnread()) {
            view.notifyMessagesChanged(unreadIndex);
            unreadIndex = -1;
            unreadTimestamp = null;
        }
    }

    /**
     * Keeps the newest snapshot per member (matched by equals) and recomputes the minimum. For
     * example, members at 300 and 200 give 200; when the second reports 400, the minimum becomes
     * 300. Any exception is printed and leaves the old value.
     */
    public final void updateReceivedTimestamp(ChatUser member) {
        boolean changed = false;
        try {
            int index = receivedMembers.indexOf(member);
            if (index == -1) {
                receivedMembers.add(member);
                changed = true;
            } else if (receivedMembers.get(index).lastReceivedMessageTimestamp < member.lastReceivedMessageTimestamp) {
                receivedMembers.set(index, member);
                changed = true;
            }
            if (changed) {
                oldestReceivedTimestamp = Collections.min(receivedMembers,
                        (first, second) -> Long.compare(first.lastReceivedMessageTimestamp, second.lastReceivedMessageTimestamp)).lastReceivedMessageTimestamp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same steps as updateReceivedTimestamp, but over seenMembers and
     * lastSeenTimestamp.
     */
    public final void updateSeenTimestamp(ChatUser member) {
        boolean changed = false;
        try {
            int index = seenMembers.indexOf(member);
            if (index == -1) {
                seenMembers.add(member);
                changed = true;
            } else if (seenMembers.get(index).lastSeenTimestamp < member.lastSeenTimestamp) {
                seenMembers.set(index, member);
                changed = true;
            }
            if (changed) {
                oldestSeenTimestamp = Collections.min(seenMembers,
                        (first, second) -> Long.compare(first.lastSeenTimestamp, second.lastSeenTimestamp)).lastSeenTimestamp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The single synchronized dispatch point. Action 11 appends through the view, 13 replaces a
     * row already in elements, and 17 removes one; any other code does nothing.
     */
    public final synchronized void updateAtIndex(FeedItem item, List<FeedItem> elements, int action) {
        switch (action) {
            case 11:
                appendMessage(item, elements);
                break;
            case 13:
                replaceMessage(item, elements);
                break;
            case 17:
                updateAtIndexMessage(item, elements);
                break;
        }
    }

    /**
     * Only the view is told; elements is not changed here. A scroll is requested unless the
     * message was in the last loaded batch.
     */
    public final void appendMessage(FeedItem item, List<FeedItem> elements) {
        view.appendMessage(item);
        if (lastMessages == null || !lastMessages.contains(item.getItem())) {
            view.scrollToBottomIfNeeded(true);
        }
    }

    /**
     * Runs the old row's state through MessageHelper.mergeLocalState into the new row before
     * storing it. Rows not in the list are ignored.
     */
    public final void replaceMessage(FeedItem item, List<FeedItem> elements) {
        int index = elements.indexOf(item);
        if (index != -1) {
            FeedItem oldItem = elements.get(index);
            item = MessageHelper.mergeLocalState(item, oldItem);
            elements.set(index, item);
            view.updateMessageAt(item, index);
        }
    }

    /**
     * Gives the view the row's index and the index of an adjoining separator to drop, or -1.
     */
    public final void updateAtIndexMessage(FeedItem item, List<FeedItem> elements) {
        int index = elements.indexOf(item);
        if (view != null) view.removeMessage(item, index, findSeparatorIndex(index));
    }

    /**
     * Returns a separator index only when removing the row would leave that separator at the end
     * of the list. That is either a separator just before the last row, or a separator that is
     * itself the last row and sits right after this one. For example, with size 5, position 4 and
     * a separator at 3 give 3, while position 2 with a separator at 3 gives -1.
     */
    public final int findSeparatorIndex(int position) {
        if (position >= 0 && messages != null && !messages.isEmpty()) {
            if (hasPreviousSeparator(position)) {
                return position == messages.size() - 1 ? position - 1 : -1;
            } else if (hasNextSeparator(position)) {
                return position + 1 == messages.size() - 1 ? position + 1 : -1;
            }
        }
        return -1;
    }

    public final boolean hasPreviousSeparator(int index) {
        return index - 1 >= 0 && isSeparator(index - 1);
    }

    public final boolean hasNextSeparator(int index) {
        return index + 1 < messages.size() && isSeparator(index + 1);
    }

    /**
     * Rows of type SEPARATOR or of type 1080 both count as separators.
     */
    public final boolean isSeparator(int index) {
        return messages.get(index).getItem().type == MessageType.SEPARATOR.getValue() ||
                messages.get(index).getItem().type == 1080;
    }

    @Override
    public void removeMessage(FeedItem item, List<FeedItem> elements) {
        if (elements == null || elements.indexOf(item) == -1) return;
        updateAtIndex(item, elements, 17);
    }

    @Override
    public void rejectFriendRequest() {
        if (GarveNexUtils.isOnWifi()) {
            ChatUser chatUser = MessageHelper.getOtherMember(chat);
            if (chatUser != null && chatUser.id != null) {
                Person user = new Person();
                user.setId(chatUser.id);
                FriendRelation friendRelation = new FriendRelation();
                friendRelation.setFriend(user);

                // The error case refreshes stranger state when the request is no longer pending.
                RejectFriendshipTask task = new RejectFriendshipTask(friendRelation);
                task.setNotifyUser(true);
                task.setCallback(new RequestCallback() {
                    @Override
                    public void onError(RequestError error) {
                        if (error.getBodyResponse() != null && error.getBodyResponse().getCode() == BackendErrorCode.NOT_PENDING_REQUEST.getCode())
                            updateStrangerState(getChat());
                    }

                    @Override
                    public void onSuccess(RequestError error) {
                    }
                });
                task.execute();
            }
        } else showOfflineError();
    }

    @Override
    public void acceptFriendRequest() {
        if (GarveNexUtils.isOnWifi()) {
            ChatUser chatUser = MessageHelper.getOtherMember(chat);
            if (chatUser != null && chatUser.id != null) {
                Person user = new Person();
                user.setId(chatUser.id);
                FriendRelation friendRelation = new FriendRelation();
                friendRelation.setFriend(user);

                AcceptFriendshipTask task = new AcceptFriendshipTask(friendRelation);
                task.setNotifyUser(true);
                task.setCallback(new RequestCallback() {
                    @Override
                    public void onSuccess(RequestError error) {
                        if (view != null) view.hideFriendshipOptions();
                    }

                    @Override
                    public void onError(RequestError error) {
                        Logger.error(error.getMessage(), new Throwable(error.getMessage()), this);
                        if (view != null) {
                            view.showMessage(error.getMessage());
                            if (error.getBodyResponse() != null && error.getBodyResponse().getCode() ==
                                    BackendErrorCode.CANNOT_ACCEPT_NON_PENDING_REQUEST.getCode())
                                updateStrangerState(getChat());
                        }
                    }
                });
                task.execute();
            }
        } else showOfflineError();
    }

    /**
     * Used when a download starts: the row is marked seen and redrawn at its current index.
     */
    private void refreshMessageView(FeedItem item) {
        item.setSeen(true);
        int index = getMessages().indexOf(item);
        view.updateMessageAt(item, index);
    }

    @Override
    public void onMessagesRangeChanged(int oldIndex, int oldOffset, int newIndex) {
        if (messages == null || messages.isEmpty()) return;
        int index = messages.indexOf(MessageHelper.createTimestampItem(0L));
        if (index == -1) {
            if (newIndex - oldOffset <= 40) {
                view.smoothScrollToMessage(newIndex - 1);
            } else view.scrollToBottom();
        } else if (!inRangeCheck(oldIndex, oldOffset, index) && oldOffset <= index) {
            if (newIndex - index <= 40) {
                view.smoothScrollToMessage(computeOffset(index, newIndex));
            } else view.scrollToMessage(computeOffset(index, newIndex));
        } else view.scrollToBottom();
    }

    public final int computeOffset(int index, int newChildCount) {
        return MessageHelper.computeStartIndex(index, newChildCount);
    }

    /**
     * Inclusive on both ends: index 10 in the range 10 to 20 gives true.
     */
    public final boolean inRangeCheck(int oldIndex, int oldOffset, int index) {
        return index >= oldIndex && index <= oldOffset;
    }

    @Override
    public void openMessageFile(FeedItem item) {
        // Play is skipped for items flagged favorite. Files not yet downloaded are fetched
        // first, and the row shows as pending while that runs.
        if (view == null || item == null || !MessageHelper.isMediaMessage(item.getItem()) || item.isFavorite()) return;

        if (MessageHelper.hasLocalContentFile(item.getItem())) playAudio(item);
        else {
            FileDownloadTask downloadTask =
                    new FileDownloadTask(chat, item.getItem());
            downloadTask.setOnStarted(() -> refreshMessageView(item));
            downloadTask.start();
        }
    }

    /**
     * Needs a local path, and a missing file resets the row to unseen. Playback callbacks drive
     * the row flags. Start sets seen and clears the other two. Pause clears seen, sets archived
     * and runs openOrForwardMessage. Stop clears seen and archived, sets deleted3 and also runs
     * openOrForwardMessage, so a bomb audio message is deleted after it stops or pauses.
     */
    public final void playAudio(FeedItem item) {
        if (!hasLocalFile(item)) return;
        FileHelper fileHelper = FileHelper.INSTANCE;
        File file = fileHelper.resolveUriToFile(Uri.parse(item.getItem().contentDTO.getLocalPath()));
        if (file == null || !file.exists()) {
            item.setSeen(false);
            refreshMessage(item);
            return;
        }
        playingMessage = item;
        player.togglePlayback(file.getAbsolutePath(), new PlaybackCallback() {
            @Override
            public void onStopped() {
                item.setSeen(false);
                item.setArchived2(false);
                item.setDeleted3(true);
                refreshMessage(item);
                openOrForwardMessage(item);
                playingMessage = null;
            }

            @Override
            public void onStarted() {
                item.setSeen(true);
                item.setDeleted3(false);
                item.setArchived2(false);
                refreshMessage(item);
            }

            @Override
            public void onPaused() {
                item.setSeen(false);
                item.setArchived2(true);
                refreshMessage(item);
                openOrForwardMessage(item);
            }
        });
    }

    public final boolean hasLocalFile(FeedItem item) {
        return item != null && item.getItem() != null && item.getItem().contentDTO != null &&
                item.getItem().contentDTO.getLocalPath() != null;
    }

    /**
     * A bomb row counts as unread until it is hidden.
     */
    public final boolean isUnreadBomb(FeedItem item) {
        return item != null && item.getItem() != null && item.getItem().isBomb == 1
                && !item.isHidden();
    }

    @Override
    public void resendBombMessage(FeedItem item) {
        MessageManager messageManager = new MessageManager(chat);
        messageManager.setOnRemoved(this::onMessageRemoved);
        messageManager.markAsSeen(item.getItem());
        messageManager.delete(item.getItem());
        updatePresence();
    }

    /**
     * Called from onStop: it passes the last played row back to playAudio when that row is pinned.
     */
    public final void playKeptAudio() {
        if (playingMessage == null || !playingMessage.isPinned2()) return;
        playAudio(playingMessage);
    }

    /**
     * Only pinned audio rows stop the player; other rows leave playback alone.
     */
    public final void stopAudioIfPlaying(FeedItem item) {
        if (isAudioMessage(item)) player.stopPlayback();
    }

    public final boolean isBombOwnedByMe(FeedItem item) {
        return item != null && item.getItem() != null && item.getItem().isBomb == 1 &&
                item.getItem().createdBy != null && item.getItem().createdBy.equals(myUserId);
    }

    /**
     * Only type 1 chats qualify.
     */
    public final boolean hasDataPayload(FeedItem item) {
        return chat.getType() == 1 && item.getItem()
                .dataPayload != null && item.getItem().dataPayload.getType() != null;
    }

    public final boolean isAudioMessage(FeedItem item) {
        return item != null && item.getItem() != null && item.getItem().type ==
                MessageType.AUDIO.getValue() && item.isPinned2();
    }

    public final boolean isStrangerOpen() {
        return chat != null && chat.getType() == 1270 && chat.getStatus() == ChatStatus.STRANGER_OPEN.getValue();
    }

    /**
     * Skipped for types 755 and 1 and when the other member has no id. Otherwise it syncs the
     * chat's type and status with the friend relation, then checks block status.
     */
    public final void updateStrangerState(ChatItem item) {
        if (item == null || item.getType() == 755 || item.getType() == 1) return;
        ChatUser user = MessageHelper.getOtherMember(item);
        if (user == null || user.id == null || user.id.isEmpty()) return;
        FriendsFetcher friendsFetcher = new FriendsFetcher();
        FriendRelation relation = friendsFetcher.getRelation(user.id);
        handleFriendshipState(relation);
        checkBlockStatus(user);
    }

    /**
     * Picks the target type from the relation. For 1270, it sets STRANGER_FIRST_MESSAGE unless the
     * chat is already 1270. For 1260, it picks SOCIAL_FRIEND_FRIENDSHIP_REQUESTED when a requester
     * id exists and STARTING_CHAT otherwise, writing when type or status differ. For 1250, it
     * writes STARTING_CHAT when the type differs. The first two branches refresh friends after a
     * write and always reload the recipient profile.
     */
    public final void handleFriendshipState(FriendRelation relation) {
        String requesterId = handleRequestedBy(relation);
        if (FriendActionModels.isSource1270(relation)) {
            if (chat.getType() != 1270) {
                new ProfileUpdater().updateStatus(chat, 1270, ChatStatus.STRANGER_FIRST_MESSAGE);
                new FriendsFetcher().refresh();
            }
            loadRecipientProfile();
        } else if (FriendActionModels.isSource1260(relation)) {
            ChatStatus status = requesterId != null && !requesterId.isEmpty() ?
                    ChatStatus.SOCIAL_FRIEND_FRIENDSHIP_REQUESTED : ChatStatus.STARTING_CHAT;
            if (chat.getType() != 1260 || chat.getStatus() != status.getValue()) {
                new ProfileUpdater().updateStatus(chat, 1260, status);
                new FriendsFetcher().refresh();
            }
            loadRecipientProfile();
        } else if (FriendActionModels.isSource1250(relation) && chat.getType() != 1250) {
            new ProfileUpdater().updateStatus(chat, 1250, ChatStatus.STARTING_CHAT);
        }
    }

    @Override
    public void onFavoriteMessageSelected(Intent data) {
        if (view == null || data == null) return;
        FeedItem item = (FeedItem) data.getParcelableExtra("hat_vm");
        boolean exploitable = data.getBooleanExtra("is_exploitable", false);
        if (item != null && exploitable && MessageHelper.isBombMessage(item.getItem())) {
            item.setFavorite(true);
            updateAtIndex(item, getMessages(), 13);
        }
    }

    /**
     * A null or empty name leaves the current title in place.
     */
    public final void updateChatTitle(ChatItem item) {
        String title = MessageHelper.getRoomDisplayName(item, null);
        if (title != null && !title.isEmpty()) {
            if (view != null) view.showTitle(title);
        }
    }

    public final void updatePresenceSetup(ChatItem item) {
        if (view != null) view.setBombMode(item.getIsBombMode() == 1);
    }

    /**
     * Seeds the minimums from all members; later member events refine them through the update
     * methods.
     */
    public final void updateChatTimestamps(ChatItem item) {
        if (item != null && item.getMemberNodeDTOs() != null && !item.getMemberNodeDTOs().isEmpty()) {
            oldestReceivedTimestamp = MessageHelper.getMinReceivedTimestamp(item);
            oldestSeenTimestamp = MessageHelper.getMinLastSeenTimestamp(item);
        }
    }

    /**
     * For a pending relation with a requester, it returns the requester id and writes it to the
     * chat when isRequestedByOther holds. Otherwise it returns null.
     */
    public final String handleRequestedBy(FriendRelation relation) {
        String requestedBy = null;
        if (FriendActionModels.isPending(relation) && relation.getRequestedBy() != null) {
            requestedBy = relation.getRequestedBy().getId();
            if (isRequestedByOther(requestedBy))
                new ProfileUpdater().updateRequestedBy(chat, requestedBy);
        }
        return requestedBy;
    }

    /**
     * True when otherId is non-null and the chat has either no requester or a different one.
     */
    public final boolean isRequestedByOther(String otherId) {
        return chat.getRequestedBy() == null && otherId != null || otherId != null && chat.getRequestedBy() != null &&
                !chat.getRequestedBy().equals(otherId);
    }

    /**
     * Fetches the member's block record and passes it through buildBlockCompletable under the tag
     * verifyBlockStatus.
     */
    public final void checkBlockStatus(ChatUser member) {
        addDisposable(UseCaseExecutor.execute(UseCaseExecutor.execute(new UserIdRequest(member.id))
                        .flatMapCompletable(this::buildBlockCompletable),
                "verifyBlockStatus"));
    }

    /**
     * Performs the same launch as openUserInfo, with the two booleans passed in the other order;
     * both must be true.
     */
    public final void openUserProfile(Person u) {
        Activity act = view.getActivity();
        startBlockedUsers(u, act, act != null, u != null);
    }

    public final void startBlockedUsers(Person u, Activity act, boolean b, boolean b2) {
        if (b && b2) {
            Intent intent = new Intent(act, BlockedUsersActivity.class);
            intent.putExtra("user", u);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("toolbar_color_key", R.color.messenger_color);
            intent.putExtra("status_bar_color_key", R.color.messenger_color_dark);
            act.startActivity(intent);
        }
    }

    /**
     * A record that disallows receiving messages means 1; no record, or one that allows them,
     * means 0. A write happens only when this differs from the chat's flag. For example, a chat
     * blocked at 1 with a record that allows messages gets 0 written. Equal values complete at
     * once.
     */
    private CompletableSource buildBlockCompletable(BlockedUser blocked) throws Exception {
        int shouldBlock = blocked != null && !blocked.getReceiveMessages() ? 1 : 0;
        return chat != null && shouldBlock != chat.getIsBlocked() ? (
                new BlockStatusCompletable(chat, shouldBlock != 0)
        ) : Completable.complete();
    }

    private void dispatchMessageEvent(ChatInputState message) throws Exception {
        if (view != null) view.renderInputState(message);
    }

    private void logError(Throwable throwable) throws Exception {
        Logger.error(throwable.getMessage(), throwable, this);
    }

    private void onFollowSuccess(Person chatUser) throws Exception {
        if (view != null)
            view.showMessage(GarveNexApplication.getInstance().getString(R.string.msg_info_following_user, chatUser.getFullName().trim()));
    }

    private void setChatUser(ResourceDto dto) throws Exception {
        chatUser = dto;
    }

    /**
     * Goes through the replace path, so rows not in messages are ignored.
     */
    public final void refreshMessage(FeedItem item) {
        updateAtIndex(item, getMessages(), 13);
    }

    private void onFollowError(Throwable throwable) throws Exception {
        if (view != null) view.showMessage(throwable.getMessage());
    }

    private void showMessage(String m) {
        view.showMessage(m);
    }

    @Override
    public List<ChatMedia> buildAttachments(List<Uri> videos) {
        List<ChatMedia> contentItems = null;
        if (videos != null) {
            contentItems = new ArrayList<>();
            long i = 0L;
            for (Uri uri : videos) {
                ++i;
                File file = FileHelper.INSTANCE.resolveUriToFile(uri);
                if (file != null) {
                    String mediaType = MediaFileHelper.getInstance().getMediaType(uri);
                    int visibility = mediaType.equals("video") ?
                            View.VISIBLE : View.GONE;
                    ChatMedia chatMedia = new ChatMedia();
                    chatMedia.setVmId(i);
                    chatMedia.setUri(Uri.fromFile(file));
                    chatMedia.setLocalPath(Uri.fromFile(file).toString());
                    chatMedia.setMediaType(mediaType);
                    chatMedia.setVideoVisibility(visibility);
                    contentItems.add(chatMedia);
                }
            }
        }
        return contentItems;
    }

    @Override
    public void selectMessage(FeedItem item) {
        if (view != null) {
            if (selectedMessages == null) selectedMessages = new ArrayList<>();
            selectedMessages.clear();
            selectedMessages.add(item);
            view.openForwardSelection(item);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHolder.getInstance().unregister(this);
        attachmentPresenter.unsubscribe();
        galleryPresenter.unsubscribe();
        forwardPresenter.unsubscribe();
        mediaPresenter.clear();
        locationPresenter.unsubscribe();
        player.stopPlayback();
        player = null;
        view = null;
    }

    @Override
    public void onStart() {
        stopped = false;

        FirebaseDatabase.getInstance().goOnline();
        ChatDatabaseManager.getInstance().setOnline(1);
        new FirebaseChatRepository().updateLevel(chat, 1);
        view.setBombsEnabled(true);
        SessionManager.getInstance().setActiveChatId(chatId);
    }

    @Override
    public void onStop() {
        stopped = true;

        new FirebaseChatRepository().updateLevel(chat, 0);
        playKeptAudio();
        saveChatState();

        view.setBombsEnabled(false);
        SessionManager.getInstance().setActiveChatId(null);
    }

    public final void saveChatState() {
        LastSeenCompletable.track(chat);
    }

}
