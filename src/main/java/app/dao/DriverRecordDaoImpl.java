/*
 * Reads and writes rows of the `driver_sucheng_record` table through a Room `RoomDatabase`. The
 * constructor builds one insert adapter, one update adapter and two reusable delete statements,
 * and each write method runs its statement inside a transaction. The two readers bind their filter
 * values, walk a cursor and copy every column onto a `DriverSuchengRecord` through its setters.
 * Properties and columns pair up as key with `id`, correct count with `questionId`, wrong count
 * with `right`, progress with `cid`, rank with `kemu` and total with `driverType`. Filters on cid,
 * kemu and driverType therefore match what was stored through the progress, rank and total
 * properties.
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

import app.database.DriverSuchengRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements `DriverSuchengRecordDao` synchronously on the caller's thread. Each overridden method
 * calls `assertNotSuspendingTransaction` before touching the database, so it must not be called
 * from inside a suspending (coroutine) Room transaction.
 */
public final class DriverRecordDaoImpl extends DriverSuchengRecordDao {
  public final RoomDatabase __db;

  /**
   * Uses INSERT OR ABORT, so inserting a record whose key already exists as `id` fails with a
   * constraint exception instead of overwriting the row.
   */
  public final EntityInsertionAdapter<DriverSuchengRecord> __insertionAdapterOfDriverSuchengRecord;

  /**
   * Rewrites every column of the row whose `id` equals the entity's key; if no row has that id,
   * nothing changes.
   */
  public final EntityDeletionOrUpdateAdapter<DriverSuchengRecord> __updateAdapterOfDriverSuchengRecord;

