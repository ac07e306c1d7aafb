/*
 * Reads and writes `tv_controller` rows for `TvControllerDao` through a Room `RoomDatabase`. Two
 * insert adapters differ only in conflict handling: ABORT rejects a duplicate id, REPLACE
 * overwrites it. Single-id deletion reuses one shared statement, while list deletion builds fresh
 * SQL each call because the number of placeholders varies. Readers bind their arguments, walk a
 * cursor and build each `TvController` through its four-argument constructor. Every write runs in
 * its own transaction and rolls back if the statement throws.
 */
package app.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.TvController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TvControllerDaoImpl extends TvControllerDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<TvController> __insertionAdapterOfTvController;

  /**
   * Same columns and bind order as the plain adapter; only the conflict clause in its SQL differs.
   */
  public final EntityInsertionAdapter<TvController> __replacementAdapterOfTvController;

  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public TvControllerDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTvController = new EntityInsertionAdapter<TvController>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR ABORT INTO `tv_controller` (`id`,`brand`,`irCodeFormat`,`title`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TvController entity) {
        // Bind indexes 1 to 4 follow the column order `id`, `brand`, `irCodeFormat`, `title` in
        // the SQL above.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getBrand());
        statement.bindString(3, entity.getIrCodeFormat());
        statement.bindString(4, entity.getTitle());
      }
    };
    this.__replacementAdapterOfTvController = new EntityInsertionAdapter<TvController>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tv_controller` (`id`,`brand`,`irCodeFormat`,`title`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TvController entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getBrand());
        statement.bindString(3, entity.getIrCodeFormat());
        statement.bindString(4, entity.getTitle());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM tv_controller WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public void deleteByIds(final ArrayList<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    // The statement text depends on the list size. For example, three ids produce `DELETE FROM
    // tv_controller WHERE id IN (?,?,?)` with indexes 1, 2 and 3 bound in list order. That is why
    // this method compiles a new statement instead of using a shared one.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM tv_controller WHERE id IN (");
    // An empty list produces `IN ()` with nothing bound.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // `_item` is unboxed here, so a null element in the list throws NullPointerException before
      // the transaction starts.
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // Reuses the compiled delete statement; the outer finally hands it back through `release` even
    // if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<TvController> getAll() {
    // Columns are selected explicitly in a fixed order, so the loop below reads them by position 0
    // to 3 without name lookups.
    final String _sql = "SELECT `tv_controller`.`id` AS `id`, `tv_controller`.`brand` AS `brand`, `tv_controller`.`irCodeFormat` AS `irCodeFormat`, `tv_controller`.`title` AS `title` FROM tv_controller ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count; an empty table gives an empty list.
      final List<TvController> _result = new ArrayList<TvController>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TvController _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        final String _tmpBrand;
        _tmpBrand = _cursor.getString(1);
        final String _tmpIrCodeFormat;
        _tmpIrCodeFormat = _cursor.getString(2);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(3);
        // Values are passed to the constructor in the order id, brand, irCodeFormat, title, which
        // must match the constructor's parameter order.
        _item = new TvController(_tmpId,_tmpBrand,_tmpIrCodeFormat,_tmpTitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TvController getById(final int id) {
    // `SELECT *` gives no fixed column order, so the indexes below are found by name, and a
    // missing column throws.
    final String _sql = "SELECT * FROM tv_controller WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfIrCodeFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "irCodeFormat");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final TvController _result;
      // `id` is matched with `=`, so at most the first row is read, and no match returns null.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpBrand;
        _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        final String _tmpIrCodeFormat;
        _tmpIrCodeFormat = _cursor.getString(_cursorIndexOfIrCodeFormat);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result = new TvController(_tmpId,_tmpBrand,_tmpIrCodeFormat,_tmpTitle);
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
  public void insert(final TvController tvController) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // ABORT on conflict: an existing id makes this throw, and the transaction rolls back.
      __insertionAdapterOfTvController.insert(tvController);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(final TvController knowledgePO) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the REPLACE adapter, so an existing row with the same id is overwritten instead of
      // raising an error.
      __replacementAdapterOfTvController.insert(knowledgePO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * No type converters are needed; the id is an integer and the other columns are strings.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
