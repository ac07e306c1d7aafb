/*
 * Defines the app's SQLite database on the Room library, with ten tables and one data-access
 * object for each. Each DAO accessor creates its implementation lazily the first time it is called
 * and returns that same instance afterwards. createOpenHelper hands Room a delegate that creates,
 * drops, checks and opens the schema at version 2. Room calls that delegate while the database
 * opens, and it must run before any DAO query touches a table. createInvalidationTracker and
 * clearAllTables name the same ten tables, so adding a table means updating every list here.
 */
package com.calnevo.lib_repository;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dao.CategoryRecordDao;
import app.dao.CategoryRecordDaoImpl;
import app.dao.DeviceDao;
import app.dao.DeviceDaoImpl;
import app.dao.DriverDiffRecordDao;
import app.dao.DriverDiffRecordDaoImpl;
import app.dao.DriverExamRecordDao;
import app.dao.DriverExamRecordDaoImpl;
import app.dao.DriverNewRecordDao;
import app.dao.DriverNewRecordDaoImpl;
import app.dao.DriverRecordDaoImpl;
import app.dao.DriverSkillRecordDao;
import app.dao.DriverSkillRecordDaoImpl;
import app.dao.DriverSuchengRecordDao;
import app.dao.DynamicAbDao;
import app.dao.DynamicAbDaoImpl;
import app.dao.PhoneNumDao;
import app.dao.PhoneNumDaoImpl;
import app.dao.TvControllerDao;
import app.dao.TvControllerDaoImpl;

