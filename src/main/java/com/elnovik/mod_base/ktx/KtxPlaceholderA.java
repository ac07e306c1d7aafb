/*
 * Declares an empty final class with no members or behavior.
 */
package com.elnovik.mod_base.ktx;

public final class KtxPlaceholderA {
}
