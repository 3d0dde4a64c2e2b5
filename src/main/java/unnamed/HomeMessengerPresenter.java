/*
 * Drives a chat list screen: it loads the user's chats, turns each ChatItem into a SelectableItem
 * row, and keeps those rows current as remote change callbacks arrive. The full set of loaded
 * chats lives in chatItems, with chatsById and userChatsById as id caches and ignoredUntil marking
 * removed chats. The rows on screen live in viewModels, and structural edits to that list are
 * posted to the main looper. Live changes go through updateChatItem into a subject that buffers
 * for 2 seconds, then reach onBatch on the main thread, which filters, re-binds and shows rows.
 * The constructor wires the subscribers and subjects, onAttach registers for EventBus and loads,
 * and onDestroy detaches everything.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.activities.BlockedUsersActivity;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

/**
 * Presenter that is also the listener for the user-node, chat-node, chat-reference and typing
 * subscribers, so their change callbacks land in the onXxx methods below.
 */
public final class HomeMessengerPresenter extends BasePresenter6 implements MessengerPresenter,
        UserNodeSubscriber.UserNodeListener, ChatNodeSubscriber.ChatNodeListener,
        ChatReferenceSubscriber.ChatReferenceListener, TypingStatusSubscriber.TypingStatusListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Every loaded chat, subscribed or not, with its row; null until the first load. initChatList
     * creates it as a CopyOnWriteArrayList, so loops over it can call dropChat, which removes from
     * it, without failing.
     */
    public List<SelectableItem> chatItems;
    /**
     * Compares a row before and after re-binding in onBatch; a rejected change is still shown if
     * the chat id is already in chatsById.
     */
    public ChatChangeFilter changeFilter;
    public ChatComparator chatComparator;
    public ChatListLoader chatLoader;
    public ChatNodeSubscriber chatNodeSubscriber;
    public ChatReferenceSubscriber chatReferenceSubscriber;
    /**
     * Input of the 2-second batching pipeline built in initSubjects; updateChatItem pushes rows
     * here.
     */
    public Subject<SelectableItem> chatChangeSubject;
    /**
     * Chat id to row for chats bound by setChatItems or accepted by onBatch; removeChatCache takes
     * entries out.
     */
    public Map<String, SelectableItem> chatsById;
    /**
     * Supplies the relationship cache that toViewModel uses to set a row's image from the other
     * user's id.
     */
    public final FriendRepository imageProvider;
    public String currentUserId;
    public final DateTime createdAt;
    /**
     * While non-null, onChatResult does nothing, and the first row with this id that passes
     * through updateChatItem opens the chat screen and clears it.
     */
    public String pendingChatId;
    /**
     * Current list filter, one of 547, 647, 747 or 847 as handled by getChatsForFilter and
     * passesTypeFilterCheck; it starts at 547.
     */
    public int filterType;
    public boolean isStopped;
    public DateTime lastRefreshTime;
    public ChatDatabaseManager statusUpdater;
    public ListScreenView view;
    public String searchQuery;
    /**
     * Ids of chats removed through removeChatCache, mapped to the removal time; only presence of a
     * key is checked, and a present key makes onBatch reload the chat before showing it.
     */
    public Map<String, DateTime> ignoredUntil;
    /**
     * Refresh requests; startSampling limits how often they reach notifyViewChanged.
     */
    public Subject<Integer> refreshSubject;
    public ChatCleanupPresenter refresher;
    public TimerHolder timerHolder;
    /**
     * Chat id to row, filled by cacheChatById; onUserNodeChanged looks rows up here, and
     * isNodeValid requires the map to exist.
     */
    public Map<String, SelectableItem> userChatsById;
    public UserNodeSubscriber userNodeSubscriber;
    public TypingStatusSubscriber typingSubscriber;
    /**
     * Rows shown on screen, supplied by the caller. Adds, removals, replacements and clears go
     * through main-looper posts in addItem, removeItem, updateItem, clearItems and addItems.
     */
    public List<SelectableItem> viewModels;
    /**
     * Input of the second batching pipeline; changes pushed here only refresh an existing adapter
     * row.
     */
    public Subject<SelectableItem> memberChangeSubject;

    /**
     * The subscribers get this presenter as their listener before anything can subscribe them to
     * chats. initSubjects runs before startSampling, and both run last, so every field they use is
     * already set.
     */
    public HomeMessengerPresenter(ListScreenView view, List<SelectableItem> mUIVms) {
        super();
        this.view = view;
        this.viewModels = mUIVms;
        this.filterType = 547;
        PublishSubject<Integer> subject = PublishSubject.create();
        this.refreshSubject = subject;
        DateTime time = DateTime.now();
        this.createdAt = time;
        this.imageProvider = new FriendRepository();
        this.userChatsById = new HashMap<>();
        this.chatsById = new HashMap<>();
        this.ignoredUntil = new HashMap<>();
        this.timerHolder = new TimerHolder();
        this.chatLoader = new ChatListLoader();
        this.refresher = new ChatCleanupPresenter();
        this.statusUpdater = ChatDatabaseManager.getInstance();
        UserNodeSubscriber userSubscriber = new UserNodeSubscriber();
        this.userNodeSubscriber = userSubscriber;
        if (userSubscriber != null) {
            userSubscriber.setListener(this);
        }
        ChatNodeSubscriber nodeSubscriber = new ChatNodeSubscriber();
        this.chatNodeSubscriber = nodeSubscriber;
        if (nodeSubscriber != null) {
            nodeSubscriber.setListener(this);
        }
        ChatReferenceSubscriber referenceSubscriber = new ChatReferenceSubscriber();
        this.chatReferenceSubscriber = referenceSubscriber;
        if (referenceSubscriber != null) {
            referenceSubscriber.setListener(this);
        }
        this.typingSubscriber = new TypingStatusSubscriber(this);
        this.currentUserId = GarveNexUtils.getUserToken();
        this.changeFilter = new ChatChangeFilter();
        this.chatComparator = new ChatComparator();
        // The subjects must exist before updateChatItem or notifyMemberEvent run; until then the
        // null checks in those methods drop the change.
        initSubjects();
        startSampling();
    }

    /**
     * On failure of the block sync started in onChatSelected, an HTTP error opens the blocked
     * users screen for that user. Any other error shows its message, or the application's generic
     * message when the error has none.
     */
    public static final void onBlockCheckError(HomeMessengerPresenter presenter, Person user, Throwable error) {
        HttpErrorChecker checker = HttpErrorChecker.INSTANCE;
        if (checker.isHttpError(error)) {
            presenter.openBlockedUsers(user);
        } else {
            ListScreenView screen = presenter.view;
            if (screen != null) {
                String message = error.getMessage();
                if (message == null) {
                    message = GarveNexApplication.genericErrorMessage;
                }
                screen.showSnackbar(message);
            }
        }
    }

    /**
     * Writes the chat back into its row, blocked or not. The index was taken before this
     * main-looper post ran, so it can point at a different row if the list changed in between.
     */
    public static final void replaceItemAt(SelectableItem vm, HomeMessengerPresenter presenter, int index) {
        presenter.viewModels.set(index, vm);
    }

    /**
     * True for a subscribed chat whose type is anything but 755; unsubscribed chats are neither
     * direct nor group, so buildChatSections leaves them out.
     */
    public static final boolean isDirectChat(HomeMessengerPresenter presenter, SelectableItem item) {
        if (presenter.isSubscribed(item)) {
            ChatItem chat;
            boolean group = item != null && (chat = item.getEntity()) != null && chat.getType() == 755;
            if (!group) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only for a subscribed chat of type 755.
     */
    public static final boolean isGroupChat(HomeMessengerPresenter presenter, SelectableItem item) {
        if (presenter.isSubscribed(item)) {
            ChatItem chat;
            boolean group = item != null && (chat = item.getEntity()) != null && chat.getType() == 755;
            if (group) {
                return true;
            }
        }
        return false;
    }

    public static final void clearViewModels(HomeMessengerPresenter presenter) {
        presenter.viewModels.clear();
    }

    /**
     * Predicate for the search filter. searchQuery must be set before it runs;
     * onSearchQueryChanged assigns it before building the lazily filtered view that calls this.
     */
    public static final boolean matchesSearch(HomeMessengerPresenter presenter, SelectableItem item) {
        String query = presenter.searchQuery;
        Objects.requireNonNull(query);
        return presenter.chatNameContains(query, item);
    }

    /**
     * Success handler for onChatLeave: it shows a message built from the other user's trimmed full
     * name.
     */
    public static final void showFollowingMessage(HomeMessengerPresenter presenter, Person user) {
        ListScreenView screen = presenter.view;
        if (screen != null) {
            Application application = GarveNexApplication.getInstance();
            Object[] args = new Object[1];
            CharSequence fullName = user.getFullName();
            // trims characters <= ' ' from both ends
            int end = fullName.length() - 1;
            // Example: "  Ann " moves start past the two spaces to 2, then end from 5 back to 4,
            // giving subSequence(2, 5) = "Ann". An all-blank or empty name leaves start past end
            // and yields "".
            int start = 0;
            boolean startFound = false;
            while (start <= end) {
                boolean isBlank = fullName.charAt(!startFound ? start : end) <= ' ';
                if (!startFound) {
                    if (!isBlank) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else {
                    if (!isBlank) {
                        break;
                    }
                    end--;
                }
            }
            args[0] = fullName.subSequence(start, end + 1).toString();
            String message = application.getString(R.string.msg_info_following_user, args);
            screen.showSnackbar(message);
        }
    }

    /**
     * requireNonNull throws a NullPointerException when the error carries no message, so a
     * message-less failure reaches no snackbar.
     */
    public static final void showUnfriendError(HomeMessengerPresenter presenter, Throwable error) {
        ListScreenView screen = presenter.view;
        if (screen != null) {
            String message = error.getMessage();
            Objects.requireNonNull(message);
            screen.showSnackbar(message);
        }
    }

    public static final void forwardIntent(HomeMessengerPresenter presenter, Intent intent) {
        ListScreenView screen = presenter.view;
        if (screen != null) {
            screen.launchIntent(intent);
        }
    }

    /**
     * Callback after CreateChatUseCase has created a chat. The chat is flagged subscribed, opened,
     * and then reloaded through fetchChat so that it joins chatItems and gets node subscriptions.
     */
    public static final void onChatJoined(HomeMessengerPresenter presenter, ChatItem chat) {
        chat.setIsSubscribed(1);
        presenter.displayChat(chat);
        presenter.fetchChat(chat);
    }

    /**
     * Load callback from loadChats. A null or empty list leaves the current rows untouched, but
     * the typing subscriber still starts. Otherwise the rows are rebuilt, and each chat is then
     * registered with the three node subscribers so that later remote changes reach the listener
     * methods.
     */
    public static final void onChatsLoaded(HomeMessengerPresenter presenter, List list) {
        if (list != null && !list.isEmpty()) {
            ListScreenView screen = presenter.view;
            if (screen != null) {
                screen.hideLoading();
            }
            presenter.setChatItemsFromList(list);
            for (ChatItem chat : (List<ChatItem>) list) {
                presenter.notifyChatUpdated(chat);
            }
        }
        TypingStatusSubscriber typing = presenter.typingSubscriber;
        if (typing != null) {
            typing.start();
        }
    }

    /**
     * Passes the pre-bind and post-bind rows from onBatch to postVisibilityEvent.
     */
    public static final void onRowChanged(HomeMessengerPresenter presenter, SelectableItem previous, SelectableItem current) {
        presenter.postVisibilityEvent(previous, current);
    }

    public static final Map<String, SelectableItem> getChatsById(HomeMessengerPresenter presenter) {
        return presenter.chatsById;
    }

    public static final void removeViewModel(HomeMessengerPresenter presenter, SelectableItem vm) {
        presenter.viewModels.remove(vm);
    }

    public static final Map<String, DateTime> getIgnoredUntil(HomeMessengerPresenter presenter) {
        return presenter.ignoredUntil;
    }

    public static final ChatChangeFilter getChangeFilter(HomeMessengerPresenter presenter) {
        return presenter.changeFilter;
    }

    public static final ListScreenView getView(HomeMessengerPresenter presenter) {
        return presenter.view;
    }

    public static final boolean matchesOtherMember(HomeMessengerPresenter presenter, SelectableItem vm, ChatUser currentMember, SelectableItem input) {
        return presenter.isOtherChatWithMember(vm, currentMember, input);
    }

    /**
     * Result of the reload started by addOrUpdateItem for a row without a name. The row is pushed
     * through updateChatItem only when a non-empty name was found, so a chat that still has no
     * name does not loop back into another reload. requireNonNull throws if toViewModel returns
     * null.
     */
    public static final void onChatFetched(HomeMessengerPresenter presenter, ChatItem chat) {
        SelectableItem vm = presenter.toViewModel(chat);
        Objects.requireNonNull(vm);
        vm.setDescription(presenter.getChatName(vm));
        if (vm.getDescription() != null) {
            CharSequence name = vm.getDescription();
            if (name.length() > 0 && presenter.view != null) {
                presenter.updateChatItem(vm);
            }
        }
    }

    public static final boolean isIgnoredChat(HomeMessengerPresenter presenter, SelectableItem vm) {
        return presenter.isIgnored(vm);
    }

    public static final boolean passesTypeFilter(HomeMessengerPresenter presenter, SelectableItem vm) {
        return presenter.passesTypeFilterCheck(vm);
    }

    public static final boolean passesSearchFilter(HomeMessengerPresenter presenter, SelectableItem vm) {
        return presenter.passesSearchFilterCheck(vm);
    }

    public static final boolean hasMembers(HomeMessengerPresenter presenter, SelectableItem vm) {
        return presenter.hasMembersSubscribed(vm);
    }

    public static final void onChatRemoved(HomeMessengerPresenter presenter, SelectableItem vm) {
        presenter.removeChatCache(vm);
    }

    public static final void bindChat(HomeMessengerPresenter presenter, SelectableItem vm) {
        presenter.bindViewModel(vm);
    }

    /**
     * Errors are printed only when debug mode is enabled; otherwise they are dropped.
     */
    public static final void logError(Throwable error) {
        if (error != null && GarveNexApplication.debugEnabled) {
            error.printStackTrace();
        }
    }

    public static final void showChatItem(HomeMessengerPresenter presenter, SelectableItem vm) {
        presenter.addOrUpdateItem(vm);
    }

    /**
     * Runs on the main thread for each 2-second buffer. Buffers with no changes arrive as empty
     * lists and are skipped. Otherwise the list goes through SnapshotFilter, and each item it
     * returns is handed to the listener.
     */
    public static final void dispatchBatch(ChatBatchListener listener, List list) {
        if (list != null && !list.isEmpty()) {
            List<SelectableItem> snapshots = new SnapshotFilter().distinctLatestSnapshots(list);
            if (snapshots != null) {
                for (SelectableItem vm : snapshots) {
                    if (listener == null) {
                        continue;
                    }
                    listener.onBatch(vm);
                }
            }
        }
    }

    /**
     * Result of fetchChat. The fetched chat becomes a row and joins chatItems if absent. The
     * subscribers are registered with the chat that was requested, not the fetched copy.
     * updateChatItem ignores a null row.
     */
    public static final void onChatRefreshed(HomeMessengerPresenter presenter, ChatItem chatDTO, ChatItem fetched) {
        SelectableItem vm = presenter.toViewModel(fetched);
        if (vm != null) {
            presenter.addChatIfMissing(vm);
        }
        presenter.notifyChatUpdated(chatDTO);
        presenter.updateChatItem(vm);
    }

    public static final void addItemToList(HomeMessengerPresenter presenter, SelectableItem vm) {
        presenter.viewModels.add(vm);
    }

    /**
     * Called by the sampled refresh stream, at most once per 2-second window.
     */
    public static final void onRefreshTick(HomeMessengerPresenter presenter, Integer value) {
        presenter.notifyViewChanged();
    }

    /**
     * Body of the main-looper post from addItems: the displayed rows are replaced wholesale before
     * the adapter is told to redraw.
     */
    public static final void setItemsOnMain(HomeMessengerPresenter presenter, List vms) {
        presenter.viewModels.clear();
        presenter.viewModels.addAll(vms);
        presenter.notifyViewChanged();
    }

    /**
     * Success handler for the block sync in onChatSelected; the result's content is not read, so
     * any success shows the blocked notice.
     */
    public static final void showBlockedMessage(HomeMessengerPresenter presenter, BlockedUser result) {
        ListScreenView screen = presenter.view;
        if (screen != null) {
            String message = GarveNexApplication.getInstance().getString(R.string.lbl_chat_user_is_blocked);
            screen.showSnackbar(message);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Receives one item of a buffered batch; dispatchBatch calls it on the main thread.
     */
    public interface ChatBatchListener {
        void onBatch(SelectableItem chat2VM);
    }

    /**
     * Splits rows into two titled sections. Example: three subscribed chats of other types plus
     * one subscribed type-755 chat give six rows: the first header, three rows, the second header,
     * one row. A section with no rows gets no header, and unsubscribed chats appear in neither.
     */
    public final List<SelectableItem> buildChatSections(Collection<? extends SelectableItem> vmCollection) {
        ArrayList<SelectableItem> result = new ArrayList<>();
        if (vmCollection != null && !vmCollection.isEmpty()) {
            HomeMessengerPresenter presenter = this;
            Collection<? extends SelectableItem> directChats = Collections2.filter(vmCollection, item -> isDirectChat(presenter, item));
            Collection<? extends SelectableItem> groups = Collections2.filter(vmCollection, item -> isGroupChat(presenter, item));
            String string = GarveNexApplication.getInstance().getString(R.string.lbl_chats);
            addSectionHeader(result, directChats, string);
            String string2 = GarveNexApplication.getInstance().getString(R.string.btn_messenger_groups);
            addSectionHeader(result, groups, string2);
        }
        return result;
    }

    @Override
    public void onBlockChat(SelectableItem chatVM) {
        new ChatRemover(chatVM.getEntity()).clearMessages();
    }

    @Override
    public void onCloseChat(SelectableItem chatVM) {
        new ChatRemover(chatVM.getEntity()).handleChatRemoval();
    }

    /**
     * Chats that are not in chatItems are ignored here, because refreshChat finds no row for them.
     */
    @Override
    public void onNodeUpdated(ChatItem chatDTO) {
        GarveNexUtils.logMessage("garvenex_messenger", "MessengerEvent onChatNodeChanged");
        if (isNodeValid(chatDTO)) {
            refreshChat(chatDTO);
        }
    }

    /**
     * Does nothing before the first load. Expired chats are dropped first, so the duplicate-member
     * pass and the typing-flag pass work only on the chats that remain. Synchronized with the
     * other synchronized methods of this presenter.
     */
    public final synchronized void refreshChatState() {
        DateTime now = DateTime.now();
        if (this.chatItems != null) {
            this.lastRefreshTime = now;
            updateActiveChats();
            updateFilteredChats();
            fixStaleTypingStates();
        }
    }

    /**
     * bindViewModel sets index 0 when the chat has an unseen message and 8 otherwise, so this
     * fires only when a chat with an unseen message was just re-bound as seen. It then posts event
     * 7503 with the chat.
     */
    public final void postVisibilityEvent(SelectableItem previous, SelectableItem current) {
        if (previous.getIndex() == 0 && current.getIndex() == 8) {
            RelationshipEvent event = new RelationshipEvent();
            event.setCode(7503);
            event.setChat(current.getEntity());
            EventBusHolder.getInstance().post(event);
        }
    }

    /**
     * Drops every chat that isGroupWithMatchingMember reports. Example: chats A and B both contain
     * member M, in that order. A finds B and is dropped. B is still visited from the list
     * snapshot, but its check now sees no A, so B is kept.
     */
    public final void updateFilteredChats() {
        List<SelectableItem> items = this.chatItems;
        if (items != null) {
            for (SelectableItem item : items) {
                if (isGroupWithMatchingMember(item)) {
                    dropChat(item);
                }
            }
        }
    }

    public final void refreshEmptyState() {
        ListScreenView screen = this.view;
        if (screen != null) {
            screen.setEmptyViewVisible(this.viewModels.isEmpty());
        }
    }

    /**
     * Row 0 uses only the chat item height; every later row adds the standard row height, and the
     * float sum is rounded up. Example: dimensions 48.0 and 72.4 give 121 for index 3 and 73 for
     * index 0.
     */
    @Override
    public int getRowHeightAt(int index) {
        return (int) Math.ceil(index > 0
                ? GarveNexApplication.getInstance().getResources().getDimension(R.dimen.standard_row_height)
                + GarveNexApplication.getInstance().getResources().getDimension(R.dimen.home_messenger_chat_item_height)
                : GarveNexApplication.getInstance().getResources().getDimension(R.dimen.home_messenger_chat_item_height));
    }

    /**
     * Expired chats are collected in a separate list first, and only then dropped one by one
     * through dropChat.
     */
    public final void updateActiveChats() {
        Iterable<SelectableItem> items = this.chatItems;
        ArrayList<SelectableItem> removable;
        if (items == null) {
            removable = null;
        } else {
            removable = new ArrayList<>();
            for (SelectableItem item : items) {
                if (ChatStateBinder.isChatExpired(item.getEntity())) {
                    removable.add(item);
                }
            }
        }
        if (removable != null && !removable.isEmpty()) {
            Iterator<SelectableItem> iterator = removable.iterator();
            while (iterator.hasNext()) {
                dropChat(iterator.next());
            }
        }
    }

    /**
     * Besides leaving chatsById, the chat's id is recorded in ignoredUntil with the current time.
     * While the id is recorded, onBatch reloads the chat to confirm it exists before showing it
     * again, and onExistenceChecked removes the id once it does.
     */
    public final void removeChatCache(SelectableItem chat2VM) {
        Map<String, SelectableItem> chats = this.chatsById;
        if (chats != null) {
            chats.remove(chat2VM.getEntity().getId());
        }
        Map<String, DateTime> ignored = this.ignoredUntil;
        if (ignored != null) {
            String id = chat2VM.getEntity().getId();
            DateTime now = DateTime.now();
            ignored.put(id, now);
        }
    }

    /**
     * For each subscribed chat with members, if the user's own member entry still has isTyping or
     * seeingChat equal to 1, a remote write with 0 is made through FirebaseChatRepository, one
     * write per flag.
     */
    public final void fixStaleTypingStates() {
        List<SelectableItem> items = this.chatItems;
        if (items != null && !items.isEmpty()) {
            for (SelectableItem item : items) {
                if (hasMembersSubscribed(item)) {
                    ChatUser me = MessageHelper.getSelfMember(item.getEntity());
                    if (me != null) {
                        if (me.isTyping == 1) {
                            GarveNexUtils.logMessage("HomeMessengerPresenter", "MESSENGER fixed isTyping in " + item.getEntity().getId());
                            new FirebaseChatRepository().updateOrder(item.getEntity(), 0);
                        }
                        if (me.seeingChat == 1) {
                            GarveNexUtils.logMessage("HomeMessengerPresenter", "MESSENGER fixed seeingChat in " + item.getEntity().getId());
                            new FirebaseChatRepository().updateLevel(item.getEntity(), 0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Height of one standard row, rounded up to whole pixels.
     */
    @Override
    public int getDefaultRowHeight() {
        return (int) Math.ceil(GarveNexApplication.getInstance().getResources().getDimension(R.dimen.standard_row_height));
    }

    /**
     * Only the row's name is lowercased, so the query must already be lowercase;
     * onSearchQueryChanged lowercases it. Example: name "Ann Lee" matches "lee" but not "Lee". A
     * row without a member list or a name never matches.
     */
    public final boolean chatNameContains(String query, SelectableItem input) {
        boolean contains = false;
        if (input != null && input.getEntity() != null && input.getEntity().getMemberNodeDTOs() != null
                && input.getDescription() != null) {
            String name = input.getDescription();
            String lowerName = name.toLowerCase();
            if (lowerName.contains(query)) {
                contains = true;
            }
        }
        return contains;
    }

    /**
     * When the chat has a positive mute value that is lower than the user's own last-message
     * timestamp, a TimerController is scheduled with 0. Example: mute 1000 and last message 2000
     * schedule it; mute 0 never does.
     */
    public final void clearMuteIfStale(ChatItem chatDTO2) {
        if (chatDTO2 != null) {
            ChatUser me = MessageHelper.getSelfMember(chatDTO2);
            if (me != null && chatDTO2.getIsMuted() > 0L && chatDTO2.getIsMuted() < me.lastMessageTimestamp) {
                new TimerController(chatDTO2).schedule(0L);
            }
        }
    }

    /**
     * Redraws the adapter and then re-evaluates the empty view from the current rows.
     */
    public final void notifyViewChanged() {
        ListScreenView screen = this.view;
        if (screen != null) {
            screen.notifyAdapterChanged();
        }
        refreshEmptyState();
    }

    /**
     * The clear itself runs later on the main looper; synchronized only covers posting it. Posts
     * from the same thread run in order, so a clear followed by setItems leaves just the new rows.
     */
    public final synchronized void clearItems() {
        GarveNexUtils.logError("garvenex_messenger", "clearItems");
        HomeMessengerPresenter presenter = this;
        new Handler(Looper.getMainLooper()).post(() -> clearViewModels(presenter));
    }

    /**
     * Ignores null rows and changes while no view is attached. A waiting pendingChatId is served
     * first. A row that duplicates another chat's member is removed from both id maps, marked
     * ignored and destroyed. Any other row goes into the batching subject rather than straight to
     * the list.
     */
    public final void updateChatItem(SelectableItem chat2VM) {
        if (this.view != null && chat2VM != null) {
            clearPendingChat(chat2VM);
            if (!isGroupWithMatchingMember(chat2VM)) {
                Subject<SelectableItem> subject = this.chatChangeSubject;
                if (subject != null) {
                    subject.onNext(chat2VM);
                }
            } else {
                Map<String, SelectableItem> chats = this.userChatsById;
                if (chats != null) {
                    chats.remove(chat2VM.getEntity().getId());
                }
                removeChatCache(chat2VM);
                dropChat(chat2VM);
            }
        }
    }

    /**
     * Needs Wi-Fi and a resolvable other user. The block sync's subscription is registered through
     * addDisposable, so it ends with the presenter's other disposables.
     */
    @Override
    public void onChatSelected(SelectableItem item) {
        Person user = MessageHelper.getOtherUser(item.getEntity());
        if (user != null) {
            if (GarveNexUtils.isOnWifi()) {
                HomeMessengerPresenter presenter = this;
                addDisposable(UseCaseExecutor.execute(new SingleUserBlockSync(user))
                        .subscribe(result -> showBlockedMessage(presenter, result),
                                error -> onBlockCheckError(presenter, user, error)));
            } else {
                showOfflineError();
            }
        }
    }

    /**
     * Removes the chat from the chat store (ChatDatabaseManager.destroyChat) as well as this presenter, so it does not come
     * back on reload.
     */
    public final void dropChat(SelectableItem chat2VM) {
        ChatDatabaseManager.getInstance().destroyChat(chat2VM.getEntity());
        removeChatItem(chat2VM);
    }

    /**
     * Each row is bound and cached in chatsById before the rows are shown. An empty or null list
     * only refreshes the empty view, so the rows already on screen stay.
     */
    public final void setChatItems(List<? extends SelectableItem> vms) {
        if (vms != null) {
            for (SelectableItem vm : vms) {
                bindViewModel(vm);
                Map<String, SelectableItem> chats = this.chatsById;
                if (chats == null) {
                    continue;
                }
                String id = vm.getEntity().getId();
                chats.put(id, vm);
            }
        }
        if (vms != null && !vms.isEmpty()) {
            setItems(vms);
        } else {
            refreshEmptyState();
        }
    }

    /**
     * Keeps subscribed chats with members whose own member entry is checked in at the session's
     * current place. Without a current place, or without a place id, the result is empty.
     */
    public final Collection<SelectableItem> filterCheckedInChats(Collection<? extends SelectableItem> vms) {
        Collection<SelectableItem> result = new ArrayList<>();
        Place3 checkedInPlace = SessionManager.getInstance().getCurrentPlace();
        String placeId = checkedInPlace == null ? null : checkedInPlace.getId();
        if (placeId != null && vms != null && !vms.isEmpty()) {
            for (SelectableItem vm : vms) {
                if (hasMembersSubscribed(vm) && isCheckedInHere(placeId, MessageHelper.getSelfMember(vm.getEntity()))) {
                    result.add(vm);
                }
            }
        }
        return result;
    }

    /**
     * Takes the row out of chatItems, then out of the id cache and the screen.
     */
    public final void removeChatItem(SelectableItem chat2VM) {
        if (chat2VM != null) {
            List<SelectableItem> items = this.chatItems;
            if (items != null) {
                items.remove(chat2VM);
            }
            removeChatItemAndRefresh(chat2VM);
        }
    }

    /**
     * Sends a FollowRequest for the chat's other user; the subscription is tracked through
     * addDisposable.
     */
    @Override
    public void onChatLeave(SelectableItem item) {
        Person user = MessageHelper.getOtherUser(item.getEntity());
        if (user != null) {
            HomeMessengerPresenter presenter = this;
            addDisposable(UseCaseExecutor.executeCompletable(new FollowRequest(user))
                    .subscribe(() -> showFollowingMessage(presenter, user),
                            error -> showUnfriendError(presenter, error)));
        }
    }

    /**
     * The row is refreshed before the mute check and the unseen-message event, so the event
     * describes the same chat state as the row being updated.
     */
    @Override
    public void onMemberNodeChanged(ChatItem chatDTO) {
        GarveNexUtils.logMessage("garvenex_messenger", "MessengerEvent onMemberNodeChanged");
        if (isNodeValid(chatDTO)) {
            refreshChat(chatDTO);
            clearMuteIfStale(chatDTO);
            sendMemberEvent(chatDTO);
        }
    }

    /**
     * Clears the chat from chatsById, marks it ignored, posts its removal from the screen and
     * requests an adapter redraw.
     */
    public final void removeChatItemAndRefresh(SelectableItem chat2VM) {
        removeChatCache(chat2VM);
        removeItem(chat2VM);
        notifyViewChanged();
    }

    /**
     * Runs the expiry, duplicate and typing passes, then redraws.
     */
    @Override
    public void onDataChanged() {
        refreshChatState();
        notifyViewChanged();
    }

    /**
     * Rows are matched with ChatItem.equals, not by comparing id strings; the id only has to be
     * non-empty. With several matches the first in list order is returned, and null when there is
     * none.
     */
    public final synchronized SelectableItem findChatById(ChatItem chatDTO2) {
        SelectableItem found = null;
        if (chatDTO2 != null && chatDTO2.getId() != null) {
            CharSequence id = chatDTO2.getId();
            if (id.length() > 0) {
                Iterable<SelectableItem> items = this.chatItems;
                Collection<SelectableItem> selected;
                if (items == null) {
                    selected = null;
                } else {
                    selected = new ArrayList<>();
                    for (SelectableItem item : items) {
                        if (item.getEntity() != null && Objects.equals(item.getEntity(), chatDTO2)) {
                            selected.add(item);
                        }
                    }
                }
                if (selected != null && !selected.isEmpty()) {
                    found = Iterables.get(selected, 0);
                }
            }
        }
        return found;
    }

    /**
     * Wraps the chat in a fresh row and queues it for the member-change batch, which refreshes the
     * matching adapter row.
     */
    public final void notifyMemberEvent(ChatItem chatDTO2) {
        SelectableItem chat2VM = toViewModel(chatDTO2);
        if (chat2VM != null) {
            Subject<SelectableItem> subject = this.memberChangeSubject;
            if (subject != null) {
                subject.onNext(chat2VM);
            }
        }
    }

    /**
     * Stores the filter, then rebuilds the shown rows from chatItems through getChatsForFilter.
     */
    @Override
    public void setFilterType(int filterType) {
        this.filterType = filterType;
        setItems(getChatsForFilter(filterType));
        setEmptyState(this.viewModels.isEmpty());
    }

    /**
     * Needs both a user and an activity from an attached view; otherwise nothing happens. The
     * intent carries the user and the messenger toolbar and status bar colors.
     */
    public final void openBlockedUsers(Person user) {
        ListScreenView screen = this.view;
        Activity activity;
        if (screen == null) {
            activity = null;
        } else {
            activity = screen.getActivity();
        }
        if (user != null && activity != null) {
            Intent intent = new Intent(activity, BlockedUsersActivity.class);
            intent.putExtra("user", user);
            intent.setFlags(67108864);
            intent.putExtra("toolbar_color_key", R.color.messenger_color);
            intent.putExtra("status_bar_color_key", R.color.messenger_color_dark);
            activity.startActivity(intent);
        }
    }

    public final void displayChat(ChatItem chatDTO2) {
        ListScreenView screen = this.view;
        if (screen != null) {
            screen.openChatScreen(chatDTO2);
        }
    }

    /**
     * Builds a ChatItem holding only the id from the result intent and schedules its
     * TimerController with the mute timestamp, which is 0 when the extra is missing.
     */
    @Override
    public void onChatMuted(Intent data) {
        if (GarveNexUtils.isOnWifi()) {
            String chatId = data.getStringExtra("chat_id");
            long muteTimestamp = data.getLongExtra("chat_mute_timestamp", 0L);
            ChatItem chat = new ChatItem();
            chat.setId(chatId);
            new TimerController(chat).schedule(muteTimestamp);
        } else {
            showOfflineError();
        }
    }

    /**
     * Never returns null: before the first load it returns an empty list.
     */
    public final Collection<SelectableItem> getSubscribedChats() {
        Iterable<SelectableItem> items = this.chatItems;
        Collection<SelectableItem> subscribed;
        if (items == null) {
            subscribed = null;
        } else {
            subscribed = new ArrayList<>();
            for (SelectableItem item : items) {
                if (isSubscribed(item)) {
                    subscribed.add(item);
                }
            }
        }
        return subscribed == null ? new ArrayList<>() : subscribed;
    }

    /**
     * MessageHelper fills in the name and avatar and may return null. When the chat has an other
     * user, the row's image comes from the relationship cache for that user's id.
     */
    public final SelectableItem toViewModel(ChatItem chatDTO2) {
        SelectableItem source = new SelectableItem();
        source.setEntity(chatDTO2);
        SelectableItem vm = MessageHelper.fillRoomNameAndAvatar(source);
        if (vm != null) {
            Person user = MessageHelper.getOtherUser(chatDTO2);
            if (user != null) {
                vm.setImage(this.imageProvider.getRelationshipCache().findRelationship(user.getId()));
            }
        }
        return vm;
    }

    /**
     * If chatItems holds a chat with this member whose type is not 755, that chat is opened.
     * Otherwise a chat room is created remotely, and onChatJoined receives it. requireNonNull
     * throws when the user has no relationship value.
     */
    public final void onFriendStatusChanged(Person user) {
        if (user != null) {
            SelectableItem vm = MessageHelper.findRoomItemWithMember(user.getId().toString(), this.chatItems);
            if (vm != null && vm.getEntity().getType() != 755) {
                if (vm.getEntity() != null) {
                    openChat(vm);
                }
            } else {
                String id = user.getId().toString();
                Integer relationship = user.getRelationship();
                Objects.requireNonNull(relationship);
                ChatItem chat = MessageHelper.createChatRoom(id, relationship);
                CreateChatUseCase creator = new CreateChatUseCase(chat, user);
                HomeMessengerPresenter presenter = this;
                creator.setCallback(created -> onChatJoined(presenter, created));
                creator.executeRemote();
            }
        }
    }

    /**
     * Null chatItems gives an empty list. 547 and any unknown value give all subscribed chats. 647
     * keeps subscribed type-1250 chats and 747 subscribed type-755 chats. 847 keeps subscribed
     * chats of other types, further limited by filterCheckedInChats to those checked in at the
     * current place.
     */
    public final List<SelectableItem> getChatsForFilter(int type) {
        ArrayList<SelectableItem> result = new ArrayList<>();
        Iterable<SelectableItem> items = this.chatItems;
        if (items == null) {
            return result;
        }
        Collection<SelectableItem> filtered = null;
        switch (type) {
            case 547:
                filtered = getSubscribedChats();
                break;
            case 647:
                ArrayList<SelectableItem> placeChats = new ArrayList<>();
                for (SelectableItem item : items) {
                    if (item.getEntity() != null && item.getEntity().getIsSubscribed() == 1
                            && item.getEntity().getType() == 1250) {
                        placeChats.add(item);
                    }
                }
                filtered = placeChats;
                break;
            case 747:
                ArrayList<SelectableItem> groupChats = new ArrayList<>();
                for (SelectableItem item : items) {
                    if (item.getEntity() != null && item.getEntity().getIsSubscribed() == 1
                            && item.getEntity().getType() == 755) {
                        groupChats.add(item);
                    }
                }
                filtered = groupChats;
                break;
            case 847:
                ArrayList<SelectableItem> directChats = new ArrayList<>();
                for (SelectableItem item : items) {
                    if (item.getEntity() != null && item.getEntity().getIsSubscribed() == 1
                            && item.getEntity().getType() != 755) {
                        directChats.add(item);
                    }
                }
                filtered = filterCheckedInChats(directChats);
                break;
            default:
                filtered = getSubscribedChats();
                break;
        }
        if (filtered != null) {
            result.addAll(filtered);
        }
        return result;
    }

    /**
     * The callback is set before load starts, so a result delivered during load still reaches
     * onChatsLoaded. Each call replaces the previous callback.
     */
    public final void loadChats() {
        ChatListLoader loader = this.chatLoader;
        if (loader != null) {
            HomeMessengerPresenter presenter = this;
            loader.setCallback(list -> onChatsLoaded(presenter, list));
        }
        ChatListLoader loader2 = this.chatLoader;
        if (loader2 != null) {
            loader2.load();
        }
    }

    /**
     * Opens the pending chat once, when a row with the same id arrives, and clears the pending id
     * so later updates of that chat do not reopen it.
     */
    public final void clearPendingChat(SelectableItem chat2VM) {
        if (this.view != null && this.pendingChatId != null && chat2VM.getEntity() != null
                && chat2VM.getEntity().getId() != null
                && Objects.equals(this.pendingChatId, chat2VM.getEntity().getId())) {
            this.pendingChatId = null;
            ListScreenView screen = this.view;
            if (screen != null) {
                screen.openChatScreen(chat2VM.getEntity());
            }
        }
    }

    /**
     * Returns null for a missing or empty name. Names of chats whose type is not 755 go through
     * NameFormatter, and type-755 names are returned as stored.
     */
    public final String getChatName(SelectableItem item) {
        if (item != null && item.getDescription() != null) {
            CharSequence name = item.getDescription();
            if (name.length() > 0) {
                int type = item.getEntity().getType();
                String chatName = item.getDescription();
                if (type != 755) {
                    chatName = NameFormatter.format(chatName);
                }
                return chatName;
            }
        }
        return null;
    }

    /**
     * Ignored while a chat is pending. A "chat" extra opens that chat directly; otherwise the
     * "name" extra is read as a Person, and that user's chat is found or created.
     */
    @Override
    public void onChatResult(Intent data) {
        if (this.view != null && this.pendingChatId == null) {
            ChatItem chat = (ChatItem) data.getParcelableExtra("chat");
            if (chat != null) {
                displayChat(chat);
            } else {
                onFriendStatusChanged((Person) data.getParcelableExtra("name"));
            }
        }
    }

    /**
     * Opens the chat, then adds the row if the attached view's own item list does not already
     * contain it.
     */
    @Override
    public void openChat(SelectableItem item) {
        ChatItem chatDTO = item.getEntity();
        displayChat(chatDTO);
        ListScreenView screen = this.view;
        if (screen != null) {
            List<SelectableItem> items = screen.getItems();
            if (items == null || !items.contains(item)) {
                addOrUpdateItem(item);
            }
        }
    }

    /**
     * Only presence of the id counts; the stored time is not compared.
     */
    public final boolean isIgnored(SelectableItem chat2VM) {
        Map<String, DateTime> ignored = this.ignoredUntil;
        return ignored == null ? false : ignored.containsKey(chat2VM.getEntity().getId());
    }

    /**
     * Relies on bindViewModel having set status and the selected flag first. A selected row shows
     * the typing label, with type-755 chats getting MessageHelper's typing text built from that
     * label. Otherwise it shows the last message, or "" when there is none.
     */
    public final String getLastMessageLabel(SelectableItem item) {
        ChatUser me = item.getStatus();
        String label;
        if (item.isSelected()) {
            boolean isGroup = item.getEntity().getType() == 755;
            label = GarveNexApplication.getInstance().getString(R.string.lbl_is_typing);
            if (isGroup) {
                label = MessageHelper.getTypingText(item.getEntity(), label);
            }
        } else if ((me == null ? null : me.lastMessage) != null) {
            label = me.lastMessage;
        } else {
            label = "";
        }
        return label;
    }

    /**
     * Replaces any previous list, so earlier rows are discarded.
     */
    public final void initChatList() {
        this.chatItems = new CopyOnWriteArrayList<>();
    }

    /**
     * Returns "" when there is no status, the timestamp is 0, or the last message is empty.
     * Otherwise the timestamp is formatted through TimeHelper with the wall post date and time
     * formats.
     */
    public final String getLastMessageDate(ChatUser status) {
        if (status != null && status.lastMessageTimestamp != 0L) {
            CharSequence lastMessage = status.lastMessage;
            if (lastMessage != null && lastMessage.length() > 0) {
                long millis = status.lastMessageTimestamp;
                return TimeHelper.INSTANCE.formatDateOrTime(millis, ResourceUtils.getStringById(R.string.wall_post_date_format),
                        ResourceUtils.getStringById(R.string.wall_post_time_format), true);
            }
        }
        return "";
    }

    /**
     * Registers for EventBus first so events sent during loading are received. Clears the posted
     * notifications (as the chat screen does when it opens) and cancels the kind-1 timer before
     * loading chats.
     */
    @Override
    public void onAttach() {
        EventBusHolder.getInstance().register(this);
        ChatDatabaseManager updater = this.statusUpdater;
        if (updater != null) {
            updater.setOnline(1);
            updater.observeConnection();
        }
        NotificationHandler.clearAllNotifications();
        TimerHolder holder = this.timerHolder;
        if (holder != null) {
            TimerHolder forKind = holder.forKind(1);
            if (forKind != null) {
                forKind.cancel();
            }
        }
        loadChats();
    }

    /**
     * The row is looked up in userChatsById, which cacheChatById fills, rather than in chatItems;
     * it is refilled with name and avatar before updateChatItem.
     */
    @Override
    public void onUserNodeChanged(ChatItem chatDTO) {
        GarveNexUtils.logMessage("garvenex_messenger", "MessengerEvent onUserNodeChanged");
        if (isNodeValid(chatDTO)) {
            Map<String, SelectableItem> chats = this.userChatsById;
            SelectableItem vm = null;
            if (chats != null) {
                vm = chats.get(chatDTO == null ? null : chatDTO.getId());
            }
            updateChatItem(MessageHelper.fillRoomNameAndAvatar(vm));
        }
    }

    /**
     * The row is located by ChatItem equality and taken out of chatItems, then out of the caches
     * and the screen.
     */
    @Override
    public void onUserChatNodeDeleted(ChatItem chatDTO) {
        GarveNexUtils.logMessage("HomeMessengerPresenter", "onUserChatNodeDeleted");
        List<SelectableItem> items = this.chatItems;
        if (items != null && !items.isEmpty() && chatDTO != null) {
            SelectableItem vm = findChatById(chatDTO);
            if (vm != null) {
                List<SelectableItem> items2 = this.chatItems;
                if (items2 != null) {
                    items2.remove(vm);
                }
                removeChatItem(vm);
            }
        }
    }

    /**
     * Filters a single row against filterType with the same type rules as getChatsForFilter, but
     * without the subscription test. Any filter other than the four known values returns false.
     * Example: filter 647 passes only type 1250; filter 847 passes non-755 chats checked in at the
     * current place.
     */
    public final boolean passesTypeFilterCheck(SelectableItem chat2VM) {
        int filter = this.filterType;
        if (filter != 547) {
            if (filter != 647) {
                if (filter != 747) {
                    if (filter != 847) {
                        return false;
                    }
                    if (SessionManager.getInstance().getCurrentPlace() != null
                            && SessionManager.getInstance().getCurrentPlace().getId() != null
                            && chat2VM.getEntity().getType() != 755) {
                        String placeId = SessionManager.getInstance().getCurrentPlace().getId();
                        if (isCheckedInHere(placeId, MessageHelper.getSelfMember(chat2VM.getEntity()))) {
                            return true;
                        }
                    }
                    return false;
                } else if (chat2VM.getEntity().getType() == 755) {
                    return true;
                } else {
                    return false;
                }
            } else if (chat2VM.getEntity().getType() != 1250) {
                return false;
            }
        }
        return true;
    }

    /**
     * Order matters. Status is set first because index, label and date read it, and the selected
     * flag is set before getLastMessageLabel reads it. A typing row gets maxCount 2 and the orange
     * color; others get 0 and grey.
     */
    public final void bindViewModel(SelectableItem item) {
        if (item != null) {
            item.setStatus(MessageHelper.getSelfMember(item.getEntity()));
            item.setDescription(getChatName(item));
            item.setIndex(MessageHelper.hasUnseenMessage(item.getStatus()) ? 0 : 8);
            item.setSelected(MessageHelper.isTypingVisible(item.getEntity()));
            item.setCode(getLastMessageLabel(item));
            item.setLabel(getLastMessageDate(item.getStatus()));
            item.setMaxCount(item.isSelected() ? 2 : 0);
            item.setMinCount(item.isSelected()
                    ? ContextCompat.getColor(GarveNexApplication.getInstance(), R.color.orange)
                    : ContextCompat.getColor(GarveNexApplication.getInstance(), R.color.android_grey4));
            applyThumbnail(item);
            applyRequestStatus(item);
            applyMuteState(item);
            GarveNexUtils.logMessage("garvenex_messenger", "lastMessage " + item.getCode());
        }
    }

    /**
     * With Wi-Fi, schedules the chat's TimerController with 0; otherwise shows the offline error.
     */
    @Override
    public void onChatRefreshed2(SelectableItem chatVM) {
        if (GarveNexUtils.isOnWifi()) {
            new TimerController(chatVM.getEntity()).schedule(0L);
        } else {
            showOfflineError();
        }
    }

    /**
     * A null or empty query lets every row pass.
     */
    public final boolean passesSearchFilterCheck(SelectableItem chat2VM) {
        CharSequence query = this.searchQuery;
        if (query != null) {
            Objects.requireNonNull(query);
            if (query.length() != 0) {
                String search = this.searchQuery;
                Objects.requireNonNull(search);
                if (!chatNameContains(search, chat2VM)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Removal is posted to the main looper and matches the row with equals.
     */
    public final synchronized void removeItem(SelectableItem chatVM) {
        GarveNexUtils.logError("garvenex_messenger", "removeItem");
        HomeMessengerPresenter presenter = this;
        new Handler(Looper.getMainLooper()).post(() -> removeViewModel(presenter, chatVM));
    }

    /**
     * False when the member, the check-in or its id is missing.
     */
    public final boolean isCheckedInHere(String placeId, ChatUser member) {
        return (member == null ? null : member.checkIn) != null && member.checkIn.getId() != null
                && Objects.equals(member.checkIn.getId(), placeId);
    }

    /**
     * Sends a profile request for the chat's other user. Success shows the requested message, and
     * failure shows the message carried by the error object.
     */
    @Override
    public void onAddFriend(SelectableItem item) {
        Person profile = MessageHelper.getOtherUser(item.getEntity());
        if (profile != null) {
            ProfileRequestTask action = new ProfileRequestTask(profile);
            action.setCallback(new RequestCallback() {
                @Override
                public void onSuccess(RequestError friendEvent) {
                    ListScreenView screen = HomeMessengerPresenter.getView(HomeMessengerPresenter.this);
                    if (screen != null) {
                        String message = GarveNexApplication.getInstance().getString(R.string.msg_info_friendship_requested);
                        screen.showSnackbar(message);
                    }
                }

                @Override
                public void onError(RequestError friendEvent) {
                    ListScreenView screen = HomeMessengerPresenter.getView(HomeMessengerPresenter.this);
                    if (screen != null) {
                        String message = friendEvent.getMessage();
                        screen.showSnackbar(message);
                    }
                }
            });
            action.execute();
        }
    }

    /**
     * True for a chat whose type is not 755 and that has an id and a member list, as long as
     * chatItems is non-empty.
     */
    public final boolean isEligibleGroup(SelectableItem input) {
        Collection<SelectableItem> items = this.chatItems;
        if (items != null) {
            Objects.requireNonNull(items);
            if (!items.isEmpty() && input != null && input.getEntity() != null && input.getEntity().getId() != null
                    && input.getEntity().getType() != 755 && input.getEntity().getMemberNodeDTOs() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Queues a refresh; sampling in startSampling collapses bursts into one redraw.
     */
    public final void notifyCountChanged() {
        this.refreshSubject.onNext(0);
    }

    /**
     * Takes the chat's other member and looks for a different non-755 chat in chatItems whose
     * member list contains that member. Example: A (members me, M) and B (members me, M) with
     * different ids make the check true for A. A chat that is alone with M is false, because its
     * own id is excluded.
     */
    public final boolean isGroupWithMatchingMember(SelectableItem input) {
        if (isEligibleGroup(input)) {
            ChatUser currentMember = MessageHelper.getOtherMember(input.getEntity());
            Collection<SelectableItem> selected = null;
            if ((currentMember == null ? null : currentMember.id) != null) {
                Iterable<SelectableItem> items = this.chatItems;
                if (items != null) {
                    selected = new ArrayList<>();
                    for (SelectableItem item : items) {
                        if (isNotGroup(item)) {
                            selected.add(item);
                        }
                    }
                }
                if (selected != null && !selected.isEmpty()) {
                    HomeMessengerPresenter presenter = this;
                    Collection<SelectableItem> existing = Collections2.filter(selected,
                            other -> matchesOtherMember(presenter, input, currentMember, other));
                    if (existing != null && !existing.isEmpty()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * A named row replaces its existing entry, or is added if absent and subscribed; then a count
     * refresh is queued and the empty view updated. A row without a name is reloaded instead, and
     * onChatFetched sends it back through updateChatItem once a name exists.
     */
    public final void addOrUpdateItem(SelectableItem chat2VM) {
        if (chat2VM.getDescription() != null) {
            CharSequence name = chat2VM.getDescription();
            if (name.length() > 0) {
                int indexOf = this.viewModels.indexOf(chat2VM);
                if (indexOf != -1) {
                    updateItem(chat2VM, indexOf);
                } else if (chat2VM.getEntity().getIsSubscribed() == 1) {
                    addItem(chat2VM);
                }
                notifyCountChanged();
                setEmptyState(this.viewModels.isEmpty());
                return;
            }
        }
        ChatLoader fetcher = new ChatLoader(chat2VM.getEntity());
        HomeMessengerPresenter presenter = this;
        fetcher.setOnLoaded(chat -> onChatFetched(presenter, chat));
        fetcher.load();
    }

    /**
     * Requires a chat entity whose type is not 755.
     */
    public final boolean isNotGroup(SelectableItem input) {
        return input != null && input.getEntity() != null && input.getEntity().getType() != 755;
    }

    /**
     * Needs an attached view and a non-empty list. chatItems is rebuilt from scratch with every
     * chat and each one cached by id. Only subscribed chats are sorted with chatComparator and
     * shown; unsubscribed ones stay in chatItems.
     */
    public final void setChatItemsFromList(List<? extends ChatItem> chats) {
        if (this.view != null && chats != null && !chats.isEmpty()) {
            initChatList();
            for (ChatItem chat : chats) {
                SelectableItem vm = toViewModel(chat);
                if (vm != null) {
                    List<SelectableItem> items = this.chatItems;
                    if (items != null) {
                        items.add(vm);
                    }
                    cacheChatById(vm);
                }
            }
            Collection<SelectableItem> subscribed = getSubscribedChats();
            ArrayList<SelectableItem> sorted = new ArrayList<>(subscribed);
            Collections.sort(sorted, this.chatComparator);
            setChatItems(sorted);
        }
    }

    public final boolean isSubscribed(SelectableItem chat2VM) {
        return chat2VM != null && chat2VM.getEntity() != null && chat2VM.getEntity().getIsSubscribed() == 1;
    }

    /**
     * Fires only for subscribed chats with members whose own member has an unseen message. Type 1
     * chats get event code 7502 and others 7501, stamped with the user's last-message time.
     */
    public final void sendMemberEvent(ChatItem chatDTO2) {
        if (chatDTO2 != null && chatDTO2.getMemberNodeDTOs() != null && chatDTO2.getIsSubscribed() == 1) {
            ChatUser me = MessageHelper.getSelfMember(chatDTO2);
            if (MessageHelper.hasUnseenMessage(me)) {
                RelationshipEvent event = new RelationshipEvent();
                event.setCode(chatDTO2.getType() != 1 ? 7501 : 7502);
                event.setChat(chatDTO2);
                Objects.requireNonNull(me);
                event.setTimestamp(me.lastMessageTimestamp);
                EventBusHolder.getInstance().post(event);
            }
        }
    }

    /**
     * A non-empty query is trimmed and lowercased, and the current filter's chats are kept when
     * their name contains it, grouped into sections. Example: "  Ann " becomes "ann". An empty or
     * null query is stored as is and shows the filter result without section headers.
     */
    @Override
    public void onSearchQueryChanged(String query) {
        if (this.chatItems != null) {
            if (query != null && query.length() != 0) {
                ArrayList<SelectableItem> list = new ArrayList<>();
                // trims characters <= ' ' from both ends
                int end = query.length() - 1;
                int start = 0;
                boolean startFound = false;
                while (start <= end) {
                    boolean isBlank = query.charAt(!startFound ? start : end) <= ' ';
                    if (!startFound) {
                        if (!isBlank) {
                            startFound = true;
                        } else {
                            start++;
                        }
                    } else {
                        if (!isBlank) {
                            break;
                        }
                        end--;
                    }
                }
                String normalized = query.subSequence(start, end + 1).toString().toLowerCase();
                this.searchQuery = normalized;
                HomeMessengerPresenter presenter = this;
                list.addAll(buildChatSections(Collections2.filter(getChatsForFilter(this.filterType),
                        item -> matchesSearch(presenter, item))));
                clearItems();
                setItems(list);
            } else {
                this.searchQuery = query;
                ArrayList<SelectableItem> list = new ArrayList<>();
                Collection<SelectableItem> filteredChats = getChatsForFilter(this.filterType);
                if (!filteredChats.isEmpty()) {
                    list.addAll(filteredChats);
                }
                clearItems();
                setItems(list);
            }
            notifyCountChanged();
        }
    }

    /**
     * Subscribed and with a non-empty member list; onBatch requires this before it shows a row.
     */
    public final boolean hasMembersSubscribed(SelectableItem chat2VM) {
        return chat2VM != null && chat2VM.getEntity() != null && chat2VM.getEntity().getIsSubscribed() == 1
                && chat2VM.getEntity().getMemberNodeDTOs() != null
                && !chat2VM.getEntity().getMemberNodeDTOs().isEmpty();
    }

    /**
     * Type-755 and type-1250 chats get limit 8 and the button disabled. Other chats get the
     * add-friend icon enabled unless requestedBy equals the current user's token, in which case
     * they get the request-sent icon disabled. Example: requestedBy "" shows add-friend.
     */
    public final void applyRequestStatus(SelectableItem chatVM) {
        if (chatVM.getEntity() == null) {
            return;
        }
        if (chatVM.getEntity().getType() == 755 || chatVM.getEntity().getType() == 1250) {
            chatVM.setLimit(8);
            chatVM.setEnabled2(false);
            return;
        }
        if (chatVM.getEntity().getRequestedBy() == null || chatVM.getEntity().getRequestedBy().isEmpty()
                || !Objects.equals(chatVM.getEntity().getRequestedBy(), this.currentUserId)
                || chatVM.getEntity().getType() == 1250) {
            chatVM.setLimit(0);
            chatVM.setPosition(R.drawable.ic_add_friend_people_at_places);
            chatVM.setEnabled2(true);
        } else if (chatVM.getEntity().getRequestedBy() != null && !chatVM.getEntity().getRequestedBy().isEmpty()) {
            chatVM.setLimit(0);
            chatVM.setPosition(R.drawable.request_sent);
            chatVM.setEnabled2(false);
        }
    }

    /**
     * A change is handled only for a chat with an id, and only while userChatsById exists.
     */
    public final boolean isNodeValid(ChatItem chatDTO) {
        return this.userChatsById != null && chatDTO != null && chatDTO.getId() != null;
    }

    public final void initSubjects() {
        this.chatChangeSubject = createBatchSubject(new ChatBatchListener() {
            // Outcome of the reload onBatch starts for an ignored chat. A chat that still exists
            // is shown and its ignored mark cleared. A missing or deleted one goes back through
            // removeChatCache, which records it as ignored again.
            public static final void onExistenceChecked(HomeMessengerPresenter presenter, SelectableItem vm, ChatItem chat) {
                if (chat != null && !chat.isDeleted()) {
                    HomeMessengerPresenter.showChatItem(presenter, vm);
                    Map<String, DateTime> ignored = HomeMessengerPresenter.getIgnoredUntil(presenter);
                    if (ignored != null) {
                        ignored.remove(vm.getEntity().getId());
                    }
                } else {
                    GarveNexUtils.logError("HomeMessengerPresenter", "non-existent " + vm.getEntity().getId());
                    HomeMessengerPresenter.onChatRemoved(presenter, vm);
                }
            }

            @Override
            public void onBatch(SelectableItem chat2VM) {
                if (HomeMessengerPresenter.hasMembers(HomeMessengerPresenter.this, chat2VM)
                        && HomeMessengerPresenter.passesTypeFilter(HomeMessengerPresenter.this, chat2VM)
                        && HomeMessengerPresenter.passesSearchFilter(HomeMessengerPresenter.this, chat2VM)) {
                    // Taken before bindChat so that onRowChanged and the change filter receive the
                    // pre-bind row next to the re-bound one.
                    SelectableItem originalVM = new SelectableItem(chat2VM);
                    HomeMessengerPresenter.bindChat(HomeMessengerPresenter.this, chat2VM);
                    HomeMessengerPresenter.onRowChanged(HomeMessengerPresenter.this, originalVM, chat2VM);
                    ChatChangeFilter filter = HomeMessengerPresenter.getChangeFilter(HomeMessengerPresenter.this);
                    if (filter == null || !filter.accepts(originalVM, chat2VM)) {
                        Map<String, SelectableItem> chats = HomeMessengerPresenter.getChatsById(HomeMessengerPresenter.this);
                        if (chats == null || !chats.containsKey(chat2VM.getEntity().getId())) {
                            GarveNexUtils.logMessage("HomeMessengerPresenter", "Change ignored");
                            return;
                        }
                    }
                    GarveNexUtils.logMessage("HomeMessengerPresenter", "Change accepted");
                    Map<String, SelectableItem> chats = HomeMessengerPresenter.getChatsById(HomeMessengerPresenter.this);
                    if (chats != null) {
                        String id = chat2VM.getEntity().getId();
                        chats.put(id, chat2VM);
                    }
                    if (HomeMessengerPresenter.hasMembers(HomeMessengerPresenter.this, chat2VM)) {
                        if (HomeMessengerPresenter.isIgnoredChat(HomeMessengerPresenter.this, chat2VM)) {
                            ChatLoader fetcher = new ChatLoader(chat2VM.getEntity());
                            HomeMessengerPresenter presenter = HomeMessengerPresenter.this;
                            fetcher.setOnLoaded(chat -> onExistenceChecked(presenter, chat2VM, chat));
                            fetcher.load();
                        } else {
                            HomeMessengerPresenter.showChatItem(HomeMessengerPresenter.this, chat2VM);
                        }
                    }
                }
            }
        });
        this.memberChangeSubject = createBatchSubject(new ChatBatchListener() {
            @Override
            public void onBatch(SelectableItem chat2VM) {
                // Member changes only redraw an existing adapter row; they never add or remove
                // rows.
                if (HomeMessengerPresenter.hasMembers(HomeMessengerPresenter.this, chat2VM)
                        && HomeMessengerPresenter.passesTypeFilter(HomeMessengerPresenter.this, chat2VM)
                        && HomeMessengerPresenter.passesSearchFilter(HomeMessengerPresenter.this, chat2VM)) {
                    ListScreenView screen = HomeMessengerPresenter.getView(HomeMessengerPresenter.this);
                    if (screen != null) {
                        screen.refreshAdapter(chat2VM);
                    }
                }
            }
        });
    }

    // Changes are buffered for 2 seconds and handed to the listener in batches
    @SuppressLint("CheckResult")
    public final Subject<SelectableItem> createBatchSubject(ChatBatchListener listener) {
        // The listener is always called on the main thread through dispatchBatch, and errors in
        // the stream are only logged.
        PublishSubject<SelectableItem> subject = PublishSubject.create();
        // Both subjects live for the presenter's lifetime; their subscriptions are disposed in onDestroy.
        addDisposable(subject.buffer(2000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(list -> new Handler(Looper.getMainLooper()).post(() -> dispatchBatch(listener, list)),
                        error -> logError(error)));
        return subject;
    }

    /**
     * Drops repeats by equals and keeps the first occurrence. Example: [A, B, A] becomes [A, B].
     * The actual list swap is posted by addItems.
     */
    public final synchronized void setItems(List<? extends SelectableItem> vms) {
        if (vms != null) {
            ArrayList<SelectableItem> unique = new ArrayList<>();
            for (SelectableItem vm : vms) {
                if (!unique.contains(vm)) {
                    unique.add(vm);
                }
            }
            addItems(unique);
        }
    }

    /**
     * Any positive mute value counts as muted: the row becomes visible with level 0, otherwise
     * level 8.
     */
    public final void applyMuteState(SelectableItem item) {
        long mutedUntil = item.getEntity().getIsMuted();
        boolean muted;
        if (mutedUntil > 0L) {
            muted = true;
        } else {
            muted = false;
        }
        item.setVisible(muted);
        item.setLevel(!muted ? 8 : 0);
    }

    @Subscribe
    public final void onChatEvent(RelationshipEvent event) {
        // 1598 removes a chat through a new row holding only the event's chat, so the removal
        // relies on row equality. 7504 reruns the state passes, and 7507 opens or creates the chat
        // for the event's person. Other codes are ignored.
        switch (event.getCode()) {
            case 1598:
                if (event.getChat() != null && event.getChat().getId() != null) {
                    SelectableItem vm = new SelectableItem();
                    vm.setEntity(event.getChat());
                    removeChatItem(vm);
                }
                return;
            case 7504:
                refreshChatState();
                return;
            case 7507:
                onFriendStatusChanged(event.getPerson());
                return;
            default:
                return;
        }
    }

    /**
     * Cancels the kind-0 timer, stops receiving EventBus events, detaches the load callback and
     * all subscriber listeners, and clears the view last. Callbacks that still arrive afterwards
     * skip view work, because it is null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        TimerHolder holder = this.timerHolder;
        if (holder != null) {
            TimerHolder forKind = holder.forKind(0);
            if (forKind != null) {
                forKind.cancel();
            }
        }
        EventBusHolder.getInstance().unregister(this);
        ChatListLoader loader = this.chatLoader;
        if (loader != null) {
            loader.setCallback(null);
        }
        UserNodeSubscriber userSubscriber = this.userNodeSubscriber;
        if (userSubscriber != null) {
            userSubscriber.clear();
        }
        UserNodeSubscriber userSubscriber2 = this.userNodeSubscriber;
        if (userSubscriber2 != null) {
            userSubscriber2.setListener(null);
        }
        ChatNodeSubscriber nodeSubscriber = this.chatNodeSubscriber;
        if (nodeSubscriber != null) {
            nodeSubscriber.clear();
        }
        ChatNodeSubscriber nodeSubscriber2 = this.chatNodeSubscriber;
        if (nodeSubscriber2 != null) {
            nodeSubscriber2.setListener(null);
        }
        ChatReferenceSubscriber referenceSubscriber = this.chatReferenceSubscriber;
        if (referenceSubscriber != null) {
            referenceSubscriber.clear();
        }
        ChatReferenceSubscriber referenceSubscriber2 = this.chatReferenceSubscriber;
        if (referenceSubscriber2 != null) {
            referenceSubscriber2.setListener(null);
        }
        TypingStatusSubscriber typing = this.typingSubscriber;
        if (typing != null) {
            typing.setListener(null);
        }
        this.view = null;
    }

    /**
     * Only events with code 200 are forwarded to the member-change batch.
     */
    @Subscribe
    public final void onMemberNodeEvent(MemberNodeEvent event) {
        if (event.getCode() == 200) {
            ChatItem chat = event.getEntity();
            notifyMemberEvent(chat);
        }
    }

    /**
     * Starts a load in ChatCleanupPresenter and redraws the current rows.
     */
    @Override
    public void onStart() {
        this.isStopped = false;
        ChatCleanupPresenter syncer = this.refresher;
        if (syncer != null) {
            syncer.loadChats();
        }
        notifyViewChanged();
    }

    @Override
    public void onStop() {
        this.isStopped = true;
    }

    @Override
    public void onPause() {
    }

    /**
     * Inserts a row of type 1000 carrying the title in front of the records; nothing is added for
     * an empty or null collection.
     */
    public final void addSectionHeader(List<SelectableItem> list, Collection<? extends SelectableItem> records, String title) {
        if (records != null && !records.isEmpty()) {
            SelectableItem header = new SelectableItem();
            header.setType(1000);
            header.setSubtitle(title);
            list.add(header);
            list.addAll(records);
        }
    }

    /**
     * Loads the chat and hands both the requested and the loaded copy to onChatRefreshed.
     */
    public final void fetchChat(ChatItem chatDTO) {
        ChatLoader fetcher = new ChatLoader(chatDTO);
        HomeMessengerPresenter presenter = this;
        fetcher.setOnLoaded(fetched -> onChatRefreshed(presenter, chatDTO, fetched));
        fetcher.load();
    }

    @Override
    public void refresh() {
        loadChats();
    }

    /**
     * The append runs later on the main looper.
     */
    public final synchronized void addItem(SelectableItem chatVM) {
        GarveNexUtils.logError("garvenex_messenger", "addItem");
        HomeMessengerPresenter presenter = this;
        new Handler(Looper.getMainLooper()).post(() -> addItemToList(presenter, chatVM));
    }

    /**
     * Blocked chats are drawn at half weight. Icons are chosen in order: blocked non-755, type
     * 755, type 1250, type 1270, the row image's source icon, and finally the default checkmark.
     */
    public final void applyThumbnail(SelectableItem item) {
        item.setSortOrder(0);
        item.setWeight(item.getEntity().getIsBlocked() == 1 ? 0.5f : 1.0f);
        if (item.getEntity() != null) {
            if (item.getEntity().getIsBlocked() == 1 && item.getEntity().getType() != 755) {
                item.setQuantity(R.drawable.thumb_blocked);
            } else if (item.getEntity().getType() == 755) {
                item.setQuantity(R.drawable.thumb_friends);
            } else if (item.getEntity().getType() == 1250) {
                item.setQuantity(R.drawable.thumb_wifiestero);
            } else if (item.getEntity().getType() == 1270) {
                item.setQuantity(R.drawable.share_orange_checkmark_invisible);
            } else if (item.getImage() != null) {
                item.setQuantity(SourceUtils.getSourceIcon(item.getImage().getSources()));
            } else {
                item.setQuantity(R.drawable.share_orange_checkmark_invisible);
            }
        }
    }

    @Override
    public void onOpenProfile(SelectableItem chatVM) {
        openBlockedUsers(MessageHelper.getOtherUser(chatVM.getEntity()));
    }

    // Refresh requests are sampled so the view updates at most every 2 seconds
    @SuppressLint("CheckResult")
    public final void startSampling() {
        // sample forwards only the latest request in each 2-second window and emits nothing for
        // windows without requests.
        HomeMessengerPresenter presenter = this;
        addDisposable(this.refreshSubject.sample(2000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                .subscribe(value -> onRefreshTick(presenter, value)));
    }

    /**
     * The swap runs later on the main looper through setItemsOnMain.
     */
    public final synchronized void addItems(List<? extends SelectableItem> vms) {
        GarveNexUtils.logError("garvenex_messenger", "addItems");
        HomeMessengerPresenter presenter = this;
        new Handler(Looper.getMainLooper()).post(() -> setItemsOnMain(presenter, vms));
    }

    /**
     * Needs an attached view, an entity and Wi-Fi. Type-755 chats open their group info, and other
     * chats open the color picker for the other user when that user has an id.
     */
    @Override
    public void onChatClicked(SelectableItem chatVM) {
        if (this.view != null && chatVM.getEntity() != null) {
            if (GarveNexUtils.isOnWifi()) {
                if (chatVM.getEntity().getType() == 755) {
                    ListScreenView screen = this.view;
                    if (screen != null) {
                        screen.openGroupInfo(chatVM.getEntity());
                    }
                } else {
                    Person user = MessageHelper.getOtherUser(chatVM.getEntity());
                    if (user != null && user.getId() != null) {
                        ListScreenView screen = this.view;
                        if (screen != null) {
                            screen.showUserColorPicker(user);
                        }
                    }
                }
            } else {
                showOfflineError();
            }
        }
    }

    public final void showOfflineError() {
        ListScreenView screen = this.view;
        if (screen != null) {
            String message = GarveNexApplication.getInstance().getString(R.string.msg_error_offline);
            screen.showSnackbar(message);
        }
    }

    @Override
    public void onUserChatNodeChanged(ChatItem chatDTO) {
        GarveNexUtils.logMessage("HomeMessengerPresenter", "onUserChatNodeChanged");
        handleChatUpdate(chatDTO);
    }

    /**
     * Hands the chat to the reference subscriber for removal.
     */
    @Override
    public void onNodeRemoved(ChatItem chatDTO) {
        GarveNexUtils.logMessage("garvenex_messenger", "MessengerEvent onRemoveChatReference");
        ChatReferenceSubscriber referenceSubscriber = this.chatReferenceSubscriber;
        if (referenceSubscriber != null) {
            referenceSubscriber.removeReference(chatDTO);
        }
    }

    /**
     * Creates chatItems on first use, then adds and caches the row only when no equal row is
     * present.
     */
    public final void addChatIfMissing(SelectableItem chat2VM) {
        if (this.chatItems == null) {
            initChatList();
        }
        List<SelectableItem> items = this.chatItems;
        if (items != null && !items.contains(chat2VM)) {
            List<SelectableItem> items2 = this.chatItems;
            if (items2 != null) {
                items2.add(chat2VM);
            }
            cacheChatById(chat2VM);
        }
    }

    public final void setEmptyState(boolean empty) {
        ListScreenView screen = this.view;
        if (screen != null) {
            screen.setEmptyViewVisible(empty);
        }
    }

    @Override
    public void onShareChat(SelectableItem item) {
        if (this.view != null) {
            if (GarveNexUtils.isOnWifi()) {
                ChatPhotoAlbumLauncher launcher = new ChatPhotoAlbumLauncher(item.getEntity(), item.getDescription());
                HomeMessengerPresenter presenter = this;
                launcher.setListener(intent -> forwardIntent(presenter, intent));
                ListScreenView screen = this.view;
                launcher.openPhotoAlbum(screen == null ? null : screen.getActivity());
            } else {
                showOfflineError();
            }
        }
    }

    /**
     * The id is trimmed only to test that it is not blank; it is stored untrimmed. Example: " a1 "
     * is cached under " a1 ", while "   " is not cached.
     */
    public final void cacheChatById(SelectableItem chat2VM) {
        if (chat2VM != null && chat2VM.getEntity() != null && chat2VM.getEntity().getId() != null) {
            CharSequence id = chat2VM.getEntity().getId();
            // trims characters <= ' ' from both ends
            int end = id.length() - 1;
            int start = 0;
            boolean startFound = false;
            while (start <= end) {
                boolean isBlank = id.charAt(!startFound ? start : end) <= ' ';
                if (!startFound) {
                    if (!isBlank) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else {
                    if (!isBlank) {
                        break;
                    }
                    end--;
                }
            }
            if (id.subSequence(start, end + 1).toString().length() > 0) {
                Map<String, SelectableItem> chats = this.userChatsById;
                if (chats == null) {
                    return;
                }
                String chatId = chat2VM.getEntity().getId();
                chats.put(chatId, chat2VM);
            }
        }
    }

    /**
     * True only for a different chat (another id) whose non-empty member list contains the given
     * member, found with contains.
     */
    public final boolean isOtherChatWithMember(SelectableItem input, ChatUser currentMember, SelectableItem chat2VM) {
        if (chat2VM == null) {
            return false;
        }
        if (chat2VM.getEntity() == null) {
            return false;
        }
        if (chat2VM.getEntity().getMemberNodeDTOs() == null) {
            return false;
        }
        if (chat2VM.getEntity().getMemberNodeDTOs().isEmpty()) {
            return false;
        }
        if (!chat2VM.getEntity().getMemberNodeDTOs().contains(currentMember)) {
            return false;
        }
        if (chat2VM.getEntity().getId() == null) {
            return false;
        }
        if (Objects.equals(input.getEntity().getId(), chat2VM.getEntity().getId())) {
            return false;
        }
        return true;
    }

    /**
     * Looks up the loaded row equal to the chat and sends it, refilled with name and avatar,
     * through updateChatItem.
     */
    public final void refreshChat(ChatItem chatDTO2) {
        List<SelectableItem> items = this.chatItems;
        if (items != null && !items.isEmpty() && chatDTO2 != null) {
            SelectableItem vm = findChatById(chatDTO2);
            if (vm != null) {
                updateChatItem(MessageHelper.fillRoomNameAndAvatar(vm));
            }
        }
    }

    /**
     * Registers the chat with the user-node and chat-node subscribers and updates the reference
     * subscriber, so that later remote changes arrive through the listener methods.
     */
    public final void notifyChatUpdated(ChatItem chatDTO2) {
        UserNodeSubscriber userSubscriber = this.userNodeSubscriber;
        if (userSubscriber != null) {
            userSubscriber.subscribe(chatDTO2);
        }
        ChatNodeSubscriber nodeSubscriber = this.chatNodeSubscriber;
        if (nodeSubscriber != null) {
            nodeSubscriber.subscribe(chatDTO2);
        }
        ChatReferenceSubscriber referenceSubscriber = this.chatReferenceSubscriber;
        if (referenceSubscriber != null) {
            referenceSubscriber.update(chatDTO2);
        }
    }

    /**
     * An unknown chat is fetched in full. A known one has its room settings applied and is updated
     * while subscribed, or taken off screen once unsubscribed.
     */
    public final void handleChatUpdate(ChatItem chatDTO2) {
        if (this.chatItems != null) {
            SelectableItem existing = findChatById(chatDTO2);
            if (existing == null) {
                fetchChat(chatDTO2);
            } else {
                SelectableItem merged = MessageHelper.applyRoomSettings(existing, chatDTO2);
                Objects.requireNonNull(merged);
                if (merged.getEntity().getIsSubscribed() == 1) {
                    updateChatItem(merged);
                } else if (this.viewModels.contains(merged)) {
                    removeChatItemAndRefresh(merged);
                }
            }
        } else {
            fetchChat(chatDTO2);
        }
    }

    /**
     * The replacement is posted to the main looper with the index found by the caller.
     */
    public final synchronized void updateItem(SelectableItem chatVM, int pos) {
        GarveNexUtils.logError("garvenex_messenger", "updateItem");
        HomeMessengerPresenter presenter = this;
        new Handler(Looper.getMainLooper()).post(() -> replaceItemAt(chatVM, presenter, pos));
    }
}
