/*
 * Declares Room operations on the dynamic_ab table: insert and update, lookups by string id, by
 * type, or by type with kemu and car_type, and a deleteAll that empties the table. Lookups return
 * null when nothing matches.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.database.DynamicAb;

@Dao
public abstract class DynamicAbDao {
    @Insert
    public abstract void insert(@NotNull DynamicAb dynamicAb);

    @Update
    public abstract void update(@NotNull DynamicAb dynamicAb);

    @Nullable
    @Query("SELECT * FROM dynamic_ab WHERE id=:id")
    public abstract DynamicAb getById(@NotNull String id);

    @Nullable
    @Query("SELECT * FROM dynamic_ab WHERE type=:type")
    public abstract DynamicAb getByType(int type);

    /**
     * The driverType argument is matched against the car_type column.
     */
    @Nullable
    @Query("SELECT * FROM dynamic_ab WHERE type=:type AND kemu=:kemu AND car_type=:driverType")
    public abstract DynamicAb getByTypeKemuCarType(int type, int kemu, int driverType);

    @Query("DELETE FROM dynamic_ab")
    public abstract void deleteAll();
}
