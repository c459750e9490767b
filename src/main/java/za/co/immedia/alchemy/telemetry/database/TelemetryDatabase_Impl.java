/*
 * Implements TelemetryDatabase for Room. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops, opens and validates the telemetry_queue table at schema version 1, and forwards
 * each of those events to the callbacks registered on the builder. Room calls createOpenHelper and
 * createInvalidationTracker while setting the database up, so the tracker follows changes to
 * telemetry_queue. The repo is built on first use and shared after that, and clearAllTables
 * empties the table and then compacts the file.
 */
package za.co.immedia.alchemy.telemetry.database;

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

import za.co.immedia.alchemy.telemetry.database.repos.TelemetryQueueRepo;
import za.co.immedia.alchemy.telemetry.database.repos.TelemetryQueueRepo_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TelemetryDatabase_Impl extends TelemetryDatabase {
  // Volatile so that the unlocked read in telemetryQueueRepo sees a fully built repo published by
  // another thread.
  private volatile TelemetryQueueRepo _telemetryQueueRepo;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 1 is the schema version. The string passed twice where the delegate ends is the one stored
    // in room_master_table, and Room compares the stored value with it when it opens the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row, so newer queue rows
        // always get higher ids. json may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `telemetry_queue` (`json` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row holding this hash for later opens to compare
        // against.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd648f3fe84c24390cd8706ac2003781c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs for destructive migration. The builder callbacks are told after the table is gone.
        _db.execSQL("DROP TABLE IF EXISTS `telemetry_queue`");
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
        // The database handle and the invalidation tracker are set up before the builder callbacks
        // run, so those callbacks can already work through Room.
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
        // Full-text sync triggers are removed before migration; this schema declares no full-text
        // table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected shape is json as nullable TEXT and id as non-null INTEGER in primary-key
        // position 1, with no foreign keys or indices. It is compared with what SQLite reports for
        // the existing table.
        final HashMap<String, TableInfo.Column> _columnsTelemetryQueue = new HashMap<String, TableInfo.Column>(2);
        _columnsTelemetryQueue.put("json", new TableInfo.Column("json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelemetryQueue.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQueuedTelemetry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQueuedTelemetry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQueuedTelemetry = new TableInfo("telemetry_queue", _columnsTelemetryQueue, _foreignKeysQueuedTelemetry, _indicesQueuedTelemetry);
        final TableInfo _existingQueuedTelemetry = TableInfo.read(_db, "telemetry_queue");
        // On a mismatch the result carries both descriptions, and Room refuses to open the
        // database with that message.
        if (! _infoQueuedTelemetry.equals(_existingQueuedTelemetry)) {
          return new RoomOpenHelper.ValidationResult(false, "telemetry_queue(QueuedTelemetry).\n"
                  + " Expected:\n" + _infoQueuedTelemetry + "\n"
                  + " Found:\n" + _existingQueuedTelemetry);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d648f3fe84c24390cd8706ac2003781c", "d648f3fe84c24390cd8706ac2003781c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The builder's factory makes the helper with the builder's file name, so the builder's
    // settings choose the SQLite implementation.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow or view tables, so only observers of telemetry_queue are notified.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "telemetry_queue");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `telemetry_queue`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM sit in finally, so they run even when the delete throws. VACUUM
      // is skipped inside an enclosing transaction because SQLite cannot vacuum there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the type converters TelemetryQueueRepo_Impl needs, so Room can check that the builder
    // supplied them.
    _typeConvertersMap.put(TelemetryQueueRepo.class, TelemetryQueueRepo_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Returns an empty list: no automatic migrations are declared.
    return Arrays.asList();
  }

  @Override
  public TelemetryQueueRepo telemetryQueueRepo() {
    // Uses the same double-checked pattern as getInstance, so each database builds a single
    // TelemetryQueueRepo_Impl.
    if (_telemetryQueueRepo != null) {
      return _telemetryQueueRepo;
    } else {
      synchronized(this) {
        if(_telemetryQueueRepo == null) {
          _telemetryQueueRepo = new TelemetryQueueRepo_Impl(this);
        }
        return _telemetryQueueRepo;
      }
    }
  }
}
