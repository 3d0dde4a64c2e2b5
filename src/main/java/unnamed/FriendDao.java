/*
 * Stores and loads Friend rows through Room. The constructor prepares insert, delete and update
 * adapters and a shared delete-by-id statement. Each writing method runs its adapter or statement
 * inside its own transaction, and the query maps joined rows back into Friend objects. A friend's
 * picture is flattened into the pictureurl and pictureserverId columns on write and rebuilt from
 * them on read.
 */
package unnamed;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.room.EntityInsertionAdapter;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class FriendDao extends FinancialsNetworkSource {
	public final RoomDatabase database;
	public final EntityInsertionAdapter<Friend> insertionAdapter;
	public final EntityDeletionOrUpdateAdapter<Friend> deletionAdapter;
	public final EntityDeletionOrUpdateAdapter<Friend> updateAdapter;
	/**
	 * Shared, reusable statement: deleteByUserId acquires it for each call and must release it
	 * afterwards.
	 */
	public final SharedSQLiteStatement deleteByUserIdStatement;

	public FriendDao(RoomDatabase database) {
		this.database = database;
		insertionAdapter = new EntityInsertionAdapter<Friend>(database) {
			@Override
			public void bind(SupportSQLiteStatement statement, Friend friend) {
				// Parameter indexes follow the column list in createQuery: 1 userId, 2 name, 3
				// lastName, 4 followingPerson, and 5 and 6 for the picture fields. Null strings
				// are bound as SQL NULL.
				if (friend.getUserId() == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, friend.getUserId());
				}
				if (friend.getName() == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, friend.getName());
				}
				if (friend.getLastName() == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, friend.getLastName());
				}
				// The boolean is stored as 1 or 0, and findConfirmedFriends reads any non-zero
				// value back as true.
				statement.bindLong(4, friend.isFollowingPerson() ? 1 : 0);
				Picture picture = friend.getPicture();
				if (picture != null) {
					if (picture.getUrl() == null) {
						statement.bindNull(5);
					} else {
						statement.bindString(5, picture.getUrl());
					}
					if (picture.getServerId() == null) {
						statement.bindNull(6);
					} else {
						statement.bindString(6, picture.getServerId());
					}
				} else {
					// With no picture, both embedded columns become NULL, the one case that
					// findConfirmedFriends turns back into a null picture.
					statement.bindNull(5);
					statement.bindNull(6);
				}
			}

			@Override
			public String createQuery() {
				return "INSERT OR ABORT INTO `Friend` (`userId`,`name`,`lastName`,`followingPerson`,`pictureurl`,`pictureserverId`) VALUES (?,?,?,?,?,?)";
			}
		};
		deletionAdapter = new EntityDeletionOrUpdateAdapter<Friend>(database) {
			@Override
			public void bind(SupportSQLiteStatement statement, Friend friend) {
				// Only the key is bound, because the delete matches rows by userId alone.
				if (friend.getUserId() == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, friend.getUserId());
				}
			}

			@Override
			public String createQuery() {
				return "DELETE FROM `Friend` WHERE `userId` = ?";
			}
		};
		updateAdapter = new EntityDeletionOrUpdateAdapter<Friend>(database) {
			@Override
			public void bind(SupportSQLiteStatement statement, Friend friend) {
				if (friend.getUserId() == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, friend.getUserId());
				}
				if (friend.getName() == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, friend.getName());
				}
				if (friend.getLastName() == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, friend.getLastName());
				}
				statement.bindLong(4, friend.isFollowingPerson() ? 1 : 0);
				Picture picture = friend.getPicture();
				if (picture != null) {
					if (picture.getUrl() == null) {
						statement.bindNull(5);
					} else {
						statement.bindString(5, picture.getUrl());
					}
					if (picture.getServerId() == null) {
						statement.bindNull(6);
					} else {
						statement.bindString(6, picture.getServerId());
					}
				} else {
					statement.bindNull(5);
					statement.bindNull(6);
				}
				// Index 7 is the WHERE key and is filled from the same userId as the SET value. An
				// update therefore rewrites the row with the friend's current id and cannot move
				// the row to a new key.
				if (friend.getUserId() == null) {
					statement.bindNull(7);
				} else {
					statement.bindString(7, friend.getUserId());
				}
			}

			@Override
			public String createQuery() {
				return "UPDATE OR ABORT `Friend` SET `userId` = ?,`name` = ?,`lastName` = ?,`followingPerson` = ?,`pictureurl` = ?,`pictureserverId` = ? WHERE `userId` = ?";
			}
		};
		// Deletes by a bare id string, so callers need no Friend object, unlike deletionAdapter.
		deleteByUserIdStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				return "DELETE FROM Friend WHERE userId = ?";
			}
		};
	}

	@Override
	public List<Friend> findConfirmedFriends(String userId) {
		// Selects friends other than userId whose id appears as friendId in a Relationship row
		// with status 'conf'. The join condition sits in WHERE, so rows without a matching
		// relationship are dropped despite the LEFT JOIN.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `pictureurl`, `pictureserverId`, `Friend`.`userId` AS `userId`, `Friend`.`name` AS `name`, `Friend`.`lastName` AS `lastName`, `Friend`.`followingPerson` AS `followingPerson` FROM Friend LEFT JOIN RELATIONSHIP WHERE Friend.userId != ? AND Relationship.friendId = Friend.userId AND Relationship.status = 'conf'",
				1);
		// A null userId binds NULL, and != NULL is never true in SQL, so the result is then empty.
		if (userId == null) {
			query.bindNull(1);
		} else {
			query.bindString(1, userId);
		}
		database.assertNotSuspendingTransaction();
		Cursor cursor = DBUtil.query(database, query, false, null);
		List<Friend> friends;
		try {
			int pictureUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pictureurl");
			int pictureServerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pictureserverId");
			int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
			int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
			int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
			int followingPersonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "followingPerson");
			friends = new ArrayList<>(cursor.getCount());
			while (cursor.moveToNext()) {
				String friendUserId = cursor.getString(userIdIndex);
				String name = cursor.getString(nameIndex);
				String lastName = cursor.getString(lastNameIndex);
				boolean followingPerson = cursor.getInt(followingPersonIndex) != 0;
				Picture picture;
				// A Picture is built when either column holds a value. For example, a url with no
				// serverId still yields a Picture with a null serverId; only two NULLs give null.
				if (cursor.isNull(pictureUrlIndex) && cursor.isNull(pictureServerIdIndex)) {
					picture = null;
				} else {
					String url = cursor.getString(pictureUrlIndex);
					String serverId = cursor.getString(pictureServerIdIndex);
					picture = new Picture(url, serverId);
				}
				friends.add(new Friend(friendUserId, name, lastName, followingPerson, picture));
			}
		} finally {
			// Runs in finally, so the cursor is closed and the query released even if mapping a
			// row throws.
			cursor.close();
			query.release();
		}
		return friends;
	}

	@Override
	public void deleteByUserId(String userId) {
		database.assertNotSuspendingTransaction();
		SupportSQLiteStatement statement = deleteByUserIdStatement.acquire();
		if (userId == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(1, userId);
		}
		// Binding happens before the transaction starts. The statement goes back to the shared
		// pool in finally even if the delete throws.
		database.beginTransaction();
		try {
			statement.executeUpdateDelete();
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
			deleteByUserIdStatement.release(statement);
		}
	}

	@Override
	public void insert(Friend friend) {
		database.assertNotSuspendingTransaction();
		database.beginTransaction();
		try {
			// OR ABORT makes a constraint conflict throw here. setTransactionSuccessful is then
			// skipped, and endTransaction rolls back.
			insertionAdapter.insert(friend);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	@Override
	public void update(Friend friend) {
		database.assertNotSuspendingTransaction();
		database.beginTransaction();
		try {
			// Runs the UPDATE for one friend. If no row has that userId, nothing changes and no
			// error is raised.
			updateAdapter.handle(friend);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	@Override
	public void deleteAll(List<? extends Friend> list) {
		database.assertNotSuspendingTransaction();
		database.beginTransaction();
		try {
			// All deletions share one transaction, so if any element fails, the deletions already
			// made for earlier elements in the list are rolled back.
			deletionAdapter.handleMultiple(list);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}
}
