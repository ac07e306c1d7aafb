/*
 * Declares the Room queries for the driver_exam_record table. Lists and deletes are scoped by a
 * kemu and driverType pair, and single rows are found by questionId within that pair.
 * DriverExamRecordDaoImpl carries out each method with direct SQLite calls.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.database.DriverExamRecord;

import java.util.List;

@Dao
public abstract class DriverExamRecordDao
{
    @Query("SELECT * FROM driver_exam_record WHERE kemu=:kemu And driverType=:driverType")
    public abstract @Nullable List<DriverExamRecord> getAllByKemuAndDriverType(int kemu, int driverType);

    /**
     * All three columns must match, so the same questionId under another kemu or driverType is a
     * separate row.
     */
    @Query("SELECT * FROM driver_exam_record WHERE questionId=:id AND kemu=:kemu AND driverType=:driverType")
    public abstract @Nullable DriverExamRecord getByQuestionId(int id, int kemu, int driverType);

    @Insert
    public abstract void insert(@NotNull DriverExamRecord bean);

    @Update
    public abstract void update(@NotNull DriverExamRecord bean);

    @Query("DELETE FROM driver_exam_record WHERE questionId=:id AND kemu=:kemu AND driverType=:driverType")
    public abstract void deleteByQuestionId(int id, int kemu, int driverType);

    /**
     * Clears a whole kemu and driverType scope; when no row matches, nothing happens.
     */
    @Query("DELETE FROM driver_exam_record WHERE kemu=:kemu AND driverType=:driverType")
    public abstract void deleteByKemuAndDriverType(int kemu, int driverType);
}
