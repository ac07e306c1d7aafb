/*
 * Declares Room queries on the `tv_controller` table: fetch one row by id (null when absent),
 * fetch all rows, insert, insert-or-replace, and delete one id or a list of ids.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.database.TvController;

import java.util.ArrayList;
import java.util.List;

@Dao
public abstract class TvControllerDao {
    @Query("SELECT * FROM tv_controller WHERE id=:id")
    @Nullable
    public abstract TvController getById(int id);

    @Query("SELECT * FROM tv_controller ")
    @NotNull
    public abstract List<TvController> getAll();

    @Insert
    public abstract void insert(@NotNull TvController tvController);

    /**
     * REPLACE deletes any row with a conflicting id and then inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertOrReplace(@NotNull TvController knowledgePO);

    @Query("DELETE FROM tv_controller WHERE id=:id")
    public abstract void deleteById(int id);

    @Query("DELETE FROM tv_controller WHERE id IN (:ids)")
    public abstract void deleteByIds(@NotNull ArrayList<Integer> ids);
}
