package com.garvenex.v2.databases;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.AccessDao;
import unnamed.AccessDaoImpl;
import unnamed.AddressDao;
import unnamed.AddressDaoImpl;
import unnamed.BeaconDao;
import unnamed.BeaconDaoImpl;
import unnamed.CameraDao;
import unnamed.CameraDaoImpl;
import unnamed.CategoryDaoImpl;
import unnamed.CityDao;
import unnamed.CityDaoImpl;
import unnamed.DBUtil;
import unnamed.DatabaseConfiguration;
import unnamed.EntryCache;
import unnamed.EventDao;
import unnamed.EventDaoImpl;
import unnamed.HistoryDao;
import unnamed.HistoryDaoImpl;
import unnamed.InvalidationTracker;
import unnamed.ItemsCallback;
import unnamed.ItemsCallbackImpl;
import unnamed.JobDao;
import unnamed.JobDaoImpl;
import unnamed.LocalGeoFenceDao;
import unnamed.LocalGeoFenceDaoImpl;
import unnamed.NetworkDao;
import unnamed.NetworkDao2;
import unnamed.PlaceDao;
import unnamed.PlaceDao2;
import unnamed.PlaceDao2Impl;
import unnamed.PlaceDaoImpl;
import unnamed.RelationshipDao;
import unnamed.RelationshipDaoImpl;
import unnamed.RoomOpenHelper;
import unnamed.SupportSQLiteDatabase;
import unnamed.SupportSQLiteOpenHelper;
import unnamed.TableInfo;
import unnamed.UserDao;
import unnamed.UserDaoImpl;

public final class GarveNexDatabase_Impl extends GarveNexDatabase {
  public volatile AddressDao industryDao;

  public volatile PlaceDao2 friendDao;

  public volatile EntryCache networkDao;

  public volatile RelationshipDao placeDao;

  public volatile HistoryDao userDao;

  public volatile AccessDao emailDao;

  public volatile PlaceDao phoneDao;

  public volatile UserDao tagDao;

  public volatile CityDao pollGptQuestionDao;

  public volatile BeaconDao openHourDao;

  public volatile CameraDao categoryDao;

  public volatile EventDao followPersonDao;

  public volatile LocalGeoFenceDao cityDao;

  public volatile ItemsCallback pendingMediaDao;

  public volatile JobDao relationshipDao;