  /**
   * Shared statements are compiled once and handed out by `acquire`; callers must `release` them
   * so later calls can reuse them.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByCidKemuType;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByQuestionCidKemuType;

  public DriverRecordDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDriverSuchengRecord = new EntityInsertionAdapter<DriverSuchengRecord>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder order here must match the bind indexes 1 to 6 below.
        return "INSERT OR ABORT INTO `driver_sucheng_record` (`id`,`questionId`,`right`,`cid`,`kemu`,`driverType`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DriverSuchengRecord entity) {
        // The key is bound with `bindString`, so the `id` column holds text, and the `WHERE id =
        // ?` of the update compares against that same string.
        statement.bindString(1, entity.getKey());
        statement.bindLong(2, entity.getCorrectCount());
        statement.bindLong(3, entity.getWrongCount());
        statement.bindLong(4, entity.getProgress());
        statement.bindLong(5, entity.getRank());
        statement.bindLong(6, entity.getTotal());
      }
    };
    this.__updateAdapterOfDriverSuchengRecord = new EntityDeletionOrUpdateAdapter<DriverSuchengRecord>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Seven placeholders: six for the SET list and a seventh for the WHERE clause. Both `id`
        // positions receive the same key, so the key itself is never changed by an update.
        return "UPDATE OR ABORT `driver_sucheng_record` SET `id` = ?,`questionId` = ?,`right` = ?,`cid` = ?,`kemu` = ?,`driverType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DriverSuchengRecord entity) {
        statement.bindString(1, entity.getKey());
        statement.bindLong(2, entity.getCorrectCount());
        statement.bindLong(3, entity.getWrongCount());
        statement.bindLong(4, entity.getProgress());
        statement.bindLong(5, entity.getRank());
        statement.bindLong(6, entity.getTotal());
        // Index 7 feeds the WHERE clause and locates the row by its current key.
        statement.bindString(7, entity.getKey());
      }
    };
    this.__preparedStmtOfDeleteByCidKemuType = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row that matches the whole cid, kemu and driverType triple; zero matches
        // is not an error.
        final String _query = "DELETE FROM driver_sucheng_record WHERE cid=? AND kemu=?  AND driverType=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByQuestionCidKemuType = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The method's `id` argument is compared with `questionId`, the column that stores the
        // record's correct count, not with the `id` key column.
        final String _query = "DELETE FROM driver_sucheng_record WHERE questionId=? AND cid=? AND kemu=? AND driverType=?";
        return _query;
      }
    };
  }

  @Override
  public void deleteByCidKemuAndType(final int cid, final int kemu, final int driverType) {
    __db.assertNotSuspendingTransaction();
    // `acquire` gives out the shared compiled statement. The outer finally below returns it
    // through `release` even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCidKemuType.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, cid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, kemu);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, driverType);
    try {
      // `endTransaction` commits only if `setTransactionSuccessful` was reached; an exception from
      // the delete skips it and rolls the delete back.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByCidKemuType.release(_stmt);
    }
  }

  @Override
  public void deleteByQuestionCidKemuAndType(final int id, final int cid, final int kemu,
      final int driverType) {
    // Same pattern as the three-key delete, with one more bound value: the method's `id` goes to
    // placeholder 1 (`questionId`).
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByQuestionCidKemuType.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, cid);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, kemu);
    _argIndex = 4;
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
      __preparedStmtOfDeleteByQuestionCidKemuType.release(_stmt);
    }
  }

  @Override
  public List<DriverSuchengRecord> getByCidKemuAndType(final int cid, final int kemu,
      final int driverType) {
    final String _sql = "SELECT * FROM driver_sucheng_record WHERE cid=? AND kemu=? AND driverType=?";
    // Takes a pooled query object sized for three arguments; it goes back to the pool through
    // `release` in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, kemu);
    _argIndex = 3;
    _statement.bindLong(_argIndex, driverType);
    __db.assertNotSuspendingTransaction();
    // `false` asks for the live cursor rather than an in-memory copy, and `null` means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because of `SELECT *`; a missing column throws instead of
      // reading the wrong index.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCorrectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "kemu");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "driverType");
      // Presizing with the row count avoids regrowing the list; an empty result returns an empty
      // list, never null.
      final List<DriverSuchengRecord> _result = new ArrayList<DriverSuchengRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DriverSuchengRecord _item;
        _item = new DriverSuchengRecord();
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item.setKey(_tmpKey);
        final int _tmpCorrectCount;
        _tmpCorrectCount = _cursor.getInt(_cursorIndexOfCorrectCount);
        _item.setCorrectCount(_tmpCorrectCount);
        final int _tmpWrongCount;
        _tmpWrongCount = _cursor.getInt(_cursorIndexOfWrongCount);
        _item.setWrongCount(_tmpWrongCount);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final int _tmpRank;
        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        _item.setRank(_tmpRank);
        final int _tmpTotal;
        _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even when reading a row throws, so
      // neither resource leaks.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DriverSuchengRecord getByQuestionCidKemuAndType(final int id, final int cid, final int kemu,
      final int driverType) {
    final String _sql = "SELECT * FROM driver_sucheng_record WHERE questionId=? AND cid=? AND kemu=? AND driverType=?";
    // Four arguments, bound in the order questionId, cid, kemu, driverType to match the WHERE
    // clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, cid);
    _argIndex = 3;
    _statement.bindLong(_argIndex, kemu);
    _argIndex = 4;
    _statement.bindLong(_argIndex, driverType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCorrectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "kemu");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "driverType");
      final DriverSuchengRecord _result;
      // Only the first matching row is read; further matches are ignored, and no match yields
      // null.
      if (_cursor.moveToFirst()) {
        _result = new DriverSuchengRecord();
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _result.setKey(_tmpKey);
        final int _tmpCorrectCount;
        _tmpCorrectCount = _cursor.getInt(_cursorIndexOfCorrectCount);
        _result.setCorrectCount(_tmpCorrectCount);
        final int _tmpWrongCount;
        _tmpWrongCount = _cursor.getInt(_cursorIndexOfWrongCount);
        _result.setWrongCount(_tmpWrongCount);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _result.setProgress(_tmpProgress);
        final int _tmpRank;
        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        _result.setRank(_tmpRank);
        final int _tmpTotal;
        _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
        _result.setTotal(_tmpTotal);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final DriverSuchengRecord billPO) {
    __db.assertNotSuspendingTransaction();
    // The single-row insert runs in its own transaction, so a duplicate-key abort leaves the table
    // unchanged and the exception reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDriverSuchengRecord.insert(billPO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DriverSuchengRecord billPO) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // `handle` returns the number of rows changed, which is discarded here, so a missing row
      // goes unnoticed.
      __updateAdapterOfDriverSuchengRecord.handle(billPO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Declares that this DAO needs no Room type converters; every column is a plain string or
   * integer.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
