// Stand-in for EasyPhotos (JitPack-only): the album builder. start() opens the stand-in album
// (ui.EasyPhotosActivity) for a result, as the library does; there is no photo store to browse here, so the album
// answers with the photos a test set through answerWith, and with none (cancelled) otherwise.
package com.huantansheng.easyphotos;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.util.ArrayList;
import java.util.List;

public final class EasyPhotos {
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";
    static final ArrayList<Photo> answer = new ArrayList<>();

    private EasyPhotos() {
    }

    /** For tests: the photos the album answers with (none = the picker is cancelled). */
    public static void answerWith(List<Photo> photos) {
        answer.clear();
        answer.addAll(photos);
    }

    /** The photos the album answers with, at most count of them. */
    public static ArrayList<Photo> answer(int count) {
        return new ArrayList<>(answer.subList(0, Math.min(count, answer.size())));
    }

    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean showCamera, boolean useWidth,
                                           ImageEngine engine) {
        return new AlbumBuilder(activity);
    }

    public static final class AlbumBuilder {
        private final FragmentActivity activity;
        private int count = 1;

        AlbumBuilder(FragmentActivity activity) {
            this.activity = activity;
        }

        public AlbumBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        public AlbumBuilder setPuzzleMenu(boolean show) {
            return this;
        }

        public AlbumBuilder setCleanMenu(boolean show) {
            return this;
        }

        public void start(int requestCode) {
            activity.startActivityForResult(
                    new Intent(activity, EasyPhotosActivity.class).putExtra("count", count), requestCode);
        }
    }
}
