/*
 * Serializable holder for three city-related values: two lists and one single item. It is filled
 * and read only through setters and getters, with no checks or copying in between.
 */
package app.bean3;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.ArrayList;

public final class CityInfo implements Serializable {

    /**
     * All three fields start as null, so a reader must handle null until the matching setter is
     * called.
     */
    @Nullable
    private ArrayList<CityList> all_city;

    @Nullable
    private ArrayList<CityItem> hot_city;

    @Nullable
    private CityItem now_city;

    /**
     * Returns the stored list itself, so changes a caller makes to it show in this object.
     */
    @Nullable
    public final ArrayList<CityList> getAll_city() {
        return this.all_city;
    }

    @Nullable
    public final ArrayList<CityItem> getHot_city() {
        return this.hot_city;
    }

    @Nullable
    public final CityItem getNow_city() {
        return this.now_city;
    }

    public final void setAll_city(@Nullable ArrayList<CityList> all_city) {
        this.all_city = all_city;
    }

    public final void setHot_city(@Nullable ArrayList<CityItem> hot_city) {
        this.hot_city = hot_city;
    }

    public final void setNow_city(@Nullable CityItem now_city) {
        this.now_city = now_city;
    }
}
