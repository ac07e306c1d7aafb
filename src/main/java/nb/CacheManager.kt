/*
 * Reports and clears the app's internal and external cache directories. size adds up the lengths
 * of all files under them and formats the total; clear deletes each entry inside them.
 */
package nb

import android.content.Context
import android.text.format.Formatter
import java.io.File

/**
 * 应用缓存：内部与外部 cache 目录
 */
object CacheManager {
    /** 缓存大小，如 "1.25 MB" */
    fun size(context: Context): String =
        Formatter.formatFileSize(context, cacheDirs(context).sumOf { dir -> dir.walkBottomUp().filter { it.isFile }.sumOf { it.length() } })

    /** 清空缓存目录里的内容（目录本身保留） */
    fun clear(context: Context) {
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    /**
     * externalCacheDir is null when external storage is unavailable, and listOfNotNull then leaves
     * only the internal directory.
     */
    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)
}
