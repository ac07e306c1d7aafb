/*
 * Implements the driver_exam_record DAO with direct SQLite calls on a RoomDatabase. The
 * constructor builds one insert adapter, one update adapter and two reusable delete statements,
 * and every later call shares them. Each write runs in a transaction that commits only when its
 * statement finishes without throwing. Each read binds its arguments into a pooled query, walks
 * the cursor and copies every column into a DriverExamRecord through its setters. Reads and writes
 * use the same fixed pairing between entity accessors and columns.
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

import app.database.DriverExamRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DriverExamRecordDaoImpl extends DriverExamRecordDao {
    /**
     * Every statement and transaction of this DAO runs against this database.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<DriverExamRecord> __insertionAdapterOfDriverExamRecord;

    /**
     * Reused by every update call; it binds six arguments, the last being the key that picks the
     * row.
     */
    public final EntityDeletionOrUpdateAdapter<DriverExamRecord> __updateAdapterOfDriverExamRecord;

    /**
     * Both delete statements are acquired before use and released afterwards, so one compiled
     * statement serves repeated calls.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByKemuAndDriverType;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByQuestionId;

    public DriverExamRecordDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDriverExamRecord = new EntityInsertionAdapter<DriverExamRecord>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // With OR ABORT, a constraint conflict throws and undoes this statement, and
                // insert then rolls back its transaction.
                return "INSERT OR ABORT INTO `driver_exam_record` (`id`,`questionId`,`right`,`kemu`,`driverType`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final DriverExamRecord entity) {
                // Positions follow the column list: getKey fills id, getCorrectCount fills
                // questionId, getWrongCount fills right, getRank fills kemu and getProgress fills
                // driverType. bindString takes no null, so getKey must return a value.
                statement.bindString(1, entity.getKey());
                statement.bindLong(2, entity.getCorrectCount());
                statement.bindLong(3, entity.getWrongCount());
                statement.bindLong(4, entity.getRank());
                statement.bindLong(5, entity.getProgress());
            }
        };
        this.__updateAdapterOfDriverExamRecord = new EntityDeletionOrUpdateAdapter<DriverExamRecord>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Only rows whose id equals the entity key change; if none match, nothing changes
                // and no error is raised.
                return "UPDATE OR ABORT `driver_exam_record` SET `id` = ?,`questionId` = ?,`right` = ?,`kemu` = ?,`driverType` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final DriverExamRecord entity) {
                statement.bindString(1, entity.getKey());
                statement.bindLong(2, entity.getCorrectCount());
                statement.bindLong(3, entity.getWrongCount());
                statement.bindLong(4, entity.getRank());
                statement.bindLong(5, entity.getProgress());
                // key for the WHERE clause
                statement.bindString(6, entity.getKey());
            }
        };
        // Placeholder 1 is kemu and placeholder 2 is driverType, the order
        // deleteByKemuAndDriverType binds them in.
        this.__preparedStmtOfDeleteByKemuAndDriverType = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM driver_exam_record WHERE kemu=? AND driverType=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByQuestionId = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM driver_exam_record WHERE questionId=? AND kemu=? AND driverType=?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final DriverExamRecord bean) {
        // Room's guard against running this blocking write inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDriverExamRecord.insert(bean);
            // Success is marked before endTransaction so the insert commits; if insert throws,
            // this line is skipped and endTransaction rolls it back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final DriverExamRecord bean) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle runs the UPDATE for this one entity and returns the changed-row count, which
            // is dropped here; zero just means no row had the key.
            __updateAdapterOfDriverExamRecord.handle(bean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * keMu and carType go to the kemu and driverType placeholders, in that order.
     */
    @Override
    public void deleteByKemuAndDriverType(final int keMu, final int carType) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired and bound before the transaction opens.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKemuAndDriverType.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, keMu);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, carType);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // The release sits in the outer finally, so the shared statement is handed back even
            // when the delete or the commit throws.
            __preparedStmtOfDeleteByKemuAndDriverType.release(_stmt);
        }
    }

    /**
     * Binds id, keMu and carType to positions 1 to 3, which match questionId, kemu and driverType
     * in the SQL.
     */
    @Override
    public void deleteByQuestionId(final int id, final int keMu, final int carType) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByQuestionId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, keMu);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, carType);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteByQuestionId.release(_stmt);
        }
    }

    /**
     * Returns an empty list rather than null when no row matches, because the list is built before
     * the cursor is walked.
     */
    @Override
    public List<DriverExamRecord> getAllByKemuAndDriverType(final int keMu, final int carType) {
        final String _sql = "SELECT * FROM driver_exam_record WHERE kemu=? And driverType=?";
        // The pooled query is sized for two arguments and goes back to the pool in the finally
        // block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, keMu);
        _argIndex = 2;
        _statement.bindLong(_argIndex, carType);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied, and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indices are looked up once, before the loop; a missing column throws here rather
            // than partway through the rows.
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCorrectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
            final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "kemu");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "driverType");
            // Capacity equals the row count, so adding rows never resizes the list.
            final List<DriverExamRecord> _result = new ArrayList<DriverExamRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DriverExamRecord _item;
                _item = new DriverExamRecord();
                final String _tmpKey;
                // id is text and may be NULL, so it is checked; the other four columns are read
                // with getInt.
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                _item.setKey(_tmpKey);
                // questionId goes into setCorrectCount, right into setWrongCount, kemu into
                // setRank and driverType into setProgress, mirroring the write binding.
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

    /**
     * Returns the first matching row, or null when none match; any further matches are ignored.
     */
    @Override
    public DriverExamRecord getByQuestionId(final int id, final int keMu, final int carType) {
        final String _sql = "SELECT * FROM driver_exam_record WHERE questionId=? AND kemu=? AND driverType=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        _argIndex = 2;
        _statement.bindLong(_argIndex, keMu);
        _argIndex = 3;
        _statement.bindLong(_argIndex, carType);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCorrectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
            final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "kemu");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "driverType");
            final DriverExamRecord _result;
            if (_cursor.moveToFirst()) {
                _result = new DriverExamRecord();
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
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

    /**
     * No type converters are needed, since every column maps directly to a String or an int.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
