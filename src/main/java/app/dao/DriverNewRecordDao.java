/*
 * Declares the Room queries for the driver_new_record table. Records are listed or deleted by kemu
 * and driverType, fetched or deleted by questionId within that pair, and inserted or updated as
 * whole records.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.database.DriverNewRecord;

import java.util.List;

@Dao
public abstract class DriverNewRecordDao
{
    @Query("SELECT * FROM driver_new_record WHERE kemu=:kemu And driverType=:driverType")
    public abstract @Nullable List<DriverNewRecord> getAllByKemuAndDriverType(int kemu, int driverType);

    @Query("SELECT * FROM driver_new_record WHERE questionId=:id AND kemu=:kemu AND driverType=:driverType")
    public abstract @Nullable DriverNewRecord getByQuestionId(int id, int kemu, int driverType);

    @Insert
    public abstract void insert(@NotNull DriverNewRecord bean);

    @Update
    public abstract void update(@NotNull DriverNewRecord bean);

    @Query("DELETE FROM driver_new_record WHERE questionId=:id AND kemu=:kemu AND driverType=:driverType")
    public abstract void deleteByQuestionId(int id, int kemu, int driverType);

    /**
     * Removes every record for one kemu and driverType pair and leaves other pairs untouched.
     */
    @Query("DELETE FROM driver_new_record WHERE kemu=:kemu AND driverType=:driverType")
    public abstract void deleteByKemuAndDriverType(int kemu, int driverType);
}
