/*
 * Names the files and directories kept in the app's private storage and computes MD5 checksums of
 * files. Each directory getter builds a path under filesDir or cacheDir and creates it on demand.
 * The per-user directory also holds the Room database file.
 */
package com.calnevo.lib_repository

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

object AppFileManager {
    const val RESOURCE_DIR = "resource"
    const val USER_INFO_FILE = "user_info.json"
    const val USER_SETTINGS_FILE = "userSettings.json"
    const val SYNC_FILE = "sync.json"
    const val DATA_DB_FILE = "data.db"
    const val DB_INFO_FILE = "db_info.json"

    /**
     * Streams the file through the digest in 8 KB chunks so a large file is never loaded whole,
     * then renders the 16-byte digest as 32 lowercase hex characters.
     */
    fun md5(file: File): String {
        val buffer = ByteArray(8192)

        try {
            val md5 = MessageDigest.getInstance("MD5")
            FileInputStream(file).use { fileInputStream ->
                while (true) {
                    val len = fileInputStream.read(buffer)

                    if (len == -1) {
                        break
                    }
                    md5.update(buffer, 0, len)
                }
            }
            val d = md5.digest()

            val sb = StringBuilder(d.size * 2)

            for (b in d) {
                // High nibble first, and masking with 0x0f drops the sign extension of negative
                // bytes: a byte 0xA3 becomes 'a' then '3'.
                sb.append(Character.forDigit(b.toInt() shr 4 and 0x0f, 16))
                sb.append(Character.forDigit(b.toInt() and 0x0f, 16))
            }
            return sb.toString()
        } catch (e: Throwable) {
            throw RuntimeException("无法转md5", e)
        }
    }

    fun getUserDir(context: Context, userId: Int, createDirs: Boolean = true): File {
        // Id -1 maps to user/_default/ and any other id to its number, so id 42 gives
        // files/user/42/.
        val file = File(context.filesDir, "user/${if (userId == -1) "_default" else userId}/")

        if (createDirs && !file.exists()) {
            file.mkdirs()
        }
        return file
    }

    fun getMediaDir(context: Context): File {
        val dir = File(context.cacheDir, "media")

        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    fun getCacheDeveloperDir(context: Context): File {
        val dir = File(context.cacheDir, "developer")

        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    fun getTmpUploadDir(context: Context): File {
        val dir = File(context.cacheDir, "tmp_upload")

        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    fun getDeveloperDir(context: Context): File {
        val dir = File(context.filesDir, "developer")

        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    fun getDataDbFile(context: Context, userId: Int) = File(getUserDir(context, userId), DATA_DB_FILE)
}
