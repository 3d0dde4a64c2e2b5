/*
 * Drives a screen that either builds a new group chat from invited people or shows and edits the
 * members of an existing group, with the mode chosen in initialize from whether a group was set
 * beforehand. Member rows are built as Item objects inside Observable.create on the io scheduler
 * and handed to the view on the main thread, and each subscription is registered through
 * addDisposable. setGroup, setFriends and setAvatarSize have to run before initialize, because
 * loading reads group, invitedMembers and avatarSize. An avatar picked before a new group has an
 * id waits in pendingAvatarUri and is uploaded once creation returns the id.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GroupMembersPresenter extends BasePresenter6 implements GroupInfoPresenter {

    /**
     * Mode values that onRefresh and loadData branch on; any other value matches no case and those
     * methods do nothing.
     */
    private static final int FLAVOR_NEW_GROUP = 20;
    private static final int FLAVOR_EXISTING_GROUP = 40;

    /**
     * Set only by initialize, so it stays 0 until then and onRefresh or loadData called earlier
     * take no branch.
     */
    public int mode;
    public List<Person> invitedMembers;
    /**
     * Written by buildMemberItems from the current user's role and set to true by
     * buildFriendItems; it gates onPermissionResult and is sent to the view as editability in
     * showItems.
     */
    public boolean admin;
    public GroupMembersView view;
    public FriendsFetcher friendRequests;
    public ChatItem group;
    public String currentUserId;
    /**
     * Avatar chosen while the group had no id; onGroupCreated uploads it once an id is assigned.
     */
    public Uri pendingAvatarUri;
    public int avatarSize;
    /**
     * Set by onGroupCreated so that onAvatarUploaded finishes the screen only after the deferred
     * upload.
     */
    public boolean avatarPending;

    /**
     * currentUserId is read once here; every later check for the user's own row compares member
     * ids against this value.
     */
    public GroupMembersPresenter(GroupMembersView view) {
        this.view = view;
        friendRequests = new FriendsFetcher();
        currentUserId = GarveNexUtils.getUserToken();
    }

    /**
     * A new group is validated and saved, while an existing group opens member selection seeded
     * with the current rows.
     */
    @Override
    public void onRefresh() {
        switch (mode) {
            case FLAVOR_NEW_GROUP:
                createGroup();
                break;

            case FLAVOR_EXISTING_GROUP:
                pushMembersToGroup();
                break;
        }
    }

    @Override
    public void setAvatarSize(int avatarSize) {
        this.avatarSize = avatarSize;
    }

    /**
     * Re-running initialize after a first pass in new-group mode finds group non-null, because
     * initialize created a blank ChatItem, so it takes the existing-group branch.
     */
    @Override
    public void retry() {
        initialize();
    }

    @Override
    public void updateGroupSetting(int notification) {
        new ChatNodeRepository().setBombMode(group, notification);
    }

    /**
     * Sends a ChatUser carrying only the member id to the repository's assign together with group,
     * then removes the row from the view without waiting for any result.
     */
    @Override
    public void onBlockMember(Item memberItem) {
        final ChatUser memberNode = new ChatUser();
        memberNode.id = memberItem.getId();

        new FirebaseChatRepository().assign(group, memberNode);

        refreshItem(memberItem);
    }

    /**
     * Runs a ProfileRequestTask for a Person holding only the member id. On success the row's
     * source icon, action state and visibility are recomputed and redrawn. On error the loading
     * indicator is hidden and the message shown.
     */
    @Override
    public void onRemoveMember(final Item memberItem) {
        Person person = new Person();
        person.setId(memberItem.getId());

        ProfileRequestTask requestHelper = new ProfileRequestTask(person);
        requestHelper.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(RequestError error) {
                applyMemberState(memberItem);
                updateItem(memberItem);
            }

            @Override
            public void onError(RequestError error) {
                showError(error.getMessage());
            }
        });

        requestHelper.execute();
    }

    /**
     * Acts only when both names are non-null and differ, for example "A" to "B"; it persists the
     * name first, then echoes it to the view.
     */
    @Override
    public void onNameChanged(String oldName, String newName) {
        if (oldName != null && newName != null && !oldName.equals(newName)) {
            new ProfileUpdater().updateName(group, newName);

            GroupMembersView view = this.view;
            if (view != null) {
                view.onGroupNameLoaded(newName);
            }
        }
    }

    /**
     * Non-admins get no response; when permission is granted the media chooser opens, otherwise
     * the view is asked to request it again with an "open_gallery" event.
     */
    @Override
    public void onPermissionResult(boolean granted) {
        if (admin) {
            if (granted) {
                view.openMediaChooser();
            } else {
                view.onPermissionRequest(EventFactory.create("open_gallery"));
            }
        }
    }

    /**
     * The members are persisted first, which addMembersToGroup skips when the group has no id,
     * then their rows are built on io and appended on the main thread. A null or empty row list is
     * dropped by appendItems.
     */
    @Override
    public void onMembersAdded(List<Person> friends) {
        addMembersToGroup(friends);
        addDisposable(fetchFriendItems(friends)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> appendItems(items)));
    }

    /**
     * A null uri is ignored. The preview is updated at once even when the upload is deferred until
     * the group exists.
     */
    @Override
    public void onAvatarSelected(Uri uri) {
        if (uri != null) {
            uploadAvatar(uri);

            GroupMembersView view = this.view;
            if (view != null) {
                view.setPictureUri(uri);
            }
        }
    }

    /**
     * The role value goes into quantity, and level becomes 0 for admin and 8 otherwise, the same
     * mapping buildMemberItems uses, so the updated row matches a freshly loaded one.
     */
    @Override
    public void onRoleChanged(Item memberItem, MemberRole role) {
        new IdentityUpdater().updateIdentity(group, memberItem.getId(), role);

        memberItem.setQuantity(role.getValue());
        memberItem.setLevel(role.getValue() == MemberRole.ADMIN.getValue() ? 0 : 8);

        updateItem(memberItem);
    }

    @Override
    public void setFriends(List<Person> friends) {
        invitedMembers = friends;
    }

    @Override
    public void setGroup(ChatItem group) {
        this.group = group;
    }

    /**
     * After view is cleared, callbacks that arrive late find null and skip UI work, which is why
     * every UI method copies view into a local and null-checks it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        view = null;
    }

    /**
     * A null group means a new group; a blank ChatItem is created so that later reads of group do
     * not meet null.
     */
    public final void initialize() {
        if (group == null) {
            mode = FLAVOR_NEW_GROUP;
            group = new ChatItem();
        } else {
            mode = FLAVOR_EXISTING_GROUP;
        }

        loadData();
    }

    public final void loadData() {
        switch (mode) {
            case FLAVOR_NEW_GROUP:
                loadFriends();
                break;

            // Member rows arrive asynchronously, while view mode and the group's name and avatar
            // are applied right away.
            case FLAVOR_EXISTING_GROUP:
                loadGroupMembers();
                refreshView();
                showGroupInfo();
                break;
        }
    }

    /**
     * Checks run in order: no view means nothing happens; a null or empty name calls onNameError;
     * a null member list (no rows) does nothing; more than 15 nodes shows the limit message, so 16
     * rows are refused and 15 are saved. Null entries from rows without an id still count toward
     * the limit.
     */
    public final void createGroup() {
        GroupMembersView view = this.view;

        if (view != null) {
            String groupName = view.getGroupName();
            List<ChatUser> members = toMemberNodesFromItems(this.view.getItems());

            if (groupName == null || groupName.isEmpty()) {
                this.view.onNameError();
            } else if (members != null) {
                if (members.size() > 15) {
                    this.view.showMessage(GarveNexApplication.getInstance().
                            getString(R.string.msg_error_chat_max_members_in_group));
                } else {
                    saveNewGroup(groupName, members);
                }
            }
        }
    }

    /**
     * Each current row becomes a Person with only its id. A null row list is passed on as null.
     */
    public final void pushMembersToGroup() {
        if (view != null) {
            List<Item> membersAdded = view.getItems();
            List<Person> newMembers = null;

            if (membersAdded != null) {
                newMembers = new ArrayList<>();

                for (Item item : membersAdded) {
                    Person person = new Person();
                    person.setId(item.getId());

                    newMembers.add(person);
                }
            }

            if (view != null) {
                view.openMemberSelection(newMembers);
            }
        }
    }

    /**
     * When invitedMembers is null the builder emits null and prependSelfAndShow hands null to the
     * view.
     */
    public final void loadFriends() {
        addDisposable(fetchFriendItems(invitedMembers).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(friendsWithYou -> prependSelfAndShow(friendsWithYou)));
    }

    public final void loadGroupMembers() {
        addDisposable(fetchGroupMembers().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(members -> showItems(members)));
    }

    /**
     * The own row goes at index 0, which needs the mutable ArrayList that buildFriendItems
     * produces.
     */
    private void prependSelfAndShow(List<Item> items) throws Exception {
        if (items != null) {
            items.add(0, createSelfItem());
        }

        showItems(items);
    }

    public final void refreshView() {
        GroupMembersView view = this.view;

        if (view != null) {
            view.switchToViewMode();
        }
    }

    public final void showGroupInfo() {
        GroupMembersView view = this.view;
        if (view != null) {
            view.onGroupNameLoaded(group.getName());

            ImageRequest avatar = loadAvatar(group.getAvatar());
            view.onPictureRequest(avatar);
        }
    }

    /**
     * The creator's own row is an admin at level 0 with weight 8 and score 1. sortOrder GONE hides
     * the source badge, since applyMemberState uses the same field for source visibility. The
     * picture comes from the session user when present, otherwise loadAvatar receives null.
     */
    public final Item createSelfItem() {
        Item item = new Item();
        item.setId(currentUserId);
        item.setTitle2(GarveNexApplication.getInstance().getString(R.string.lbl_you));
        Person me = SessionManager.getInstance().getUser();
        item.setImageRequest(loadAvatar(me != null && me.getPictureDTO() != null ? me.getPictureDTO().getUrl() : null));
        item.setScore(1);
        item.setQuantity(MemberRole.ADMIN.getValue());
        item.setLevel(0);
        item.setSortOrder(View.GONE);
        item.setFlaggedState(false);
        item.setWeight(8);

        return item;
    }

    public final void showItems(List<Item> items) {
        GroupMembersView view = this.view;
        if (view != null) {
            view.setEditable(admin);
            view.onItemsLoaded(items);
        }
    }

    public final void appendItems(List<Item> items) {
        if (items != null && !items.isEmpty()) {
            GroupMembersView view = this.view;

            if (view != null) {
                view.showMembers(items);
            }
        }
    }

    public final void updateItem(Item item) {
        GroupMembersView view = this.view;
        if (view != null) {
            view.onMemberUpdated(item);
        }
    }

    public final void refreshItem(Item item) {
        GroupMembersView view = this.view;
        if (view != null) {
            view.onMemberRemoved(item);
        }
    }

    /**
     * Replaces the blank group from initialize with a fresh ChatItem with a fixed type, starting
     * status, the current user as creator and zeroed counters. CreateChatUseCase reports the
     * created chat to onGroupCreated.
     */
    public final void saveNewGroup(String groupName, List<ChatUser> members) {
        group = new ChatItem();
        group.setName(groupName);
        group.setType(755);
        group.setStatus(ChatStatus.STARTING_CHAT.getValue());
        group.setCreatedBy(currentUserId);
        group.setMemberNodeDTOs(members);
        group.setStrangerStickerSent(0);
        group.setStrangerMessageSent(0);

        CreateChatUseCase creator = new CreateChatUseCase();
        creator.setCallback(chatItem -> onGroupCreated(chatItem));
        creator.execute(group);
    }

    /**
     * The upload request needs the group id, so without one the uri is only stored for
     * onGroupCreated. The result goes to onAvatarUploaded, and failures go to onError, which hides
     * the loading indicator and shows the message.
     */
    public final void uploadAvatar(Uri avatarUri) {
        if (group != null && group.getId() != null) {
            if (view != null) {
                view.onLoadingShown();
            }

            addDisposable(ImageUploader.upload(new UploadImageRequest(group.getAvatar(), group.getId(), avatarUri.toString())).
                    subscribe(fileInfo -> onAvatarUploaded(fileInfo),
                            error -> onError(error)));
        } else {
            pendingAvatarUri = avatarUri;
        }
    }

    /**
     * Skipped silently when the group has no id yet or the list is null or empty.
     */
    public final void addMembersToGroup(List<Person> members) {
        if (group != null && group.getId() != null) {
            if (members != null && !members.isEmpty()) {
                List<ChatUser> memberNodes = toMemberNodes(members);

                new GroupMembersAdder(group).addMembers(memberNodes);
            }
        }
    }

    /**
     * A request counts as pending only when its status equals the literal "pend"; a null relation
     * is not pending.
     */
    public final boolean isRequestPending(FriendRelation request) {
        return request != null && "pend".equals(request.getStatus());
    }

    /**
     * blockingGet waits for the query result, so it is called from inside the builders that run on
     * the io scheduler.
     */
    public final boolean isUserBlocked(String userId) {
        Object blocked = new BlockedUserQuery(userId).blockingGet();
        return blocked != null;
    }

    /**
     * isActive carries the blocked flag set by the builders. A blocked row keeps the thumb_blocked
     * icon, stays visible and enabled. Otherwise maxCount gets the request icon, and the source
     * icon comes from the relation's sources (null without a relation). Example: not blocked,
     * pending, source shown gives request_sent, VISIBLE and disabled.
     */
    public final void applyMemberState(Item item) {
        boolean userBlocked = item.isActive();
        int sourceVisibility = View.VISIBLE;
        boolean chatButtonEnabled = true;
        int sourceImageId = R.drawable.thumb_blocked;

        if (!userBlocked) {
            FriendRelation request = friendRequests.getRelation(item.getId());
            boolean pendingRequest = isRequestPending(request);

            item.setMaxCount(pendingRequest ? R.drawable.request_sent : R.drawable.add_friend);

            List<SocialSource> sources = null;
            if (request != null) {
                sources = request.getSources();
            }

            sourceImageId = SourceUtils.getSourceIcon(sources);

            boolean sharedFacebookFriends = SourceUtils.shouldHideSource(sources);
            sourceVisibility = sharedFacebookFriends ? View.GONE : View.VISIBLE;
            // The action stays disabled while the source is hidden
            chatButtonEnabled = !sharedFacebookFriends && !pendingRequest;
        }

        item.setFriendSourceIcon(sourceImageId);
        item.setEnabled3(chatButtonEnabled);
        item.setSortOrder(sourceVisibility);
    }

    public final void hideProgress() {
        GroupMembersView loadingView = view;

        if (loadingView != null) {
            loadingView.onLoadingHidden();
        }
    }

    /**
     * Stores the new id on the local group. With an avatar picked earlier, the upload starts and
     * finishing waits for onAvatarUploaded; otherwise the screen finishes at once.
     */
    private void onGroupCreated(ChatItem item) {
        group.setId(item.getId());

        if (pendingAvatarUri != null) {
            avatarPending = true;
            uploadAvatar(pendingAvatarUri);
        } else if (view != null) {
            view.finishWithChat(group);
        }
    }

    public final void onError(Throwable error) {
        showError(error.getMessage());
    }

    public final void showError(String error) {
        GroupMembersView loadingView = view;

        if (loadingView != null) {
            loadingView.onLoadingHidden();
            loadingView.showMessage(error);
        }
    }

    /**
     * Ignored when the group has no id. The URL is stored locally; only the deferred upload after
     * creation finishes the screen, and an upload for an existing group just hides progress.
     */
    public final void onAvatarUploaded(ProfilePicture file) {
        if ((group != null) && (group.getId() != null)) {
            hideProgress();

            group.setAvatar(file.getUrl());

            if (avatarPending) {
                GroupMembersView view = this.view;

                if (view != null) {
                    view.finishWithChat(group);
                }
            }
        }
    }

    /**
     * Passes group to the repository's remove, then finishes the screen with the same group.
     */
    @Override
    public void saveGroup() {
        new FirebaseChatRepository().remove(group);

        GroupMembersView view = this.view;
        if (view != null) {
            view.finishWithChat(group);
        }
    }

    /**
     * Square image request sized by avatarSize, which is 0 when setAvatarSize was never called.
     */
    public final ImageRequest loadAvatar(String avatarId) {
        return AvatarImageFactory.square(avatarSize, avatarId);
    }

    public final Observable<List<Item>> fetchGroupMembers() {
        return Observable.create(emitter -> buildMemberItems(emitter));
    }

    /**
     * Emits one list and never calls onComplete; the list is null when the group or its member
     * nodes are missing. Entries with a null member or id are skipped. The own row is titled with
     * the "you" label, has weight 8, is not flagged and skips applyMemberState, and its role sets
     * admin. Blocked members get score 0.1, others 1.
     */
    private void buildMemberItems(ObservableEmitter<List<Item>> emitter) throws Exception {
        List<Item> items = null;

        if (group != null && group.getMemberNodeDTOs() != null) {
            items = new ArrayList<>();
            for (ChatUser member : group.getMemberNodeDTOs()) {
                if (member != null && member.id != null) {
                    boolean self = member.id.equals(currentUserId);
                    if (self) {
                        admin = member.role == MemberRole.ADMIN.getValue();
                    }

                    Item item = new Item();
                    item.setId(member.id);
                    item.setTitle2(self ? GarveNexApplication.getInstance().
                            getString(R.string.lbl_you) : NameFormatter.format(member.name + " " + member.lastname));

                    if (member.picture != null) {
                        item.setImageRequest(loadAvatar(member.picture));
                    }

                    item.setQuantity(member.role);
                    item.setLevel(member.role == MemberRole.ADMIN.getValue() ? 0 : 8);
                    item.setActive(isUserBlocked(member.id));
                    item.setScore(item.isActive() ? 0.1F : 1);
                    item.setWeight(self ? 8 : 0);
                    item.setFlagged(!self);

                    if (!self) {
                        applyMemberState(item);
                    }

                    items.add(item);
                }
            }
        }

        emitter.onNext(items);
    }

    public final Observable<List<Item>> fetchFriendItems(List<Person> persons) {
        return Observable.create(emitter -> buildFriendItems(persons, emitter));
    }

    /**
     * admin is forced to true whenever persons is non-null. Each friend gets the MEMBER role,
     * level 8 and weight 0, and then runs applyMemberState.
     */
    private void buildFriendItems(List<Person> persons, ObservableEmitter<List<Item>> emitter) throws Exception {
        List<Item> items = null;

        if (persons != null) {
            items = new ArrayList<>();
            admin = true;

            for (Person person : persons) {
                if (person != null && person.getId() != null) {
                    Item item = new Item();
                    item.setId(person.getId());
                    item.setTitle2(NameFormatter.format(person.getFullName()));

                    if (person.getPictureDTO() != null) {
                        item.setImageRequest(loadAvatar(person.getPictureDTO().getUrl()));
                    }

                    item.setActive(isUserBlocked(person.getId()));
                    item.setQuantity(MemberRole.MEMBER.getValue());
                    item.setLevel(8);
                    item.setScore(item.isActive() ? 0.1F : 1);
                    item.setWeight(0);
                    item.setFlagged(true);

                    applyMemberState(item);

                    items.add(item);
                }
            }
        }

        emitter.onNext(items);
    }

    /**
     * A null or empty input returns null. A null person or id still adds a null entry, so the
     * output has the same size and order as the input.
     */
    public final List<ChatUser> toMemberNodes(List<Person> persons) {
        List<ChatUser> nodes = null;

        if (persons != null && !persons.isEmpty()) {
            nodes = new ArrayList<>();

            for (Person person : persons) {
                ChatUser memberNode = null;

                if (person != null && person.getId() != null) {
                    memberNode = new ChatUser();
                    memberNode.id = person.getId();
                    memberNode.role = MemberRole.MEMBER.getValue();
                    memberNode.name = person.getName();
                    memberNode.lastname = person.getLastName();
                    memberNode.picture = person.getPictureDTO() != null ? person.getPictureDTO().getUrl() : null;
                }

                nodes.add(memberNode);
            }
        }

        return nodes;
    }

    /**
     * Follows the same null and size rules as toMemberNodes; the role is taken from quantity,
     * where the rows keep it.
     */
    public final List<ChatUser> toMemberNodesFromItems(List<Item> items) {
        List<ChatUser> nodes = null;

        if (items != null && !items.isEmpty()) {
            nodes = new ArrayList<>();

            for (Item item : items) {
                ChatUser memberNode = null;

                if (item != null && item.getId() != null) {
                    memberNode = new ChatUser();
                    memberNode.id = item.getId();
                    memberNode.role = item.getQuantity();
                }

                nodes.add(memberNode);
            }
        }

        return nodes;
    }
}
