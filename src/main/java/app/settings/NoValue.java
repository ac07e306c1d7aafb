package app.settings;

import org.jetbrains.annotations.NotNull;

/**
 * NONE is -1, so it can mark "unset" only where valid values are non-negative.
 */
public final class NoValue {
    @NotNull
    public static final NoValue INSTANCE = new NoValue();

    // Sentinel for an unset value.
    public final static int NONE = -1;
}
