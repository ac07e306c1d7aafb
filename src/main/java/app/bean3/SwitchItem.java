/*
 * Serializable pair of int flags, each also read as a boolean that is true only for the value 1.
 */
package app.bean3;

import java.io.Serializable;

public final class SwitchItem implements Serializable {
    private int is_switch;
    private int is_checked;

    /**
     * Only an exact 1 counts, so the default 0 and any other value such as 2 give false.
     */
    public final boolean isDefaultSelected() {
        return this.is_checked == 1;
    }

    /**
     * Uses the same exactly-1 rule as isDefaultSelected, applied to is_switch.
     */
    public final boolean isShowSwitch() {
        return this.is_switch == 1;
    }

    public final int is_checked() {
        return this.is_checked;
    }

    public final int is_switch() {
        return this.is_switch;
    }

    public final void set_checked(int is_checked) {
        this.is_checked = is_checked;
    }

    public final void set_switch(int is_switch) {
        this.is_switch = is_switch;
    }
}
