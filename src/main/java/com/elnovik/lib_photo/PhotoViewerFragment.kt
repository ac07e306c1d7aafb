/*
 * Shows one picture inside a PhotoView and connects its gestures to exit, long-press and drag
 * callbacks. The owner calls setPhotoData first, and onViewCreated must run before onLazyLoad,
 * because onLazyLoad reads the stored size, location and source and uses the lateinit views. The
 * picture is loaded either through the global PhotoViewer.imageLoader or through loadImage.
 * loadImage reads bytes from a URL, content URI or file on a background thread, decodes a
 * downsampled bitmap and posts it to the UI thread. Every load failure ends in
 * exitListener.onExit. The drag, finger-up and back-key handlers share alpha state held in Ref
 * objects.
 */
package com.elnovik.lib_photo

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elnovik.lib_photo.photoview.PhotoView
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlin.jvm.internal.Ref
import xa.LongClickListener

class PhotoViewerFragment : BaseLazyFragment() {

    lateinit var rootViewContainer: View
    lateinit var photoView: PhotoView
    /**
     * Width and height of the thumbnail. Element 0 sets the enter animation's starting scale, and
     * the whole array is passed to the PhotoView.
     */
    private var imgSize = IntArray(2)
    /**
     * Point (x, then y) that the enter animation starts from. It is also passed to the PhotoView
     * through setExitLocation.
     */
    private var exitLocation = IntArray(2)
    private var animateEnter = true
    /**
     * If this stays blank, loadImage exits at once instead of loading.
     */
    private var picData = ""

    var longClickListener: LongClickListener? = null
    var exitListener: ExitListener? = null

    interface ExitListener {
        fun onExit()
    }

    /**
     * Only stores the values. They take effect when onLazyLoad runs, so this must be called before
     * then.
     */
    fun setPhotoData(imgSize: IntArray, exitLocation: IntArray, picData: String, enterAnim: Boolean) {
        this.imgSize = imgSize
        this.exitLocation = exitLocation
        this.picData = picData
        animateEnter = enterAnim
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.item_picture, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootViewContainer = view.findViewById(R.id.root)
        photoView = view.findViewById(R.id.mIv)
    }

