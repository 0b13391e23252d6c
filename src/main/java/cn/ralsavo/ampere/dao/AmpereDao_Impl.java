/*
 * Implements AmpereDao on Room for the HistoryDevice table. Each write opens a transaction, runs
 * one adapter or prepared statement, and marks success; if the statement throws, endTransaction in
 * finally rolls it back. Inserts skip an address that is already stored, and updates find the row
 * by mac. Both reads map rows through __read: one reads a user's rows by id, the other the rows
 * matched by user_id<0.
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

import cn.ralsavo.ampere.bean.HistoryDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AmpereDao_Impl implements AmpereDao {
  // The Room database on which every statement here is compiled and run.
  private final RoomDatabase __db;

  // Insert adapter with INSERT OR IGNORE, so inserting a mac that is already stored leaves the old
  // row untouched.
  private final EntityInsertionAdapter<HistoryDevice> __insertionAdapterOfHistoryDevice;

  // Update adapter that matches rows by mac.
  private final EntityDeletionOrUpdateAdapter<HistoryDevice> __updateAdapterOfHistoryDevice;

  // Compiled once and reused through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByMac;

  public AmpereDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryDevice = new EntityInsertionAdapter<HistoryDevice>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1..7 below; a new column has to be added in
        // both places.
        return "INSERT OR IGNORE INTO `HistoryDevice` (`mac`,`name`,`nickName`,`user_id`,`lastUseTime`,`progress`,`isDrive`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryDevice value) {
        // Nullable strings are bound as SQL NULL, not as text.
        if (value.getAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAddress());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickName());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        stmt.bindLong(5, value.getLastUseTime());
        stmt.bindLong(6, value.getProgress());
        final int _tmp;
        // SQLite has no boolean type, so isDrive is stored as 1 or 0; __read turns any nonzero
        // value back into true.
        _tmp = value.isDrive() ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    this.__updateAdapterOfHistoryDevice = new EntityDeletionOrUpdateAdapter<HistoryDevice>(__db) {
      @Override
      public String createQuery() {
        // Index 8 is the WHERE key and takes the same address as index 1. The row is therefore
        // found by the object's current address, and its mac is rewritten to that same value. OR
        // ABORT means a constraint conflict throws and the update is rolled back.
        return "UPDATE OR ABORT `HistoryDevice` SET `mac` = ?,`name` = ?,`nickName` = ?,`user_id` = ?,`lastUseTime` = ?,`progress` = ?,`isDrive` = ? WHERE `mac` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryDevice value) {
        if (value.getAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAddress());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickName());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        stmt.bindLong(5, value.getLastUseTime());
        stmt.bindLong(6, value.getProgress());
        final int _tmp;
        _tmp = value.isDrive() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddress());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the rows matched by user_id<0, the same rows getFreeAll returns, not every
        // row of the table.
        final String _query = "delete from HistoryDevice where user_id<0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByMac = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes at most one row, since mac is the primary key.
        final String _query = "delete from HistoryDevice where mac=?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final HistoryDevice historyDevice) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid, or -1 when OR IGNORE skipped the row.
      long _result = __insertionAdapterOfHistoryDevice.insertAndReturnId(historyDevice);
      // Reached only if the insert did not throw; otherwise endTransaction in finally rolls it
      // back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final HistoryDevice historyDevice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the object and runs the UPDATE. A device that is not stored yet changes
      // nothing and raises no error.
      __updateAdapterOfHistoryDevice.handle(historyDevice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so it is
    // returned even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByMac(final String mac) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMac.acquire();
    int _argIndex = 1;
    // A null mac binds NULL, and mac = NULL matches no row, so nothing is deleted.
    if (mac == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mac);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByMac.release(_stmt);
    }
  }

  @Override
  public List<HistoryDevice> getAll(final String userId) {
    // Oldest first: the device used least recently comes at index 0. A null userId binds NULL,
    // which user_id=? never matches, so the result is an empty list.
    final String _sql = "select * from HistoryDevice where user_id=? order by lastUseTime asc";
    // The 1 is the number of bind arguments. The query object comes from Room's pool and goes back
    // in __read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return __read(_statement);
  }

  @Override
  public List<HistoryDevice> getFreeAll() {
    // No arguments, so zero bind slots. There is no ORDER BY, so rows come in whatever order
    // SQLite returns.
    final String _sql = "select * from HistoryDevice where user_id<0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __read(_statement);
  }

  // Both queries select every column, so they share one row mapping.
  private List<HistoryDevice> __read(final RoomSQLiteQuery _statement) {
    // Repeats Room's suspending-transaction check before this blocking read.
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory first, and no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so a schema that lacks one throws here instead of reading
      // the wrong column.
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfLastUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUseTime");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfIsDrive = CursorUtil.getColumnIndexOrThrow(_cursor, "isDrive");
      // Sized to the row count up front.
      final List<HistoryDevice> _result = new ArrayList<HistoryDevice>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HistoryDevice _item;
        _item = new HistoryDevice();
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        _item.setNickName(_tmpNickName);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final long _tmpLastUseTime;
        _tmpLastUseTime = _cursor.getLong(_cursorIndexOfLastUseTime);
        _item.setLastUseTime(_tmpLastUseTime);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final boolean _tmpIsDrive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDrive);
        // Any nonzero stored value reads as true.
        _tmpIsDrive = _tmp != 0;
        _item.setDrive(_tmpIsDrive);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
