/*
 * Wraps Glide so a caller can load an image from a URL string, Uri, File or resource id into an
 * ImageView with one call. Most public methods only build a RequestOptions and hand it to one of
 * four loaders: loadUrl, loadUri, loadFile or loadResourceWithOptions. The options cover the
 * placeholder, the error image, the disk cache strategy, an optional corner transform and
 * sometimes a fixed size. Each of the four loaders starts a Glide request bound to the view's
 * context, and only loadUrl adds a cross-fade and swallows exceptions. loadResource,
 * loadUrlWithTransform and loadFileWithCallbacks build their own Glide chains, and the last
 * reports the outcome through the two listener classes.
 */
package app.image

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.elnovik.mod_base.R
import java.io.File
import jp.wasabeef.glide.transformations.BlurTransformation
import util.DensityUtils

object ImageLoader {
    /**
     * 加载圆滑图
     */
    fun loadRounded(
        view: ImageView, url: String?, defPic: Int = R.mipmap.ic_launcher,
        errorPic: Int = R.mipmap.ic_launcher,
    ) {
        // errorPic is shown while loading and defPic if loading fails; every method here that
        // takes both parameters pairs them the same way.
        val options = RequestOptions()
            .placeholder(errorPic)
            .error(defPic)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .transform(RoundCornerTransform(3, 1))
        loadUrl(view, url, options)
    }

    /**
     * 加载圆滑图
     */
    fun loadScaled(view: ImageView, url: String?, picWidth: Int, picHeight: Int,
                   ratio: Int, defPic: Int = R.mipmap.ic_launcher,
                   errorPic: Int = R.mipmap.ic_launcher,
    ) {
        // The target width is a fixed dp value converted to pixels, so picWidth and picHeight only
        // supply the aspect ratio.
        val width = DensityUtils.dpToPx(176f)
        // Int arithmetic multiplies before dividing and truncates. For example, if width is 528 px
        // and the picture is 400 by 300, height = 528*300/400 = 396. A picWidth of 0 throws
        // ArithmeticException here, outside loadUrl's try, so it reaches the caller.
        val height = width * picHeight / picWidth
        // override makes Glide load at exactly width by height pixels instead of the view's
        // measured size.
        val options = RequestOptions()
            .placeholder(errorPic)
            .error(defPic)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .override(width, height)
            .transform(RoundCornerTransform(ratio, 1))
        loadUrl(view, url, options)
    }

    /**
     * 加载圆角图（不知图片尺寸时：只按 [ratio] 圆角）
     */
    fun loadScaled(view: ImageView, url: String?, ratio: Int) = loadUrlTransformed(view, url, ratio)

    /**
     * 加载 Uri 图
     */
    fun loadUri(view: ImageView, uri: Uri?, options: BaseRequestOptions<*>) {
        // Unlike loadUrl, this has no cross-fade and no try/catch, so exceptions from Glide reach
        // the caller.
        Glide
            .with(view.context)
            .load(uri)
            .apply(options)
            .into(view)
    }

    /**
     * 加载 File 图
     */
    fun loadFile(view: ImageView, file: File?, options: BaseRequestOptions<*>) {
        // Same chain as loadUri, with a File as the model.
        Glide
            .with(view.context)
            .load(file)
            .apply(options)
            .into(view)
    }

    /**
     * 加载 Res 图
     */
    fun loadResourceWithOptions(view: ImageView, resRes: Int?, options: BaseRequestOptions<*>) {
        // Glide resolves the Int model as the resource id of the image to load.
        Glide.with(view.context)
            .load(resRes)
            .apply(options)
            .into(view)
    }

    /**
     * 加载 Url 图
     */
    fun loadUrl(view: ImageView, pictureUrl: String?, options: BaseRequestOptions<*>) {
        // Catches any exception thrown while the request is built or started, such as Glide.with
        // on a destroyed Activity, and ignores it. Failures during the asynchronous load are not
        // exceptions here and end in the error image instead.
        try {
            // The cross-fade is set only here, so every method routed through loadUrl fades its
            // image in.
            Glide
                .with(view.context)
                .load(pictureUrl) // 加载 Url
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into(view)
        } catch (ignored: Exception) {
        }
    }

    /**
     * 加载 Res 资源
     */
    fun loadResource(view: ImageView, resRes: Int) {
        // A bare request with no placeholder, error image, transform, disk cache setting or
        // exception handling.
        Glide.with(view.context).load(resRes).into(view)
    }

