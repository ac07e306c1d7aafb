/*
 * Serializable holder for two int settings, each starting at 1.
 */
package app.bean3;

import java.io.Serializable;

public final class PageSettings implements Serializable {
    private int kind = 1;
    private int type = 1;

    public final int getKind() {
        return this.kind;
    }

    public final int getType() {
        return this.type;
    }

    /**
     * True only when kind is exactly 1, so it is true for a fresh instance.
     */
    public final boolean isPageB() {
        return this.kind == 1;
    }

    public final void setKind(int kind) {
        this.kind = kind;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
