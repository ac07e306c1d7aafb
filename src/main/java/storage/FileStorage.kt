package storage

import java.io.File
import java.io.InputStream

/**
 * 用户目录下的小文件读写（设置、资料 JSON）
 */
object FileStorage {
    fun openStream(directory: File, name: String): InputStream? =
        File(directory, name).takeIf { it.exists() }?.inputStream()

    fun writeText(directory: File, name: String, text: String) = File(directory, name).writeText(text)
}
