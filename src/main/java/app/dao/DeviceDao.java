/*
 * Declares Room access to the device table; Room generates the implementation that does the work.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.ArrayList;
import java.util.List;

import app.database.Device;

/**
 * device 表的访问（DeviceDaoImpl 实现）
 */
@Dao
public abstract class DeviceDao {
    /**
     * Room's default conflict strategy aborts, so inserting an existing id fails; update below
     * replaces instead.
     */
    @Insert
    public abstract void insert(Device device);

    /**
     * REPLACE deletes a clashing row and inserts this one, so it also adds a device that was not
     * stored yet.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void update(Device device);

    @Query("DELETE FROM device WHERE id=:id")
    public abstract void deleteById(int id);

    @Query("DELETE FROM device WHERE id IN (:ids)")
    public abstract void deleteByIds(ArrayList<Integer> ids);

    @Query("SELECT * FROM device")
    public abstract List<Device> getAll();

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM device WHERE id=:id")
    public abstract Device getById(int id);
}
