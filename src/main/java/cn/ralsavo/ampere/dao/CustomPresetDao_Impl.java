/*
 * Implements CustomPresetDao on Room for the CustomPreset table. It has two insert modes: insert
 * skips a row whose id already exists, while insertAll overwrites it. Both pass the id through
 * nullif(?, 0), so an id of 0 lets SQLite assign one. Updates and single deletes go by id,
 * deleteAll empties the table, and getAll reads one device's presets by mac. Every write runs in a
 * transaction that endTransaction rolls back if a statement throws.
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

import cn.ralsavo.ampere.bean.CustomPreset;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomPresetDao_Impl implements CustomPresetDao {
  private final RoomDatabase __db;

  // Used by insert: a row with an existing id is kept as it is.
  private final EntityInsertionAdapter<CustomPreset> __insertionAdapterOfCustomPreset;

  // Used by insertAll: OR REPLACE removes the conflicting row and writes the new one.
  private final EntityInsertionAdapter<CustomPreset> __insertionAdapterOfCustomPreset_1;

  private final EntityDeletionOrUpdateAdapter<CustomPreset> __updateAdapterOfCustomPreset;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CustomPresetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomPreset = new EntityInsertionAdapter<CustomPreset>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns id 0 into NULL so the key is generated. A preset with CustomPreset's
        // default id 0 gets the next rowid, while id 5 is written as 5.
        return "INSERT OR IGNORE INTO `CustomPreset` (`itemType`,`id`,`mac`,`name`,`progress`,`isCheck`) VALUES (?,nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomPreset value) {
        // itemType is bound first, matching the order of the column list.
        stmt.bindLong(1, value.getItemType());
        stmt.bindLong(2, value.getId());
        if (value.getMac() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMac());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getProgress());
        final int _tmp;
        _tmp = value.isCheck() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__insertionAdapterOfCustomPreset_1 = new EntityInsertionAdapter<CustomPreset>(__db) {
      @Override
      public String createQuery() {
        // Same binds as the insert above; only the conflict rule differs.
        return "INSERT OR REPLACE INTO `CustomPreset` (`itemType`,`id`,`mac`,`name`,`progress`,`isCheck`) VALUES (?,nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomPreset value) {
        stmt.bindLong(1, value.getItemType());
        stmt.bindLong(2, value.getId());
        if (value.getMac() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMac());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getProgress());
        final int _tmp;
        _tmp = value.isCheck() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__updateAdapterOfCustomPreset = new EntityDeletionOrUpdateAdapter<CustomPreset>(__db) {
      @Override
      public String createQuery() {
        // id appears in SET at index 2 and in WHERE at index 7 with the same value, so the key
        // never changes. A preset still at id 0 matches no row, because these inserts never store
        // id 0.
        return "UPDATE OR ABORT `CustomPreset` SET `itemType` = ?,`id` = ?,`mac` = ?,`name` = ?,`progress` = ?,`isCheck` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomPreset value) {
        stmt.bindLong(1, value.getItemType());
        stmt.bindLong(2, value.getId());
        if (value.getMac() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMac());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getProgress());
        final int _tmp;
        _tmp = value.isCheck() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the single preset with that id, if there is one.
        final String _query = "delete from CustomPreset where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this removes the presets of every device.
        final String _query = "delete from CustomPreset";
        return _query;
      }
    };
  }

  @Override
  public long insert(final CustomPreset preset) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid, or -1 when OR IGNORE skipped the row.
      long _result = __insertionAdapterOfCustomPreset.insertAndReturnId(preset);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final ArrayList<CustomPreset> presets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction: if any insert throws, none of the batch is kept.
      __insertionAdapterOfCustomPreset_1.insert(presets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CustomPreset preset) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A preset whose id is not stored updates nothing and raises no error.
      __updateAdapterOfCustomPreset.handle(preset);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final ArrayList<CustomPreset> presets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a failing update also rolls back the ones before
      // it.
      __updateAdapterOfCustomPreset.handleMultiple(presets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // The int id is bound as a long.
    _stmt.bindLong(1, id);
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
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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
  public List<CustomPreset> getAll(final String mac) {
    // There is no ORDER BY, so presets come back in whatever order SQLite returns. A null mac
    // binds NULL and matches nothing.
    final String _sql = "select  * from CustomPreset where mac=?";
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
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isCheck");
      final List<CustomPreset> _result = new ArrayList<CustomPreset>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CustomPreset _item;
        // itemType is read first because CustomPreset takes it only in its constructor; the other
        // fields are set afterwards.
        _item = new CustomPreset(_cursor.getInt(_cursorIndexOfItemType));
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        _item.setMac(_tmpMac);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final boolean _tmpIsCheck;
        // isCheck is stored as 0 or 1, and any nonzero value reads as true.
        _tmpIsCheck = _cursor.getInt(_cursorIndexOfIsCheck) != 0;
        _item.setCheck(_tmpIsCheck);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released even if a row fails to map.
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
