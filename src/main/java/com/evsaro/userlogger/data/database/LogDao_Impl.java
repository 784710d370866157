/*
 * Implements LogDao over a RoomDatabase for the single table log_table. The constructor builds one
 * insert adapter and one delete adapter and keeps them for the DAO's lifetime, while the two
 * queries acquire a fresh statement on each call. Writes run inside a transaction on __db, so an
 * insert or delete that throws is rolled back. Reads look up thirteen columns by name and map each
 * cursor row into a LogEntity. Each DAO method first asserts that it is not running inside a
 * suspending transaction.
 */
package com.evsaro.userlogger.data.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evsaro.userlogger.data.database.model.LogEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class LogDao_Impl implements LogDao {
  /**
   * Database shared by both adapters and all four DAO methods; its begin and end transaction calls
   * bracket every write.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text and the binding of a LogEntity's thirteen fields to its placeholders.
   */
  private final EntityInsertionAdapter<LogEntity> __insertionAdapterOfLogEntity;

  private final EntityDeletionOrUpdateAdapter<LogEntity> __deletionAdapterOfLogEntity;

  public LogDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogEntity = new EntityInsertionAdapter<LogEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite's AUTOINCREMENT assigns the next key.
        // An entity with id 0 gets a new row id, while one with id 5 is stored as 5. OR ABORT
        // makes a clash on an existing id throw instead of replacing the row.
        return "INSERT OR ABORT INTO `log_table` (`id`,`cityNo`,`clientType`,`deviceId`,`line`,`localDate`,`localId`,`messages`,`priority`,`projectName`,`tag`,`userAgent`,`versionNo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LogEntity entity) {
        // Placeholder positions follow the column list in createQuery, so adding or reordering a
        // column means renumbering every bind call below.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCityNo());
        statement.bindLong(3, entity.getClientType());
        // A null string is bound as SQL NULL rather than passed to bindString; the same pattern
        // repeats for every text field.
        if (entity.getDeviceId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDeviceId());
        }
        statement.bindLong(5, entity.getLine());
        if (entity.getLocalDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLocalDate());
        }
        statement.bindLong(7, entity.getLocalId());
        if (entity.getMessages() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMessages());
        }
        statement.bindLong(9, entity.getPriority());
        if (entity.getProjectName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getProjectName());
        }
        if (entity.getTag() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getTag());
        }
        if (entity.getUserAgent() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getUserAgent());
        }
        if (entity.getVersionNo() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getVersionNo());
        }
      }
    };
    this.__deletionAdapterOfLogEntity = new EntityDeletionOrUpdateAdapter<LogEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes by primary key only, so every other field of the entity is ignored.
        return "DELETE FROM `log_table` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LogEntity entity) {
        // An entity whose id is not in the table matches no row and deletes nothing.
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public void insertLog(final LogEntity log) {
    // Blocking call: it checks that the caller is not inside a coroutine-style suspending
    // transaction before opening its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, for example on an aborted id clash, setTransactionSuccessful is
      // skipped and endTransaction rolls back.
      __insertionAdapterOfLogEntity.insert(log);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, so the transaction is never left open.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLog(final LogEntity log) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed; that count is dropped here, so deleting a
      // missing row passes silently.
      __deletionAdapterOfLogEntity.handle(log);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LogEntity> getAll() {
    // Rows come back in ascending id order, which is the order AUTOINCREMENT assigned them.
    final String _sql = "SELECT * FROM log_table order by id asc";
    // Takes a pooled query object with zero bind arguments; it must be released in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag reads the live cursor directly instead of copying it first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indices are resolved by name once, before the loop; a missing column throws here
      // rather than mid-read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCityNo = CursorUtil.getColumnIndexOrThrow(_cursor, "cityNo");
      final int _cursorIndexOfClientType = CursorUtil.getColumnIndexOrThrow(_cursor, "clientType");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfLine = CursorUtil.getColumnIndexOrThrow(_cursor, "line");
      final int _cursorIndexOfLocalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "localDate");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "messages");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
      final int _cursorIndexOfVersionNo = CursorUtil.getColumnIndexOrThrow(_cursor, "versionNo");
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<LogEntity> _result = new ArrayList<LogEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _tmpId;
        // id is read as an int even though SQLite stores it as a 64-bit integer.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpCityNo;
        _tmpCityNo = _cursor.getInt(_cursorIndexOfCityNo);
        final int _tmpClientType;
        _tmpClientType = _cursor.getInt(_cursorIndexOfClientType);
        final String _tmpDeviceId;
        // A NULL text column becomes a null String instead of calling getString.
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final int _tmpLine;
        _tmpLine = _cursor.getInt(_cursorIndexOfLine);
        final String _tmpLocalDate;
        if (_cursor.isNull(_cursorIndexOfLocalDate)) {
          _tmpLocalDate = null;
        } else {
          _tmpLocalDate = _cursor.getString(_cursorIndexOfLocalDate);
        }
        final int _tmpLocalId;
        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        final String _tmpMessages;
        if (_cursor.isNull(_cursorIndexOfMessages)) {
          _tmpMessages = null;
        } else {
          _tmpMessages = _cursor.getString(_cursorIndexOfMessages);
        }
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpProjectName;
        if (_cursor.isNull(_cursorIndexOfProjectName)) {
          _tmpProjectName = null;
        } else {
          _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
        }
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpUserAgent;
        if (_cursor.isNull(_cursorIndexOfUserAgent)) {
          _tmpUserAgent = null;
        } else {
          _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
        }
        final String _tmpVersionNo;
        if (_cursor.isNull(_cursorIndexOfVersionNo)) {
          _tmpVersionNo = null;
        } else {
          _tmpVersionNo = _cursor.getString(_cursorIndexOfVersionNo);
        }
        // Argument order must match LogEntity's constructor exactly, because every int and String
        // field is passed by position.
        _result.add(new LogEntity(_tmpId,_tmpCityNo,_tmpClientType,_tmpDeviceId,_tmpLine,_tmpLocalDate,_tmpLocalId,_tmpMessages,_tmpPriority,_tmpProjectName,_tmpTag,_tmpUserAgent,_tmpVersionNo));
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LogEntity getFirstLog() {
    // LIMIT 1 with ascending order returns the row with the smallest id, the oldest one inserted.
    final String _sql = "SELECT * FROM log_table order by id asc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCityNo = CursorUtil.getColumnIndexOrThrow(_cursor, "cityNo");
      final int _cursorIndexOfClientType = CursorUtil.getColumnIndexOrThrow(_cursor, "clientType");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfLine = CursorUtil.getColumnIndexOrThrow(_cursor, "line");
      final int _cursorIndexOfLocalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "localDate");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "messages");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
      final int _cursorIndexOfVersionNo = CursorUtil.getColumnIndexOrThrow(_cursor, "versionNo");
      final LogEntity _result;
      // moveToFirst is false on an empty table, which leads to the null branch below.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpCityNo;
        _tmpCityNo = _cursor.getInt(_cursorIndexOfCityNo);
        final int _tmpClientType;
        _tmpClientType = _cursor.getInt(_cursorIndexOfClientType);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final int _tmpLine;
        _tmpLine = _cursor.getInt(_cursorIndexOfLine);
        final String _tmpLocalDate;
        if (_cursor.isNull(_cursorIndexOfLocalDate)) {
          _tmpLocalDate = null;
        } else {
          _tmpLocalDate = _cursor.getString(_cursorIndexOfLocalDate);
        }
        final int _tmpLocalId;
        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        final String _tmpMessages;
        if (_cursor.isNull(_cursorIndexOfMessages)) {
          _tmpMessages = null;
        } else {
          _tmpMessages = _cursor.getString(_cursorIndexOfMessages);
        }
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpProjectName;
        if (_cursor.isNull(_cursorIndexOfProjectName)) {
          _tmpProjectName = null;
        } else {
          _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
        }
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpUserAgent;
        if (_cursor.isNull(_cursorIndexOfUserAgent)) {
          _tmpUserAgent = null;
        } else {
          _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
        }
        final String _tmpVersionNo;
        if (_cursor.isNull(_cursorIndexOfVersionNo)) {
          _tmpVersionNo = null;
        } else {
          _tmpVersionNo = _cursor.getString(_cursorIndexOfVersionNo);
        }
        _result = new LogEntity(_tmpId,_tmpCityNo,_tmpClientType,_tmpDeviceId,_tmpLine,_tmpLocalDate,_tmpLocalId,_tmpMessages,_tmpPriority,_tmpProjectName,_tmpTag,_tmpUserAgent,_tmpVersionNo);
      } else {
        // An empty table returns null rather than throwing, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every field maps directly to INTEGER or TEXT.
    // LogDatabase_Impl reads this list when it registers converters.
    return Collections.emptyList();
  }
}
