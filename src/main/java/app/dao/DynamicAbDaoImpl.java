/*
 * Implements the dynamic_ab DAO with direct SQLite calls on a RoomDatabase. The constructor builds
 * an insert adapter, an update adapter and one shared delete-all statement. insert, update and
 * deleteAll each run their statement in a transaction that commits only when it finishes without
 * an exception. Three lookups, by type, by id, and by type with kemu and car type, each bind
 * arguments into a pooled query and copy the first row's twelve columns into a DynamicAb,
 * returning null when nothing matches. Writes and reads share one fixed pairing between entity
 * accessors and columns.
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

import app.database.DynamicAb;

import java.util.Collections;
import java.util.List;

public final class DynamicAbDaoImpl extends DynamicAbDao {
    /**
     * Every statement runs against this database, and each public method first calls
     * assertNotSuspendingTransaction on it.
     */
    public final RoomDatabase __db;

    /**
     * Reused for every insert call; bind below fills its twelve placeholders.
     */
    public final EntityInsertionAdapter<DynamicAb> __insertionAdapterOfDynamicAb;

    /**
     * Reused for every update call; its statement takes twelve SET values plus the key for WHERE,
     * thirteen arguments in all.
     */
    public final EntityDeletionOrUpdateAdapter<DynamicAb> __updateAdapterOfDynamicAb;

    /**
     * A shared DELETE with no arguments, acquired and released around each deleteAll call.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public DynamicAbDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDynamicAb = new EntityInsertionAdapter<DynamicAb>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // The column list fixes placeholder positions 1 to 12 used by bind. With OR ABORT,
                // a constraint conflict throws, and insert's transaction then rolls back.
                return "INSERT OR ABORT INTO `dynamic_ab` (`id`,`type`,`kind`,`car_type`,`kemu`,`title`,`bg_url`,`bt_url`,`local_bg_url`,`local_bt_url`,`text_margin_top`,`btn_margin_bottom`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final DynamicAb entity) {
                // Pairing by position: getKey goes to id, getType to type, getRate to kind,
                // getMinValue to car_type, getMaxValue to kemu, getNameKey to title, getValueA to
                // getValueD to bg_url, bt_url, local_bg_url and local_bt_url, getIndex to
                // text_margin_top and getWeight to btn_margin_bottom.
                statement.bindString(1, entity.getKey());
                statement.bindLong(2, entity.getType());
                statement.bindLong(3, entity.getRate());
                statement.bindLong(4, entity.getMinValue());
                statement.bindLong(5, entity.getMaxValue());
                // bindString accepts no null, so the name key and all four value strings must be
                // set before a write, even though the read paths can return null for these fields.
                statement.bindString(6, entity.getNameKey());
                statement.bindString(7, entity.getValueA());
                statement.bindString(8, entity.getValueB());
                statement.bindString(9, entity.getValueC());
                statement.bindString(10, entity.getValueD());
                statement.bindLong(11, entity.getIndex());
                statement.bindLong(12, entity.getWeight());
            }
        };
        this.__updateAdapterOfDynamicAb = new EntityDeletionOrUpdateAdapter<DynamicAb>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Changes only rows whose id equals the entity key; with no match, nothing changes
                // and no error is raised, so update never creates a row.
                return "UPDATE OR ABORT `dynamic_ab` SET `id` = ?,`type` = ?,`kind` = ?,`car_type` = ?,`kemu` = ?,`title` = ?,`bg_url` = ?,`bt_url` = ?,`local_bg_url` = ?,`local_bt_url` = ?,`text_margin_top` = ?,`btn_margin_bottom` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final DynamicAb entity) {
                // Positions 1 to 12 must stay in step with the insert binding and the SET list.
                // The key is bound at both 1 and 13, so id is set to the value it already has and
                // an update cannot move a row to another id.
                statement.bindString(1, entity.getKey());
                statement.bindLong(2, entity.getType());
                statement.bindLong(3, entity.getRate());
                statement.bindLong(4, entity.getMinValue());
                statement.bindLong(5, entity.getMaxValue());
                statement.bindString(6, entity.getNameKey());
                statement.bindString(7, entity.getValueA());
                statement.bindString(8, entity.getValueB());
                statement.bindString(9, entity.getValueC());
                statement.bindString(10, entity.getValueD());
                statement.bindLong(11, entity.getIndex());
                statement.bindLong(12, entity.getWeight());
                // key for the WHERE clause
                statement.bindString(13, entity.getKey());
            }
        };
        // Empties the whole table in one statement, with no filter by type, kemu or car type.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM dynamic_ab";
                return _query;
            }
        };
    }

    /**
     * Wraps the single insert in a transaction; insert must not be called from within a suspending
     * transaction.
     */
    @Override
    public void insert(final DynamicAb entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDynamicAb.insert(entity);
            // If the insert throws, this line is skipped, endTransaction rolls back, and the
            // exception reaches the caller.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Runs the update in its own transaction, like insert.
     */
    @Override
    public void update(final DynamicAb entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle's changed-row count is dropped, so a caller cannot tell an update that
            // matched nothing from one that changed a row.
            __updateAdapterOfDynamicAb.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction opens; there are no arguments to bind.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
            __db.beginTransaction();
            try {
                // executeUpdateDelete returns the number of rows removed, which is ignored; an
                // already empty table is not an error.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // The release sits in the outer finally, so the shared statement is returned even when
            // the delete or the commit fails.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Returns the first row whose type matches, or null; without an ORDER BY, SQLite does not
     * promise which row comes first when several share a type.
     */
    @Override
    public DynamicAb getByType(final int type) {
        final String _sql = "SELECT * FROM dynamic_ab WHERE type=?";
        // A pooled query sized for one argument; the release in the finally block returns it to
        // the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        __db.assertNotSuspendingTransaction();
        // Reads the cursor directly with no copy and no cancellation signal; the cursor is always
        // closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each lookup throws if its column is absent from the result, so a schema mismatch
            // fails before any row is read.
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
            final int _cursorIndexOfMinValue = CursorUtil.getColumnIndexOrThrow(_cursor, "car_type");
            final int _cursorIndexOfMaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "kemu");
            final int _cursorIndexOfNameKey = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfValueA = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_url");
            final int _cursorIndexOfValueB = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_url");
            final int _cursorIndexOfValueC = CursorUtil.getColumnIndexOrThrow(_cursor, "local_bg_url");
            final int _cursorIndexOfValueD = CursorUtil.getColumnIndexOrThrow(_cursor, "local_bt_url");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "text_margin_top");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "btn_margin_bottom");
            final DynamicAb _result;
            // moveToFirst is false on an empty result, which leads to the null return.
            if (_cursor.moveToFirst()) {
                _result = new DynamicAb();
                final String _tmpKey;
                // The six text columns are checked for NULL before getString; the six int columns
                // are read with getInt and no check.
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                _result.setKey(_tmpKey);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _result.setType(_tmpType);
                final int _tmpRate;
                // kind is read into setRate, then car_type into setMinValue and kemu into
                // setMaxValue, matching the write binding.
                _tmpRate = _cursor.getInt(_cursorIndexOfRate);
                _result.setRate(_tmpRate);
                final int _tmpMinValue;
                _tmpMinValue = _cursor.getInt(_cursorIndexOfMinValue);
                _result.setMinValue(_tmpMinValue);
                final int _tmpMaxValue;
                _tmpMaxValue = _cursor.getInt(_cursorIndexOfMaxValue);
                _result.setMaxValue(_tmpMaxValue);
                final String _tmpNameKey;
                if (_cursor.isNull(_cursorIndexOfNameKey)) {
                    _tmpNameKey = null;
                } else {
                    _tmpNameKey = _cursor.getString(_cursorIndexOfNameKey);
                }
                _result.setNameKey(_tmpNameKey);
                final String _tmpValueA;
                if (_cursor.isNull(_cursorIndexOfValueA)) {
                    _tmpValueA = null;
                } else {
                    _tmpValueA = _cursor.getString(_cursorIndexOfValueA);
                }
                _result.setValueA(_tmpValueA);
                final String _tmpValueB;
                if (_cursor.isNull(_cursorIndexOfValueB)) {
                    _tmpValueB = null;
                } else {
                    _tmpValueB = _cursor.getString(_cursorIndexOfValueB);
                }
                _result.setValueB(_tmpValueB);
                final String _tmpValueC;
                if (_cursor.isNull(_cursorIndexOfValueC)) {
                    _tmpValueC = null;
                } else {
                    _tmpValueC = _cursor.getString(_cursorIndexOfValueC);
                }
                _result.setValueC(_tmpValueC);
                final String _tmpValueD;
                if (_cursor.isNull(_cursorIndexOfValueD)) {
                    _tmpValueD = null;
                } else {
                    _tmpValueD = _cursor.getString(_cursorIndexOfValueD);
                }
                _result.setValueD(_tmpValueD);
                final int _tmpIndex;
                // text_margin_top goes into setIndex and btn_margin_bottom into setWeight,
                // matching positions 11 and 12 of the writes.
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                _result.setIndex(_tmpIndex);
                final int _tmpWeight;
                _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                _result.setWeight(_tmpWeight);
            } else {
                // No row matched this type.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks a row up by its string id, the same column update uses to pick its row; an unknown id
     * gives null.
     */
    @Override
    public DynamicAb getById(final String id) {
        final String _sql = "SELECT * FROM dynamic_ab WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound as text because the id column is written with bindString.
        _statement.bindString(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Same column lookups and copying as getByType, so a change to the column pairing must
            // be made in all three lookups and both bindings.
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
            final int _cursorIndexOfMinValue = CursorUtil.getColumnIndexOrThrow(_cursor, "car_type");
            final int _cursorIndexOfMaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "kemu");
            final int _cursorIndexOfNameKey = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfValueA = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_url");
            final int _cursorIndexOfValueB = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_url");
            final int _cursorIndexOfValueC = CursorUtil.getColumnIndexOrThrow(_cursor, "local_bg_url");
            final int _cursorIndexOfValueD = CursorUtil.getColumnIndexOrThrow(_cursor, "local_bt_url");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "text_margin_top");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "btn_margin_bottom");
            final DynamicAb _result;
            if (_cursor.moveToFirst()) {
                _result = new DynamicAb();
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                _result.setKey(_tmpKey);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _result.setType(_tmpType);
                final int _tmpRate;
                _tmpRate = _cursor.getInt(_cursorIndexOfRate);
                _result.setRate(_tmpRate);
                final int _tmpMinValue;
                _tmpMinValue = _cursor.getInt(_cursorIndexOfMinValue);
                _result.setMinValue(_tmpMinValue);
                final int _tmpMaxValue;
                _tmpMaxValue = _cursor.getInt(_cursorIndexOfMaxValue);
                _result.setMaxValue(_tmpMaxValue);
                final String _tmpNameKey;
                if (_cursor.isNull(_cursorIndexOfNameKey)) {
                    _tmpNameKey = null;
                } else {
                    _tmpNameKey = _cursor.getString(_cursorIndexOfNameKey);
                }
                _result.setNameKey(_tmpNameKey);
                final String _tmpValueA;
                if (_cursor.isNull(_cursorIndexOfValueA)) {
                    _tmpValueA = null;
                } else {
                    _tmpValueA = _cursor.getString(_cursorIndexOfValueA);
                }
                _result.setValueA(_tmpValueA);
                final String _tmpValueB;
                if (_cursor.isNull(_cursorIndexOfValueB)) {
                    _tmpValueB = null;
                } else {
                    _tmpValueB = _cursor.getString(_cursorIndexOfValueB);
                }
                _result.setValueB(_tmpValueB);
                final String _tmpValueC;
                if (_cursor.isNull(_cursorIndexOfValueC)) {
                    _tmpValueC = null;
                } else {
                    _tmpValueC = _cursor.getString(_cursorIndexOfValueC);
                }
                _result.setValueC(_tmpValueC);
                final String _tmpValueD;
                if (_cursor.isNull(_cursorIndexOfValueD)) {
                    _tmpValueD = null;
                } else {
                    _tmpValueD = _cursor.getString(_cursorIndexOfValueD);
                }
                _result.setValueD(_tmpValueD);
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                _result.setIndex(_tmpIndex);
                final int _tmpWeight;
                _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                _result.setWeight(_tmpWeight);
            } else {
                // No row had this id.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The parameter order is type, driverType, kemu, but the SQL order is type, kemu, car_type,
     * and the binds follow the SQL. For example, type 1, driverType 2 and kemu 3 bind as 1, 3 and
     * 2.
     */
    @Override
    public DynamicAb getByTypeKemuCarType(final int type, final int driverType, final int kemu) {
        // The three placeholders are filled in SQL order below, not in parameter order.
        final String _sql = "SELECT * FROM dynamic_ab WHERE type=? AND kemu=? AND car_type=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        _argIndex = 2;
        _statement.bindLong(_argIndex, kemu);
        _argIndex = 3;
        // driverType fills the car_type placeholder.
        _statement.bindLong(_argIndex, driverType);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
            final int _cursorIndexOfMinValue = CursorUtil.getColumnIndexOrThrow(_cursor, "car_type");
            final int _cursorIndexOfMaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "kemu");
            final int _cursorIndexOfNameKey = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfValueA = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_url");
            final int _cursorIndexOfValueB = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_url");
            final int _cursorIndexOfValueC = CursorUtil.getColumnIndexOrThrow(_cursor, "local_bg_url");
            final int _cursorIndexOfValueD = CursorUtil.getColumnIndexOrThrow(_cursor, "local_bt_url");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "text_margin_top");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "btn_margin_bottom");
            final DynamicAb _result;
            // If several rows share this type, kemu and car type, only the first one SQLite
            // returns is used.
            if (_cursor.moveToFirst()) {
                _result = new DynamicAb();
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                _result.setKey(_tmpKey);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _result.setType(_tmpType);
                final int _tmpRate;
                _tmpRate = _cursor.getInt(_cursorIndexOfRate);
                _result.setRate(_tmpRate);
                final int _tmpMinValue;
                _tmpMinValue = _cursor.getInt(_cursorIndexOfMinValue);
                _result.setMinValue(_tmpMinValue);
                final int _tmpMaxValue;
                _tmpMaxValue = _cursor.getInt(_cursorIndexOfMaxValue);
                _result.setMaxValue(_tmpMaxValue);
                final String _tmpNameKey;
                if (_cursor.isNull(_cursorIndexOfNameKey)) {
                    _tmpNameKey = null;
                } else {
                    _tmpNameKey = _cursor.getString(_cursorIndexOfNameKey);
                }
                _result.setNameKey(_tmpNameKey);
                final String _tmpValueA;
                if (_cursor.isNull(_cursorIndexOfValueA)) {
                    _tmpValueA = null;
                } else {
                    _tmpValueA = _cursor.getString(_cursorIndexOfValueA);
                }
                _result.setValueA(_tmpValueA);
                final String _tmpValueB;
                if (_cursor.isNull(_cursorIndexOfValueB)) {
                    _tmpValueB = null;
                } else {
                    _tmpValueB = _cursor.getString(_cursorIndexOfValueB);
                }
                _result.setValueB(_tmpValueB);
                final String _tmpValueC;
                if (_cursor.isNull(_cursorIndexOfValueC)) {
                    _tmpValueC = null;
                } else {
                    _tmpValueC = _cursor.getString(_cursorIndexOfValueC);
                }
                _result.setValueC(_tmpValueC);
                final String _tmpValueD;
                if (_cursor.isNull(_cursorIndexOfValueD)) {
                    _tmpValueD = null;
                } else {
                    _tmpValueD = _cursor.getString(_cursorIndexOfValueD);
                }
                _result.setValueD(_tmpValueD);
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                _result.setIndex(_tmpIndex);
                final int _tmpWeight;
                _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                _result.setWeight(_tmpWeight);
            } else {
                // Nothing matched all three values.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query goes back to the pool, and both happen even
            // when a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No type converters are needed, since every field is read and written as a String or an int.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
