/*
 * Implements PhoneNumDao over the phone_num table, where each row holds an id string and a phone
 * string. The constructor builds the insert and update adapters and one shared delete-by-phone
 * statement, all on the same database. Each write runs in its own transaction, which commits only
 * when its statement completes. getAll reads columns by position from an explicit column list,
 * while getByPhone resolves them by name because it uses SELECT *.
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

import app.database.PhoneNum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PhoneNumDaoImpl extends PhoneNumDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<PhoneNum> __insertionAdapterOfPhoneNum;

  public final EntityDeletionOrUpdateAdapter<PhoneNum> __updateAdapterOfPhoneNum;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByPhone;

  public PhoneNumDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhoneNum = new EntityInsertionAdapter<PhoneNum>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw and roll back the insert's transaction.
        return "INSERT OR ABORT INTO `phone_num` (`id`,`phone`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final PhoneNum value) {
        // Both columns are bound as strings. The framework's bindString rejects null, so the key
        // and the phone number must be set before writing.
        stmt.bindString(1, value.getKey());
        stmt.bindString(2, value.getPhoneNumber());
      }
    };
    this.__updateAdapterOfPhoneNum = new EntityDeletionOrUpdateAdapter<PhoneNum>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on id and writes the id back unchanged, so only the phone value can change. A
        // key with no matching row updates nothing.
        return "UPDATE OR ABORT `phone_num` SET `id` = ?,`phone` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final PhoneNum value) {
        stmt.bindString(1, value.getKey());
        stmt.bindString(2, value.getPhoneNumber());
        stmt.bindString(3, value.getKey());
      }
    };
    this.__preparedStmtOfDeleteByPhone = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM phone_num WHERE phone=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PhoneNum billPO) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhoneNum.insert(billPO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PhoneNum billPO) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPhoneNum.handle(billPO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByPhone(final String phone) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired here and returned in the finally below, even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPhone.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, phone);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByPhone.release(_stmt);
    }
  }

  @Override
  public List<PhoneNum> getAll() {
    // The columns are listed and aliased explicitly, which fixes their positions: id at 0 and
    // phone at 1. The loop reads them by those positions.
    final String _sql = "SELECT `phone_num`.`id` AS `id`, `phone_num`.`phone` AS `phone` FROM phone_num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized to the row count. An empty table gives an empty list, not null.
      final List<PhoneNum> _result = new ArrayList<PhoneNum>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PhoneNum _item;
        _item = new PhoneNum();
        final String _tmpKey;
        // Index 0 is id, taken from the aliased column list. Reordering the SELECT would swap the
        // key and the phone number.
        _tmpKey = _cursor.getString(0);
        _item.setKey(_tmpKey);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(1);
        _item.setPhoneNumber(_tmpPhoneNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PhoneNum getByPhone(final String phone) {
    // SELECT * leaves column order to the table, which is why the columns are looked up by name
    // below.
    final String _sql = "SELECT * FROM phone_num WHERE phone=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, phone);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final PhoneNum _result;
      // Only the first matching row is read. With no match, the method returns null.
      if (_cursor.moveToFirst()) {
        _result = new PhoneNum();
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _result.setKey(_tmpKey);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _result.setPhoneNumber(_tmpPhoneNumber);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Both columns are plain strings, so Room needs no type converters here.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
