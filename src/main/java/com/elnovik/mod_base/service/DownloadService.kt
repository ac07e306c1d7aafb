/*
 * Downloads a file from a URL passed in the start intent into the public Downloads folder, running
 * as a foreground service that shows a progress notification. Each start bumps a shared
 * AtomicInteger and launches a plain thread that calls downloadFile. That thread's finally block
 * then releases the URL in DownloadHelper, decrements the counter, stops the service once the
 * counter reaches zero, and broadcasts "download_complete". Toasts are launched on the main
 * dispatcher because all the work runs off the main thread.
 */
package com.elnovik.mod_base.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.app.NotificationCompat
import com.elnovik.mod_base.helper.DownloadHelper
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadService : Service() {
    private val channelId = "download_channel"
    /**
     * Counts the downloads still running across threads, so the service stops only after the last
     * one ends.
     */
    private val activeDownloads = AtomicInteger(0)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
    }

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId, "文件下载", NotificationManager.IMPORTANCE_HIGH
            )
            val manager = getSystemService(NotificationManager::class.java)
            manager.createNotificationChannel(channel)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            // A start without a url does no work, and START_NOT_STICKY keeps the system from
            // restarting the service for it.
            val url = it.getStringExtra("url") ?: return START_NOT_STICKY
            val fileName = it.getStringExtra("fileName") ?: "downloaded_file"

            // 启动前台服务
            startForeground(1, buildProgressNotification(0))
            // The foreground notification uses id 1, the same id updateProgress posts to, so
            // progress updates replace it; every concurrent download writes to that one
            // notification.
            activeDownloads.incrementAndGet()

            // 在子线程中执行下载
            Thread {
                try {
                    // 显示下载开始的 Toast
                    CoroutineScope(Dispatchers.Main).launch {
                        Toast.makeText(this@DownloadService, "文件开始下载，可以在通知栏查看下载进度", Toast.LENGTH_SHORT).show()
                    }

                    downloadFile(url, fileName)
                } finally {
                    // 无论成功失败都要确保清理资源
                    DownloadHelper.instance.removeActiveUrl(url)
                    // downloadFile catches its own exceptions, so this cleanup runs after both
                    // success and failure.
                    if (activeDownloads.decrementAndGet() == 0) {
                        stopForeground(true)
                        stopSelf()
                    }
                    // The broadcast goes out after a failure too, so receiving it does not by
                    // itself mean the file was written.
                    sendDownloadBroadcast(applicationContext, fileName)
                }
            }.start()

            // START_STICKY lets the system recreate the service after it is killed; that restart
            // passes a null intent and falls through to START_NOT_STICKY.
            return START_STICKY
        }
        return START_NOT_STICKY
    }

    /**
     * Any exception is printed and shown in a toast rather than rethrown, including one thrown by
     * createOutputStream.
     */
    private fun downloadFile(url: String, fileName: String) {
        try {
            val u = URL(url)
            val connection = u.openConnection()
            connection.connect()
            // contentLength is -1 when the server sends no length, which turns off the percent
            // updates below.
            val fileLength = connection.contentLength  // 获取文件总大小

            // The same connection supplies both the content length and the data stream.
            BufferedInputStream(connection.getInputStream()).use { input ->
                createOutputStream(fileName).use { output ->

                    val data = ByteArray(4096)
                    var total: Long = 0
                    var count: Int

                    while (input.read(data).also { count = it } != -1) {
                        total += count
                        output.write(data, 0, count)
                        // 更新通知进度
                        if (fileLength > 0) {
                            // For example, 2048 of 8192 bytes gives 2048 * 100 / 8192 = 25; total
                            // is a Long, so the multiplication does not overflow on large files.
                            val progress = (total * 100 / fileLength).toInt()
                            updateProgress(progress)
                        }
                    }

                    output.flush()
                }
            }

            showCompletedNotification(fileName)
        } catch (e: Exception) {
            e.printStackTrace()
            CoroutineScope(Dispatchers.Main).launch {
                Toast.makeText(this@DownloadService, "下载失败: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * On API 29 and later this inserts a MediaStore Downloads row and writes through its URI;
     * older versions write straight into the public Downloads directory.
     */
    private fun createOutputStream(fileName: String): OutputStream {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = contentResolver
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "application/octet-stream") // 设置适当的MIME类型
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            }
            val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
            // A null result from insert or openOutputStream throws here, and downloadFile reports
            // it as a failed download.
            return resolver.openOutputStream(uri!!)!!
        } else {

            val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            val file = File(directory, fileName)
            val basePath = directory.canonicalPath
            // Rejects names whose canonical path leaves the Downloads directory; for example,
            // "../x" resolves to the parent directory and throws.
            if (!file.canonicalPath.startsWith(basePath + File.separator)) {
                throw IllegalArgumentException("Invalid file name: $fileName")
            }
            return FileOutputStream(file)
        }
    }

    // 发送下载完成广播
    private fun sendDownloadBroadcast(applicationContext: Context, fileName: String) {
        val intent = Intent("download_complete").apply {
            putExtra("fileName", fileName)
        }
        applicationContext.sendBroadcast(intent)
    }

    private fun showCompletedNotification(fileName: String) {
        val notification = NotificationCompat.Builder(this, channelId)
            .setContentTitle("下载完成")
            .setContentText("文件已保存：$fileName")
            .setSmallIcon(android.R.drawable.stat_sys_download_done)
            .build()

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Id 2 keeps the completion notice apart from the progress notification on id 1, which
        // stopForeground removes.
        notificationManager.notify(2, notification)

        CoroutineScope(Dispatchers.Main).launch {
            Toast.makeText(this@DownloadService, "文件已下载完成", Toast.LENGTH_SHORT).show()
        }
    }

    private fun buildProgressNotification(progress: Int): Notification {
        val builder = NotificationCompat.Builder(this, channelId)
            .setContentTitle("正在下载...")
            .setContentText("下载进度: $progress%")
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(Notification.CATEGORY_PROGRESS)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setProgress(100, progress, false)
            .setOnlyAlertOnce(true)
            .setOngoing(true)

        return builder.build()
    }

    private fun updateProgress(progress: Int) {
        val notification = buildProgressNotification(progress)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(1, notification)
    }
}
