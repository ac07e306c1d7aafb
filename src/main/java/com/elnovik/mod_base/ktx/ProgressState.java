/*
 * Holds two public mutable fields with matching getters and setters: a nullable Integer index,
 * null until set, and a float progress starting at -1.0.
 */
package com.elnovik.mod_base.ktx;

import org.jetbrains.annotations.Nullable;

public final class ProgressState {
    @Nullable
    public Integer index;
    public float progress = -1.0F;

    @Nullable
    public final Integer getIndex() {
        return index;
    }

    public final void setIndex(@Nullable Integer index) {
        this.index = index;
    }

    public final float getProgress() {
        return progress;
    }

    public final void setProgress(float progress) {
        this.progress = progress;
    }
}