    /**
     * 加载 Res 资源 缓存图片
     */
    fun loadResourceCached(
        view: ImageView,
        filePath: Int?,
        defPic: Int = R.mipmap.ic_launcher,
        errorPic: Int = R.mipmap.ic_launcher,
    ) {
        // Same options as loadUriCached and loadFileCached, applied to a resource id.
        val options =
            RequestOptions()
                .placeholder(errorPic)
                .error(defPic)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        loadResourceWithOptions(view, filePath, options)
    }

    /**
     * 加载 RES 圆角图片
     */
    fun loadResourceWithError(
        view: ImageView,
        resRes: Int?, ratio: Int = 10,
        errorPic: Int = R.mipmap.ic_launcher,
    ) {
        // Rounds with ratio and sets only an error image; no placeholder and no disk cache
        // strategy are set.
        val options = RequestOptions().transform(RoundCornerTransform(ratio)).error(errorPic)
        loadResourceWithOptions(view, resRes, options)
    }

    /**
     * 加载 Uri 图 缓存图片
     */
    fun loadUriCached(
        view: ImageView,
        uri: Uri?,
        defPic: Int = R.mipmap.ic_launcher,
        errorPic: Int = R.mipmap.ic_launcher,
    ) {
        val options =
            RequestOptions()
                .placeholder(errorPic)
                .error(defPic)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        loadUri(view, uri, options)
    }

    /**
     * 加载 File 图 缓存图片
     */
    fun loadFileCached(
        view: ImageView,
        filePath: File?,
        defPic: Int = R.mipmap.ic_launcher,
        errorPic: Int = R.mipmap.ic_launcher,
    ) {
        val options =
            RequestOptions()
                .placeholder(errorPic)
                .error(defPic)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        loadFile(view, filePath, options)
    }

    /**
     * 加载 Url 图 缓存图片
     */
    fun loadUrlCached(
        view: ImageView,
        pictureUrl: String?,
        defPic: Int = R.color.transparent,
        errorPic: Int = R.color.transparent,
    ) {
        // The defaults are the transparent colour, so nothing visible appears while loading or on
        // failure unless the caller passes other images.
        val options = RequestOptions()
            .placeholder(errorPic)
            .error(defPic)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        loadUrl(view, pictureUrl, options)
    }

    /**
     * loadUrlDefault, loadUrlDefaultSize and loadUrlSized all behave exactly like loadUrlCached
     * with its transparent defaults.
     */
    fun loadUrlDefault(view: ImageView, pictureUrl: String?) = loadUrlCached(view, pictureUrl)

    fun loadUrlDefaultSize(view: ImageView, pictureUrl: String?) = loadUrlCached(view, pictureUrl)

    fun loadUrlSized(view: ImageView, pictureUrl: String?) = loadUrlCached(view, pictureUrl)

    fun loadUrlNoCache(
        view: ImageView, pictureUrl: String?,
        defPic: Int = R.mipmap.ic_launcher,
        errorPic: Int = R.mipmap.ic_launcher,
    ) {
        // skipMemoryCache bypasses only Glide's memory cache; the disk cache strategy is still
        // AUTOMATIC, so a repeated load can come from disk.
        val options = RequestOptions()
            .skipMemoryCache(true)
            .placeholder(errorPic)
            .error(defPic)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        loadUrl(view, pictureUrl, options)
    }

    /**
     * 圆角显示
     */
    fun loadUrlTransformed(
        view: ImageView, pictureUrl: String?, roundPx: Int = 4,
        errorPic: Int = R.mipmap.ic_launcher,
        defPic: Int = R.mipmap.ic_launcher,
    ) {
        // 加载成功之前占位图
        // 加载错误之后的错误图
        val options = RequestOptions()
            .error(defPic)
            .placeholder(errorPic)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .transform(RoundCornerTransform(roundPx))
        loadUrl(view, pictureUrl, options)
    }

    fun loadFileWithCallbacks(
        view: ImageView, pictureUrl: String?,
        defPic: Int = R.mipmap.ic_launcher,
        errorPic: Int = R.mipmap.ic_launcher,
        onSuccess: (() -> Unit)? = null,
        onError: (() -> Unit)? = null,
        isGif: Boolean
    ) {
        // Unlike the other builders, passing 0 for defPic or errorPic leaves that image unset.
        val options: RequestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        if (defPic != 0) options.error(defPic)
        if (errorPic != 0) options.placeholder(errorPic)
        // pictureUrl is treated as a local path; File(null) throws NullPointerException, which the
        // catch below turns into an onError call.
        try {
            // asGif() makes the request produce a GifDrawable, which is why it needs
            // GifLoadListener rather than DrawableLoadListener.
            if (isGif) {
                Glide
                    .with(view.context)
                    .asGif()
                    .load(File(pictureUrl))
                    .apply(options)
                    .listener(GifLoadListener(
                        onError, view,
                        onSuccess
                    ))
                    .into(view)
            } else {
                // A generic Drawable request paired with DrawableLoadListener, which only fires
                // the callbacks.
                Glide
                    .with(view.context)
                    .load(File(pictureUrl))
                    .apply(options)
                    .listener(DrawableLoadListener(
                        onError,
                        onSuccess
                    ))
                    .into(view)
            }
        } catch (e: Exception) {
            // Only onError runs when an exception is caught here.
            e.message
            onError?.invoke()
        }
    }

