package unnamed;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The users kept on the device: the User table with its related rows, and a cache in memory of
 * the users already read from it.
 */
public final class LocalDataSource {
    public final UserDao userDao;
    public final Map<String, ActionResult> cache = new ConcurrentHashMap<>();

    public LocalDataSource(UserDao userDao) {
        this.userDao = userDao;
    }

    /**
     * The user from the cache, else read from the database and cached.
     */
    public Single<ActionResult> findAsync(String userId) {
        ActionResult cached = cache.get(userId);
        if (cached != null) {
            return Single.just(cached);
        }
        return userDao.getUserWithRelationsSingle(userId).doOnSuccess(user -> cache.put(userId, user));
    }

    /**
     * Forgets the users read so far; the next reads go to the database.
     */
    public void clearCache() {
        cache.clear();
    }
    /**
     * The signed-in user's row, read from the database; null before a user is stored.
     */
    private UserProfile currentProfile() {
        String id = GarveNexUtils.getUserToken();
        ActionResult user = id == null || "-1".equals(id) ? null : findActionResult(id);
        return user == null ? null : user.getUser();
    }

    private void update(UserProfile profile) {
        userDao.updateUser(profile);
        cache.remove(profile.getUserId());
    }

    /** Keeps the place the signed-in user is checked in at (null: checked out). */
    public void setCheckedInPlaceId(String placeId) {
        UserProfile p = currentProfile();
        if (p != null) {
            update(UserProfile.copyWithDefaults(p, null, null, null, null, null, null, null, false, null, null, null, 0L, false, false, null, false, placeId, null, 0, 0, 0, 0, null, null, null, null, null, null, null, ALL & ~65536, null));
        }
    }

    /** Keeps the Wi-Fi network the signed-in user last connected to. */
    public void setLastConnectedSsid(String ssid) {
        UserProfile p = currentProfile();
        if (p != null) {
            update(UserProfile.copyWithDefaults(p, null, null, null, null, null, null, null, false, null, null, null, 0L, false, false, null, false, null, ssid, 0, 0, 0, 0, null, null, null, null, null, null, null, ALL & ~131072, null));
        }
    }

    /** Keeps the time of the last activity recognition. */
    public void setLastRecognitionTime(long time) {
        UserProfile p = currentProfile();
        if (p != null) {
            update(UserProfile.copyWithDefaults(p, null, null, null, null, null, null, null, false, null, null, null, time, false, false, null, false, null, null, 0, 0, 0, 0, null, null, null, null, null, null, null, ALL & ~2048, null));
        }
    }

    /** The signed-in user's last-sync times (User.lastFriendsSync ...); null before a user is stored. */
    public SyncState getSyncs() {
        UserProfile p = currentProfile();
        if (p == null) {
            return null;
        }
        SyncState old = p.getSyncs() == null ? new SyncState() : p.getSyncs();
        return new SyncState(old.lastFriendsSync, old.lastBlockedSync, old.lastUserDataSync, old.lastPendingFriendsSync, old.lastBookmarksSync, old.lastMyFiestasSync, old.lastSharedWithMeSync, old.invisibilitySync);
    }

    /** Keeps the signed-in user's last-sync times. */
    public void saveSyncs(SyncState syncs) {
        UserProfile p = currentProfile();
        if (p != null) {
            update(UserProfile.copyWithDefaults(p, null, null, null, null, null, null, null, false, null, null, null, 0L, false, false, null, false, null, null, 0, 0, 0, 0, null, null, null, null, null, syncs, null, ALL & ~134217728, null));
        }
    }

    /** Every field of UserProfile.copyWithDefaults' mask: keep them all. */
    private static final int ALL = (1 << 29) - 1;

    /** Stores a user read from the server (a new row, or the row replaced; one fetch at a time). */
    public synchronized void saveUser(Person user) {
        UserProfile profile = new UserProfile(user);
        if (userDao.getUserWithRelations(profile.getUserId()) == null) {
            userDao.insertUser(profile);
        } else {
            update(profile);
        }
        cache.remove(profile.getUserId());
    }

    public void saveUserDto(Person user) {
        saveUser(user);
    }

    public Completable saveActionResult(ActionResult user) {
        return Completable.fromAction(() -> saveUser(user.toDto()));
    }

