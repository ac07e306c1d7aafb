/*
 * Declares an empty interface marked @NonNullApi; it has no members.
 */
package app.download.hls;

import com.google.android.exoplayer2.util.NonNullApi;

@NonNullApi
public interface HlsMarker {
}
