package com.elnovik.mod_main.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.elnovik.mod_base.base.app.BaseApplication
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ImageDownloader {
    fun downloadAndSaveImage(imageUrl: String, fileName: String): File? {
        try {
            // Step 1: Download the image using java.net.URL
            val url = URL(imageUrl)
            val connection = url.openConnection()
            connection.connect()

            // Step 2: Read the image into a Bitmap
            val inputStream = connection.getInputStream()
            // A null from decodeStream throws when passed to scaleToDensity, which lands in the
            // catch below and returns null.
            val originalBitmap = BitmapFactory.decodeStream(inputStream)
            inputStream.close()

            // Step 3: Detect the device's screen density
            val densityBucket = getDensityBucket()

            // Step 4: Convert the image based on the screen density bucket
            val dpi = when (densityBucket) {
                "xxhdpi" -> 480
                "xhdpi" -> 320
                "hdpi" -> 240
                else -> 160 // Default to "mdpi"
            }
           // The target is the bucket value for this same device, so the factor is at most 1: on a
           // 440 dpi device the bucket is xhdpi and the factor is 320 / 440 ≈ 0.727.
           val resizedBitmap = scaleToDensity(originalBitmap, dpi)

            // Step 5: Save the converted image as PNG to the local hard disk
            return saveBitmapAsPng(resizedBitmap, densityBucket, fileName)

        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

     private fun copyToCacheDir(context: Context, imageUrl: String): String {
         try {
             val future: FutureTarget<File?> = Glide.with(context).asFile().load(imageUrl).submit()
             // get() blocks until Glide finishes, so this must run off the main thread.
             val cachedFile = future.get()
             // The name is everything after the last '/' of the URL, query included, so two URLs
             // with the same last segment overwrite one cache file.
             val file = File(context.cacheDir, File(imageUrl).name)
             cachedFile!!.copyTo(file, overwrite = true)
             return file.absolutePath
         } catch (e: Exception) {
             e.printStackTrace()
             // A failed copy returns an empty string rather than null.
             return ""
         }
    }

    fun downloadTwoImages(context: Context,
       url1: String,  url2: String?,  onDownloadComplete: (List<String>?) -> Unit) {
        // A fresh scope per call isn't tied to any lifecycle, so the callback runs even after the
        // caller is gone.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // List to store all download tasks
                val downloadTasks = mutableListOf<Deferred<String?>>()

                // Add first image to the download tasks list
                downloadTasks.add(async {
                    copyToCacheDir(context, url1)
                })

                // Add second image to the download tasks list (only if URL2 is provided)
                url2?.let {
                    if(!it.isEmpty()) {
                        downloadTasks.add(async {
                            copyToCacheDir(context, url2)
                        })
                    }
                }

                // Wait for all download tasks to finish
                val results = downloadTasks.awaitAll()

                // Filter out any null results
                val successPaths = results.filterNotNull()

                // Paths keep the order url1, then url2.
                if (successPaths.isNotEmpty()) {
                    // Notify that downloads are complete
                    withContext(Dispatchers.Main) {
                        onDownloadComplete(successPaths)
                    }
                } else {
                    // No successful downloads
                    withContext(Dispatchers.Main) {
                        onDownloadComplete(null)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    onDownloadComplete(null)
                }
            }
        }
    }

    /**
     * Function to get the density bucket of the system display
     *
     * @return Density bucket name (xxhdpi, xhdpi, hdpi or mdpi)
     */
    fun getDensityBucket(): String {
        val dpi = Resources.getSystem().displayMetrics.densityDpi

        // Thresholds match the standard bucket values; for example, 420 dpi maps to xhdpi and 640
        // dpi to xxhdpi.
        return when {
            dpi >= 480 -> "xxhdpi"
            dpi >= 320 -> "xhdpi"
            dpi >= 240 -> "hdpi"
            else -> "mdpi"
        }
    }

    fun isFilePresent(filePath: String?): Boolean {
        if (filePath.isNullOrEmpty()) {
            return false
        }

        // Create a File object using the provided file path
        val file = File(filePath)

        // Check if the file exists and return the result
        return file.exists()
    }

    /**
     * Function to scale a bitmap from the density of the system to the given density
     *
     * @param originalBitmap The original bitmap to scale
     * @param densityDpi The target density
     * @return Scaled bitmap
     */
    fun scaleToDensity(originalBitmap: Bitmap,  densityDpi: Int): Bitmap {
        // Calculate the scale factor based on density
        val scaleFactor = densityDpi / Resources.getSystem().displayMetrics.densityDpi.toFloat()

        // Compute the new width and height based on scale factor
        val newWidth = (originalBitmap.width * scaleFactor).toInt()
        // toInt truncates: 1000 px at a factor of 0.727 gives 727. A very small image can truncate
        // to 0, which makes createScaledBitmap throw.
        val newHeight = (originalBitmap.height * scaleFactor).toInt()

        // Create a scaled bitmap based on the new dimensions
        return Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, true)
    }

    /**
     * Function to save the scaled image as a PNG file
     *
     * @param bitmap The scaled bitmap to save
     * @param folderName The density bucket (e.g., xhdpi, hdpi, mdpi)
     * @param fileName The file name to save the image
     * @return The saved image file
     */
    fun saveBitmapAsPng(bitmap: Bitmap, folderName: String, fileName: String): File {
        // Create a folder for the specified density bucket in the application's external storage
        val folder = File(BaseApplication.instance.getExternalFilesDir(null), folderName)

        // Create the folder if it doesn't exist
        if (!folder.exists()) {
            // The mkdirs result is ignored; if the folder can't be made, FileOutputStream throws.
            folder.mkdirs()
        }

        // Create the file where the image will be saved
        val file = File(folder, fileName)

        // Save the bitmap as a PNG file
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        }

        return file
    }
}
