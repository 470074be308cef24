/*
 * Reads and writes the pedometer table for PedometerDao. Each write opens its own transaction and
 * hands the entity to one of three statement adapters, whose bind steps share bindEntity for the
 * nine columns. Reads go through one query helper that maps each cursor row to a PedometerEntity
 * and closes the cursor and releases the statement on every path. Delete and update find their row
 * by date.
 */
package unnamed;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room's implementation of {@link PedometerDao} (what room-compiler writes for its queries over the
 * "pedometer" table of {@link PedometerEntity}). Values are bound as parameters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PedometerDao_Impl implements PedometerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PedometerEntity> __insertionAdapterOfPedometerEntity;

  private final EntityDeletionOrUpdateAdapter<PedometerEntity> __deletionAdapterOfPedometerEntity;

  private final EntityDeletionOrUpdateAdapter<PedometerEntity> __updateAdapterOfPedometerEntity;

  public PedometerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPedometerEntity = new EntityInsertionAdapter<PedometerEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE: a row that conflicts on a unique key is replaced instead of the insert
        // failing.
        return "INSERT OR REPLACE INTO `pedometer` (`date`,`day`,`zeroPoint`,`deviceSteps`,`owner`,`dailySteps`,`smombieSteps`,`humanIndex`,`isHumanStamp`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PedometerEntity entity) {
        bindEntity(statement, entity);
      }
    };
    this.__deletionAdapterOfPedometerEntity = new EntityDeletionOrUpdateAdapter<PedometerEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the date is bound, so the row goes whatever the entity's other fields hold.
        return "DELETE FROM `pedometer` WHERE `date` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PedometerEntity entity) {
        statement.bindString(1, entity.getDate());
      }
    };
    this.__updateAdapterOfPedometerEntity = new EntityDeletionOrUpdateAdapter<PedometerEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Parameter 10 repeats the entity's own date, so the row changed is the one already
        // holding that date, and the date column keeps its value; OR ABORT stops the statement on
        // a constraint conflict.
        return "UPDATE OR ABORT `pedometer` SET `date` = ?,`day` = ?,`zeroPoint` = ?,`deviceSteps` = ?,`owner` = ?,`dailySteps` = ?,`smombieSteps` = ?,`humanIndex` = ?,`isHumanStamp` = ? WHERE `date` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PedometerEntity entity) {
        bindEntity(statement, entity);
        statement.bindString(10, entity.getDate());
      }
    };
  }

  // Positions 1 to 9 must stay in step with the column lists of both the INSERT and the UPDATE
  // strings.
  private static void bindEntity(final SupportSQLiteStatement statement, final PedometerEntity entity) {
    statement.bindString(1, entity.getDate());
    statement.bindLong(2, entity.getDay());
    statement.bindLong(3, entity.getZeroPoint());
    statement.bindLong(4, entity.getDeviceSteps());
    statement.bindString(5, entity.getOwner());
    statement.bindLong(6, entity.getDailySteps());
    statement.bindLong(7, entity.getSmombieSteps());
    statement.bindDouble(8, entity.getHumanIndex());
    // isHumanStamp is nullable: null is stored as SQL NULL, true as 1, false as 0.
    final Boolean stamp = entity.isHumanStamp();
    if (stamp == null) {
      statement.bindNull(9);
    } else {
      statement.bindLong(9, stamp ? 1 : 0);
    }
  }

  @Override
  public void insert(final PedometerEntity record) {
    // Room's check against blocking calls inside a suspending transaction. The row commits only if
    // insert returns; if it throws, endTransaction runs without setTransactionSuccessful and rolls
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPedometerEntity.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<PedometerEntity> records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction for the whole list, so a failure on any record rolls back every record.
      __insertionAdapterOfPedometerEntity.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PedometerEntity record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // No row with that date means nothing changes and nothing is thrown.
      __updateAdapterOfPedometerEntity.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PedometerEntity record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPedometerEntity.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PedometerEntity findByDate(final String date) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pedometer WHERE date = ?", 1);
    _statement.bindString(1, date);
    // Several rows sharing a date would give the first one returned; no row gives null.
    final List<PedometerEntity> rows = query(_statement);
    return rows.isEmpty() ? null : rows.get(0);
  }

  @Override
  public List<PedometerEntity> getRecentRecords() {
    // date is bound as a string, so DESC orders by text; newest-first holds only while the text
    // order of dates follows time. At most eight rows come back.
    return query(RoomSQLiteQuery.acquire("SELECT * FROM pedometer ORDER BY date DESC LIMIT 8", 0));
  }

  @Override
  public List<PedometerEntity> getAllRecords() {
    return query(RoomSQLiteQuery.acquire("SELECT * FROM pedometer", 0));
  }

  private List<PedometerEntity> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once by name, so SELECT * may return columns in any order; a missing
      // column throws before any row is read.
      final int iDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int iDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int iZeroPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "zeroPoint");
      final int iDeviceSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSteps");
      final int iOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int iDailySteps = CursorUtil.getColumnIndexOrThrow(_cursor, "dailySteps");
      final int iSmombieSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "smombieSteps");
      final int iHumanIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "humanIndex");
      final int iStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "isHumanStamp");
      // An empty result gives an empty list, never null.
      final List<PedometerEntity> _result = new ArrayList<PedometerEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Reverses bindEntity's encoding: NULL stays null, any nonzero integer reads as true.
        final Boolean stamp = _cursor.isNull(iStamp) ? null : _cursor.getInt(iStamp) != 0;
        _result.add(new PedometerEntity(
            _cursor.getString(iDate),
            _cursor.getInt(iDay),
            _cursor.getInt(iZeroPoint),
            _cursor.getInt(iDeviceSteps),
            _cursor.getString(iOwner),
            _cursor.getInt(iDailySteps),
            _cursor.getInt(iSmombieSteps),
            _cursor.getFloat(iHumanIndex),
            stamp));
      }
      return _result;
    } finally {
      // Runs on success and on failure, returning the acquired statement to Room for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters: every column maps directly to a string, integer, float or nullable
    // boolean.
    return Collections.emptyList();
  }
}