/**
 * Concrete database used at run time, and the only place that ties each DAO interface to its
 * implementation class. The ten volatile fields below are filled lazily. Once set, a field is
 * never reassigned, so a DAO keeps the same identity for the life of this database object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
    // Cached device DAO, null until the first DeviceDao() call. It is volatile so that a thread
    // reading it outside the lock sees a fully built object.
    private volatile DeviceDao _deviceDao;

    private volatile TvControllerDao _tVControllerDao;

    private volatile DriverSkillRecordDao _skillRecordDao;

    // Declared as DriverSuchengRecordDao but filled with a DriverRecordDaoImpl instance by
    // suchengRecordDao().
    private volatile DriverSuchengRecordDao _suChengRecordDao;

    private volatile PhoneNumDao _phoneNumDao;

    private volatile CategoryRecordDao _categoryRecordDao;

    private volatile DriverExamRecordDao _examRecordDao;

    private volatile DriverNewRecordDao _newRecordDao;

    private volatile DriverDiffRecordDao _diffRecordDao;

    private volatile DynamicAbDao _dynamicAbDao;

    // Double-checked locking. The unsynchronized read lets callers skip the lock once the DAO
    // exists. The second check inside synchronized(this) stops two threads that both saw null from
    // building two instances. The lock is the database object itself, which all ten accessors
    // share.
    @Override
    public DeviceDao DeviceDao() {
        if (_deviceDao != null) {
            return _deviceDao;
        } else {
            synchronized(this) {
                if(_deviceDao == null) {
                    _deviceDao = new DeviceDaoImpl(this);
                }
                return _deviceDao;
            }
        }
    }

    // Same lazy pattern as DeviceDao(): the first call builds a TvControllerDaoImpl bound to this
    // database, and later calls return that cached object.
    @Override
    public TvControllerDao TVControllerDao() {
        if (_tVControllerDao != null) {
            return _tVControllerDao;
        } else {
            synchronized(this) {
                if(_tVControllerDao == null) {
                    _tVControllerDao = new TvControllerDaoImpl(this);
                }
                return _tVControllerDao;
            }
        }
    }

    // Returns the single DriverSkillRecordDaoImpl, built under the shared lock on first use. It
    // reads and writes the driver_skill_record table.
    @Override
    public DriverSkillRecordDao skillRecordDao() {
        if (_skillRecordDao != null) {
            return _skillRecordDao;
        } else {
            synchronized(this) {
                if(_skillRecordDao == null) {
                    _skillRecordDao = new DriverSkillRecordDaoImpl(this);
                }
                return _skillRecordDao;
            }
        }
    }

    // The object built here is a DriverRecordDaoImpl. The type-converter map in
    // getRequiredTypeConverters uses that same class for the DriverSuchengRecordDao key.
    @Override
    public DriverSuchengRecordDao suchengRecordDao() {
        if (_suChengRecordDao != null) {
            return _suChengRecordDao;
        } else {
            synchronized(this) {
                if(_suChengRecordDao == null) {
                    _suChengRecordDao = new DriverRecordDaoImpl(this);
                }
                return _suChengRecordDao;
            }
        }
    }

    // Lazily builds and caches the phone_num DAO. A concurrent first call blocks on the lock and
    // then gets the instance the other thread stored.
    @Override
    public PhoneNumDao phoneNumDao() {
        if (_phoneNumDao != null) {
            return _phoneNumDao;
        } else {
            synchronized(this) {
                if(_phoneNumDao == null) {
                    _phoneNumDao = new PhoneNumDaoImpl(this);
                }
                return _phoneNumDao;
            }
        }
    }

    // Returns the cached CategoryRecordDaoImpl, creating it on first call. This DAO is tied to the
    // driver_category_record table checked in onValidateSchema.
    @Override
    public CategoryRecordDao categoryDao() {
        if (_categoryRecordDao != null) {
            return _categoryRecordDao;
        } else {
            synchronized(this) {
                if(_categoryRecordDao == null) {
                    _categoryRecordDao = new CategoryRecordDaoImpl(this);
                }
                return _categoryRecordDao;
            }
        }
    }

    // Lazy accessor for the exam-record DAO, using the same double-checked pattern and lock as the
    // others.
    @Override
    public DriverExamRecordDao examRecordDao() {
        if (_examRecordDao != null) {
            return _examRecordDao;
        } else {
            synchronized(this) {
                if(_examRecordDao == null) {
                    _examRecordDao = new DriverExamRecordDaoImpl(this);
                }
                return _examRecordDao;
            }
        }
    }

    // Lazy accessor for the driver_new_record DAO. The instance is created once and reused.
    @Override
    public DriverNewRecordDao newRecordDao() {
        if (_newRecordDao != null) {
            return _newRecordDao;
        } else {
            synchronized(this) {
                if(_newRecordDao == null) {
                    _newRecordDao = new DriverNewRecordDaoImpl(this);
                }
                return _newRecordDao;
            }
        }
    }

    // Lazy accessor for the driver_diff_record DAO, built on first call under the lock on this
    // object.
    @Override
    public DriverDiffRecordDao diffRecordDao() {
        if (_diffRecordDao != null) {
            return _diffRecordDao;
        } else {
            synchronized(this) {
                if(_diffRecordDao == null) {
                    _diffRecordDao = new DriverDiffRecordDaoImpl(this);
                }
                return _diffRecordDao;
            }
        }
    }

    // Lazy accessor for the dynamic_ab DAO, the widest table here with twelve columns.
    @Override
    public DynamicAbDao dynamicAbDao() {
        if (_dynamicAbDao != null) {
            return _dynamicAbDao;
        } else {
            synchronized(this) {
                if(_dynamicAbDao == null) {
                    _dynamicAbDao = new DynamicAbDaoImpl(this);
                }
                return _dynamicAbDao;
            }
        }
    }

    // Builds the SQLite open helper that Room opens the database through. A RoomOpenHelper wraps
    // the delegate below and is passed as the SQLite lifecycle callback. On open, it compares the
    // stored identity hash with the first string after the delegate. It then creates, migrates or
    // validates the schema at version 2.
    @Override
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
        // The version number given to the delegate is the schema version. The two trailing strings
        // are the identity hashes RoomOpenHelper checks against room_master_table. If a column or
        // table changes without these values changing, validation on open fails.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Each statement uses IF NOT EXISTS, so running creation again on an existing file
                // leaves existing tables and rows untouched. Every column is NOT NULL, and each
                // table has a single-column primary key named id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `device` (`id` INTEGER NOT NULL, `controllerId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `title` TEXT NOT NULL, `codeFormat` TEXT NOT NULL, `controller` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `tv_controller` (`id` INTEGER NOT NULL, `brand` TEXT NOT NULL, `irCodeFormat` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `driver_skill_record` (`id` TEXT NOT NULL, `questionId` INTEGER NOT NULL, `right` INTEGER NOT NULL, `kemu` INTEGER NOT NULL, `driverType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `driver_sucheng_record` (`id` TEXT NOT NULL, `questionId` INTEGER NOT NULL, `right` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `kemu` INTEGER NOT NULL, `driverType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `phone_num` (`id` TEXT NOT NULL, `phone` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `driver_category_record` (`id` TEXT NOT NULL, `questionId` INTEGER NOT NULL, `right` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `kemu` INTEGER NOT NULL, `driverType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `driver_exam_record` (`id` TEXT NOT NULL, `questionId` INTEGER NOT NULL, `right` INTEGER NOT NULL, `kemu` INTEGER NOT NULL, `driverType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `driver_new_record` (`id` TEXT NOT NULL, `questionId` INTEGER NOT NULL, `right` INTEGER NOT NULL, `kemu` INTEGER NOT NULL, `driverType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `driver_diff_record` (`id` TEXT NOT NULL, `questionId` INTEGER NOT NULL, `right` INTEGER NOT NULL, `kemu` INTEGER NOT NULL, `driverType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `dynamic_ab` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `kind` INTEGER NOT NULL, `car_type` INTEGER NOT NULL, `kemu` INTEGER NOT NULL, `title` TEXT NOT NULL, `bg_url` TEXT NOT NULL, `bt_url` TEXT NOT NULL, `local_bg_url` TEXT NOT NULL, `local_bt_url` TEXT NOT NULL, `text_margin_top` INTEGER NOT NULL, `btn_margin_bottom` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table holds the schema identity. INSERT OR REPLACE on the fixed id
                // 42 keeps exactly one row, however many times creation runs. The hash written
                // here must equal the identity hash passed to RoomOpenHelper.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '63e62ba1b700f4b254ed3a29b5cc594c')");
            }

            // Called for destructive migration. It removes the same ten tables that
            // createAllTables makes, then tells every registered callback through
            // onDestructiveMigration. IF EXISTS keeps a partly built schema from raising an error.
            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `device`");
                db.execSQL("DROP TABLE IF EXISTS `tv_controller`");
                db.execSQL("DROP TABLE IF EXISTS `driver_skill_record`");
                db.execSQL("DROP TABLE IF EXISTS `driver_sucheng_record`");
                db.execSQL("DROP TABLE IF EXISTS `phone_num`");
                db.execSQL("DROP TABLE IF EXISTS `driver_category_record`");
                db.execSQL("DROP TABLE IF EXISTS `driver_exam_record`");
                db.execSQL("DROP TABLE IF EXISTS `driver_new_record`");
                db.execSQL("DROP TABLE IF EXISTS `driver_diff_record`");
                db.execSQL("DROP TABLE IF EXISTS `dynamic_ab`");
                // mCallbacks can be null when no callback was registered. The loop uses a cached
                // size and indexed get instead of an iterator.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            // Runs after the tables are first created. Its only job is to forward onCreate to each
            // registered callback, in registration order.
            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            // mDatabase must be assigned before the invalidation tracker is initialized, because
            // the tracker works on this open database. User callbacks run last, so they see a
            // tracker that is already set up.
            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            // Before any migration step, DBUtil removes full-text-search sync triggers, so
            // migrations run without those triggers.
            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            // Checks the database on disk against the expected schema, one table at a time and in
            // a fixed order, and stops at the first mismatch. Each column is described by its
            // name, SQL type, not-null flag, primary-key position (1 for id, 0 otherwise), a null
            // default value and an entity-origin marker. TableInfo.read builds the same
            // description from the live database, and equals compares the two.
            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // Initial capacity matches the six device columns. If, for example, the file's
                // device table lacked controller, the read description would have five columns,
                // equals would fail, and the method would return false here without checking the
                // other nine tables.
                final HashMap<String, TableInfo.Column> _columnsDevice = new HashMap<String, TableInfo.Column>(6);
                _columnsDevice.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDevice.put("controllerId", new TableInfo.Column("controllerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDevice.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDevice.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDevice.put("codeFormat", new TableInfo.Column("codeFormat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDevice.put("controller", new TableInfo.Column("controller", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The expected device table declares no foreign keys and no indices.
                final HashSet<TableInfo.ForeignKey> _foreignKeysDevice = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDevice = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDevice = new TableInfo("device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
                // Reads the current column, foreign-key and index layout of the device table from
                // the open database.
                final TableInfo _existingDevice = TableInfo.read(db, "device");
                if (!_infoDevice.equals(_existingDevice)) {
                    // The failure message names the table and its entity class, then prints both
                    // descriptions so a maintainer can see exactly which column differs.
                    return new RoomOpenHelper.ValidationResult(false, "device(com.calnevo.lib_repository.po.DevicePO).\n"
                            + " Expected:\n" + _infoDevice + "\n"
                            + " Found:\n" + _existingDevice);
                }
                // tv_controller expects four columns, with an integer id as primary key and three
                // non-null text columns.
                final HashMap<String, TableInfo.Column> _columnsTvController = new HashMap<String, TableInfo.Column>(4);
                _columnsTvController.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTvController.put("brand", new TableInfo.Column("brand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTvController.put("irCodeFormat", new TableInfo.Column("irCodeFormat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTvController.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTvController = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTvController = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTvController = new TableInfo("tv_controller", _columnsTvController, _foreignKeysTvController, _indicesTvController);
                final TableInfo _existingTvController = TableInfo.read(db, "tv_controller");
                if (!_infoTvController.equals(_existingTvController)) {
                    return new RoomOpenHelper.ValidationResult(false, "tv_controller(com.calnevo.lib_repository.po.TVControllerPO).\n"
                            + " Expected:\n" + _infoTvController + "\n"
                            + " Found:\n" + _existingTvController);
                }
                // driver_skill_record uses a text primary key, unlike device and tv_controller,
                // whose integer ids are checked above.
                final HashMap<String, TableInfo.Column> _columnsDriverSkillRecord = new HashMap<String, TableInfo.Column>(5);
                _columnsDriverSkillRecord.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDriverSkillRecord.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDriverSkillRecord.put("right", new TableInfo.Column("right", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDriverSkillRecord.put("kemu", new TableInfo.Column("kemu", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDriverSkillRecord.put("driverType", new TableInfo.Column("driverType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDriverSkillRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDriverSkillRecord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDriverSkillRecord = new TableInfo("driver_skill_record", _columnsDriverSkillRecord, _foreignKeysDriverSkillRecord, _indicesDriverSkillRecord);
                final TableInfo _existingDriverSkillRecord = TableInfo.read(db, "driver_skill_record");
                if (!_infoDriverSkillRecord.equals(_existingDriverSkillRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "driver_skill_record(com.calnevo.lib_repository.po.SkillRecordPO).\n"
                            + " Expected:\n" + _infoDriverSkillRecord + "\n"
                            + " Found:\n" + _existingDriverSkillRecord);
                }
                // driver_sucheng_record has six columns. cid is the extra column compared with the
                // five-column skill, exam, new and diff record tables.
                final HashMap<String, TableInfo.Column> _columnsDriverSuchengRecord = new HashMap<String, TableInfo.Column>(6);
                _columnsDriverSuchengRecord.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDriverSuchengRecord.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDriverSuchengRecord.put("right", new TableInfo.Column("right", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDriverSuchengRecord.put("cid", new TableInfo.Column("cid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDriverSuchengRecord.put("kemu", new TableInfo.Column("kemu", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDriverSuchengRecord.put("driverType", new TableInfo.Column("driverType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDriverSuchengRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDriverSuchengRecord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDriverSuchengRecord = new TableInfo("driver_sucheng_record", _columnsDriverSuchengRecord, _foreignKeysDriverSuchengRecord, _indicesDriverSuchengRecord);
                final TableInfo _existingDriverSuchengRecord = TableInfo.read(db, "driver_sucheng_record");
                if (!_infoDriverSuchengRecord.equals(_existingDriverSuchengRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "driver_sucheng_record(com.calnevo.lib_repository.po.SuChengRecordPO).\n"
                            + " Expected:\n" + _infoDriverSuchengRecord + "\n"
                            + " Found:\n" + _existingDriverSuchengRecord);
                }
                // phone_num is the smallest table, with two columns: a text id and a text phone.
                final HashMap<String, TableInfo.Column> _columnsPhoneNum = new HashMap<String, TableInfo.Column>(2);
                _columnsPhoneNum.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhoneNum.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPhoneNum = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPhoneNum = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPhoneNum = new TableInfo("phone_num", _columnsPhoneNum, _foreignKeysPhoneNum, _indicesPhoneNum);
                final TableInfo _existingPhoneNum = TableInfo.read(db, "phone_num");
                if (!_infoPhoneNum.equals(_existingPhoneNum)) {
                    return new RoomOpenHelper.ValidationResult(false, "phone_num(com.calnevo.lib_repository.po.PhoneNumPO).\n"
                            + " Expected:\n" + _infoPhoneNum + "\n"
                            + " Found:\n" + _existingPhoneNum);
                }
                // driver_category_record has the same six-column layout as driver_sucheng_record,
                // with cid included.
                final HashMap<String, TableInfo.Column> _columnsDriverCategoryRecord = new HashMap<String, TableInfo.Column>(6);
                _columnsDriverCategoryRecord.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDriverCategoryRecord.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDriverCategoryRecord.put("right", new TableInfo.Column("right", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDriverCategoryRecord.put("cid", new TableInfo.Column("cid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDriverCategoryRecord.put("kemu", new TableInfo.Column("kemu", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDriverCategoryRecord.put("driverType", new TableInfo.Column("driverType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDriverCategoryRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDriverCategoryRecord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDriverCategoryRecord = new TableInfo("driver_category_record", _columnsDriverCategoryRecord, _foreignKeysDriverCategoryRecord, _indicesDriverCategoryRecord);
                final TableInfo _existingDriverCategoryRecord = TableInfo.read(db, "driver_category_record");
                if (!_infoDriverCategoryRecord.equals(_existingDriverCategoryRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "driver_category_record(com.calnevo.lib_repository.po.CategoryRecordPO).\n"
                            + " Expected:\n" + _infoDriverCategoryRecord + "\n"
                            + " Found:\n" + _existingDriverCategoryRecord);
                }
                // driver_exam_record expects the five-column layout shared with the skill, new and
                // diff record tables.
                final HashMap<String, TableInfo.Column> _columnsDriverExamRecord = new HashMap<String, TableInfo.Column>(5);
                _columnsDriverExamRecord.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDriverExamRecord.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDriverExamRecord.put("right", new TableInfo.Column("right", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDriverExamRecord.put("kemu", new TableInfo.Column("kemu", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDriverExamRecord.put("driverType", new TableInfo.Column("driverType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDriverExamRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDriverExamRecord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDriverExamRecord = new TableInfo("driver_exam_record", _columnsDriverExamRecord, _foreignKeysDriverExamRecord, _indicesDriverExamRecord);
                final TableInfo _existingDriverExamRecord = TableInfo.read(db, "driver_exam_record");
                if (!_infoDriverExamRecord.equals(_existingDriverExamRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "driver_exam_record(com.calnevo.lib_repository.po.ExamRecordPO).\n"
                            + " Expected:\n" + _infoDriverExamRecord + "\n"
                            + " Found:\n" + _existingDriverExamRecord);
                }
                // driver_new_record is checked with the same five columns, each required to be
                // non-null.
                final HashMap<String, TableInfo.Column> _columnsDriverNewRecord = new HashMap<String, TableInfo.Column>(5);
                _columnsDriverNewRecord.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDriverNewRecord.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDriverNewRecord.put("right", new TableInfo.Column("right", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDriverNewRecord.put("kemu", new TableInfo.Column("kemu", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDriverNewRecord.put("driverType", new TableInfo.Column("driverType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDriverNewRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDriverNewRecord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDriverNewRecord = new TableInfo("driver_new_record", _columnsDriverNewRecord, _foreignKeysDriverNewRecord, _indicesDriverNewRecord);
                final TableInfo _existingDriverNewRecord = TableInfo.read(db, "driver_new_record");
                if (!_infoDriverNewRecord.equals(_existingDriverNewRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "driver_new_record(com.calnevo.lib_repository.po.NewRecordPO).\n"
                            + " Expected:\n" + _infoDriverNewRecord + "\n"
                            + " Found:\n" + _existingDriverNewRecord);
                }
                // driver_diff_record is the last of the five-column record tables, and its entity
                // class is named in the failure message below.
                final HashMap<String, TableInfo.Column> _columnsDriverDiffRecord = new HashMap<String, TableInfo.Column>(5);
                _columnsDriverDiffRecord.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDriverDiffRecord.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDriverDiffRecord.put("right", new TableInfo.Column("right", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDriverDiffRecord.put("kemu", new TableInfo.Column("kemu", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDriverDiffRecord.put("driverType", new TableInfo.Column("driverType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDriverDiffRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDriverDiffRecord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDriverDiffRecord = new TableInfo("driver_diff_record", _columnsDriverDiffRecord, _foreignKeysDriverDiffRecord, _indicesDriverDiffRecord);
                final TableInfo _existingDriverDiffRecord = TableInfo.read(db, "driver_diff_record");
                if (!_infoDriverDiffRecord.equals(_existingDriverDiffRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "driver_diff_record(com.calnevo.lib_repository.po.DifficultRecordPO).\n"
                            + " Expected:\n" + _infoDriverDiffRecord + "\n"
                            + " Found:\n" + _existingDriverDiffRecord);
                }
                // dynamic_ab expects twelve columns: five integers besides id, and six text
                // columns that include local and remote URL fields.
                final HashMap<String, TableInfo.Column> _columnsDynamicAb = new HashMap<String, TableInfo.Column>(12);
                _columnsDynamicAb.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDynamicAb.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDynamicAb.put("kind", new TableInfo.Column("kind", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDynamicAb.put("car_type", new TableInfo.Column("car_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDynamicAb.put("kemu", new TableInfo.Column("kemu", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDynamicAb.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDynamicAb.put("bg_url", new TableInfo.Column("bg_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDynamicAb.put("bt_url", new TableInfo.Column("bt_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDynamicAb.put("local_bg_url", new TableInfo.Column("local_bg_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDynamicAb.put("local_bt_url", new TableInfo.Column("local_bt_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDynamicAb.put("text_margin_top", new TableInfo.Column("text_margin_top", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDynamicAb.put("btn_margin_bottom", new TableInfo.Column("btn_margin_bottom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDynamicAb = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDynamicAb = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDynamicAb = new TableInfo("dynamic_ab", _columnsDynamicAb, _foreignKeysDynamicAb, _indicesDynamicAb);
                final TableInfo _existingDynamicAb = TableInfo.read(db, "dynamic_ab");
                if (!_infoDynamicAb.equals(_existingDynamicAb)) {
                    return new RoomOpenHelper.ValidationResult(false, "dynamic_ab(com.calnevo.lib_repository.po.DynamicAbPO).\n"
                            + " Expected:\n" + _infoDynamicAb + "\n"
                            + " Found:\n" + _existingDynamicAb);
                }
                // Reached only when all ten tables match, so RoomOpenHelper treats the schema as
                // valid and carries on opening the database.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "63e62ba1b700f4b254ed3a29b5cc594c", "f655b6542ef6a19dd3ce22e3ec5c0ef7");
        // The SQLite configuration takes its context and file name from Room's configuration. It
        // sets the RoomOpenHelper as the callback, which routes create, upgrade and open events to
        // the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openHelper)
                .build();
        // The factory supplied in the configuration builds the actual helper. Room then opens the
        // database file through that helper.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // The tracker watches the ten tables named below. Observers registered on those tables are
    // told when writes change them. No shadow tables or views are declared, so both maps are
    // empty.
    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // This list must name the same tables as createAllTables, or observers of a missing table
        // get no change notices.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "device","tv_controller","driver_skill_record","driver_sucheng_record","phone_num","driver_category_record","driver_exam_record","driver_new_record","driver_diff_record","dynamic_ab");
    }

    // Deletes every row from all ten tables but keeps the tables themselves, then shrinks the
    // database file.
    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, because the deletes and VACUUM below block on disk
        // I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The ten deletes run in one transaction, so either all tables are emptied or, if one
            // delete throws, none are. The order of the deletes does not matter here, since no
            // foreign keys are declared.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `device`");
            _db.execSQL("DELETE FROM `tv_controller`");
            _db.execSQL("DELETE FROM `driver_skill_record`");
            _db.execSQL("DELETE FROM `driver_sucheng_record`");
            _db.execSQL("DELETE FROM `phone_num`");
            _db.execSQL("DELETE FROM `driver_category_record`");
            _db.execSQL("DELETE FROM `driver_exam_record`");
            _db.execSQL("DELETE FROM `driver_new_record`");
            _db.execSQL("DELETE FROM `driver_diff_record`");
            _db.execSQL("DELETE FROM `dynamic_ab`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so the transaction is always closed, even after a
            // failed delete. The WAL checkpoint then copies logged pages into the main file.
            // VACUUM runs only when no transaction is still open, because SQLite rejects VACUUM
            // inside a transaction. A caller that wrapped this call in its own transaction
            // therefore gets the deletes but no VACUUM.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Returns an empty list, so Room has no automatic migrations to run for this database.
    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    // Returns an empty set, meaning Room need not be given any auto-migration spec classes for
    // this database.
    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecs;
    }

    // Maps each DAO interface to the type-converter classes its implementation needs. Room uses
    // the map to check that those converters were supplied when the database was built. It holds
    // one entry for each of the ten DAOs, and since it is a HashMap, the order of the puts has no
    // effect.
    @Override
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(DeviceDao.class, DeviceDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(TvControllerDao.class, TvControllerDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(DriverSkillRecordDao.class, DriverSkillRecordDaoImpl.getRequiredConverters());
        // The DriverSuchengRecordDao key takes its converter list from DriverRecordDaoImpl, the
        // class that suchengRecordDao() instantiates.
        _typeConvertersMap.put(DriverSuchengRecordDao.class, DriverRecordDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(CategoryRecordDao.class, CategoryRecordDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(DriverExamRecordDao.class, DriverExamRecordDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(DriverNewRecordDao.class, DriverNewRecordDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(DriverDiffRecordDao.class, DriverDiffRecordDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(PhoneNumDao.class, PhoneNumDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(DynamicAbDao.class, DynamicAbDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
