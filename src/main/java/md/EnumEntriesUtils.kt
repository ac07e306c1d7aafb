package md

import zc.ExperimentalStdlibApi
import zc.NotImplementedError
import zc.PublishedApi
import zc.WasExperimental

// Stub body: it always throws.
@WasExperimental(ExperimentalStdlibApi::class)
@SinceKotlin("2.0")
inline fun <reified T : Enum<T>> enumEntries(): EnumEntries<T> = throw NotImplementedError()


/** Returns a new read-only [List] of enum entries. */
@PublishedApi
@SinceKotlin("1.8")
public inline fun <T : Enum<T>> enumEntries(crossinline entriesProvider: () -> Array<T>): EnumEntries<T> = EnumEntriesList(entriesProvider())

/** Returns a new read-only [EnumEntries] of [entries] specified. */
@PublishedApi
@SinceKotlin("1.8")
public fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> = EnumEntriesList(entries)
