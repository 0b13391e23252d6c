/*
 * Stores and reads WaterMonitor rows in a Room SQLite database, matching rows by their mac column
 * for update, delete and lookup. The constructor prepares four statement holders over one
 * RoomDatabase: an insert adapter, an update adapter and two shared delete statements. Each write
 * method asserts that no suspending transaction is active and then runs one holder inside its own
 * transaction. Booleans are written as 1 or 0 and read back as nonzero-is-true, and the two string
 * columns, mac and performShowerTime, become SQL NULL when null. getAll maps cursor rows back into
 * new WaterMonitor objects by column name.
 */
package cn.ralsavo.ampere.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.ralsavo.ampere.bean.WaterMonitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements WaterMonitorDao on the RoomDatabase given to the constructor; every query and
 * transaction below goes through that one instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WaterMonitorDao_Impl implements WaterMonitorDao {
  // Shared by all four statement holders, which are built against it in the constructor.
  private final RoomDatabase __db;

  // Binds the 17 entity fields in the order of the INSERT column list.
  private final EntityInsertionAdapter<WaterMonitor> __insertionAdapterOfWaterMonitor;

  // Binds the same 17 fields as the insert, plus mac a second time as parameter 18 for the WHERE
  // clause.
  private final EntityDeletionOrUpdateAdapter<WaterMonitor> __updateAdapterOfWaterMonitor;

  // Acquired and released per call, so the compiled statement can be reused across calls instead
  // of being rebuilt each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public WaterMonitorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWaterMonitor = new EntityInsertionAdapter<WaterMonitor>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique constraint is deleted and the new row
        // inserted, so insert also serves as an overwrite.
        return "INSERT OR REPLACE INTO `WaterMonitor` (`mac`,`isWaterUsuage`,`isGoAverage`,`isGetQuestion`,`isKnowPressure`,`inUsa`,`waterPressure`,`knowWaterPressure`,`waterSpray`,`showerHeadType`,`showerHeadSize`,`isPerformShower`,`performShowerTime`,`isUsageNotification`,`showerGoal`,`showerNotification`,`flowRate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WaterMonitor value) {
        // Parameter 1 is the first listed column, mac; a null mac binds SQL NULL rather than
        // throwing.
        if (value.getMac() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMac());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; getAll turns any
        // nonzero value back into true.
        _tmp = value.isWaterUsuage() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isGoAverage() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isGetQuestion() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isKnowPressure() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        // Int fields are bound as long without change; the float fields at positions 8 and 17 are
        // widened to double.
        stmt.bindLong(6, value.getInUsa());
        stmt.bindLong(7, value.getWaterPressure());
        stmt.bindDouble(8, value.getKnowWaterPressure());
        stmt.bindLong(9, value.getWaterSpray());
        stmt.bindLong(10, value.getShowerHeadType());
        stmt.bindLong(11, value.getShowerHeadSize());
        final int _tmp_4;
        _tmp_4 = value.isPerformShower() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        if (value.getPerformShowerTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPerformShowerTime());
        }
        final int _tmp_5;
        _tmp_5 = value.isUsageNotification() ? 1 : 0;
        stmt.bindLong(14, _tmp_5);
        stmt.bindLong(15, value.getShowerGoal());
        stmt.bindLong(16, value.getShowerNotification());
        // Position 17 is the last placeholder; bind positions must stay in step with the column
        // list in createQuery, so a new column needs the same index in both.
        stmt.bindDouble(17, value.getFlowRate());
      }
    };
    this.__updateAdapterOfWaterMonitor = new EntityDeletionOrUpdateAdapter<WaterMonitor>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure undo this statement's changes and throw; a
        // WaterMonitor whose mac matches no row updates nothing.
        return "UPDATE OR ABORT `WaterMonitor` SET `mac` = ?,`isWaterUsuage` = ?,`isGoAverage` = ?,`isGetQuestion` = ?,`isKnowPressure` = ?,`inUsa` = ?,`waterPressure` = ?,`knowWaterPressure` = ?,`waterSpray` = ?,`showerHeadType` = ?,`showerHeadSize` = ?,`isPerformShower` = ?,`performShowerTime` = ?,`isUsageNotification` = ?,`showerGoal` = ?,`showerNotification` = ?,`flowRate` = ? WHERE `mac` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WaterMonitor value) {
        if (value.getMac() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMac());
        }
        final int _tmp;
        _tmp = value.isWaterUsuage() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isGoAverage() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isGetQuestion() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isKnowPressure() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        stmt.bindLong(6, value.getInUsa());
        stmt.bindLong(7, value.getWaterPressure());
        stmt.bindDouble(8, value.getKnowWaterPressure());
        stmt.bindLong(9, value.getWaterSpray());
        stmt.bindLong(10, value.getShowerHeadType());
        stmt.bindLong(11, value.getShowerHeadSize());
        final int _tmp_4;
        _tmp_4 = value.isPerformShower() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        if (value.getPerformShowerTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPerformShowerTime());
        }
        final int _tmp_5;
        _tmp_5 = value.isUsageNotification() ? 1 : 0;
        stmt.bindLong(14, _tmp_5);
        stmt.bindLong(15, value.getShowerGoal());
        stmt.bindLong(16, value.getShowerNotification());
        stmt.bindDouble(17, value.getFlowRate());
        // Parameter 18 feeds WHERE `mac` = ?; with a null mac the comparison is never true in SQL,
        // so no row is updated.
        if (value.getMac() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMac());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every WaterMonitor row is removed.
        final String _query = "delete from WaterMonitor";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names ignore case, so waterMonitor names the same table as WaterMonitor; a
        // null mac matches no row.
        final String _query = "delete from waterMonitor where mac=?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final WaterMonitor waterMonitor) {
    // Throws if the calling thread is inside a suspending transaction, since the blocking
    // transaction below would otherwise be started there.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the inserted row; after a REPLACE this is the id of the new
      // row.
      long _result = __insertionAdapterOfWaterMonitor.insertAndReturnId(waterMonitor);
      // Only a transaction marked successful commits in endTransaction; if the insert throws, this
      // line is skipped and the finally block rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final WaterMonitor waterMonitor) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the entity and runs the UPDATE; the count of changed rows is not returned to the
      // caller.
      __updateAdapterOfWaterMonitor.handle(waterMonitor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final ArrayList<WaterMonitor> waterMonitor) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once per element inside this single transaction, so one failure rolls back
      // every earlier element; an empty list commits with no change.
      __updateAdapterOfWaterMonitor.handleMultiple(waterMonitor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The acquired statement must be handed back with release, which the finally block does even
    // when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement is free for the next deleteAll call.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void delete(final String mac) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // The argument is bound before the transaction begins; null binds SQL NULL, which deletes
    // nothing.
    if (mac == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, mac);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<WaterMonitor> getAll(final String mac) {
    // One placeholder bound to mac; for example getAll(null) yields an empty list, because mac =
    // NULL never matches.
    final String _sql = "Select * from  WaterMonitor where mac=?";
    // Taken from Room's query pool with one argument slot and returned by release in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a column missing from the
      // result makes this throw instead of reading the wrong field.
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfIsWaterUsuage = CursorUtil.getColumnIndexOrThrow(_cursor, "isWaterUsuage");
      final int _cursorIndexOfIsGoAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoAverage");
      final int _cursorIndexOfIsGetQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "isGetQuestion");
      final int _cursorIndexOfIsKnowPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "isKnowPressure");
      final int _cursorIndexOfInUsa = CursorUtil.getColumnIndexOrThrow(_cursor, "inUsa");
      final int _cursorIndexOfWaterPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "waterPressure");
      final int _cursorIndexOfKnowWaterPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "knowWaterPressure");
      final int _cursorIndexOfWaterSpray = CursorUtil.getColumnIndexOrThrow(_cursor, "waterSpray");
      final int _cursorIndexOfShowerHeadType = CursorUtil.getColumnIndexOrThrow(_cursor, "showerHeadType");
      final int _cursorIndexOfShowerHeadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "showerHeadSize");
      final int _cursorIndexOfIsPerformShower = CursorUtil.getColumnIndexOrThrow(_cursor, "isPerformShower");
      final int _cursorIndexOfPerformShowerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "performShowerTime");
      final int _cursorIndexOfIsUsageNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsageNotification");
      final int _cursorIndexOfShowerGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "showerGoal");
      final int _cursorIndexOfShowerNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "showerNotification");
      final int _cursorIndexOfFlowRate = CursorUtil.getColumnIndexOrThrow(_cursor, "flowRate");
      // Sized from the row count; zero rows return an empty list, never null.
      final List<WaterMonitor> _result = new ArrayList<WaterMonitor>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WaterMonitor _item;
        _item = new WaterMonitor();
        final String _tmpMac;
        // A NULL mac is checked with isNull first, because it must stay null on the object.
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        _item.setMac(_tmpMac);
        final boolean _tmpIsWaterUsuage;
        final int _tmp;
        // Reverses the 1/0 encoding; any nonzero stored value, such as 2, also reads as true.
        _tmp = _cursor.getInt(_cursorIndexOfIsWaterUsuage);
        _tmpIsWaterUsuage = _tmp != 0;
        _item.setWaterUsuage(_tmpIsWaterUsuage);
        final boolean _tmpIsGoAverage;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsGoAverage);
        _tmpIsGoAverage = _tmp_1 != 0;
        _item.setGoAverage(_tmpIsGoAverage);
        final boolean _tmpIsGetQuestion;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsGetQuestion);
        _tmpIsGetQuestion = _tmp_2 != 0;
        _item.setGetQuestion(_tmpIsGetQuestion);
        final boolean _tmpIsKnowPressure;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsKnowPressure);
        _tmpIsKnowPressure = _tmp_3 != 0;
        _item.setKnowPressure(_tmpIsKnowPressure);
        final int _tmpInUsa;
        _tmpInUsa = _cursor.getInt(_cursorIndexOfInUsa);
        _item.setInUsa(_tmpInUsa);
        final int _tmpWaterPressure;
        _tmpWaterPressure = _cursor.getInt(_cursorIndexOfWaterPressure);
        _item.setWaterPressure(_tmpWaterPressure);
        final float _tmpKnowWaterPressure;
        // The value is bound as double but read with getFloat to fit the float field, so digits
        // beyond float precision are lost on the round trip.
        _tmpKnowWaterPressure = _cursor.getFloat(_cursorIndexOfKnowWaterPressure);
        _item.setKnowWaterPressure(_tmpKnowWaterPressure);
        final int _tmpWaterSpray;
        _tmpWaterSpray = _cursor.getInt(_cursorIndexOfWaterSpray);
        _item.setWaterSpray(_tmpWaterSpray);
        final int _tmpShowerHeadType;
        _tmpShowerHeadType = _cursor.getInt(_cursorIndexOfShowerHeadType);
        _item.setShowerHeadType(_tmpShowerHeadType);
        final int _tmpShowerHeadSize;
        _tmpShowerHeadSize = _cursor.getInt(_cursorIndexOfShowerHeadSize);
        _item.setShowerHeadSize(_tmpShowerHeadSize);
        final boolean _tmpIsPerformShower;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPerformShower);
        _tmpIsPerformShower = _tmp_4 != 0;
        _item.setPerformShower(_tmpIsPerformShower);
        final String _tmpPerformShowerTime;
        // performShowerTime keeps NULL as null, mirroring the null check in both bind methods.
        if (_cursor.isNull(_cursorIndexOfPerformShowerTime)) {
          _tmpPerformShowerTime = null;
        } else {
          _tmpPerformShowerTime = _cursor.getString(_cursorIndexOfPerformShowerTime);
        }
        _item.setPerformShowerTime(_tmpPerformShowerTime);
        final boolean _tmpIsUsageNotification;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsUsageNotification);
        _tmpIsUsageNotification = _tmp_5 != 0;
        _item.setUsageNotification(_tmpIsUsageNotification);
        final int _tmpShowerGoal;
        _tmpShowerGoal = _cursor.getInt(_cursorIndexOfShowerGoal);
        _item.setShowerGoal(_tmpShowerGoal);
        final int _tmpShowerNotification;
        _tmpShowerNotification = _cursor.getInt(_cursorIndexOfShowerNotification);
        _item.setShowerNotification(_tmpShowerNotification);
        final float _tmpFlowRate;
        _tmpFlowRate = _cursor.getFloat(_cursorIndexOfFlowRate);
        _item.setFlowRate(_tmpFlowRate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run on both normal return and exception.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: every field here is bound and read with plain string, long, double, int
  // or float calls, so no type converter classes are listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
