/*
 * Builds the log database at schema version 1 around the single table log_table. createOpenHelper
 * wraps a delegate that creates, drops, opens and validates that table, and passes the delegate to
 * the configured SQLite helper factory. createInvalidationTracker watches the same table,
 * clearAllTables empties it and compacts the file, and logDao lazily creates one LogDao_Impl that
 * runs all its transactions and queries through this database. The CREATE TABLE statement and the
 * expected columns in onValidateSchema must describe the same table, or opening an existing file
 * fails validation.
 */
package com.evsaro.userlogger.data.database;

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

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unchecked")
public final class LogDatabase_Impl extends LogDatabase {
  /**
   * volatile so that a thread taking the unlocked fast path in logDao sees a fully constructed
   * instance.
   */
  private volatile LogDao _logDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 1 is the schema version. The hash stored by createAllTables must match the identity hash
    // passed to RoomOpenHelper, or an existing file is rejected.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column is NOT NULL, and id is AUTOINCREMENT, which the DAO's nullif(?, 0) insert
        // relies on to assign new keys.
        db.execSQL("CREATE TABLE IF NOT EXISTS `log_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityNo` INTEGER NOT NULL, `clientType` INTEGER NOT NULL, `deviceId` TEXT NOT NULL, `line` INTEGER NOT NULL, `localDate` TEXT NOT NULL, `localId` INTEGER NOT NULL, `messages` TEXT NOT NULL, `priority` INTEGER NOT NULL, `projectName` TEXT NOT NULL, `tag` TEXT NOT NULL, `userAgent` TEXT NOT NULL, `versionNo` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE keeps a single row in the master table even if creation runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e6cc15bd363934d3b9152aaa2fbfbadf')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only the data table; room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `log_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // only a null check on each registered callback remains
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // only null checks on the callback and the database remain
            mCallbacks.get(_i).getClass();
            Intrinsics.checkNotNullParameter(db, "db");
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open database is stored before the invalidation tracker starts and before callbacks
        // run, so both can use it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Thirteen columns are expected. Each Column gives the name, type, whether it is NOT NULL,
        // and its primary-key position, where only id has position 1.
        final HashMap<String, TableInfo.Column> _columnsLogTable = new HashMap<String, TableInfo.Column>(13);
        _columnsLogTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogTable.put("cityNo", new TableInfo.Column("cityNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogTable.put("clientType", new TableInfo.Column("clientType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogTable.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogTable.put("line", new TableInfo.Column("line", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogTable.put("localDate", new TableInfo.Column("localDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogTable.put("localId", new TableInfo.Column("localId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogTable.put("messages", new TableInfo.Column("messages", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogTable.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogTable.put("projectName", new TableInfo.Column("projectName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogTable.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogTable.put("userAgent", new TableInfo.Column("userAgent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogTable.put("versionNo", new TableInfo.Column("versionNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so adding either to the table means updating
        // this check as well.
        final HashSet _foreignKeysLogTable = new HashSet(0);
        final HashSet _indicesLogTable = new HashSet(0);
        final TableInfo _infoLogTable = new TableInfo("log_table", _columnsLogTable, _foreignKeysLogTable, _indicesLogTable);
        final TableInfo _existingLogTable = TableInfo.read(db, "log_table");
        // On a mismatch, the message prints the expected and the found table side by side.
        if (!_infoLogTable.equals(_existingLogTable)) {
          return new RoomOpenHelper.ValidationResult(false, "log_table(com.evsaro.userlogger.data.database.model.LogEntity).\n"
                  + " Expected:\n" + _infoLogTable + "\n"
                  + " Found:\n" + _existingLogTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e6cc15bd363934d3b9152aaa2fbfbadf", "1b1023571470fa664e18f098a2aae3e6");
    // The file name and context come from config, and the callback above drives create, open and
    // migrate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only log_table is tracked for changes; there are no shadow or view tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "log_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete and the VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Removes every row but keeps the table; the AUTOINCREMENT counter in sqlite_sequence is not
      // reset, so new ids continue past old ones.
      _db.execSQL("DELETE FROM `log_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full checkpoint writes the WAL contents into the main file before VACUUM; the result
      // cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the DAO's empty converter list under its interface.
    _typeConvertersMap.put(LogDao.class, LogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations exist for version 1.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public LogDao logDao() {
    // Fast path without locking once the DAO exists.
    if (_logDao != null) {
      return _logDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two racing threads cannot each build a DAO.
        if(_logDao == null) {
          _logDao = new LogDao_Impl(this);
        }
        return _logDao;
      }
    }
  }
}
