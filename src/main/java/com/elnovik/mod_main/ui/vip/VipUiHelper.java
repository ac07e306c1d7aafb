/*
 * Declares an empty final class with no members, state or behaviour.
 */
package com.elnovik.mod_main.ui.vip;

public final class VipUiHelper {
}
