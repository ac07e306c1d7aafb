/*
 * Stores and reads Device rows in the device table through Room. Writes bind a Device's six fields
 * to positional parameters, turning the CodeFormat enum into its name and the ControllerEntity
 * into JSON text. Reads reverse both conversions to rebuild each Device. Each write runs in its
 * own transaction on the shared RoomDatabase, and each query closes its cursor and releases its
 * statement in a finally block, whether or not the row mapping succeeds.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.control.entity.ControllerEntity;
import app.control.entity.ControllerEntityConverter;
import app.database.CodeFormat;
import app.database.Device;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDaoImpl extends DeviceDao {
  // Database that owns the connection; every method below runs its statements and transactions
  // through it.
  public final RoomDatabase db;

  // Used by insert. With OR ABORT, a row that breaks a constraint makes the statement fail, and
  // the surrounding transaction rolls back.
  public final EntityInsertionAdapter<Device> insertAdapter;

  // Used by update. OR REPLACE removes any row that clashes on a unique constraint and writes the
  // new one. With no clash it is a plain insert, so updating an absent Device adds it.
  public final EntityInsertionAdapter<Device> replaceAdapter;

  // One compiled delete statement reused across calls; deleteById must acquire it before binding
  // and release it afterwards.
  public final SharedSQLiteStatement deleteByIdStatement;

  // Turns the controller column to and from JSON text; shared by both adapters and both queries.
  public final ControllerEntityConverter controllerConverter = new ControllerEntityConverter();

  public DeviceDaoImpl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    this.insertAdapter = new EntityInsertionAdapter<Device>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR ABORT INTO `device` (`id`,`controllerId`,`type`,`title`,`codeFormat`,`controller`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Device entity) {
        // Parameter order matches the column list in createQuery: id, controllerId, type, title,
        // codeFormat, controller.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getControllerId());
        statement.bindLong(3, entity.getType());
        statement.bindString(4, entity.getTitle());
        // The enum is stored by name, e.g. CodeFormat.RCA becomes "RCA"; reads turn it back
        // through __CodeFormat_stringToEnum.
        statement.bindString(5, __CodeFormat_enumToString(entity.getCodeFormat()));
        final String _tmp = controllerConverter.entityToJson(entity.getController());
        statement.bindString(6, _tmp);
      }
    };
    this.replaceAdapter = new EntityInsertionAdapter<Device>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `device` (`id`,`controllerId`,`type`,`title`,`codeFormat`,`controller`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Device entity) {
        // Same binding as the insert adapter; only the conflict clause in the SQL differs.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getControllerId());
        statement.bindLong(3, entity.getType());
        statement.bindString(4, entity.getTitle());
        statement.bindString(5, __CodeFormat_enumToString(entity.getCodeFormat()));
        final String _tmp = controllerConverter.entityToJson(entity.getController());
        statement.bindString(6, _tmp);
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM device WHERE id=?";
        return _query;
      }
    };
  }

  // No Room type converters are declared, because the enum and JSON conversions are done inline by
  // this class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final Device device) {
    // Room rejects a blocking call made inside a suspending transaction; the check runs before any
    // statement does.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the write
      // back.
      insertAdapter.insert(device);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final Device device) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Goes through the replace adapter rather than an UPDATE statement, so a missing row is
      // inserted instead of left out.
      replaceAdapter.insert(device);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    db.assertNotSuspendingTransaction();
    // The id is bound before the transaction opens. The outer finally returns the statement to the
    // shared pool even when the delete throws, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public void deleteByIds(final ArrayList<Integer> ids) {
    db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Example: ids [4, 7, 9] give "DELETE FROM device WHERE id IN (?,?,?)", with 4, 7 and 9 bound
    // to parameters 1 to 3.
    _stringBuilder.append("DELETE FROM device WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call, because the number of placeholders depends on the list size.
    final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // Each Integer is unboxed here, so a null element throws NullPointerException before any row
      // is deleted.
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Device> getAll() {
    // The explicit column list fixes the column order, which lets the indexes below be the
    // constants 0 to 5 instead of name lookups.
    final String _sql = "SELECT `device`.`id` AS `id`, `device`.`controllerId` AS `controllerId`, `device`.`type` AS `type`, `device`.`title` AS `title`, `device`.`codeFormat` AS `codeFormat`, `device`.`controller` AS `controller` FROM device ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfControllerId = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfTitle = 3;
      final int _cursorIndexOfCodeFormat = 4;
      final int _cursorIndexOfController = 5;
      // Presized with the row count; an empty table yields an empty list, not null.
      final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Device _item;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfControllerId);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfType);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfTitle);
        final CodeFormat _tmp_4;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfCodeFormat);
        // A stored name other than the two known ones throws IllegalArgumentException and aborts
        // the whole read.
        _tmp_4 = __CodeFormat_stringToEnum(_tmp_5);
        final ControllerEntity _tmp_6;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfController);
        _tmp_6 = controllerConverter.jsonToEntity(_tmp_7);
        _item = new Device(_tmp,_tmp_1,_tmp_2,_tmp_3,_tmp_4,_tmp_6);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Device getById(final int id) {
    // SELECT * leaves the column order unfixed, so indexes are found by name below;
    // getColumnIndexOrThrow fails if a column is absent.
    final String _sql = "SELECT * FROM device WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfControllerId = CursorUtil.getColumnIndexOrThrow(_cursor, "controllerId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCodeFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "codeFormat");
      final int _cursorIndexOfController = CursorUtil.getColumnIndexOrThrow(_cursor, "controller");
      final Device _result;
      // Only the first row is mapped; with no match the method returns null.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfControllerId);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfType);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfTitle);
        final CodeFormat _tmp_4;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfCodeFormat);
        _tmp_4 = __CodeFormat_stringToEnum(_tmp_5);
        final ControllerEntity _tmp_6;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfController);
        _tmp_6 = controllerConverter.jsonToEntity(_tmp_7);
        _result = new Device(_tmp,_tmp_1,_tmp_2,_tmp_3,_tmp_4,_tmp_6);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps each known constant to its exact name. Any other constant reaches default and throws, so
  // writing a Device with a CodeFormat that has no case here fails.
  public final String __CodeFormat_enumToString(@NonNull final CodeFormat _value) {
    switch (_value) {
      case NEC6121: return "NEC6121";
      case RCA: return "RCA";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of the method above. Matching is exact and case-sensitive, so "rca" throws
  // IllegalArgumentException.
  public final CodeFormat __CodeFormat_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "NEC6121": return CodeFormat.NEC6121;
      case "RCA": return CodeFormat.RCA;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
