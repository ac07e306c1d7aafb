/*
 * Declares Room operations on the driver_diff_record table, filtered by question id, kemu and
 * driverType; Room generates the implementation. Single-record lookups return null when nothing
 * matches.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import app.database.DriverDiffRecord;

@Dao
public abstract class DriverDiffRecordDao {

    @Nullable
    @Query("SELECT * FROM driver_diff_record WHERE questionId=:id AND kemu=:kemu AND driverType=:driverType")
    public abstract DriverDiffRecord getByQuestionId(int id, int kemu, int driverType);

    @Query("SELECT * FROM driver_diff_record WHERE kemu=:kemu And driverType=:driverType")
    @Nullable
    public abstract List<DriverDiffRecord> getAllByKemuAndDriverType(int kemu, int driverType);

    /**
     * Removes every record of one kemu and driverType pair at once, while deleteByQuestionId
     * narrows the delete to one question.
     */
    @Query("DELETE FROM driver_diff_record WHERE kemu=:kemu AND driverType=:driverType")
    public abstract void deleteByKemuAndDriverType(int kemu, int driverType);

    @Query("DELETE FROM driver_diff_record WHERE questionId=:id AND kemu=:kemu AND driverType=:driverType")
    public abstract void deleteByQuestionId(int id, int kemu, int driverType);

    @Insert
    public abstract void insert(@NotNull DriverDiffRecord record);

    @Update
    public abstract void update(@NotNull DriverDiffRecord record);
}
