package subtitle;

import util.Keep2;

/**
 * A marker interface that declares no members.
 */
@Keep2
public interface CueMarker {
}
