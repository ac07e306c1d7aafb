/*
 * Holds the integer page-state codes, normal or error, plus one shared instance.
 */
package com.elnovik.mod_base.base.mvvm;

import org.jetbrains.annotations.NotNull;

public final class PageState {
    public static final int TYPE_ERROR = 1;
    public static final int TYPE_NORMAL = 0;
    @NotNull
    public static final PageState instance = new PageState();
}
