/*
 * Turns an HLS playlist into the list of requests that ExoPlayer's SegmentDownloader fetches into
 * the cache. getSegments collects the media playlist requests, loads and parses each playlist, and
 * expands it into its own request, its encryption keys, its initialization segments and every
 * media segment. addSegmentRequests resolves each URI against the playlist's base URI and stamps
 * it with an absolute start time. Keys are deduplicated across all playlists through one shared
 * set.
 */
package app.download.hls;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.offline.SegmentDownloader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import com.google.android.exoplayer2.util.UriUtil;

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;

public final class HlsDownloader extends SegmentDownloader<HlsPlaylist> {
    /**
     * Runnable::run makes downloads execute on the calling thread.
     */
    public HlsDownloader(MediaItem item, CacheDataSource.Factory factory) {
        this(item, factory, Runnable::run);
    }

    public final void addPlaylistUris(List<Uri> uris, List<DataSpec> out) {
        for (int i = 0; i < uris.size(); i++) {
            out.add(getCompressibleDataSpec(uris.get(i)));
        }
    }

    public final void addSegmentRequests(HlsMediaPlaylist p, HlsMediaPlaylist.Segment s, HashSet<Uri> set, ArrayList<Segment> list) {
        String base = p.baseUri;
        // Absolute start in microseconds; for example, a playlist starting at 10,000,000 with a
        // segment offset of 6,000,000 gives 16,000,000.
        long start = p.startTimeUs + s.relativeStartTimeUs;
        if (s.fullSegmentEncryptionKeyUri != null) {
            Uri key = UriUtil.resolveToUri(base, s.fullSegmentEncryptionKeyUri);
            // each encryption key is requested only once
            if (set.add(key)) {
                list.add(new Segment(start, getCompressibleDataSpec(key)));
            }
        }
        Uri segUri = UriUtil.resolveToUri(base, s.url);
        // Byte range offset and length come straight from the playlist, so segments that cover a
        // sub-range download only their slice.
        DataSpec spec = new DataSpec(segUri, s.byteRangeOffset, s.byteRangeLength);
        list.add(new Segment(start, spec));
    }

    @Override
    public List<Segment> getSegments(DataSource src, HlsPlaylist pl, boolean ignoreCache) throws IOException, InterruptedException {
        ArrayList<DataSpec> playlists = new ArrayList<>();

        // A multivariant playlist contributes the media playlist URL of each variant; a media
        // playlist is itself the only playlist to walk.
        if (pl instanceof HlsMultivariantPlaylist) {
            addPlaylistUris(((HlsMultivariantPlaylist) pl).mediaPlaylistUrls, playlists);
        } else {
            playlists.add(getCompressibleDataSpec(Uri.parse(pl.baseUri)));
        }

        ArrayList<Segment> segments = new ArrayList<>();
        HashSet<Uri> seen = new HashSet<>();

        for (DataSpec item : playlists) {
            // Queue the playlist file itself, at start time 0, alongside its segments.
            segments.add(new Segment(0, item));
            HlsMediaPlaylist mediaPlaylist;

            try {
                mediaPlaylist = (HlsMediaPlaylist) getManifest(src, item, ignoreCache);
            } catch (IOException e) {
                // When ignoreCache is true, a playlist that cannot be loaded is skipped and the
                // rest are still listed; otherwise the failure aborts the whole listing.
                if (ignoreCache) continue;
                throw e;
            }

            List<HlsMediaPlaylist.Segment> segs = mediaPlaylist.segments;
            HlsMediaPlaylist.Segment init = null;

            for (int i = 0; i < segs.size(); i++) {
                HlsMediaPlaylist.Segment seg = segs.get(i);
                HlsMediaPlaylist.Segment initSeg = seg.initializationSegment;

                // an initialization segment shared by consecutive segments is added once
                if (initSeg != null && initSeg != init) {
                    init = initSeg;
                    addSegmentRequests(mediaPlaylist, init, seen, segments);
                }

                addSegmentRequests(mediaPlaylist, seg, seen, segments);
            }
        }

        return segments;
    }

    public HlsDownloader(MediaItem item, CacheDataSource.Factory factory, Executor ex) {
        // Defaults to the standard HLS parser and to 20000 as timeoutMs.
        this(item, new HlsPlaylistParser(), factory, ex, 20000L);
    }

    /**
     * Keeps the same default of 20000 for timeoutMs for callers that supply their own parser.
     */
    @Deprecated
    public HlsDownloader(MediaItem item, ParsingLoadable.Parser<HlsPlaylist> parser, CacheDataSource.Factory factory, Executor ex) {
        this(item, parser, factory, ex, 20000L);
    }

    public HlsDownloader(MediaItem item, ParsingLoadable.Parser<HlsPlaylist> parser, CacheDataSource.Factory factory, Executor ex, long timeoutMs) {
        super(item, parser, factory, ex, timeoutMs);
    }
}
