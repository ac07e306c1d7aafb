/*
 * Persists driver_new_record rows through Room. One RoomDatabase handle is shared by two entity
 * adapters and two reusable delete statements, and all four are built once in the constructor.
 * Each write (insert, update and both deletes) runs in its own transaction, which commits only if
 * the statement finishes without throwing. Each read binds its filter values into a pooled query,
 * walks the cursor and copies the five columns of each row into a new DriverNewRecord. Entity
 * fields go to columns by position, so the bind order in the adapters and the column lookups in
 * the readers must stay in step.
 */
package app.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.DriverNewRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DriverNewRecordDaoImpl extends DriverNewRecordDao {
  // Every adapter and statement below is tied to this database, and every transaction and query
  // goes through it.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<DriverNewRecord> __insertionAdapterOfDriverNewRecord;

  public final EntityDeletionOrUpdateAdapter<DriverNewRecord> __updateAdapterOfDriverNewRecord;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByKemuAndType;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByQuestionKemuAndType;

  public DriverNewRecordDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter fixes the column order id, questionId, right, kemu, driverType. Its bind
    // method fills the five placeholders from the entity in that same order.
    this.__insertionAdapterOfDriverNewRecord = new EntityInsertionAdapter<DriverNewRecord>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement with an exception instead of
        // replacing or skipping the row. Insert passes the exception on, and its transaction is
        // then rolled back.
        return "INSERT OR ABORT INTO `driver_new_record` (`id`,`questionId`,`right`,`kemu`,`driverType`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final DriverNewRecord value) {
        // Placeholders are 1-based. Getters map to columns by position: key to id, correctCount to
        // questionId, wrongCount to right, rank to kemu and progress to driverType. The readers
        // below use the same pairing in reverse.
        stmt.bindString(1, value.getKey());
        stmt.bindLong(2, value.getCorrectCount());
        stmt.bindLong(3, value.getWrongCount());
        stmt.bindLong(4, value.getRank());
        stmt.bindLong(5, value.getProgress());
      }
    };
    // The update adapter rewrites all five columns of the row whose id equals the entity's key. An
    // entity with no matching row changes nothing.
    this.__updateAdapterOfDriverNewRecord = new EntityDeletionOrUpdateAdapter<DriverNewRecord>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `driver_new_record` SET `id` = ?,`questionId` = ?,`right` = ?,`kemu` = ?,`driverType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final DriverNewRecord value) {
        stmt.bindString(1, value.getKey());
        stmt.bindLong(2, value.getCorrectCount());
        stmt.bindLong(3, value.getWrongCount());
        stmt.bindLong(4, value.getRank());
        stmt.bindLong(5, value.getProgress());
        // The sixth placeholder is the WHERE id. The key is bound here and also in slot 1, so the
        // id column is rewritten with its own value and a row never moves to another id.
        stmt.bindString(6, value.getKey());
      }
    };
    // This compiled delete is reused across calls. Acquire hands the statement out and release
    // must give it back, which the delete methods do in finally.
    this.__preparedStmtOfDeleteByKemuAndType = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM driver_new_record WHERE kemu=? AND driverType=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByQuestionKemuAndType = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM driver_new_record WHERE questionId=? AND kemu=? AND driverType=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DriverNewRecord billPO) {
    // Room refuses a blocking call made inside a suspending transaction, so this check runs before
    // the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDriverNewRecord.insert(billPO);
      // Success is marked only after the insert returns. If the insert throws, this line is
      // skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DriverNewRecord billPO) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds this one entity and runs the UPDATE for it.
      __updateAdapterOfDriverNewRecord.handle(billPO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByKemuAndDriverType(final int kemu, final int driverType) {
    __db.assertNotSuspendingTransaction();
    // Values are positional: kemu goes to slot 1 and driverType to slot 2, matching the order in
    // the DELETE text.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKemuAndType.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, kemu);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, driverType);
    try {
      __db.beginTransaction();
      try {
        // Removes every row that matches both values. Zero matches is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release sits in the outer finally, so the shared statement is returned even when the
      // transaction throws and the next caller can acquire it.
      __preparedStmtOfDeleteByKemuAndType.release(_stmt);
    }
  }

  // Deletes by questionId, kemu and driverType together. The parameter named id is bound to
  // questionId, not to the id column.
  @Override
  public void deleteByQuestionId(final int id, final int kemu, final int driverType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByQuestionKemuAndType.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, kemu);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, driverType);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByQuestionKemuAndType.release(_stmt);
    }
  }

  @Override
  public List<DriverNewRecord> getAllByKemuAndDriverType(final int kemu, final int driverType) {
    final String _sql = "SELECT * FROM driver_new_record WHERE kemu=? And driverType=?";
    // A pooled query object with two argument slots. It is released in the finally, after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, kemu);
    _argIndex = 2;
    _statement.bindLong(_argIndex, driverType);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory, and null means no cancellation signal is
    // used. The cursor must be closed, which the finally block does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, because SELECT * leaves their
      // positions to the table layout. A missing column throws here.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCorrectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "kemu");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "driverType");
      // The list is presized to the row count. When nothing matches, the result is an empty list,
      // never null.
      final List<DriverNewRecord> _result = new ArrayList<DriverNewRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DriverNewRecord _item;
        _item = new DriverNewRecord();
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item.setKey(_tmpKey);
        final int _tmpCorrectCount;
        _tmpCorrectCount = _cursor.getInt(_cursorIndexOfCorrectCount);
        _item.setCorrectCount(_tmpCorrectCount);
        final int _tmpWrongCount;
        _tmpWrongCount = _cursor.getInt(_cursorIndexOfWrongCount);
        _item.setWrongCount(_tmpWrongCount);
        final int _tmpRank;
        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        _item.setRank(_tmpRank);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row that matches questionId, kemu and driverType, or null when none match.
  // If several rows match, only the first the cursor yields is used.
  @Override
  public DriverNewRecord getByQuestionId(final int id, final int kemu, final int driverType) {
    final String _sql = "SELECT * FROM driver_new_record WHERE questionId=? AND kemu=? AND driverType=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, kemu);
    _argIndex = 3;
    _statement.bindLong(_argIndex, driverType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCorrectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "kemu");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "driverType");
      final DriverNewRecord _result;
      if (_cursor.moveToFirst()) {
        _result = new DriverNewRecord();
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _result.setKey(_tmpKey);
        final int _tmpCorrectCount;
        _tmpCorrectCount = _cursor.getInt(_cursorIndexOfCorrectCount);
        _result.setCorrectCount(_tmpCorrectCount);
        final int _tmpWrongCount;
        _tmpWrongCount = _cursor.getInt(_cursorIndexOfWrongCount);
        _result.setWrongCount(_tmpWrongCount);
        final int _tmpRank;
        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        _result.setRank(_tmpRank);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _result.setProgress(_tmpProgress);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every mapped column is a plain string or int, so Room needs no type converters for this DAO.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
