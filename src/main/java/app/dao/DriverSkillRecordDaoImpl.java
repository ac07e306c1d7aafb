/*
 * Implements DriverSkillRecordDao over the driver_skill_record table, mirroring the same
 * five-column layout. The constructor builds one insert adapter, one update adapter and two shared
 * delete statements, all on the database it receives. Each write opens its own transaction and
 * marks it successful only after its statement runs, so an exception rolls the write back. Each
 * read binds kemu and driverType, plus questionId for the single-record lookup, then maps each
 * cursor row into a DriverSkillRecord using the same column pairing the adapters bind.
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

import app.database.DriverSkillRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DriverSkillRecordDaoImpl extends DriverSkillRecordDao {
  // This one handle is shared by every adapter, statement and query in the class.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<DriverSkillRecord> __insertionAdapterOfDriverSkillRecord;

  public final EntityDeletionOrUpdateAdapter<DriverSkillRecord> __updateAdapterOfDriverSkillRecord;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByKemuAndType;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByQuestionKemuAndType;

  public DriverSkillRecordDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds the entity into the INSERT in column order id, questionId, right, kemu, driverType.
    this.__insertionAdapterOfDriverSkillRecord = new EntityInsertionAdapter<DriverSkillRecord>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Under OR ABORT, a constraint conflict throws rather than overwriting the existing row.
        return "INSERT OR ABORT INTO `driver_skill_record` (`id`,`questionId`,`right`,`kemu`,`driverType`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final DriverSkillRecord value) {
        // The getters map by position: key fills id, correctCount fills questionId, wrongCount
        // fills right, rank fills kemu and progress fills driverType.
        stmt.bindString(1, value.getKey());
        stmt.bindLong(2, value.getCorrectCount());
        stmt.bindLong(3, value.getWrongCount());
        stmt.bindLong(4, value.getRank());
        stmt.bindLong(5, value.getProgress());
      }
    };
    // Updates all five columns of the row whose id equals the entity's key. If no row has that id,
    // nothing changes.
    this.__updateAdapterOfDriverSkillRecord = new EntityDeletionOrUpdateAdapter<DriverSkillRecord>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `driver_skill_record` SET `id` = ?,`questionId` = ?,`right` = ?,`kemu` = ?,`driverType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DriverSkillRecord value) {
        stmt.bindString(1, value.getKey());
        stmt.bindLong(2, value.getCorrectCount());
        stmt.bindLong(3, value.getWrongCount());
        stmt.bindLong(4, value.getRank());
        stmt.bindLong(5, value.getProgress());
        // Slot 6 is the WHERE id. Binding the key here as well as in slot 1 keeps each row's id
        // unchanged.
        stmt.bindString(6, value.getKey());
      }
    };
    // A reusable statement. Each caller acquires it, binds its values, runs it and releases it in
    // finally.
    this.__preparedStmtOfDeleteByKemuAndType = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM driver_skill_record WHERE kemu=? AND driverType=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByQuestionKemuAndType = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM driver_skill_record WHERE questionId=? AND kemu=? AND driverType=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DriverSkillRecord billPO) {
    // Rejects a blocking call made from inside a suspending transaction before any transaction is
    // started.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDriverSkillRecord.insert(billPO);
      // Reached only if the insert did not throw. Otherwise endTransaction sees no success mark
      // and rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DriverSkillRecord billPO) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE once for this entity.
      __updateAdapterOfDriverSkillRecord.handle(billPO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByKemuAndType(final int kemu, final int driverType) {
    __db.assertNotSuspendingTransaction();
    // kemu is bound to slot 1 and driverType to slot 2, following the placeholder order in the
    // DELETE.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKemuAndType.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, kemu);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, driverType);
    try {
      __db.beginTransaction();
      try {
        // Deletes every record for this kemu and driverType. No match simply deletes nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returning the statement in the outer finally keeps it available to later callers even
      // after a failed delete.
      __preparedStmtOfDeleteByKemuAndType.release(_stmt);
    }
  }

  // The parameter id is bound to the questionId column, together with kemu and driverType.
  @Override
  public void deleteByQuestionKemuAndType(final int id, final int kemu, final int driverType) {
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
  public List<DriverSkillRecord> getByKemuAndType(final int kemu, final int driverType) {
    final String _sql = "SELECT * FROM driver_skill_record WHERE kemu=? And driverType=?";
    // A pooled query with two bound arguments. It goes back to the pool in the finally, after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, kemu);
    _argIndex = 2;
    _statement.bindLong(_argIndex, driverType);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Because the query is SELECT *, indexes are resolved by column name once before the loop. A
      // missing column throws here.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCorrectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "kemu");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "driverType");
      // The list is presized from the cursor's row count. A query with no match returns an empty
      // list rather than null.
      final List<DriverSkillRecord> _result = new ArrayList<DriverSkillRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DriverSkillRecord _item;
        _item = new DriverSkillRecord();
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

  // Returns the first matching record, or null when no row matches. Any further matches are
  // ignored.
  @Override
  public DriverSkillRecord getByQuestionKemuAndType(final int id, final int kemu,
      final int driverType) {
    final String _sql = "SELECT * FROM driver_skill_record WHERE questionId=? AND kemu=? AND driverType=?";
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
      final DriverSkillRecord _result;
      // moveToFirst is false on an empty result, which selects the null branch.
      if (_cursor.moveToFirst()) {
        _result = new DriverSkillRecord();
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

  // Every column maps to a string or an int, so this DAO needs no type converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
