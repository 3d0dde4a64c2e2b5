/*
 * Mutable list-row model used across contact, member and section lists: a set of public fields
 * with getters and setters, plus identity helpers. Adapters read type to choose a delegate, and
 * holders read flags such as selected, loadingMore or processing when they bind. equals treats two
 * entries as one when they share a user id, an item key or an account id, so List.contains,
 * indexOf and remove find an entry by any of these. compareTo orders entries by user id only.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public class ContactEntry extends BaseModel implements Comparable<ContactEntry>, ListItem3 {

    /**
     * No constructor sets these, so each starts at 0 or false until a setter or a direct field
     * write changes it.
     */
    public int index, priority3, sequence, order2, level, revision, timestamp, attempts;
    public boolean hidden, active;
    public int state = 0;
    public ImageRequest imageRequest;
    /**
     * version starts at 1, while the other ints on this line start at 0.
     */
    public int version = 1, kind, flags, rowCount, lineCount, width, height2;
    public int duration;
    public int unreadCount, slot;
    public int pendingCount;
    public BlockedUser status;
    /** Where the row comes from (CachedItemsBuilder's rows: DEFAULT). */
    public ContactSource source;
    public boolean locked2;
    public boolean muted;
    public boolean pinned2;
    public boolean starred2;
    public boolean deleted2;
    public boolean enabled4;
    public boolean visible3;
    public boolean favorite;
    public boolean shared;
    /**
     * Starts at 8 until setMaxItems changes it.
     */
    public int maxItems = 8;
    public boolean recording;
    public String email;
    public String phone;
    public int retryCount;
    public FriendRelation photo;
    public int dialCode;
    /**
     * The row kind that the list adapters' delegates match on.
     */
    public int type;
    /**
     * The key of the item the entry stands for; hasSameKey compares it.
     */
    public Long itemId;
    /**
     * Whether the row is checked in a selection list (the media sources and group member pickers).
     */
    public boolean selected;

    /** The row's label, a string resource (0: none). */
    public int label;

    public int getLabel() {
        return label;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }



    public int getVolume() {
        return volume;
    }

    public void setHeight2(int height2) {
        this.height2 = height2;
    }

    public String getName() {
        return name;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getDialCode() {
        return dialCode;
    }

    public void setPinned2(boolean pinned2) {
        this.pinned2 = pinned2;
    }

    public UserProfile2 getAccount() {
        return account;
    }

    public void setLocked2(boolean locked2) {
        this.locked2 = locked2;
    }

    public List<ContactEntry> getMembers() {
        return members;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public OrderItem getMetadata() {
        return metadata;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public String getPhone() {
        return phone;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public int getIndex() {
        return index;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public FriendRelation getPhoto() {
        return photo;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getVersion() {
        return version;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getSlot() {
        return slot;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public boolean isEnabled4() {
        return enabled4;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setDialCode(int dialCode) {
        this.dialCode = dialCode;
    }

    public int getState() {
        return state;
    }

    public void setAccount(UserProfile2 account) {
        this.account = account;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setMembers(List<ContactEntry> members) {
        this.members = members;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public void setMetadata(OrderItem metadata) {
        this.metadata = metadata;
    }

    public Person getUser() {
        return user;
    }

    /** A section row's load-more spinner shows (the people-you-may-know section while a page loads). */
    public boolean loadingMore;
    /** The section's carousel goes back to its first card on the next bind. */
    public boolean scrollToStart;

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    public boolean shouldScrollToStart() {
        return scrollToStart;
    }

    public void setScrollToStart(boolean scrollToStart) {
        this.scrollToStart = scrollToStart;
    }

    /** The id of the row's person, or null for a row without one. */
    public String userId() {
        return user == null ? null : user.getId();
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Both entries need a non-null account, so two entries without accounts never match here. The
     * argument itself must not be null.
     */
    public final boolean hasSameAccount(ContactEntry entry) {
        return account != null && entry.account != null && account.getId().equals(entry.account.getId());

    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    /**
     * Returns false when either side has no user, so two user-less entries are never equal by this
     * test.
     */
    public final boolean hasSameUser(ContactEntry entry) {
        return this.user != null && entry.user != null && this.user.getId().equals(entry.user.getId());

    }

    public void setPhoto(FriendRelation photo) {
        this.photo = photo;
    }

    /**
     * Long.equals compares values, so two separately boxed 1000L keys match even though == on them
     * could be false. A null key on either side gives false.
     */
    public final boolean hasSameKey(ContactEntry entry) {
        return this.itemId != null && entry.getItemId() != null && this.itemId.equals(entry.getItemId());

    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public Long getItemId() {
        return itemId;
    }

    /** A suggestions section's empty message (View.VISIBLE when the section has no suggestions). */
    public int emptyViewVisibility = android.view.View.GONE;

    public int getEmptyViewVisibility() {
        return emptyViewVisibility;
    }

    public void setEmptyViewVisibility(int emptyViewVisibility) {
        this.emptyViewVisibility = emptyViewVisibility;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public boolean isVisible3() {
        return visible3;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public boolean isDeleted2() {
        return deleted2;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setMicOn(boolean micOn) {
        this.micOn = micOn;
    }

    public boolean isActive() {
        return active;
    }

    public void setEnabled4(boolean enabled4) {
        this.enabled4 = enabled4;
    }

    public boolean isStarred2() {
        return starred2;
    }

    public void setCameraOn(boolean cameraOn) {
        this.cameraOn = cameraOn;
    }

    public boolean isOnline() {
        return online;
    }

    public void setHandRaised(boolean handRaised) {
        this.handRaised = handRaised;
    }

    public boolean isShared() {
        return shared;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isRecording() {
        return recording;
    }

    public void setMaxItems(int maxItems) {
        this.maxItems = maxItems;
    }

    public boolean isMicOn() {
        return micOn;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isCameraOn() {
        return cameraOn;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getSequence() {
        return sequence;
    }

    public boolean isHandRaised() {
        return handRaised;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    public int getPriority3() {
        return priority3;
    }

    /**
     * Writes visible3, the field that isVisible3 returns.
     */
    public void setVisible(boolean visible3) {
        this.visible3 = visible3;
    }

    public void setUser(Person user) {
        this.user = user;
    }

    public BlockedUser getStatus() {
        return status;
    }

    public void setDeleted2(boolean deleted2) {
        this.deleted2 = deleted2;
    }

    public int getOrder2() {
        return order2;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public ChatItem getAddress() {
        return address;
    }

    /**
     * Writes priority3, the field that getPriority3 returns.
     */
    public void setPriority2(int priority3) {
        this.priority3 = priority3;
    }

    public int getFlags() {
        return flags;
    }

    public void setStatus(BlockedUser status) {
        this.status = status;
    }

    public void setSource(ContactSource source) {
        this.source = source;
    }

    public int getLevel() {
        return level;
    }

    public void setOrder2(int order2) {
        this.order2 = order2;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setAddress(ChatItem address) {
        this.address = address;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getAttempts() {
        return attempts;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * Returns title5, the field that setTitle3 writes.
     */
    public String getTitle4() {
        return title5;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLineCount() {
        return lineCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public int getRevision() {
        return revision;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public String getEmail() {
        return email;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public int getHeight2() {
        return height2;
    }

    public void setTitle3(String title5) {
        this.title5 = title5;
    }

    public int getWidth() {
        return width;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getKind() {
        return kind;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public int getTotal() {
        return total;
    }

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
    }

    public int getOffset() {
        return offset;
    }

    public void setStarred2(boolean starred2) {
        this.starred2 = starred2;
    }

    public int getDuration() {
        return duration;
    }

    public void setRevision(int revision) {
        this.revision = revision;
    }

    public int getThreshold() {
        return threshold;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * These fields back getters and setters declared earlier (threshold, offset, total, volume,
     * name). In Java, declaration order does not limit where a field is used.
     */
    public int threshold;
    public int offset;
    public int total;
    public int volume;
    public String name;
    public String title5;
    /** The second line of a bill-split extra-label row (BillParticipantExtraLabelDelegate). */
    public String subtitle;

    public String getSubtitle() {
        return subtitle;
    }

    /** A pending friend request row's answer in flight (ContactPendingViewHolder): removing or accepting. */
    public boolean processing, removing, accepting;

    public boolean isProcessing() {
        return processing;
    }

    public boolean isRemoving() {
        return removing;
    }

    public boolean isAccepting() {
        return accepting;
    }
    /**
     * These back the getters and setters above: account for hasSameAccount and user for
     * hasSameUser, userId and compareTo.
     */
    public UserProfile2 account;
    public ChatItem address;
    public Person user;
    public OrderItem metadata;
    public List<ContactEntry> members;
    public boolean online;
    public boolean micOn;
    public boolean cameraOn;
    public boolean handRaised;


    /**
     * Stores the request required by ListItem3. Nothing here loads it.
     */
    @Override
    public void setImageRequest(ImageRequest imageRequest) {
        this.imageRequest = imageRequest;
    }

    @Override
    public ImageRequest getImageRequest() {
        return imageRequest;
    }

    @Override
    public int compareTo(@NonNull ContactEntry contactEntry) {
        // Both entries need a non-null user, or a NullPointerException is thrown. Ids compare as
        // strings, so "u10" sorts before "u9" because '1' is less than '9'.
        return this.user.getId().compareTo(contactEntry.user.getId());
    }

    /**
     * Any one matching identity counts as equal, so equality is not transitive: A may match B by
     * user and B match C by account while A and C share nothing. hashCode is the same for every
     * entry, since any one match makes two entries equal.
     */
    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false without touching any field.
        if (obj instanceof ContactEntry) {
            ContactEntry entry = (ContactEntry) obj;
            // Checks run in order user, key, account, and the first match returns true without
            // evaluating the rest.
            return this.hasSameUser(entry) || this.hasSameKey(entry) || this.hasSameAccount(entry);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Every entry lands in the same hash bucket, so HashSet and HashMap lookups fall back to
        // calling equals against each entry there.
        return 0;
    }
}
