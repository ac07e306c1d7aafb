/*
 * Gates downloads into the public Downloads folder. startDownload shows a toast when notifications
 * are off on API 33+, and turns away a URL that is already active. If a file with that name
 * already exists, it goes straight to the callback; otherwise realDownload marks the URL active
 * and starts DownloadService. The only shared state is the activeUrls set. A URL stays in it until
 * removeActiveUrl is called or the storage-permission check in realDownload fails.
 */
package com.elnovik.mod_base.helper

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.elnovik.mod_base.service.DownloadService
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object DownloadHelper {
    val instance get() = this

    //全局的正在下载列表
    private val activeUrls = mutableSetOf<String>()

    /**
     * 从正在下载列表中移除
     */
    fun removeActiveUrl(url: String) {
        // Removing a URL that is not in the set does nothing.
        activeUrls.remove(url)
    }


    /**
     * 查询文件是否存在
     */
    fun findDownloadedFile(fileName: String): File? {
        // The name is resolved directly inside the shared public Downloads directory, not an
        // app-private one.
        val externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val outputFile = File(externalStoragePublicDirectory, fileName)
        return if (outputFile.exists()) outputFile else null
    }

    fun getDownloadedFile(fileName: String): File? = findDownloadedFile(fileName)

    /**
     * 发送通知-开始下载
     * sdk>=33, 需要先开启通知权限
     */
    fun startDownload(context: Context, url: String, fileName: String, fileHasSave: (File) -> Unit) {
        // This is only a warning: without notification permission the method still goes on to
        // check and start the download.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                CoroutineScope(Dispatchers.Main).launch {
                    Toast.makeText(context, "请先开启通知权限，否则无法显示下载进度", Toast.LENGTH_SHORT).show()
                }
        }
        // Duplicates are detected by URL string only, so two different URLs saving to the same
        // file name both get through.
        if (activeUrls.contains(url)) {
            CoroutineScope(Dispatchers.Main).launch {
                Toast.makeText(context, "文件正在下载中，请勿重复下载", Toast.LENGTH_SHORT).show()
            }
            return
        }

        val downloadedFile = findDownloadedFile(fileName)
        // When the file exists, no service starts and the URL is never added to activeUrls.
        if (downloadedFile != null && downloadedFile.exists()) {
            fileHasSave(downloadedFile)
        } else {
            realDownload(context, url, fileName)
        }
    }

    /**
     * 检查存储权限后启动下载服务
     */
    private fun realDownload(context: Context, url: String, fileName: String) {
        // The URL is marked active before the permission check, which is why the failing branch
        // below removes it again.
        activeUrls.add(url)

        //检查存储权限，保存到公共目录
        if (Build.VERSION.SDK_INT <29 && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(context as Activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),1001)
            CoroutineScope(Dispatchers.Main).launch {
                Toast.makeText(context, "请先授权存储权限", Toast.LENGTH_SHORT).show()
            }
            activeUrls.remove(url)
            return
        }

        // 启动前台服务
        val serviceIntent = Intent(context, DownloadService::class.java).apply {
            // The service receives the URL and target name under the keys "url" and "fileName".
            putExtra("url", url)
            putExtra("fileName", fileName)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(serviceIntent)
        } else {
            @Suppress("DEPRECATION")
            context.startService(serviceIntent)
        }
    }

    /**
     * 动态权限-请求通知权限(sdk>=33)
     */
    fun requestNotificationPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // Request code 1002 tells this result apart from the storage request (1001) in the
                // activity's permission callback.
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1002)
            }
        }
    }
}
