/*
 * Declares the Room database with ten entity tables and one DAO accessor for each; Room generates
 * the implementation. The schema version comes from DBVersion.VERSION_2, and Room requires that
 * version to be raised, with a migration, whenever the entity schemas change.
 */
package com.calnevo.lib_repository

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.control.entity.ControllerEntityConverter
import app.dao.CategoryRecordDao
import app.dao.DeviceDao
import app.dao.DriverDiffRecordDao
import app.dao.DriverExamRecordDao
import app.dao.DriverNewRecordDao
import app.dao.DriverSkillRecordDao
import app.dao.DriverSuchengRecordDao
import app.dao.DynamicAbDao
import app.dao.PhoneNumDao
import app.dao.TvControllerDao
import app.database.Device
import app.database.DriverCategoryRecord
import app.database.DriverDiffRecord
import app.database.DriverExamRecord
import app.database.DriverNewRecord
import app.database.DriverSkillRecord
import app.database.DriverSuchengRecord
import app.database.DynamicAb
import app.database.PhoneNum
import app.database.TvController

/**
 * 每个用户的 Room 数据库（实现见 AppDataBase_Impl）
 */
@Database(
    entities = [Device::class, TvController::class, DriverSkillRecord::class, DriverSuchengRecord::class,
        PhoneNum::class, DriverCategoryRecord::class, DriverExamRecord::class, DriverNewRecord::class,
        DriverDiffRecord::class, DynamicAb::class],
    version = DBVersion.VERSION_2
)
/**
 * ControllerEntityConverter applies to every entity and DAO in this database.
 */
@TypeConverters(ControllerEntityConverter::class)
abstract class AppDataBase : RoomDatabase() {
    /**
     * Room implements each abstract accessor, which returns the DAO for its table.
     */
    abstract fun DeviceDao(): DeviceDao
    abstract fun TVControllerDao(): TvControllerDao
    abstract fun skillRecordDao(): DriverSkillRecordDao
    abstract fun suchengRecordDao(): DriverSuchengRecordDao
    abstract fun phoneNumDao(): PhoneNumDao
    abstract fun categoryDao(): CategoryRecordDao
    abstract fun examRecordDao(): DriverExamRecordDao
    abstract fun newRecordDao(): DriverNewRecordDao
    abstract fun diffRecordDao(): DriverDiffRecordDao
    abstract fun dynamicAbDao(): DynamicAbDao
}
