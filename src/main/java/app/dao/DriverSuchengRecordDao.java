/*
 * Declares Room access to driver_sucheng_record. Every lookup and delete is scoped by cid as well
 * as by kemu and driverType, and questionId narrows a query to a single record. Room supplies the
 * bodies for these annotated abstract methods.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.database.DriverSuchengRecord;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

@Dao
public abstract class DriverSuchengRecordDao {
    @Query("SELECT * FROM driver_sucheng_record WHERE cid=:cid AND kemu=:kemu AND driverType=:driverType")
    @Nullable
    public abstract List<DriverSuchengRecord> getByCidKemuAndType(int cid, int kemu, int driverType);

    /**
     * Returns one record or null. The id parameter is matched against questionId, not the table's
     * id.
     */
    @Query("SELECT * FROM driver_sucheng_record WHERE questionId=:id AND cid=:cid AND kemu=:kemu AND driverType=:driverType")
    @Nullable
    public abstract DriverSuchengRecord getByQuestionCidKemuAndType(int id, int cid, int kemu, int driverType);

    @Insert
    public abstract void insert(@NotNull DriverSuchengRecord billPO);

    @Update
    public abstract void update(@NotNull DriverSuchengRecord billPO);

    /**
     * Removes all records for one cid within a kemu and driverType. The doubled space in the SQL
     * has no effect.
     */
    @Query("DELETE FROM driver_sucheng_record WHERE cid=:cid AND kemu=:kemu  AND driverType=:driverType")
    public abstract void deleteByCidKemuAndType(int cid, int kemu, int driverType);

    @Query("DELETE FROM driver_sucheng_record WHERE questionId=:id AND cid=:cid AND kemu=:kemu AND driverType=:driverType")
    public abstract void deleteByQuestionCidKemuAndType(int id, int cid, int kemu, int driverType);
}
