/*
 * Lists the cache choices, including none, with HASH_MAP as the default.
 */
package app.cache

/**
 * 缓存介质的类型
 */
enum class CacheType {
    SPARSE_ARRAY,

    HASH_MAP,

    /**
     * 不使用缓存
     */
    NO_CACHE,
    ;

    companion object {
        /**
         * 默认的类型
         */
        val DEFAULT: CacheType = HASH_MAP
    }
}
