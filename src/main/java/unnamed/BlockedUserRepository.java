/*
 * Stores and reads blocked users through a blocked-user DAO and turns stored rows into BlockedUser
 * objects. Blocking a user also writes a Friend record built from the user's Person through the
 * friend DAO, while addBlockedUser writes only the blocked-user row. Single lookups return null
 * when nothing is stored, and sorting is by person name.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BlockedUserRepository {
   public final BlockedUserDao dao;
   public final FriendDao friendDao;
   
   public BlockedUserRepository(final BlockedUserDao dao, final FriendDao friendDao) {
      Intrinsics.checkNotNullParameter(dao, "dao");
      Intrinsics.checkNotNullParameter(friendDao, "friendDao");
      this.dao = dao;
      this.friendDao = friendDao;
   }
   
   public final void clearAll() {
      this.dao.deleteAll();
   }
   
   public final void deleteBlockedUser(final BlockedUser blockedUser) {
      Intrinsics.checkNotNullParameter(blockedUser, "blockedUser");
      // Deletion is keyed on the nested person id, not on the passed object as a whole.
      final String id = blockedUser.getUserDTO().getId();
      Intrinsics.checkNotNullExpressionValue(id, "blockedUser.userDTO.id");
      this.dao.deleteByUserId(id);
   }
   
   public final BlockedUser getBlockedUser(final String userId) {
      Intrinsics.checkNotNullParameter(userId, "userId");
      final BlockedUserWithUser entry = this.dao.findByUserId(userId);
      BlockedUser blockedUser;
      // A missing row for the id yields null rather than an exception.
      if (entry == null) {
         blockedUser = null;
      }
      else {
         blockedUser = entry.toSettingsDto();
      }
      return blockedUser;
   }
   
   public final List<BlockedUser> getAllBlockedUsers() {
      final Iterable entries = this.dao.findAll();
      // Presizes the list to the source size, or to 10 when the DAO result is not a Collection.
      final ArrayList<BlockedUser> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
      for (final BlockedUserWithUser entry : (Iterable<BlockedUserWithUser>) entries) {
         destination.add(entry.toSettingsDto());
      }
      return destination;
   }
   
   public final List<BlockedUser> sortByName(final List<? extends BlockedUser> blockedUsers) {
      Intrinsics.checkNotNullParameter(blockedUsers, "blockedUsers");
      // Returns a new sorted list; entries with no person or no name come first.
      return CollectionsKt.sortedWith(blockedUsers, new NameComparator<>());
   }
   
   public final void blockUser(final BlockedUser blockedUser) {
      Intrinsics.checkNotNullParameter(blockedUser, "blockedUser");
      // The block row is inserted first; a failing insert throws before the friend write is tried,
      // while any exception from the friend write is swallowed, so the block stays even then.
      this.dao.insert(new BlockedUser(blockedUser));
      try {
         final FriendDao friendDao = this.friendDao;
         final Person userDTO = blockedUser.getUserDTO();
         Intrinsics.checkNotNullExpressionValue(userDTO, "blockedUser.userDTO");
         friendDao.insert(new Friend(userDTO));
      }
      catch (Exception ex) {}
   }
   
   public final void blockUsers(final List<? extends BlockedUser> blockedUsers) {
      Intrinsics.checkNotNullParameter(blockedUsers, "blockedUsers");
      final Iterator<?> iterator = blockedUsers.iterator();
      // Users are blocked one at a time; if an insert throws, earlier users stay blocked and later
      // ones are not processed.
      while (iterator.hasNext()) {
         this.blockUser((BlockedUser)iterator.next());
      }
   }
   
   public final void addBlockedUser(final BlockedUser blockedUser) {
      Intrinsics.checkNotNullParameter(blockedUser, "blockedUser");
      this.dao.insert(new BlockedUser(blockedUser));
   }
}
