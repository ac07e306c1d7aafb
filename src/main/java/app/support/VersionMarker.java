package app.support;

import annotations.SinceVersion;

/**
 * Holds a single empty method tagged with {@code @SinceVersion}.
 */
public final class VersionMarker {

    /**
     * Calling this does nothing; the annotation's version string is its only content.
     */
    @SinceVersion(version = "1.6")
    public static void markVersion() {}
}