    /**
     * Reports a GIF request's outcome; on success it also sets and starts the drawable itself
     * before letting the target handle it.
     */
    class GifLoadListener(
        private val failedCallback: (() -> Unit)?,
        private val imageView: ImageView,
        private val readyCallback: (() -> Unit)?
    ) : RequestListener<GifDrawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<GifDrawable>?,
            isFirstResource: Boolean
        ): Boolean {
            // Because true is returned, Glide does not show the error image set in the options, so
            // failedCallback is the only reaction to a failure.
            failedCallback?.invoke()
            return true // 在这里返回true就拦截了事件了就不会交给Target了
        }

        override fun onResourceReady(
            resource: GifDrawable?,
            model: Any?,
            target: Target<GifDrawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // -1 is GifDrawable's loop-forever value, so the animation repeats until it is
            // stopped.
            resource?.setLoopCount(-1)
            // The drawable is set and started here before false is returned, so the target then
            // sets the same drawable on the view again.
            imageView.setImageDrawable(resource)
            resource?.start()
            readyCallback?.invoke()
            return false // 返回false会继续交给target处理,这里若返回true则需要自己异步加载资源
        }
    }

    /**
     * Drawable counterpart of GifLoadListener: it only invokes the callbacks and leaves display to
     * the target.
     */
    class DrawableLoadListener(private val failedCallback: (() -> Unit)?, private val readyCallback: (() -> Unit)?) : RequestListener<Drawable> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            // As in GifLoadListener, returning true keeps Glide from showing the error image.
            failedCallback?.invoke()
            return true // 在这里返回true就拦截了事件了就不会交给Target了
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            readyCallback?.invoke()
            return false // 返回false会继续交给target处理,这里若返回true则需要自己异步加载资源
        }
    }

    /**
     * 加载 Url 圆角图
     */
    fun loadUrlPlaceholder(
        view: ImageView,
        url: String?,
        radius: Int = 10,
        error: Int = R.mipmap.ic_launcher,
        placeholder: Int = R.mipmap.ic_launcher,
    ) {
        // No disk cache strategy is set, so Glide's default applies; loadUrlRounded builds the
        // same kind of options but with AUTOMATIC.
        val options =
            RequestOptions()
            .transform(RoundCornerTransform(radius))
            .error(error)
            .placeholder(placeholder)
        loadUrl(view, url, options)
    }

    /**
     * Identical to loadUrlPlaceholder, with the same defaults.
     */
    fun loadImage(
        view: ImageView,
        url: String?,
        radius: Int = 10,
        error: Int = R.mipmap.ic_launcher,
        placeholder: Int = R.mipmap.ic_launcher,
    ) = loadUrlPlaceholder(view, url, radius, error, placeholder)

    /**
     * 加载 Url 变换图
     */
    fun loadUrlWithTransform(
        view: ImageView,
        url: String?,
        radius: Int = 10,
        sampling: Int = 4,
        error: Int = R.mipmap.ic_launcher,
        placeholder: Int = R.mipmap.ic_launcher,
    ) {
        // BlurTransformation from glide-transformations shrinks the image by sampling on each side
        // and then blurs it with radius. With the defaults, it blurs a quarter-size copy with
        // radius 10.
        val imgOptions = RequestOptions()
            .transform(BlurTransformation(radius, sampling))
            .error(error)
            .placeholder(placeholder)
        // Goes to Glide directly rather than through loadUrl, so there is no cross-fade and
        // exceptions are not caught.
        Glide.with(view.context)
            .load(url)
            .apply(imgOptions)
            .into(view)
    }

    fun loadUrlRounded(
        view: ImageView,
        url: String?, radius: Int = 180,
        error: Int = R.mipmap.ic_launcher,
        placeholder: Int = R.mipmap.ic_launcher,
    ) {
        // Same options as loadUrlTransformed except the default radius, with error and placeholder
        // used for the roles their names give.
        val options = RequestOptions()
            .placeholder(placeholder)
            .error(error)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .transform(RoundCornerTransform(radius))
        loadUrl(view, url, options)
    }
}
