/*
 * Opens or writes named text files in a directory: reading returns null unless the path is a
 * regular file, and writing creates the directory first.
 */
package storage

import java.io.File
import java.io.InputStream

/**
 * 目录下按文件名读写文本文件
 */
object FileStorage {
    /** 文件不存在时返回 null */
    fun openStream(dir: File, name: String): InputStream? = File(dir, name).takeIf { it.isFile }?.inputStream()

    fun writeText(dir: File, name: String, text: String) {
        dir.mkdirs()
        File(dir, name).writeText(text)
    }
}
