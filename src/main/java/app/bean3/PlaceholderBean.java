/*
 * Serializable class with no fields or methods of its own.
 */
package app.bean3;

import java.io.Serializable;

public final class PlaceholderBean implements Serializable {
}
