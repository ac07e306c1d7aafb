package com.elnovik.mod_base.ktx;

import hf.m_2;

/**
 * Progress starts at -1 and index at null until a setter runs.
 */
public final class ProgressState {
    @m_2
    public Integer index;
    public float progress = -1.0F;

    @m_2
    public final Integer getIndex() {
        return index;
    }

    public final void setIndex(@m_2 Integer index) {
        this.index = index;
    }

    public final float getProgress() {
        return progress;
    }

    public final void setProgress(float progress) {
        this.progress = progress;
    }
}
