/*
 * Implements OfflineContentDatabase on top of Room. createOpenHelper hands Room a version-1
 * delegate that creates the single offline_content table and Room's master table, and that checks
 * an existing table against the expected columns. The delegate also forwards create, open and
 * destructive-migration events to registered callbacks. The invalidation tracker watches
 * offline_content, and clearAllTables empties it off the main thread before checkpointing and
 * vacuuming. The repo accessor creates one OfflineContentRepo_Impl per database instance, on first
 * request.
 */
package za.co.immedia.alchemy.dlc.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import za.co.immedia.alchemy.dlc.database.repos.OfflineContentRepo;
import za.co.immedia.alchemy.dlc.database.repos.OfflineContentRepo_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineContentDatabase_Impl extends OfflineContentDatabase {
  // Volatile so that a repo assigned inside the synchronized block is visible to threads taking
  // the unlocked fast path in offlineContentRepo.
  private volatile OfflineContentRepo _offlineContentRepo;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version Room compares with the version stored in the
    // file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Text columns such as path and image, plus length, may be null. The three flag columns
        // and timestamp are NOT NULL integers, and id alone is the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offline_content` (`id` TEXT NOT NULL, `contentId` TEXT NOT NULL, `feedId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `author` TEXT NOT NULL, `path` TEXT, `image` TEXT, `length` INTEGER, `type` TEXT, `mixType` TEXT, `datePublished` TEXT, `jsonModel` TEXT, `isFeatured` INTEGER NOT NULL, `isPremium` INTEGER NOT NULL, `isSponsored` INTEGER NOT NULL, `thumbnail` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row. The string stored here must stay equal to the one
        // passed to RoomOpenHelper below, because Room compares the two when opening.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '46e5eb793c97d338713c40319784805e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only offline_content is dropped. Callbacks are then told a destructive migration
        // happened.
        _db.execSQL("DROP TABLE IF EXISTS `offline_content`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is recorded and the invalidation tracker is set up before user callbacks
        // run, so callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room's helper runs before any migration step.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected schema. Each Column gives name, type, NOT NULL and primary-key
        // position, which is 1 for id and 0 for the rest. The capacity of 18 matches the 18
        // columns listed.
        final HashMap<String, TableInfo.Column> _columnsOfflineContent = new HashMap<String, TableInfo.Column>(18);
        _columnsOfflineContent.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineContent.put("contentId", new TableInfo.Column("contentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineContent.put("feedId", new TableInfo.Column("feedId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineContent.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineContent.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineContent.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineContent.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineContent.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineContent.put("length", new TableInfo.Column("length", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineContent.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineContent.put("mixType", new TableInfo.Column("mixType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineContent.put("datePublished", new TableInfo.Column("datePublished", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineContent.put("jsonModel", new TableInfo.Column("jsonModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineContent.put("isFeatured", new TableInfo.Column("isFeatured", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineContent.put("isPremium", new TableInfo.Column("isPremium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineContent.put("isSponsored", new TableInfo.Column("isSponsored", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineContent.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineContent.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected table has no foreign keys and no indices, so an existing table with either
        // would fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineContent = new TableInfo("offline_content", _columnsOfflineContent, _foreignKeysOfflineContent, _indicesOfflineContent);
        final TableInfo _existingOfflineContent = TableInfo.read(_db, "offline_content");
        // Any difference in columns, types, nullability, key position, foreign keys or indices
        // fails. For example, an existing path column declared NOT NULL would fail, and the
        // message shows the expected and found schemas.
        if (! _infoOfflineContent.equals(_existingOfflineContent)) {
          return new RoomOpenHelper.ValidationResult(false, "offline_content(OfflineContent).\n"
                  + " Expected:\n" + _infoOfflineContent + "\n"
                  + " Found:\n" + _existingOfflineContent);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "46e5eb793c97d338713c40319784805e", "46e5eb793c97d338713c40319784805e");
    // The file name and callback come from the configuration Room was built with.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configuration's factory decides which SQLite open helper actually backs this database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so offline_content is the only table whose changes are
    // tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "offline_content");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The delete runs inside a transaction, and endTransaction in finally rolls it back if
    // setTransactionSuccessful was never reached.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `offline_content`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Closing the cursor releases the checkpoint query. VACUUM only runs outside a transaction,
      // because SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the type converters that the repo implementation declares it needs.
    _typeConvertersMap.put(OfflineContentRepo.class, OfflineContentRepo_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations exist for version 1.
    return Arrays.asList();
  }

  @Override
  public OfflineContentRepo offlineContentRepo() {
    // Unlocked fast path. The second null check inside the lock stops two racing threads from each
    // building a repo.
    if (_offlineContentRepo != null) {
      return _offlineContentRepo;
    } else {
      synchronized(this) {
        if(_offlineContentRepo == null) {
          _offlineContentRepo = new OfflineContentRepo_Impl(this);
        }
        return _offlineContentRepo;
      }
    }
  }
}
