/*
 * Caches decoded bitmaps by key together with a horizontally flipped copy of each, and counts the
 * holders of every entry. loadResource and loadFile decode on first use, store both images and
 * raise the count. Each load must be matched by a release; the release that finds the count at one
 * or below recycles both images and drops all three map entries together. Access goes through a
 * lazily created shared instance.
 */
package app.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.annotation.IdRes;

import app.util.BitmapUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class BitmapCache {
    public static BitmapCache instance;
    
    public LinkedHashMap<String, Bitmap> bitmaps = null;
    // horizontally mirrored copies, keyed like bitmaps
    public LinkedHashMap<String, Bitmap> mirroredBitmaps = null;
    /**
     * Live holder count per key; it has the same keys as bitmaps, because the load methods add
     * entries to both maps and removeEntry removes them from both.
     */
    public LinkedHashMap<String, Integer> refCounts = null;

    public BitmapCache() {
        bitmaps = new LinkedHashMap<>();
        mirroredBitmaps = new LinkedHashMap<>();
        refCounts = new LinkedHashMap<>();
    }

    public static BitmapCache getInstance() {
        if (instance == null) {
            synchronized (BitmapCache.class) {
                if (instance == null) {
                    instance = new BitmapCache();
                }
            }
        }
        return instance;
    }

    /**
     * Iterates over a copy of the keys because release may remove entries. Each key loses one
     * reference, so a key loaded twice survives with a count of one.
     */
    public void releaseAll() {
        for (String key : new ArrayList<>(bitmaps.keySet())) {
            release(key);
        }
    }

    public final void cacheMirrored(String key, Bitmap bmp) {
        int w = bmp.getWidth();
        int h = bmp.getHeight();

        Matrix matrix = new Matrix();
        // Scaling x by -1 flips the image left to right; createBitmap with filtering on produces a
        // new bitmap of the same size.
        matrix.postScale(-1f, 1f);

        Bitmap mirrored = Bitmap.createBitmap(bmp, 0, 0, w, h, matrix, true);
        mirroredBitmaps.put(key, mirrored);
    }

    public Bitmap getMirrored(String key) {
        return mirroredBitmaps.get(key);
    }

    public Bitmap loadResource(Resources res, @IdRes int id) {
        String key = String.valueOf(id);
        Bitmap bmp = bitmaps.get(key);

        if (bmp == null) {
            bmp = BitmapFactory.decodeResource(res, id);
            bitmaps.put(key, bmp);
            refCounts.put(key, 0);

            cacheMirrored(key, bmp);
        }

        // Example: two loads of id 7 take the count 0→1→2; a first release brings it to 1 and a
        // second one recycles the images.
        int count = refCounts.get(key);
        refCounts.put(key, count + 1);

        return bmp;
    }

    public Bitmap loadFile(String path) {
        Bitmap bmp = bitmaps.get(path);

        if (bmp == null) {
            bmp = BitmapFactory.decodeFile(path);
            // A file that fails to decode is neither cached nor counted.
            if (bmp == null) return null;
            bitmaps.put(path, bmp);
            refCounts.put(path, 0);

            cacheMirrored(path, bmp);
        }

        int count = refCounts.get(path);
        refCounts.put(path, count + 1);

        return bmp;
    }

    // recycles the bitmap and its mirrored copy once the last reference is released
    public void release(String key) {
        if (!bitmaps.containsKey(key)) return;

        int count = refCounts.get(key);
        if (count > 1) {
            refCounts.put(key, count - 1);
            return;
        }

        Bitmap bitmap = bitmaps.get(key);
        Bitmap mirroredBitmap = mirroredBitmaps.get(key);

        BitmapUtils.recycle(bitmap, mirroredBitmap);
        removeEntry(key);
    }

    public final void removeEntry(String key) {
        bitmaps.remove(key);
        mirroredBitmaps.remove(key);
        refCounts.remove(key);
    }
}
