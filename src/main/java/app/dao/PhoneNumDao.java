/*
 * Declares Room access to phone_num, keyed by the phone column: list all rows, look one up,
 * insert, update and delete by phone. PhoneNumDaoImpl implements it.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.database.PhoneNum;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

@Dao
public abstract class PhoneNumDao {
    @Query("SELECT * FROM phone_num")
    @Nullable
    public abstract List<PhoneNum> getAll();

    @Query("SELECT * FROM phone_num WHERE phone=:phone")
    @Nullable
    public abstract PhoneNum getByPhone(@NotNull String phone);

    @Insert
    public abstract void insert(@NotNull PhoneNum billPO);

    @Update
    public abstract void update(@NotNull PhoneNum billPO);

    /**
     * Deletes every row whose phone equals the argument, whatever its id.
     */
    @Query("DELETE FROM phone_num WHERE phone=:phone")
    public abstract void deleteByPhone(@NotNull String phone);
}
