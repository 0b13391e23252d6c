/*
 * Builds and checks the SQLite schema behind AmpereDatabase and hands out its four DAOs.
 * createOpenHelper wires a RoomOpenHelper delegate that creates the HistoryDevice, WaterMonitor,
 * Preset and CustomPreset tables on first open and checks their shape on later opens. The same
 * delegate forwards create, open and destructive-migration events to the registered callbacks. The
 * invalidation tracker watches the same four tables, and clearAllTables empties them. Each DAO
 * getter builds its implementation once and passes it this database, so all DAOs share one
 * connection pool and one transaction state.
 */
package cn.ralsavo.ampere.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import cn.ralsavo.ampere.dao.AmpereDao;
import cn.ralsavo.ampere.dao.AmpereDao_Impl;
import cn.ralsavo.ampere.dao.CustomPresetDao;
import cn.ralsavo.ampere.dao.CustomPresetDao_Impl;
import cn.ralsavo.ampere.dao.PresetDao;
import cn.ralsavo.ampere.dao.PresetDao_Impl;
import cn.ralsavo.ampere.dao.WaterMonitorDao;
import cn.ralsavo.ampere.dao.WaterMonitorDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AmpereDatabase_Impl extends AmpereDatabase {
  // Each DAO field starts null and is filled once by its getter. volatile lets a thread that skips
  // the lock still see a fully built instance.
  private volatile AmpereDao _ampereDao;

  private volatile WaterMonitorDao _waterMonitorDao;

  private volatile PresetDao _presetDao;

  private volatile CustomPresetDao _customPresetDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate declares schema version 1. RoomOpenHelper calls createAllTables for a new file,
    // onValidateSchema for an existing one, and onOpen after either.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryDevice` (`mac` TEXT NOT NULL, `name` TEXT, `nickName` TEXT, `user_id` TEXT NOT NULL, `lastUseTime` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `isDrive` INTEGER NOT NULL, PRIMARY KEY(`mac`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WaterMonitor` (`showerGoal` INTEGER NOT NULL, `isKnowPressure` INTEGER NOT NULL, `waterPressure` INTEGER NOT NULL, `isGetQuestion` INTEGER NOT NULL, `knowWaterPressure` REAL NOT NULL, `isGoAverage` INTEGER NOT NULL, `waterSpray` INTEGER NOT NULL, `isWaterUsuage` INTEGER NOT NULL, `inUsa` INTEGER NOT NULL, `flowRate` REAL NOT NULL, `isUsageNotification` INTEGER NOT NULL, `showerNotification` INTEGER NOT NULL, `showerHeadType` INTEGER NOT NULL, `showerHeadSize` INTEGER NOT NULL, `isPerformShower` INTEGER NOT NULL, `performShowerTime` TEXT NOT NULL, `mac` TEXT NOT NULL, PRIMARY KEY(`mac`))");
        // This is the table PresetDao_Impl writes to; its id column is the AUTOINCREMENT key that
        // the DAO's nullif(?, 0) insert relies on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Preset` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `isCheck` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `name` TEXT NOT NULL, `mac` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CustomPreset` (`itemType` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mac` TEXT NOT NULL, `name` TEXT NOT NULL, `progress` INTEGER NOT NULL, `isCheck` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The string written here is the same one passed first to RoomOpenHelper below, and later
        // opens compare the stored value with it. INSERT OR REPLACE keeps a single row at the
        // fixed id even if this statement runs twice.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b0c2e7d1f3a4c8e9d6b0a1f2e3c4d5a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `HistoryDevice`");
        _db.execSQL("DROP TABLE IF EXISTS `WaterMonitor`");
        _db.execSQL("DROP TABLE IF EXISTS `Preset`");
        _db.execSQL("DROP TABLE IF EXISTS `CustomPreset`");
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
        // Removes full-text-search sync triggers before a migration runs. Nothing restores them
        // afterwards, since onPostMigrate is empty.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsHistoryDevice = new HashMap<String, TableInfo.Column>(7);
        // Column arguments are name, SQL type, not-null flag, primary-key position, default value
        // and origin. Here mac is NOT NULL at position 1, the first and only key column, while
        // every other column uses 0.
        _columnsHistoryDevice.put("mac", new TableInfo.Column("mac", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryDevice.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryDevice.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryDevice.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryDevice.put("lastUseTime", new TableInfo.Column("lastUseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryDevice.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryDevice.put("isDrive", new TableInfo.Column("isDrive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the expected table has no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryDevice = new TableInfo("HistoryDevice", _columnsHistoryDevice, _foreignKeysHistoryDevice, _indicesHistoryDevice);
        final TableInfo _existingHistoryDevice = TableInfo.read(_db, "HistoryDevice");
        if (! _infoHistoryDevice.equals(_existingHistoryDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "HistoryDevice(cn.ralsavo.ampere.bean.HistoryDevice).\n"
                  + " Expected:\n" + _infoHistoryDevice + "\n"
                  + " Found:\n" + _existingHistoryDevice);
        }
        // Seventeen columns, matching the map's initial capacity. performShowerTime and mac are
        // the only TEXT columns, and knowWaterPressure and flowRate are the only REAL ones.
        final HashMap<String, TableInfo.Column> _columnsWaterMonitor = new HashMap<String, TableInfo.Column>(17);
        _columnsWaterMonitor.put("showerGoal", new TableInfo.Column("showerGoal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMonitor.put("isKnowPressure", new TableInfo.Column("isKnowPressure", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMonitor.put("waterPressure", new TableInfo.Column("waterPressure", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMonitor.put("isGetQuestion", new TableInfo.Column("isGetQuestion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMonitor.put("knowWaterPressure", new TableInfo.Column("knowWaterPressure", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMonitor.put("isGoAverage", new TableInfo.Column("isGoAverage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMonitor.put("waterSpray", new TableInfo.Column("waterSpray", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMonitor.put("isWaterUsuage", new TableInfo.Column("isWaterUsuage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMonitor.put("inUsa", new TableInfo.Column("inUsa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMonitor.put("flowRate", new TableInfo.Column("flowRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMonitor.put("isUsageNotification", new TableInfo.Column("isUsageNotification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMonitor.put("showerNotification", new TableInfo.Column("showerNotification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMonitor.put("showerHeadType", new TableInfo.Column("showerHeadType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMonitor.put("showerHeadSize", new TableInfo.Column("showerHeadSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMonitor.put("isPerformShower", new TableInfo.Column("isPerformShower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMonitor.put("performShowerTime", new TableInfo.Column("performShowerTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMonitor.put("mac", new TableInfo.Column("mac", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWaterMonitor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWaterMonitor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWaterMonitor = new TableInfo("WaterMonitor", _columnsWaterMonitor, _foreignKeysWaterMonitor, _indicesWaterMonitor);
        final TableInfo _existingWaterMonitor = TableInfo.read(_db, "WaterMonitor");
        if (! _infoWaterMonitor.equals(_existingWaterMonitor)) {
          return new RoomOpenHelper.ValidationResult(false, "WaterMonitor(cn.ralsavo.ampere.bean.WaterMonitor).\n"
                  + " Expected:\n" + _infoWaterMonitor + "\n"
                  + " Found:\n" + _existingWaterMonitor);
        }
        final HashMap<String, TableInfo.Column> _columnsPreset = new HashMap<String, TableInfo.Column>(6);
        // id is the key at position 1, and userId, name and mac are expected to be NOT NULL,
        // mirroring the CREATE TABLE statement above. A file where any of these differ fails
        // validation.
        _columnsPreset.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreset.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreset.put("isCheck", new TableInfo.Column("isCheck", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreset.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreset.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreset.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreset = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreset = new TableInfo("Preset", _columnsPreset, _foreignKeysPreset, _indicesPreset);
        final TableInfo _existingPreset = TableInfo.read(_db, "Preset");
        if (! _infoPreset.equals(_existingPreset)) {
          return new RoomOpenHelper.ValidationResult(false, "Preset(cn.ralsavo.ampere.bean.Preset).\n"
                  + " Expected:\n" + _infoPreset + "\n"
                  + " Found:\n" + _existingPreset);
        }
        final HashMap<String, TableInfo.Column> _columnsCustomPreset = new HashMap<String, TableInfo.Column>(6);
        // CustomPreset lists itemType before id, but the column map is keyed by name, so column
        // order in the file does not affect the comparison.
        _columnsCustomPreset.put("itemType", new TableInfo.Column("itemType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomPreset.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomPreset.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomPreset.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomPreset.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomPreset.put("isCheck", new TableInfo.Column("isCheck", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomPreset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomPreset = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomPreset = new TableInfo("CustomPreset", _columnsCustomPreset, _foreignKeysCustomPreset, _indicesCustomPreset);
        final TableInfo _existingCustomPreset = TableInfo.read(_db, "CustomPreset");
        if (! _infoCustomPreset.equals(_existingCustomPreset)) {
          return new RoomOpenHelper.ValidationResult(false, "CustomPreset(cn.ralsavo.ampere.bean.CustomPreset).\n"
                  + " Expected:\n" + _infoCustomPreset + "\n"
                  + " Found:\n" + _existingCustomPreset);
        }
        // Reached only when all four tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b0c2e7d1f3a4c8e9d6b0a1f2e3c4d5a", "a1d9c3e5b7f2468091ce3b5d7f9a2c4e");
    // The file name comes from the configuration and travels with the open callback into the
    // factory's helper, which is returned unopened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Observers of any of the four tables are notified after writes to that table. The empty maps
  // mean there are no shadow tables or views to translate.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "HistoryDevice","WaterMonitor","Preset","CustomPreset");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `HistoryDevice`");
      _db.execSQL("DELETE FROM `WaterMonitor`");
      _db.execSQL("DELETE FROM `Preset`");
      _db.execSQL("DELETE FROM `CustomPreset`");
      super.setTransactionSuccessful();
    } finally {
      // After the transaction ends, a FULL checkpoint copies the write-ahead log into the main
      // file, and the cursor it returns is closed at once. VACUUM cannot run inside a transaction,
      // so it is skipped while a caller's outer transaction is still open, and the file keeps its
      // size.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AmpereDao.class, AmpereDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WaterMonitorDao.class, WaterMonitorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PresetDao.class, PresetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomPresetDao.class, CustomPresetDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public AmpereDao getAmpereDao() {
    if (_ampereDao != null) {
      return _ampereDao;
    } else {
      synchronized(this) {
        if(_ampereDao == null) {
          _ampereDao = new AmpereDao_Impl(this);
        }
        return _ampereDao;
      }
    }
  }

  @Override
  public WaterMonitorDao getWaterMonitorDao() {
    if (_waterMonitorDao != null) {
      return _waterMonitorDao;
    } else {
      synchronized(this) {
        if(_waterMonitorDao == null) {
          _waterMonitorDao = new WaterMonitorDao_Impl(this);
        }
        return _waterMonitorDao;
      }
    }
  }

  @Override
  public PresetDao getPresetDao() {
    if (_presetDao != null) {
      return _presetDao;
    } else {
      synchronized(this) {
        if(_presetDao == null) {
          _presetDao = new PresetDao_Impl(this);
        }
        return _presetDao;
      }
    }
  }

  @Override
  public CustomPresetDao getCustomPresetDao() {
    if (_customPresetDao != null) {
      return _customPresetDao;
    } else {
      synchronized(this) {
        if(_customPresetDao == null) {
          _customPresetDao = new CustomPresetDao_Impl(this);
        }
        return _customPresetDao;
      }
    }
  }
}
