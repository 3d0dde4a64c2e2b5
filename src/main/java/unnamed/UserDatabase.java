package unnamed;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The blocked users kept on the device: one BlockedUser row a user (the four permission flags,
 * keyed by the user's server id), with the user's name and picture in the Friend table.
 */
public final class UserDatabase {

    private static final String SELECT = "SELECT b.userServerId, b.receiveMessages, b.beVisibleTo, b.receiveMedia, "
            + "b.shareMedia, f.name, f.lastName, f.followingPerson, f.pictureurl, f.pictureserverId "
            + "FROM BlockedUser b LEFT JOIN Friend f ON f.userId = b.userServerId";

    private final SupportSQLiteDatabase db;

    public UserDatabase(SupportSQLiteDatabase db) {
        this.db = db;
    }

    public List<BlockedUser> getBlockedUsers() {
        List<BlockedUser> result = new ArrayList<>();
        try (Cursor cursor = db.query(SELECT)) {
            while (cursor.moveToNext()) {
                result.add(read(cursor));
            }
        }
        return result;
    }

    /** The stored entry of the user, or null when the user is not blocked. */
    public BlockedUser findById(String userId) {
        try (Cursor cursor = db.query(SELECT + " WHERE b.userServerId = ?", new Object[]{userId})) {
            return cursor.moveToFirst() ? read(cursor) : null;
        }
    }

    public void saveBlockedUser(BlockedUser blockedUser) {
        String id = blockedUser.getUserServerId();
        Person user = blockedUser.getUserDTO();
        if (id == null && user != null) {
            id = user.getId();
        }
        db.execSQL("INSERT OR REPLACE INTO BlockedUser (receiveMessages, beVisibleTo, receiveMedia, shareMedia, userServerId) "
                + "VALUES (?,?,?,?,?)", new Object[]{flag(blockedUser.getReceiveMessages()), flag(blockedUser.getBeVisibleTo()),
                flag(blockedUser.getReceiveMedia()), flag(blockedUser.getShareMedia()), id});
        if (user != null && user.getId() != null) {
            // As BlockedUserRepository.blockUser: the user's own row is kept beside the block; a
            // failure there leaves the block in place.
            try {
                Friend friend = new Friend(user);
                Picture picture = friend.getPicture();
                db.execSQL("INSERT OR REPLACE INTO Friend (userId, name, lastName, followingPerson, pictureurl, pictureserverId) "
                        + "VALUES (?,?,?,?,?,?)", new Object[]{friend.getUserId(), friend.getName(), friend.getLastName(),
                        flag(friend.isFollowingPerson()), picture == null ? null : picture.getUrl(),
                        picture == null ? null : picture.getServerId()});
            } catch (Exception ignored) {
            }
        }
    }

    /** Writes the whole list; release() before it drops the entries that are no longer blocked. */
    public void saveBlockedUsers(List<BlockedUser> blockedUsers) {
        db.beginTransaction();
        try {
            for (BlockedUser blockedUser : blockedUsers) {
                saveBlockedUser(blockedUser);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Drops the stored block entries. */
    public void release() {
        db.execSQL("DELETE FROM BlockedUser");
    }

    /** Tells the screens about each stored blocked user (UserUpdatedEvent, blocked). */
    public void notifyBlockedUsers(List<BlockedUser> blockedUsers) {
        for (BlockedUser blockedUser : blockedUsers) {
            EventBusHolder.getInstance().post(new UserUpdatedEvent(blockedUser, true));
        }
    }

    private static int flag(boolean value) {
        return value ? 1 : 0;
    }

    private static BlockedUser read(Cursor cursor) {
        BlockedUser blockedUser = new BlockedUser();
        blockedUser.setUserServerId(cursor.getString(0));
        blockedUser.setReceiveMessages(cursor.getInt(1) != 0);
        blockedUser.setBeVisibleTo(cursor.getInt(2) != 0);
        blockedUser.setReceiveMedia(cursor.getInt(3) != 0);
        blockedUser.setShareMedia(cursor.getInt(4) != 0);
        if (!cursor.isNull(5)) {
            Picture picture = cursor.isNull(8) ? null : new Picture(cursor.getString(8), cursor.getString(9));
            blockedUser.setUserDTO(new Friend(cursor.getString(0), cursor.getString(5), cursor.getString(6),
                    cursor.getInt(7) != 0, picture).toUser());
        }
        return blockedUser;
    }
}
