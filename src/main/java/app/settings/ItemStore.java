/*
 * Contract for a store of SuChengRecordDao records that callers can add to, remove from or clear,
 * and that produces a UserSettings snapshot.
 */
package app.settings;

import app.database.UserSettings;
import app.database.SuChengRecordDao;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public interface ItemStore {
    boolean isEmpty();

    void addItem(@NotNull SuChengRecordDao suChengRecordDao);

    @NotNull
    UserSettings getSnapshot();

    void clear();

    @NotNull
    ArrayList<SuChengRecordDao> getItems();

    void setActive(boolean z);

    void removeItem(@NotNull SuChengRecordDao suChengRecordDao);
}
