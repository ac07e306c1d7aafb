/*
 * Implements DriverDiffRecordDao on Room for the driver_diff_record table. An insert adapter and
 * an update adapter bind a record's five accessors to five columns, and the read methods rebuild
 * records through setters that follow the same column pairing. Deletes use two shared statements
 * filtered by kemu and driverType. Each write runs in its own transaction, and each query closes
 * its cursor and releases its statement in a finally block.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.database.DriverDiffRecord;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DriverDiffRecordDaoImpl extends DriverDiffRecordDao {
  public final RoomDatabase db;

  public final EntityInsertionAdapter<DriverDiffRecord> insertAdapter;

  public final EntityDeletionOrUpdateAdapter<DriverDiffRecord> updateAdapter;

  // Shared statement for deleting all records of one kemu and driverType pair;
  // deleteByKemuAndDriverType acquires it and releases it.
  public final SharedSQLiteStatement deleteByKemuAndDriverTypeStatement;

  // Shared statement for deleting the records of one question within a kemu and driverType.
  public final SharedSQLiteStatement deleteByQuestionIdStatement;

  public DriverDiffRecordDaoImpl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    this.insertAdapter = new EntityInsertionAdapter<DriverDiffRecord>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR ABORT, a record that breaks a constraint fails, and the surrounding transaction
        // rolls back.
        return "INSERT OR ABORT INTO `driver_diff_record` (`id`,`questionId`,`right`,`kemu`,`driverType`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DriverDiffRecord entity) {
        // Columns receive accessors in this order: id from getKey, questionId from
        // getCorrectCount, right from getWrongCount, kemu from getRank, driverType from
        // getProgress. The read methods use the same pairing in reverse.
        statement.bindString(1, entity.getKey());
        statement.bindLong(2, entity.getCorrectCount());
        statement.bindLong(3, entity.getWrongCount());
        statement.bindLong(4, entity.getRank());
        statement.bindLong(5, entity.getProgress());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DriverDiffRecord>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `driver_diff_record` SET `id` = ?,`questionId` = ?,`right` = ?,`kemu` = ?,`driverType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DriverDiffRecord entity) {
        statement.bindString(1, entity.getKey());
        statement.bindLong(2, entity.getCorrectCount());
        statement.bindLong(3, entity.getWrongCount());
        statement.bindLong(4, entity.getRank());
        statement.bindLong(5, entity.getProgress());
        // The sixth parameter is the WHERE id, bound to getKey again, so the row whose id equals
        // the record's key is rewritten. If no such row exists, nothing changes and no error is
        // raised.
        statement.bindString(6, entity.getKey());
      }
    };
    this.deleteByKemuAndDriverTypeStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM driver_diff_record WHERE kemu=? AND driverType=?";
        return _query;
      }
    };
    this.deleteByQuestionIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM driver_diff_record WHERE questionId=? AND kemu=? AND driverType=?";
        return _query;
      }
    };
  }

  // No type converters are needed, because every column is bound as a plain string or integer.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final DriverDiffRecord billPO) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertAdapter.insert(billPO);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final DriverDiffRecord billPO) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle runs the UPDATE; the count of changed rows it returns is ignored.
      updateAdapter.handle(billPO);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteByKemuAndDriverType(final int kemu, final int driverType) {
    db.assertNotSuspendingTransaction();
    // kemu is bound to parameter 1 and driverType to parameter 2. The outer finally releases the
    // statement even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteByKemuAndDriverTypeStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, kemu);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, driverType);
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      deleteByKemuAndDriverTypeStatement.release(_stmt);
    }
  }

  @Override
  public void deleteByQuestionId(final int id, final int kemu, final int driverType) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByQuestionIdStatement.acquire();
    int _argIndex = 1;
    // Parameters follow the WHERE order: questionId, then kemu, then driverType.
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, kemu);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, driverType);
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      deleteByQuestionIdStatement.release(_stmt);
    }
  }

  @Override
  public List<DriverDiffRecord> getAllByKemuAndDriverType(final int kemu, final int driverType) {
    final String _sql = "SELECT * FROM driver_diff_record WHERE kemu=? And driverType=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, kemu);
    _argIndex = 2;
    _statement.bindLong(_argIndex, driverType);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // SELECT * leaves the column order unfixed, so indexes are looked up by name; a missing
      // column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
      final int _cursorIndexOfKemu = CursorUtil.getColumnIndexOrThrow(_cursor, "kemu");
      final int _cursorIndexOfDriverType = CursorUtil.getColumnIndexOrThrow(_cursor, "driverType");
      // Presized with the row count; no matching row gives an empty list, not null.
      final List<DriverDiffRecord> _result = new ArrayList<DriverDiffRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DriverDiffRecord _item;
        _item = new DriverDiffRecord();
        final String _tmpId;
        // The id is read as text, matching the bindString used for it on writes.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setKey(_tmpId);
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        _item.setCorrectCount(_tmpQuestionId);
        final int _tmpRight;
        _tmpRight = _cursor.getInt(_cursorIndexOfRight);
        _item.setWrongCount(_tmpRight);
        final int _tmpKemu;
        _tmpKemu = _cursor.getInt(_cursorIndexOfKemu);
        _item.setRank(_tmpKemu);
        final int _tmpDriverType;
        _tmpDriverType = _cursor.getInt(_cursorIndexOfDriverType);
        _item.setProgress(_tmpDriverType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DriverDiffRecord getByQuestionId(final int id, final int kemu, final int driverType) {
    final String _sql = "SELECT * FROM driver_diff_record WHERE questionId=? AND kemu=? AND driverType=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, kemu);
    _argIndex = 3;
    _statement.bindLong(_argIndex, driverType);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
      final int _cursorIndexOfKemu = CursorUtil.getColumnIndexOrThrow(_cursor, "kemu");
      final int _cursorIndexOfDriverType = CursorUtil.getColumnIndexOrThrow(_cursor, "driverType");
      final DriverDiffRecord _result;
      // Only the first matching row is mapped; with no match the method returns null.
      if (_cursor.moveToFirst()) {
        _result = new DriverDiffRecord();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setKey(_tmpId);
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        _result.setCorrectCount(_tmpQuestionId);
        final int _tmpRight;
        _tmpRight = _cursor.getInt(_cursorIndexOfRight);
        _result.setWrongCount(_tmpRight);
        final int _tmpKemu;
        _tmpKemu = _cursor.getInt(_cursorIndexOfKemu);
        _result.setRank(_tmpKemu);
        final int _tmpDriverType;
        _tmpDriverType = _cursor.getInt(_cursorIndexOfDriverType);
        _result.setProgress(_tmpDriverType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
