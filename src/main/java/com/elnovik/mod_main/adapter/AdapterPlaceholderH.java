package com.elnovik.mod_main.adapter;

/**
 * Empty final class with no members; it cannot be subclassed.
 */
public final class AdapterPlaceholderH {
}