    override fun onLazyLoad() {
        if (PhotoViewer.imageLoader != null) {
            PhotoViewer.imageLoader!!.show(photoView, picData)
        } else {
            loadImage(picData)
        }

        // Ref holders let the drag and finger-up lambdas read and reset the same running values.
        val alpha = Ref.FloatRef().apply { element = 1f }

        photoView.setExitLocation(exitLocation)
        photoView.setImgSize(imgSize)
        photoView.setOnLongClickListener {
            longClickListener?.onLongClick(it)
            true
        }
        val backgroundAlpha = Ref.IntRef().apply { element = 255 }
        // The background starts opaque, and the drag handler fades it from here.
        rootViewContainer.background.alpha = backgroundAlpha.element

        photoView.setRootView(rootViewContainer)
        // This resets only the tracked values. The background alpha and scale already applied stay
        // as they are until the next drag step recomputes them.
        photoView.setOnViewFingerUpListener {
            alpha.element = 1f
            backgroundAlpha.element = 255
        }
        photoView.setExitListener { exitListener?.onExit() }

        if (animateEnter) {
            // post defers the work so that width and height are read after the pending layout pass
            // instead of being 0.
            photoView.post {
                val set = AnimatorSet()
                // The animation starts at the thumbnail's relative size. For example, a 270 px
                // thumbnail in a 1080 px wide view starts at scale 0.25 and grows to 1.
                val scaleX = ObjectAnimator.ofFloat(
                    photoView, "scale",
                    imgSize[0].toFloat() / photoView.width, 1f
                )
                // The view starts offset so that its centre sits at exitLocation, then slides back
                // to 0.
                val translationX = ObjectAnimator.ofFloat(
                    photoView, "translationX",
                    exitLocation[0].toFloat() - photoView.width / 2, 0f
                )
                val translationY = ObjectAnimator.ofFloat(
                    photoView, "translationY",
                    exitLocation[1].toFloat() - photoView.height / 2, 0f
                )
                set.duration = 250
                set.playTogether(scaleX, translationX, translationY)
                set.start()
            }
        }

        // The root must hold focus for its key listener to receive the back key.
        rootViewContainer.isFocusableInTouchMode = true
        rootViewContainer.requestFocus()
        rootViewContainer.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                photoView.exit()
                true
            } else {
                false
            }
        }

        // Dragging moves the image and fades the background according to the vertical offset
        photoView.setOnViewDragListener { dx, dy ->
            photoView.scrollBy(-dx.toInt(), -dy.toInt())
            var currentAlpha = alpha.element
            var currentBgAlpha = backgroundAlpha.element
            // Positive dy fades both values. For example, dy 100 lowers the alpha by 0.1 and the
            // background alpha by 50, and both are clamped to their ranges.
            currentAlpha -= dy * 0.001f
            currentBgAlpha -= (dy * 0.5).toInt()
            if (currentAlpha > 1f) currentAlpha = 1f else if (currentAlpha < 0f) currentAlpha = 0f
            if (currentBgAlpha < 0) {
                currentBgAlpha = 0
            } else if (currentBgAlpha > 255) {
                currentBgAlpha = 255
            }
            rootViewContainer.background.alpha = currentBgAlpha
            // Below 0.6 the image stops shrinking while the background keeps fading. From a fresh
            // start, this point is reached after dy totals 400.
            if (currentAlpha >= 0.6) {
                photoView.attacher.setScale(currentAlpha)
            }
            alpha.element = currentAlpha
            backgroundAlpha.element = currentBgAlpha
        }
        photoView.setOnClickListener {
            photoView.exit()
        }
    }

    private fun loadImage(picData: String) {
        if (picData.isBlank()) {
            exitListener?.onExit()
            return
        }
        // The read and decode run off the main thread. Only setImageBitmap and the failure
        // callback go back to the UI thread.
        Thread {
            try {
                val data: ByteArray? = when {
                    // The scheme is matched without regard to case. Any string without a known
                    // scheme is treated as a plain file path.
                    picData.startsWith("http://", true) || picData.startsWith("https://", true) ->
                        readUrl(picData)
                    picData.startsWith("content://", true) ->
                        readContentUri(Uri.parse(picData))
                    // A file URI without a path becomes "", which readFile reports as missing, so
                    // the load fails.
                    picData.startsWith("file://", true) ->
                        readFile(Uri.parse(picData).path ?: "")
                    else ->
                        readFile(picData)
                }
                if (data == null || data.isEmpty()) {
                    onLoadFailed()
                    return@Thread
                }
                val dm = resources.displayMetrics
                val reqWidth = dm.widthPixels
                val reqHeight = dm.heightPixels
                // The first pass reads only the dimensions, so the sample size can be chosen
                // before any pixels are allocated.
                val opts = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }
                BitmapFactory.decodeByteArray(data, 0, data.size, opts)
                opts.inSampleSize = calculateInSampleSize(opts, reqWidth, reqHeight)
                opts.inJustDecodeBounds = false
                // RGB_565 uses 2 bytes per pixel instead of 4 and drops the alpha channel.
                opts.inPreferredConfig = Bitmap.Config.RGB_565
                val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size, opts)
                if (bitmap == null) {
                    onLoadFailed()
                    return@Thread
                }
                // requireActivity throws if the fragment has been detached, and the catch below
                // then turns that into a failed load.
                requireActivity().runOnUiThread {
                    photoView.setImageBitmap(bitmap)
                }
            } catch (e: Throwable) {
                onLoadFailed()
            }
        }.start()
    }

    /**
     * Doubles the sample size while both halved dimensions still meet the request. For example, a
     * 4000×6000 image with a 1080×1920 request has halves of 2000×3000: the loop gives 2, then
     * stops because 1500 < 1920.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    private fun readUrl(urlStr: String): ByteArray? {
        return try {
            val url = URL(urlStr)
            val conn = (url.openConnection() as HttpURLConnection).apply {
                // Timeouts are in milliseconds. A failure to connect, read or cast the connection
                // returns null instead of throwing.
                connectTimeout = 8000
                readTimeout = 10000
                instanceFollowRedirects = true
                setRequestProperty("User-Agent", "PhotoViewer/1.0")
            }
            try {
                conn.inputStream.use { input -> readStream(input) }
            } catch (e: Throwable) {
                null
            } finally {
                // The connection is disconnected whether or not the read succeeded.
                conn.disconnect()
            }
        } catch (e: Throwable) {
            null
        }
    }

    private fun readFile(path: String): ByteArray? {
        return try {
            val f = File(path)
            // A missing file gives null, which loadImage treats as a failed load.
            if (!f.exists()) return null
            FileInputStream(f).use { fis -> readStream(fis) }
        } catch (e: Throwable) {
            null
        }
    }

    private fun readContentUri(uri: Uri): ByteArray? {
        return try {
            // openInputStream may return null. The let then yields null instead of calling
            // readStream.
            requireContext().contentResolver.openInputStream(uri).use { input ->
                input?.let { readStream(it) }
            }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Copies the whole stream into memory in 8 KB chunks until read returns -1. The caller closes
     * the stream.
     */
    private fun readStream(input: InputStream): ByteArray {
        val bos = ByteArrayOutputStream()
        val buf = ByteArray(8192)
        var len: Int
        while (input.read(buf).also { len = it } != -1) {
            bos.write(buf, 0, len)
        }
        return bos.toByteArray()
    }

    /**
     * The exception is swallowed because requireActivity throws once the fragment has been
     * detached, and there is then no UI left to exit.
     */
    private fun onLoadFailed() {
        try {
            requireActivity().runOnUiThread {
                exitListener?.onExit()
            }
        } catch (e: Throwable) {
        }
    }
}
