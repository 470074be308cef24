/*
 * Builds the SQLite open helper for CarrotDatabase. A RoomOpenHelper delegate at schema version 2
 * creates, drops and validates the single pedometer table. It also stamps IDENTITY_HASH into
 * room_master_table, so Room can tell whether an existing file matches this schema. The class
 * further supplies an invalidation tracker that watches pedometer, a full-table clear, the
 * converters PedometerDao_Impl needs, and one lazily created PedometerDao shared by all callers.
 * Room calls createOpenHelper and createInvalidationTracker itself during initialization, and code
 * reaches the data through pedometerDao.
 */
package com.ralvivo.data.common.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.PedometerDao;
import unnamed.PedometerDao_Impl;

/**
 * Room's implementation of {@link CarrotDatabase} (what room-compiler writes for version 2 with the
 * one "pedometer" table of PedometerEntity); Room.databaseBuilder loads it by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CarrotDatabase_Impl extends CarrotDatabase {
  // Written once under the instance lock and read without it; volatile makes the fully built DAO
  // visible to other threads.
  private volatile PedometerDao _pedometerDao;

  // date is the primary key, so there is at most one row per date. isHumanStamp is the only
  // nullable column. The statement must agree column for column with onValidateSchema, or a
  // freshly created file fails validation.
  static final String CREATE_PEDOMETER = "CREATE TABLE IF NOT EXISTS `pedometer` (`date` TEXT NOT NULL, "
      + "`day` INTEGER NOT NULL, `zeroPoint` INTEGER NOT NULL, `deviceSteps` INTEGER NOT NULL, "
      + "`owner` TEXT NOT NULL, `dailySteps` INTEGER NOT NULL, `smombieSteps` INTEGER NOT NULL, "
      + "`humanIndex` REAL NOT NULL, `isHumanStamp` INTEGER, PRIMARY KEY(`date`))";

  // Passed below as both the identity hash and the legacy hash. Room rejects an existing file
  // whose stored hash differs at the same version.
  static final String IDENTITY_HASH = "c5b0a3f2e1d4c7b6a9f8e7d6c5b4a3f2";

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 2 is compared with the file's stored version; an older file goes through the
    // migrations configured on the builder.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The table is created first, then the master table and its single hash row with the fixed
        // id 42, so a new file validates on the next open.
        db.execSQL(CREATE_PEDOMETER);
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Reached on destructive migration; callbacks are notified only after the table is gone.
        db.execSQL("DROP TABLE IF EXISTS `pedometer`");
        final List<? extends androidx.room.RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (androidx.room.RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs once when the file is first created, after createAllTables.
        final List<? extends androidx.room.RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (androidx.room.RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set before the invalidation tracker is initialized on it and before
        // any onOpen callback runs queries.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends androidx.room.RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (androidx.room.RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Clears any Room FTS sync triggers before migrations run.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected shape: only date has primary-key position 1, and every column but isHumanStamp
        // is NOT NULL. TableInfo.read builds the same description from the live file, and equals
        // compares the two.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(9);
        _columns.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("zeroPoint", new TableInfo.Column("zeroPoint", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("deviceSteps", new TableInfo.Column("deviceSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("owner", new TableInfo.Column("owner", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("dailySteps", new TableInfo.Column("dailySteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("smombieSteps", new TableInfo.Column("smombieSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("humanIndex", new TableInfo.Column("humanIndex", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("isHumanStamp", new TableInfo.Column("isHumanStamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info = new TableInfo("pedometer", _columns,
            new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(db, "pedometer");
        // On a mismatch, such as a migration that leaves isHumanStamp NOT NULL, the result is
        // invalid and carries both shapes, and Room fails with that message.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "pedometer(PedometerEntity).\n"
              + " Expected:\n" + _info + "\n"
              + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only pedometer is observed, with no views or shadow tables, so observers of pedometer
    // queries are notified when the table changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "pedometer");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `pedometer`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs even if the delete failed. VACUUM runs only outside a transaction,
      // because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // PedometerDao_Impl reports which type converters it needs; Room checks that the builder
    // supplied them.
    _typeConvertersMap.put(PedometerDao.class, PedometerDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migrations, so both this set and the list below are empty.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public PedometerDao pedometerDao() {
    // Double-checked locking: the fast path skips the lock once the DAO is built, and the second
    // null check inside keeps two threads from each creating one.
    if (_pedometerDao != null) {
      return _pedometerDao;
    } else {
      synchronized (this) {
        if (_pedometerDao == null) {
          _pedometerDao = new PedometerDao_Impl(this);
        }
        return _pedometerDao;
      }
    }
  }
}
