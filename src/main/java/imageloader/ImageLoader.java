/*
 * Contract for image work on a Uri: loading a still or animated image into an ImageView, clearing
 * one, and decoding a Bitmap at a requested size.
 */
package imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public interface ImageLoader {
    void clearImage(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView);

    /**
     * Declares any Exception, so callers must handle a failed decode. width and height give the
     * requested size.
     */
    Bitmap decodeBitmap(@NonNull Context context, @NonNull Uri uri, int width, int height) throws Exception;

    void loadAnimated(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView);

    void loadImage(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView);
}
