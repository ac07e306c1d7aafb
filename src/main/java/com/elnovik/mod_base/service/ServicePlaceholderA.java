package com.elnovik.mod_base.service;

/**
 * Empty final class with no members; it cannot be subclassed.
 */
public final class ServicePlaceholderA {
}
