/*
 * Empty marker interface; @Keep stops code shrinking from removing it.
 */
package subtitle;

import androidx.annotation.Keep;

@Keep
public interface CueMarker {
}