    /** The user from the cache, else from the database (null when not stored). */
    public ActionResult findActionResult(String userId) {
        ActionResult cached = cache.get(userId);
        if (cached != null) {
            return cached;
        }
        ActionResult user = userDao.getUserWithRelations(userId);
        if (user != null) {
            cache.put(userId, user);
        }
        return user;
    }

    /** Reads the signed-in user again into the app's current user. */
    public void refresh() {
        ProfilePictureManager.INSTANCE.refresh();
    }

    public synchronized void clearAll() {
        cache.clear();
        emails.clear();
        phones.clear();
        followPeople.clear();
        onlineUsers.clear();
        socialLinks.clear();
    }

    // The rows the User DAO has no table for are kept here for the session.
    public final List<Email> emails = new ArrayList<>();
    public final List<Phone> phones = new ArrayList<>();
    public final List<ResourceDto> followPeople = new ArrayList<>();
    public final Map<String, OnlineUser> onlineUsers = new ConcurrentHashMap<>();
    public final Map<SocialSource, String> socialLinks = new ConcurrentHashMap<>();
    public PrivacySettings2 privacySettings;
    public MyPreferencesDto preferences;
    public ProfilePicture profilePicture;
    public int intValue;
    public boolean booleanFlag;
    public boolean flag;

    /** The signed-in user as read so far (no database read: the screens ask on the main thread). */
    private ActionResult cachedCurrentUser() {
        String id = GarveNexUtils.getUserToken();
        return id == null ? null : cache.get(id);
    }

    /** The emails saved in this session, else the signed-in user's stored ones. */
    public synchronized List<Email> getEmails() {
        ActionResult user = cachedCurrentUser();
        if (emails.isEmpty() && user != null) {
            return Collections.unmodifiableList(new ArrayList<>(user.getEmails()));
        }
        return Collections.unmodifiableList(new ArrayList<>(emails));
    }

    /** The phones saved in this session, else the signed-in user's stored ones. */
    public synchronized List<Phone> getPhones() {
        ActionResult user = cachedCurrentUser();
        if (phones.isEmpty() && user != null) {
            return Collections.unmodifiableList(new ArrayList<>(user.getPhones()));
        }
        return Collections.unmodifiableList(new ArrayList<>(phones));
    }

    /** replace: the list replaces the stored ones; else it is added to them. */
    public synchronized void saveEmails(List<Email> list, boolean replace) {
        if (replace) {
            emails.clear();
        }
        emails.removeAll(list);
        emails.addAll(list);
    }

    public synchronized void savePhones(List<Phone> list, boolean replace) {
        if (replace) {
            phones.clear();
        }
        phones.removeAll(list);
        phones.addAll(list);
    }

    /** A null id unlinks the network. */
    public void saveSocialLinks(List<kotlin.Pair<SocialSource, String>> links) {
        for (kotlin.Pair<SocialSource, String> link : links) {
            if (link.getSecond() == null) {
                socialLinks.remove(link.getFirst());
            } else {
                socialLinks.put(link.getFirst(), link.getSecond());
            }
        }
    }

    public void savePrivacySettings(PrivacySettings2 settings) {
        privacySettings = settings;
    }

    public void savePreferences(MyPreferencesDto dto) {
        preferences = dto;
    }

    public void saveProfilePicture(ProfilePicture picture) {
        profilePicture = picture;
    }

    public synchronized void saveFollowPeople(List<? extends ResourceDto> list) {
        followPeople.clear();
        followPeople.addAll(list);
    }

    public synchronized ResourceDto findByName(String userServerId) {
        for (ResourceDto dto : followPeople) {
            if (dto.getUserDTO() != null && userServerId.equals(dto.getUserDTO().getId())) {
                return dto;
            }
        }
        return null;
    }

    public synchronized void removeByUserId(String name) {
        ResourceDto dto = findByName(name);
        if (dto != null) {
            followPeople.remove(dto);
        }
    }

    public void storeOnlineUser(String userId, OnlineUser user) {
        onlineUsers.put(userId, user);
    }

    public void storeIntValue(int value) {
        intValue = value;
    }

    public void saveBooleanFlag(boolean value) {
        booleanFlag = value;
    }

    public void setFlag(boolean value) {
        flag = value;
    }
}
