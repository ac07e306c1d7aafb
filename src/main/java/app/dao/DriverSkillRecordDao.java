/*
 * Declares Room queries for driver_skill_record. Reads and deletes are filtered by kemu and
 * driverType, optionally narrowed by questionId, and single entities can be inserted and updated.
 * DriverSkillRecordDaoImpl implements these methods.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.database.DriverSkillRecord;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

@Dao
public abstract class DriverSkillRecordDao {
    @Query("SELECT * FROM driver_skill_record WHERE kemu=:kemu And driverType=:driverType")
    @Nullable
    abstract public List<DriverSkillRecord> getByKemuAndType(int kemu, int driverType);

    /**
     * The id parameter is matched against the questionId column, not the table's id.
     */
    @Query("SELECT * FROM driver_skill_record WHERE questionId=:id AND kemu=:kemu AND driverType=:driverType")
    @Nullable
    abstract public DriverSkillRecord getByQuestionKemuAndType(int id, int kemu, int driverType);

    @Insert
    abstract public void insert(@NotNull DriverSkillRecord billPO);

    @Update
    abstract public void update(@NotNull DriverSkillRecord billPO);

    @Query("DELETE FROM driver_skill_record WHERE kemu=:kemu AND driverType=:driverType")
    abstract public void deleteByKemuAndType(int kemu, int driverType);

    @Query("DELETE FROM driver_skill_record WHERE questionId=:id AND kemu=:kemu AND driverType=:driverType")
    abstract public void deleteByQuestionKemuAndType(int id, int kemu, int driverType);
}