  public volatile NetworkDao localGeoFenceDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 11. Raise it whenever any CREATE statement below changes, or existing
    // installs keep the old layout and then fail validation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AddressByLanguage.placeId and OpenHour.placeId have no foreign key. Deleting a Place
        // does not remove these rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AddressByLanguage` (`addressId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `formattedAddress` TEXT NOT NULL, `subLocalityLevelOne` TEXT, `neighborhood` TEXT, `language` TEXT NOT NULL, `suite` TEXT, `placeId` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Place` (`placeId` TEXT NOT NULL, `name` TEXT NOT NULL, `rating` REAL NOT NULL, `placeType` TEXT NOT NULL, `isPublic` INTEGER NOT NULL, `averageRating` REAL NOT NULL, `bookMark` INTEGER NOT NULL, `distance` REAL NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `defaultLanguage` TEXT NOT NULL, `cityHash` TEXT, `phoneNumber` TEXT, `webAddress` TEXT, `countryShortCode` TEXT, `ownerServerId` TEXT, `creation` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`placeId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Network` (`networkId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bssid` TEXT NOT NULL, `ssid` TEXT NOT NULL, `password` TEXT, `encryption` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`categoryId` TEXT NOT NULL, `name` TEXT, `alias` TEXT, `popularity` INTEGER NOT NULL, `hasSubcategories` INTEGER NOT NULL, `parentId` TEXT, PRIMARY KEY(`categoryId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OpenHour` (`openHourId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `day` TEXT NOT NULL, `start` TEXT NOT NULL, `end` TEXT NOT NULL, `state` INTEGER NOT NULL, `placeId` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BlockedUser` (`receiveMessages` INTEGER NOT NULL, `beVisibleTo` INTEGER NOT NULL, `receiveMedia` INTEGER NOT NULL, `shareMedia` INTEGER NOT NULL, `userServerId` TEXT NOT NULL, PRIMARY KEY(`userServerId`))");
        // The privacySettings… and preferences… columns carry their prefix directly joined to the
        // field name, and picture fields become pictureurl and pictureserverId. Queries must use
        // these exact spellings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`userId` TEXT NOT NULL, `name` TEXT NOT NULL, `lastName` TEXT NOT NULL, `gender` TEXT, `currentCity` TEXT, `hometown` TEXT, `age` INTEGER, `friendshipRequestPending` INTEGER NOT NULL, `aboutMe` TEXT, `joinAt` TEXT, `birthDate` INTEGER, `lastActivityRecognitionTimestamp` INTEGER NOT NULL, `followingPerson` INTEGER NOT NULL, `followingMe` INTEGER NOT NULL, `profileCompletionPercentage` INTEGER, `friendGreenDotNotificationEnabled` INTEGER NOT NULL, `checkedInPlaceId` TEXT, `lastConnectedWiFiSsid` TEXT, `meFollowedQty` INTEGER NOT NULL, `followingMeQty` INTEGER NOT NULL, `meLikedQty` INTEGER NOT NULL, `likingMeQty` INTEGER NOT NULL, `hasPassword` INTEGER, `autoGeneratedPassword` INTEGER, `privacySettingschatVisibility` TEXT NOT NULL, `privacySettingslikeProfileVisibility` TEXT NOT NULL, `privacySettingspublicPlacesPolicy` TEXT NOT NULL, `privacySettingsprivatePlacesPolicy` TEXT NOT NULL, `privacySettingsnotCheckinPolicy` TEXT NOT NULL, `privacySettingsfollowPolicy` TEXT NOT NULL, `privacySettingsvisible` INTEGER NOT NULL, `privacySettingsshowMyAlbumsInPlacesWalls` INTEGER NOT NULL, `privacySettingsshowMyAlbumsInFriendsFeeds` INTEGER NOT NULL, `preferencesdistanceUnits` TEXT, `preferencessaveCopyMediaDevice` INTEGER, `preferencesbatchNotifications` INTEGER, `pictureurl` TEXT, `pictureserverId` TEXT, `lastFriendsSync` INTEGER NOT NULL, `lastBlockedSync` INTEGER NOT NULL, `lastUserDataSync` INTEGER NOT NULL, `lastPendingFriendsSync` INTEGER NOT NULL, `lastBookmarksSync` INTEGER NOT NULL, `lastMyFiestasSync` INTEGER NOT NULL, `lastSharedWithMeSync` INTEGER NOT NULL, `invisibilitySync` INTEGER NOT NULL, `facebookId` TEXT, `googleId` TEXT, `microsoftId` TEXT, `linkedInId` TEXT, `linkedInPublicProfile` TEXT, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Email` (`address` TEXT NOT NULL, `verificationCode` TEXT, `verified` INTEGER NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`address`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Phone` (`number` TEXT NOT NULL, `countryShortCode` TEXT NOT NULL, `verificationCode` TEXT, `verified` INTEGER NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`number`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tag` (`tagId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT NOT NULL, `name` TEXT NOT NULL, `subtype` TEXT NOT NULL, `userId` TEXT NOT NULL)");
        // `group` is an SQL keyword, so it only works here because of the backquotes. Any
        // hand-written query on this column needs the same quoting.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Industry` (`industryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT NOT NULL, `description` TEXT NOT NULL, `group` TEXT, `userId` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `City` (`cityHash` TEXT NOT NULL, `country` TEXT NOT NULL, `name` TEXT, `state` TEXT, `locality` TEXT, `adminAreaLevelOne` TEXT, `adminAreaLevelTwo` TEXT, `adminAreaLevelThree` TEXT, `lang` TEXT NOT NULL, `lastModification` INTEGER, `insertedAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`cityHash`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FollowPerson` (`followPersonId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdAt` INTEGER NOT NULL, `modifiedAt` INTEGER NOT NULL, `userId` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalGeoFence` (`localGeoFenceId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `placeServerId` TEXT, `requestId` TEXT NOT NULL, `placeName` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `type` TEXT NOT NULL, `radius` REAL NOT NULL, `checkOutDistanceImMts` REAL NOT NULL, `enabled` INTEGER NOT NULL, `createdAt` TEXT NOT NULL)");
        // Unique over (placeServerId, type, placeName). placeServerId and placeName are nullable,
        // and SQLite treats NULLs as distinct in a unique index. So two rows with the same type
        // and a NULL in either of those columns do not conflict.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_LocalGeoFence_placeServerId_type_placeName` ON `LocalGeoFence` (`placeServerId`, `type`, `placeName`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PendingMedia` (`mediaId` TEXT NOT NULL, `dataPayload` TEXT NOT NULL, PRIMARY KEY(`mediaId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WorkMedia` (`workId` INTEGER NOT NULL, `contents` TEXT NOT NULL, `tempPost` TEXT NOT NULL, `response` TEXT, PRIMARY KEY(`workId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Friend` (`userId` TEXT NOT NULL, `name` TEXT NOT NULL, `lastName` TEXT NOT NULL, `followingPerson` INTEGER NOT NULL, `pictureurl` TEXT, `pictureserverId` TEXT, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PollGPTQuestion` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imageUrl` TEXT, `question` TEXT NOT NULL, `options` TEXT NOT NULL, `answer` TEXT NOT NULL, `timeToRespondInMinutes` INTEGER NOT NULL, `timeToExpiryInMinute` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JoinPlaceWithNetwork` (`placeId` TEXT NOT NULL, `networkId` INTEGER NOT NULL, PRIMARY KEY(`placeId`, `networkId`), FOREIGN KEY(`placeId`) REFERENCES `Place`(`placeId`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`networkId`) REFERENCES `Network`(`networkId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_JoinPlaceWithNetwork_placeId` ON `JoinPlaceWithNetwork` (`placeId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_JoinPlaceWithNetwork_networkId` ON `JoinPlaceWithNetwork` (`networkId`)");
        // The primary key lists categoryId before placeId. Validation at lines 542-543 expects
        // exactly this order (categoryId at position 1, placeId at 2), so the two places must
        // change together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JoinPlaceWithCategory` (`placeId` TEXT NOT NULL, `categoryId` TEXT NOT NULL, PRIMARY KEY(`categoryId`, `placeId`), FOREIGN KEY(`placeId`) REFERENCES `Place`(`placeId`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`categoryId`) REFERENCES `Category`(`categoryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_JoinPlaceWithCategory_placeId` ON `JoinPlaceWithCategory` (`placeId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_JoinPlaceWithCategory_categoryId` ON `JoinPlaceWithCategory` (`categoryId`)");
        // NO ACTION means that, with foreign keys on, deleting a User row or a Friend row that a
        // Relationship still points to fails when the constraint is checked. Relationship rows
        // must be removed first. friendId references Friend.userId, not User.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Relationship` (`userId` TEXT NOT NULL, `friendId` TEXT NOT NULL, `requestedBy` TEXT, `status` TEXT NOT NULL, `reason` TEXT, `requestedAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `sources` TEXT, PRIMARY KEY(`userId`, `friendId`), FOREIGN KEY(`userId`) REFERENCES `User`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`friendId`) REFERENCES `Friend`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Relationship_userId` ON `Relationship` (`userId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Relationship_friendId` ON `Relationship` (`friendId`)");
        // Bookkeeping table that holds the schema identity hash. It is not an entity, so it is
        // left out of dropAllTables, clearAllTables and the invalidation tracker.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 is the single row that holds the schema identity. INSERT OR REPLACE keeps
        // exactly one row, even when this runs again. The literal has to stay in step with the
        // first hash passed at line 581.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5014ebf5f696c7be715fed1554a47c4a')");
      }

      // Drops every entity table without keeping data. Callers then recreate the tables through
      // createAllTables. room_master_table stays, and the identity row is rewritten on recreate.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `AddressByLanguage`");
        _db.execSQL("DROP TABLE IF EXISTS `Place`");
        _db.execSQL("DROP TABLE IF EXISTS `Network`");
        _db.execSQL("DROP TABLE IF EXISTS `Category`");
        _db.execSQL("DROP TABLE IF EXISTS `OpenHour`");
        _db.execSQL("DROP TABLE IF EXISTS `BlockedUser`");
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `Email`");
        _db.execSQL("DROP TABLE IF EXISTS `Phone`");
        _db.execSQL("DROP TABLE IF EXISTS `Tag`");
        _db.execSQL("DROP TABLE IF EXISTS `Industry`");
        _db.execSQL("DROP TABLE IF EXISTS `City`");
        _db.execSQL("DROP TABLE IF EXISTS `FollowPerson`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalGeoFence`");
        _db.execSQL("DROP TABLE IF EXISTS `PendingMedia`");
        _db.execSQL("DROP TABLE IF EXISTS `WorkMedia`");
        _db.execSQL("DROP TABLE IF EXISTS `Friend`");
        _db.execSQL("DROP TABLE IF EXISTS `PollGPTQuestion`");
        _db.execSQL("DROP TABLE IF EXISTS `JoinPlaceWithNetwork`");
        _db.execSQL("DROP TABLE IF EXISTS `JoinPlaceWithCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `Relationship`");
        // Listeners learn that all data was discarded only after every table has been dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a brand-new file, never on later opens of an existing
        // database.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Store the open database before any callback runs, so callbacks and the invalidation
        // tracker can already reach it through this instance.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection before user callbacks run, so writes made
        // inside onOpen callbacks are still observed.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before migration steps. This ordering matters: migrations that rebuild tables would
        // otherwise clash with full-text sync triggers still attached to them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the on-disk schema against the entity definitions, one table at a time. It stops at
      // the first table that differs and returns a message containing both the expected and found
      // descriptions. It returns success only when all 21 tables match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity matches the number of columns put below (7). The blocks for the
        // other tables follow the same rule.
        final HashMap<String, TableInfo.Column> _columnsAddressByLanguage = new HashMap<String, TableInfo.Column>(7);
        // Arguments are name, declared type, NOT NULL, position in the primary key (0 for none,
        // 1-based otherwise), and default value. Each must agree with the CREATE statement at line
        // 87, or validation fails.
        _columnsAddressByLanguage.put("addressId", new TableInfo.Column("addressId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressByLanguage.put("formattedAddress", new TableInfo.Column("formattedAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressByLanguage.put("subLocalityLevelOne", new TableInfo.Column("subLocalityLevelOne", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressByLanguage.put("neighborhood", new TableInfo.Column("neighborhood", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressByLanguage.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressByLanguage.put("suite", new TableInfo.Column("suite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressByLanguage.put("placeId", new TableInfo.Column("placeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddressByLanguage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddressByLanguage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddressByLanguage = new TableInfo("AddressByLanguage", _columnsAddressByLanguage, _foreignKeysAddressByLanguage, _indicesAddressByLanguage);
        final TableInfo _existingAddressByLanguage = TableInfo.read(_db, "AddressByLanguage");
        // The comparison covers columns, foreign keys and indices. A table that is missing from
        // disk reads back with no columns and so also fails here.
        if (! _infoAddressByLanguage.equals(_existingAddressByLanguage)) {
          return new RoomOpenHelper.ValidationResult(false, "AddressByLanguage(com.garvenex.v2.databases.entities.AddressByLanguage).\n"
                  + " Expected:\n" + _infoAddressByLanguage + "\n"
                  + " Found:\n" + _existingAddressByLanguage);
        }
        final HashMap<String, TableInfo.Column> _columnsPlace = new HashMap<String, TableInfo.Column>(18);
        _columnsPlace.put("placeId", new TableInfo.Column("placeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlace.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlace.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlace.put("placeType", new TableInfo.Column("placeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlace.put("isPublic", new TableInfo.Column("isPublic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlace.put("averageRating", new TableInfo.Column("averageRating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlace.put("bookMark", new TableInfo.Column("bookMark", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlace.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlace.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlace.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlace.put("defaultLanguage", new TableInfo.Column("defaultLanguage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlace.put("cityHash", new TableInfo.Column("cityHash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlace.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlace.put("webAddress", new TableInfo.Column("webAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlace.put("countryShortCode", new TableInfo.Column("countryShortCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlace.put("ownerServerId", new TableInfo.Column("ownerServerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlace.put("creation", new TableInfo.Column("creation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlace.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlace = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlace = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlace = new TableInfo("Place", _columnsPlace, _foreignKeysPlace, _indicesPlace);
        final TableInfo _existingPlace = TableInfo.read(_db, "Place");
        if (! _infoPlace.equals(_existingPlace)) {
          return new RoomOpenHelper.ValidationResult(false, "Place(com.garvenex.v2.databases.entities.Place).\n"
                  + " Expected:\n" + _infoPlace + "\n"
                  + " Found:\n" + _existingPlace);
        }
        final HashMap<String, TableInfo.Column> _columnsNetwork = new HashMap<String, TableInfo.Column>(5);
        _columnsNetwork.put("networkId", new TableInfo.Column("networkId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetwork.put("bssid", new TableInfo.Column("bssid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetwork.put("ssid", new TableInfo.Column("ssid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetwork.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetwork.put("encryption", new TableInfo.Column("encryption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNetwork = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNetwork = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNetwork = new TableInfo("Network", _columnsNetwork, _foreignKeysNetwork, _indicesNetwork);
        final TableInfo _existingNetwork = TableInfo.read(_db, "Network");
        if (! _infoNetwork.equals(_existingNetwork)) {
          return new RoomOpenHelper.ValidationResult(false, "Network(com.garvenex.v2.databases.entities.Network).\n"
                  + " Expected:\n" + _infoNetwork + "\n"
                  + " Found:\n" + _existingNetwork);
        }
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(6);
        _columnsCategory.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("popularity", new TableInfo.Column("popularity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("hasSubcategories", new TableInfo.Column("hasSubcategories", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, "Category");
        if (! _infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "Category(com.garvenex.v2.databases.entities.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsOpenHour = new HashMap<String, TableInfo.Column>(6);
        _columnsOpenHour.put("openHourId", new TableInfo.Column("openHourId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenHour.put("day", new TableInfo.Column("day", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenHour.put("start", new TableInfo.Column("start", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenHour.put("end", new TableInfo.Column("end", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenHour.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenHour.put("placeId", new TableInfo.Column("placeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOpenHour = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOpenHour = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOpenHour = new TableInfo("OpenHour", _columnsOpenHour, _foreignKeysOpenHour, _indicesOpenHour);
        final TableInfo _existingOpenHour = TableInfo.read(_db, "OpenHour");
        if (! _infoOpenHour.equals(_existingOpenHour)) {
          return new RoomOpenHelper.ValidationResult(false, "OpenHour(com.garvenex.v2.databases.entities.OpenHour).\n"
                  + " Expected:\n" + _infoOpenHour + "\n"
                  + " Found:\n" + _existingOpenHour);
        }
        final HashMap<String, TableInfo.Column> _columnsBlockedUser = new HashMap<String, TableInfo.Column>(5);
        _columnsBlockedUser.put("receiveMessages", new TableInfo.Column("receiveMessages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockedUser.put("beVisibleTo", new TableInfo.Column("beVisibleTo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockedUser.put("receiveMedia", new TableInfo.Column("receiveMedia", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockedUser.put("shareMedia", new TableInfo.Column("shareMedia", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockedUser.put("userServerId", new TableInfo.Column("userServerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlockedUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlockedUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBlockedUser = new TableInfo("BlockedUser", _columnsBlockedUser, _foreignKeysBlockedUser, _indicesBlockedUser);
        final TableInfo _existingBlockedUser = TableInfo.read(_db, "BlockedUser");
        if (! _infoBlockedUser.equals(_existingBlockedUser)) {
          return new RoomOpenHelper.ValidationResult(false, "BlockedUser(com.garvenex.v2.databases.entities.BlockedUser).\n"
                  + " Expected:\n" + _infoBlockedUser + "\n"
                  + " Found:\n" + _existingBlockedUser);
        }
        // Capacity 51 equals the column count of the User table at line 93. Adding a column there
        // means adding a matching put here.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(51);
        _columnsUser.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("currentCity", new TableInfo.Column("currentCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("hometown", new TableInfo.Column("hometown", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("age", new TableInfo.Column("age", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("friendshipRequestPending", new TableInfo.Column("friendshipRequestPending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("aboutMe", new TableInfo.Column("aboutMe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("joinAt", new TableInfo.Column("joinAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("birthDate", new TableInfo.Column("birthDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("lastActivityRecognitionTimestamp", new TableInfo.Column("lastActivityRecognitionTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("followingPerson", new TableInfo.Column("followingPerson", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("followingMe", new TableInfo.Column("followingMe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("profileCompletionPercentage", new TableInfo.Column("profileCompletionPercentage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("friendGreenDotNotificationEnabled", new TableInfo.Column("friendGreenDotNotificationEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("checkedInPlaceId", new TableInfo.Column("checkedInPlaceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("lastConnectedWiFiSsid", new TableInfo.Column("lastConnectedWiFiSsid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("meFollowedQty", new TableInfo.Column("meFollowedQty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("followingMeQty", new TableInfo.Column("followingMeQty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("meLikedQty", new TableInfo.Column("meLikedQty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("likingMeQty", new TableInfo.Column("likingMeQty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("hasPassword", new TableInfo.Column("hasPassword", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("autoGeneratedPassword", new TableInfo.Column("autoGeneratedPassword", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("privacySettingschatVisibility", new TableInfo.Column("privacySettingschatVisibility", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("privacySettingslikeProfileVisibility", new TableInfo.Column("privacySettingslikeProfileVisibility", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("privacySettingspublicPlacesPolicy", new TableInfo.Column("privacySettingspublicPlacesPolicy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("privacySettingsprivatePlacesPolicy", new TableInfo.Column("privacySettingsprivatePlacesPolicy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("privacySettingsnotCheckinPolicy", new TableInfo.Column("privacySettingsnotCheckinPolicy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("privacySettingsfollowPolicy", new TableInfo.Column("privacySettingsfollowPolicy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("privacySettingsvisible", new TableInfo.Column("privacySettingsvisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("privacySettingsshowMyAlbumsInPlacesWalls", new TableInfo.Column("privacySettingsshowMyAlbumsInPlacesWalls", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("privacySettingsshowMyAlbumsInFriendsFeeds", new TableInfo.Column("privacySettingsshowMyAlbumsInFriendsFeeds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("preferencesdistanceUnits", new TableInfo.Column("preferencesdistanceUnits", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("preferencessaveCopyMediaDevice", new TableInfo.Column("preferencessaveCopyMediaDevice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("preferencesbatchNotifications", new TableInfo.Column("preferencesbatchNotifications", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("pictureurl", new TableInfo.Column("pictureurl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("pictureserverId", new TableInfo.Column("pictureserverId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("lastFriendsSync", new TableInfo.Column("lastFriendsSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("lastBlockedSync", new TableInfo.Column("lastBlockedSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("lastUserDataSync", new TableInfo.Column("lastUserDataSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("lastPendingFriendsSync", new TableInfo.Column("lastPendingFriendsSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("lastBookmarksSync", new TableInfo.Column("lastBookmarksSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("lastMyFiestasSync", new TableInfo.Column("lastMyFiestasSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("lastSharedWithMeSync", new TableInfo.Column("lastSharedWithMeSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("invisibilitySync", new TableInfo.Column("invisibilitySync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("facebookId", new TableInfo.Column("facebookId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("googleId", new TableInfo.Column("googleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("microsoftId", new TableInfo.Column("microsoftId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("linkedInId", new TableInfo.Column("linkedInId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("linkedInPublicProfile", new TableInfo.Column("linkedInPublicProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(com.garvenex.v2.databases.entities.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsEmail = new HashMap<String, TableInfo.Column>(4);
        _columnsEmail.put("address", new TableInfo.Column("address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmail.put("verificationCode", new TableInfo.Column("verificationCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmail.put("verified", new TableInfo.Column("verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmail.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmail = new TableInfo("Email", _columnsEmail, _foreignKeysEmail, _indicesEmail);
        final TableInfo _existingEmail = TableInfo.read(_db, "Email");
        if (! _infoEmail.equals(_existingEmail)) {
          return new RoomOpenHelper.ValidationResult(false, "Email(com.garvenex.v2.databases.entities.Email).\n"
                  + " Expected:\n" + _infoEmail + "\n"
                  + " Found:\n" + _existingEmail);
        }
        final HashMap<String, TableInfo.Column> _columnsPhone = new HashMap<String, TableInfo.Column>(5);
        _columnsPhone.put("number", new TableInfo.Column("number", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhone.put("countryShortCode", new TableInfo.Column("countryShortCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhone.put("verificationCode", new TableInfo.Column("verificationCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhone.put("verified", new TableInfo.Column("verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhone.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhone = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhone = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhone = new TableInfo("Phone", _columnsPhone, _foreignKeysPhone, _indicesPhone);
        final TableInfo _existingPhone = TableInfo.read(_db, "Phone");
        if (! _infoPhone.equals(_existingPhone)) {
          return new RoomOpenHelper.ValidationResult(false, "Phone(com.garvenex.v2.databases.entities.Phone).\n"
                  + " Expected:\n" + _infoPhone + "\n"
                  + " Found:\n" + _existingPhone);
        }
        final HashMap<String, TableInfo.Column> _columnsTag = new HashMap<String, TableInfo.Column>(5);
        _columnsTag.put("tagId", new TableInfo.Column("tagId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("serverId", new TableInfo.Column("serverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("subtype", new TableInfo.Column("subtype", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTag = new TableInfo("Tag", _columnsTag, _foreignKeysTag, _indicesTag);
        final TableInfo _existingTag = TableInfo.read(_db, "Tag");
        if (! _infoTag.equals(_existingTag)) {
          return new RoomOpenHelper.ValidationResult(false, "Tag(com.garvenex.v2.databases.entities.Tag).\n"
                  + " Expected:\n" + _infoTag + "\n"
                  + " Found:\n" + _existingTag);
        }
        final HashMap<String, TableInfo.Column> _columnsIndustry = new HashMap<String, TableInfo.Column>(5);
        _columnsIndustry.put("industryId", new TableInfo.Column("industryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndustry.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndustry.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndustry.put("group", new TableInfo.Column("group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndustry.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIndustry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIndustry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIndustry = new TableInfo("Industry", _columnsIndustry, _foreignKeysIndustry, _indicesIndustry);
        final TableInfo _existingIndustry = TableInfo.read(_db, "Industry");
        if (! _infoIndustry.equals(_existingIndustry)) {
          return new RoomOpenHelper.ValidationResult(false, "Industry(com.garvenex.v2.databases.entities.Industry).\n"
                  + " Expected:\n" + _infoIndustry + "\n"
                  + " Found:\n" + _existingIndustry);
        }
        final HashMap<String, TableInfo.Column> _columnsCity = new HashMap<String, TableInfo.Column>(12);
        _columnsCity.put("cityHash", new TableInfo.Column("cityHash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("locality", new TableInfo.Column("locality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("adminAreaLevelOne", new TableInfo.Column("adminAreaLevelOne", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("adminAreaLevelTwo", new TableInfo.Column("adminAreaLevelTwo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("adminAreaLevelThree", new TableInfo.Column("adminAreaLevelThree", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("lang", new TableInfo.Column("lang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("lastModification", new TableInfo.Column("lastModification", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("insertedAt", new TableInfo.Column("insertedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCity = new TableInfo("City", _columnsCity, _foreignKeysCity, _indicesCity);
        final TableInfo _existingCity = TableInfo.read(_db, "City");
        if (! _infoCity.equals(_existingCity)) {
          return new RoomOpenHelper.ValidationResult(false, "City(com.garvenex.v2.databases.entities.City).\n"
                  + " Expected:\n" + _infoCity + "\n"
                  + " Found:\n" + _existingCity);
        }
        final HashMap<String, TableInfo.Column> _columnsFollowPerson = new HashMap<String, TableInfo.Column>(4);
        _columnsFollowPerson.put("followPersonId", new TableInfo.Column("followPersonId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowPerson.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowPerson.put("modifiedAt", new TableInfo.Column("modifiedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowPerson.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFollowPerson = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFollowPerson = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFollowPerson = new TableInfo("FollowPerson", _columnsFollowPerson, _foreignKeysFollowPerson, _indicesFollowPerson);
        final TableInfo _existingFollowPerson = TableInfo.read(_db, "FollowPerson");
        if (! _infoFollowPerson.equals(_existingFollowPerson)) {
          return new RoomOpenHelper.ValidationResult(false, "FollowPerson(com.garvenex.v2.databases.entities.FollowPerson).\n"
                  + " Expected:\n" + _infoFollowPerson + "\n"
                  + " Found:\n" + _existingFollowPerson);
        }
        final HashMap<String, TableInfo.Column> _columnsLocalGeoFence = new HashMap<String, TableInfo.Column>(11);
        _columnsLocalGeoFence.put("localGeoFenceId", new TableInfo.Column("localGeoFenceId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalGeoFence.put("placeServerId", new TableInfo.Column("placeServerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalGeoFence.put("requestId", new TableInfo.Column("requestId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalGeoFence.put("placeName", new TableInfo.Column("placeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalGeoFence.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalGeoFence.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalGeoFence.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalGeoFence.put("radius", new TableInfo.Column("radius", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalGeoFence.put("checkOutDistanceImMts", new TableInfo.Column("checkOutDistanceImMts", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalGeoFence.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalGeoFence.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalGeoFence = new HashSet<TableInfo.ForeignKey>(0);
        // The one unique index from line 101 must be listed here too. An index left out makes
        // validation fail even though the table itself matches.
        final HashSet<TableInfo.Index> _indicesLocalGeoFence = new HashSet<TableInfo.Index>(1);
        _indicesLocalGeoFence.add(new TableInfo.Index("index_LocalGeoFence_placeServerId_type_placeName", true, Arrays.asList("placeServerId","type","placeName")));
        final TableInfo _infoLocalGeoFence = new TableInfo("LocalGeoFence", _columnsLocalGeoFence, _foreignKeysLocalGeoFence, _indicesLocalGeoFence);
        final TableInfo _existingLocalGeoFence = TableInfo.read(_db, "LocalGeoFence");
        if (! _infoLocalGeoFence.equals(_existingLocalGeoFence)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalGeoFence(com.garvenex.v2.databases.entities.LocalGeoFence).\n"
                  + " Expected:\n" + _infoLocalGeoFence + "\n"
                  + " Found:\n" + _existingLocalGeoFence);
        }
        final HashMap<String, TableInfo.Column> _columnsPendingMedia = new HashMap<String, TableInfo.Column>(2);
        _columnsPendingMedia.put("mediaId", new TableInfo.Column("mediaId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingMedia.put("dataPayload", new TableInfo.Column("dataPayload", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingMedia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPendingMedia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendingMedia = new TableInfo("PendingMedia", _columnsPendingMedia, _foreignKeysPendingMedia, _indicesPendingMedia);
        final TableInfo _existingPendingMedia = TableInfo.read(_db, "PendingMedia");
        if (! _infoPendingMedia.equals(_existingPendingMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "PendingMedia(com.garvenex.v2.databases.entities.PendingMedia).\n"
                  + " Expected:\n" + _infoPendingMedia + "\n"
                  + " Found:\n" + _existingPendingMedia);
        }
        final HashMap<String, TableInfo.Column> _columnsWorkMedia = new HashMap<String, TableInfo.Column>(4);
        _columnsWorkMedia.put("workId", new TableInfo.Column("workId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkMedia.put("contents", new TableInfo.Column("contents", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkMedia.put("tempPost", new TableInfo.Column("tempPost", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkMedia.put("response", new TableInfo.Column("response", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkMedia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkMedia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkMedia = new TableInfo("WorkMedia", _columnsWorkMedia, _foreignKeysWorkMedia, _indicesWorkMedia);
        final TableInfo _existingWorkMedia = TableInfo.read(_db, "WorkMedia");
        if (! _infoWorkMedia.equals(_existingWorkMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "WorkMedia(com.garvenex.v2.databases.entities.WorkMedia).\n"
                  + " Expected:\n" + _infoWorkMedia + "\n"
                  + " Found:\n" + _existingWorkMedia);
        }
        final HashMap<String, TableInfo.Column> _columnsFriend = new HashMap<String, TableInfo.Column>(6);
        _columnsFriend.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriend.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriend.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriend.put("followingPerson", new TableInfo.Column("followingPerson", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriend.put("pictureurl", new TableInfo.Column("pictureurl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriend.put("pictureserverId", new TableInfo.Column("pictureserverId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFriend = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFriend = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFriend = new TableInfo("Friend", _columnsFriend, _foreignKeysFriend, _indicesFriend);
        final TableInfo _existingFriend = TableInfo.read(_db, "Friend");
        if (! _infoFriend.equals(_existingFriend)) {
          return new RoomOpenHelper.ValidationResult(false, "Friend(com.garvenex.v2.databases.entities.Friend).\n"
                  + " Expected:\n" + _infoFriend + "\n"
                  + " Found:\n" + _existingFriend);
        }
        final HashMap<String, TableInfo.Column> _columnsPollGPTQuestion = new HashMap<String, TableInfo.Column>(7);
        _columnsPollGPTQuestion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollGPTQuestion.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollGPTQuestion.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollGPTQuestion.put("options", new TableInfo.Column("options", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollGPTQuestion.put("answer", new TableInfo.Column("answer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollGPTQuestion.put("timeToRespondInMinutes", new TableInfo.Column("timeToRespondInMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollGPTQuestion.put("timeToExpiryInMinute", new TableInfo.Column("timeToExpiryInMinute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPollGPTQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPollGPTQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPollGPTQuestion = new TableInfo("PollGPTQuestion", _columnsPollGPTQuestion, _foreignKeysPollGPTQuestion, _indicesPollGPTQuestion);
        final TableInfo _existingPollGPTQuestion = TableInfo.read(_db, "PollGPTQuestion");
        if (! _infoPollGPTQuestion.equals(_existingPollGPTQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "PollGPTQuestion(com.garvenex.v2.databases.entities.PollGPTQuestion).\n"
                  + " Expected:\n" + _infoPollGPTQuestion + "\n"
                  + " Found:\n" + _existingPollGPTQuestion);
        }
        final HashMap<String, TableInfo.Column> _columnsJoinPlaceWithNetwork = new HashMap<String, TableInfo.Column>(2);
        _columnsJoinPlaceWithNetwork.put("placeId", new TableInfo.Column("placeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // networkId is position 2 of the composite key, after placeId, matching PRIMARY
        // KEY(`placeId`, `networkId`).
        _columnsJoinPlaceWithNetwork.put("networkId", new TableInfo.Column("networkId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJoinPlaceWithNetwork = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysJoinPlaceWithNetwork.add(new TableInfo.ForeignKey("Place", "CASCADE", "CASCADE", Arrays.asList("placeId"), Arrays.asList("placeId")));
        _foreignKeysJoinPlaceWithNetwork.add(new TableInfo.ForeignKey("Network", "CASCADE", "CASCADE", Arrays.asList("networkId"), Arrays.asList("networkId")));
        final HashSet<TableInfo.Index> _indicesJoinPlaceWithNetwork = new HashSet<TableInfo.Index>(2);
        _indicesJoinPlaceWithNetwork.add(new TableInfo.Index("index_JoinPlaceWithNetwork_placeId", false, Arrays.asList("placeId")));
        _indicesJoinPlaceWithNetwork.add(new TableInfo.Index("index_JoinPlaceWithNetwork_networkId", false, Arrays.asList("networkId")));
        final TableInfo _infoJoinPlaceWithNetwork = new TableInfo("JoinPlaceWithNetwork", _columnsJoinPlaceWithNetwork, _foreignKeysJoinPlaceWithNetwork, _indicesJoinPlaceWithNetwork);
        final TableInfo _existingJoinPlaceWithNetwork = TableInfo.read(_db, "JoinPlaceWithNetwork");
        if (! _infoJoinPlaceWithNetwork.equals(_existingJoinPlaceWithNetwork)) {
          return new RoomOpenHelper.ValidationResult(false, "JoinPlaceWithNetwork(com.garvenex.v2.databases.entities.junctions.JoinPlaceWithNetwork).\n"
                  + " Expected:\n" + _infoJoinPlaceWithNetwork + "\n"
                  + " Found:\n" + _existingJoinPlaceWithNetwork);
        }
        final HashMap<String, TableInfo.Column> _columnsJoinPlaceWithCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsJoinPlaceWithCategory.put("placeId", new TableInfo.Column("placeId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoinPlaceWithCategory.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJoinPlaceWithCategory = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysJoinPlaceWithCategory.add(new TableInfo.ForeignKey("Place", "CASCADE", "CASCADE", Arrays.asList("placeId"), Arrays.asList("placeId")));
        _foreignKeysJoinPlaceWithCategory.add(new TableInfo.ForeignKey("Category", "CASCADE", "CASCADE", Arrays.asList("categoryId"), Arrays.asList("categoryId")));
        final HashSet<TableInfo.Index> _indicesJoinPlaceWithCategory = new HashSet<TableInfo.Index>(2);
        _indicesJoinPlaceWithCategory.add(new TableInfo.Index("index_JoinPlaceWithCategory_placeId", false, Arrays.asList("placeId")));
        _indicesJoinPlaceWithCategory.add(new TableInfo.Index("index_JoinPlaceWithCategory_categoryId", false, Arrays.asList("categoryId")));
        final TableInfo _infoJoinPlaceWithCategory = new TableInfo("JoinPlaceWithCategory", _columnsJoinPlaceWithCategory, _foreignKeysJoinPlaceWithCategory, _indicesJoinPlaceWithCategory);
        final TableInfo _existingJoinPlaceWithCategory = TableInfo.read(_db, "JoinPlaceWithCategory");
        if (! _infoJoinPlaceWithCategory.equals(_existingJoinPlaceWithCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "JoinPlaceWithCategory(com.garvenex.v2.databases.entities.junctions.JoinPlaceWithCategory).\n"
                  + " Expected:\n" + _infoJoinPlaceWithCategory + "\n"
                  + " Found:\n" + _existingJoinPlaceWithCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsRelationship = new HashMap<String, TableInfo.Column>(8);
        _columnsRelationship.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelationship.put("friendId", new TableInfo.Column("friendId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelationship.put("requestedBy", new TableInfo.Column("requestedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelationship.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelationship.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelationship.put("requestedAt", new TableInfo.Column("requestedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelationship.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelationship.put("sources", new TableInfo.Column("sources", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelationship = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysRelationship.add(new TableInfo.ForeignKey("User", "NO ACTION", "NO ACTION", Arrays.asList("userId"), Arrays.asList("userId")));
        // The local column friendId maps to the userId column of Friend. The two lists are matched
        // by position.
        _foreignKeysRelationship.add(new TableInfo.ForeignKey("Friend", "NO ACTION", "NO ACTION", Arrays.asList("friendId"), Arrays.asList("userId")));
        final HashSet<TableInfo.Index> _indicesRelationship = new HashSet<TableInfo.Index>(2);
        _indicesRelationship.add(new TableInfo.Index("index_Relationship_userId", false, Arrays.asList("userId")));
        _indicesRelationship.add(new TableInfo.Index("index_Relationship_friendId", false, Arrays.asList("friendId")));
        final TableInfo _infoRelationship = new TableInfo("Relationship", _columnsRelationship, _foreignKeysRelationship, _indicesRelationship);
        final TableInfo _existingRelationship = TableInfo.read(_db, "Relationship");
        if (! _infoRelationship.equals(_existingRelationship)) {
          return new RoomOpenHelper.ValidationResult(false, "Relationship(com.garvenex.v2.databases.entities.junctions.Relationship).\n"
                  + " Expected:\n" + _infoRelationship + "\n"
                  + " Found:\n" + _existingRelationship);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5014ebf5f696c7be715fed1554a47c4a", "defd57ff1391a91fbeae83c3b16cf23c");
    // The database file name comes from the configuration. A null name is passed on unchanged to
    // the helper factory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Every entity table must be named here. Otherwise observers of a table left out are never
    // notified when that table is written. The order does not matter.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AddressByLanguage","Place","Network","Category","OpenHour","BlockedUser","User","Email","Phone","Tag","Industry","City","FollowPerson","LocalGeoFence","PendingMedia","WorkMedia","Friend","PollGPTQuestion","JoinPlaceWithNetwork","JoinPlaceWithCategory","Relationship");
  }

  /**
   * Deletes all rows but keeps the schema. It must not run on the main thread, and the assert
   * below enforces that.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Deferred foreign keys are used only from Lollipop on. On older levels, enforcement is turned
    // fully off instead.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      // foreign_keys cannot be changed inside a transaction, so it is switched off before
      // beginTransaction.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Defers constraint checks to commit. Deleting User at line 616 while Relationship rows
        // still reference it would otherwise fail under NO ACTION. Relationship is emptied at line
        // 630, so nothing is left to violate by commit.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // The delete order is not significant while checks are deferred. Cascades from Place,
      // Network and Category also empty the join tables before their own DELETE statements run.
      _db.execSQL("DELETE FROM `AddressByLanguage`");
      _db.execSQL("DELETE FROM `Place`");
      _db.execSQL("DELETE FROM `Network`");
      _db.execSQL("DELETE FROM `Category`");
      _db.execSQL("DELETE FROM `OpenHour`");
      _db.execSQL("DELETE FROM `BlockedUser`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `Email`");
      _db.execSQL("DELETE FROM `Phone`");
      _db.execSQL("DELETE FROM `Tag`");
      _db.execSQL("DELETE FROM `Industry`");
      _db.execSQL("DELETE FROM `City`");
      _db.execSQL("DELETE FROM `FollowPerson`");
      _db.execSQL("DELETE FROM `LocalGeoFence`");
      _db.execSQL("DELETE FROM `PendingMedia`");
      _db.execSQL("DELETE FROM `WorkMedia`");
      _db.execSQL("DELETE FROM `Friend`");
      _db.execSQL("DELETE FROM `PollGPTQuestion`");
      _db.execSQL("DELETE FROM `JoinPlaceWithNetwork`");
      _db.execSQL("DELETE FROM `JoinPlaceWithCategory`");
      _db.execSQL("DELETE FROM `Relationship`");
      // If any DELETE throws, this is skipped and endTransaction rolls everything back, so no
      // table is left partly cleared.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Enforcement is restored even when clearing fails, because this sits in finally.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full WAL checkpoint moves the deletions into the main file first, so the VACUUM that
      // follows can shrink it. The cursor is closed at once because only the side effect is
      // needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction. If the caller already holds an outer transaction, the
      // file is left unshrunk rather than throwing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Creates the instance lazily, once per database, under double-checked locking. The volatile
   * field lets callers after the first one skip the lock. The other getters below follow the same
   * pattern.
   */
  @Override
  public AddressDao getNotificationDao() {
    if (industryDao != null) {
      return industryDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, because another thread may have created the instance
        // between the first check and acquiring the monitor.
        if(industryDao == null) {
          industryDao = new AddressDaoImpl(this);
        }
        return industryDao;
      }
    }
  }

  @Override
  public PlaceDao2 getPlaceDao() {
    if (friendDao != null) {
      return friendDao;
    } else {
      synchronized(this) {
        if(friendDao == null) {
          friendDao = new PlaceDao2Impl(this);
        }
        return friendDao;
      }
    }
  }

  @Override
  public EntryCache getSessionDao() {
    if (networkDao != null) {
      return networkDao;
    } else {
      synchronized(this) {
        if(networkDao == null) {
          // The field's type is EntryCache, but the instance created here is a CategoryDaoImpl.
          networkDao = new CategoryDaoImpl(this);
        }
        return networkDao;
      }
    }
  }

  @Override
  public RelationshipDao getKeyDao() {
    if (placeDao != null) {
      return placeDao;
    } else {
      synchronized(this) {
        if(placeDao == null) {
          placeDao = new RelationshipDaoImpl(this);
        }
        return placeDao;
      }
    }
  }

  @Override
  public HistoryDao getHistoryDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new HistoryDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  @Override
  public AccessDao getAccessDao() {
    if (emailDao != null) {
      return emailDao;
    } else {
      synchronized(this) {
        if(emailDao == null) {
          emailDao = new AccessDaoImpl(this);
        }
        return emailDao;
      }
    }
  }

  @Override
  public PlaceDao getImageDao() {
    if (phoneDao != null) {
      return phoneDao;
    } else {
      synchronized(this) {
        if(phoneDao == null) {
          phoneDao = new PlaceDaoImpl(this);
        }
        return phoneDao;
      }
    }
  }

  @Override
  public UserDao getLocationDao() {
    if (tagDao != null) {
      return tagDao;
    } else {
      synchronized(this) {
        if(tagDao == null) {
          tagDao = new UserDaoImpl(this);
        }
        return tagDao;
      }
    }
  }

  @Override
  public CityDao getUploadDao() {
    if (pollGptQuestionDao != null) {
      return pollGptQuestionDao;
    } else {
      synchronized(this) {
        if(pollGptQuestionDao == null) {
          pollGptQuestionDao = new CityDaoImpl(this);
        }
        return pollGptQuestionDao;
      }
    }
  }

  @Override
  public BeaconDao getBeaconDao() {
    if (openHourDao != null) {
      return openHourDao;
    } else {
      synchronized(this) {
        if(openHourDao == null) {
          openHourDao = new BeaconDaoImpl(this);
        }
        return openHourDao;
      }
    }
  }

  @Override
  public CameraDao getCameraDao() {
    if (categoryDao != null) {
      return categoryDao;
    } else {
      synchronized(this) {
        if(categoryDao == null) {
          categoryDao = new CameraDaoImpl(this);
        }
        return categoryDao;
      }
    }
  }

  @Override
  public EventDao getEventDao() {
    if (followPersonDao != null) {
      return followPersonDao;
    } else {
      synchronized(this) {
        if(followPersonDao == null) {
          followPersonDao = new EventDaoImpl(this);
        }
        return followPersonDao;
      }
    }
  }

  @Override
  public LocalGeoFenceDao getDeviceDao() {
    if (cityDao != null) {
      return cityDao;
    } else {
      synchronized(this) {
        if(cityDao == null) {
          cityDao = new LocalGeoFenceDaoImpl(this);
        }
        return cityDao;
      }
    }
  }

  @Override
  public ItemsCallback getGeofenceDao() {
    if (pendingMediaDao != null) {
      return pendingMediaDao;
    } else {
      synchronized(this) {
        if(pendingMediaDao == null) {
          pendingMediaDao = new ItemsCallbackImpl(this);
        }
        return pendingMediaDao;
      }
    }
  }

  @Override
  public JobDao getJobDao() {
    if (relationshipDao != null) {
      return relationshipDao;
    } else {
      synchronized(this) {
        if(relationshipDao == null) {
          relationshipDao = new JobDaoImpl(this);
        }
        return relationshipDao;
      }
    }
  }

  @Override
  public NetworkDao getFavoriteDao() {
    if (localGeoFenceDao != null) {
      return localGeoFenceDao;
    } else {
      synchronized(this) {
        if(localGeoFenceDao == null) {
          // This builds a NetworkDao2, which this getter returns through its NetworkDao return
          // type.
          localGeoFenceDao = new NetworkDao2(this);
        }
        return localGeoFenceDao;
      }
    }
  }
}
