/*
 * Lists everything needed for an offline download of an HLS stream as SegmentDownloader segments.
 * getSegments takes the media playlist URLs from a multivariant playlist, or the given media
 * playlist's own URI. It emits each playlist file as a segment at time 0, loads it with
 * getManifest, and then passes its initialization and media segments to addSegment. One set of
 * resolved key URIs is shared across all playlists in a call, so each encryption key appears once.
 * The constructors chain to the four-argument one, which defaults to HlsPlaylistParser and to
 * Runnable::run, running tasks on the calling thread.
 */
package unnamed;
import com.google.android.exoplayer2.util.UriUtil;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.offline.SegmentDownloader;
import com.google.android.exoplayer2.MediaItem;

import android.net.Uri;

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;

public final class HlsPlaylistDownloader extends SegmentDownloader<HlsPlaylist> {

    public HlsPlaylistDownloader(MediaItem mediaItem, CacheDataSource.Factory cacheDataSourceFactory) {
        this(mediaItem, cacheDataSourceFactory, Runnable::run);
    }

    public HlsPlaylistDownloader(MediaItem mediaItem, CacheDataSource.Factory cacheDataSourceFactory, Executor executor) {
        this(mediaItem, new HlsPlaylistParser(), cacheDataSourceFactory, executor);
    }

    public HlsPlaylistDownloader(MediaItem mediaItem, ParsingLoadable.Parser<HlsPlaylist> manifestParser, CacheDataSource.Factory cacheDataSourceFactory, Executor executor) {
        super(mediaItem, manifestParser, cacheDataSourceFactory, executor);
    }

    private void addPlaylistUrlSpecs(List<Uri> urls, List<DataSpec> output) {
        for (int i = 0; i < urls.size(); i++) {
            output.add(getCompressibleDataSpec(urls.get(i)));
        }
    }

    @Override
    public List<SegmentDownloader.Segment> getSegments(DataSource dataSource, HlsPlaylist manifest, boolean allowIncompleteList) throws IOException, InterruptedException {
        ArrayList<DataSpec> urls = new ArrayList<>();
        if (manifest instanceof HlsMasterPlaylist) {
            HlsMasterPlaylist multivariantPlaylist = (HlsMasterPlaylist) manifest;
            addPlaylistUrlSpecs(multivariantPlaylist.mediaPlaylistUrls, urls);
        } else {
            // A media playlist was given directly, so its own base URI is the only playlist to
            // fetch.
            urls.add(getCompressibleDataSpec(Uri.parse(manifest.baseUri)));
        }

        ArrayList<SegmentDownloader.Segment> segments = new ArrayList<>();
        HashSet<Uri> seenEncryptionKeyUris = new HashSet<>();
        for (DataSpec dataSpec : urls) {
            // The playlist file is queued before parsing, so it stays in the list even when
            // loading fails and the variant is skipped below.
            segments.add(new SegmentDownloader.Segment(0, dataSpec));
            HlsMediaPlaylist mediaPlaylist;
            try {
                mediaPlaylist = (HlsMediaPlaylist) getManifest(dataSource, dataSpec, allowIncompleteList);
            } catch (IOException e) {
                // With allowIncompleteList false, the first playlist that fails to load aborts the
                // whole call.
                if (allowIncompleteList) {
                    // Generating an incomplete segment list is allowed. Advance to the next variant.
                    continue;
                } else {
                    throw e;
                }
            }
            HlsMediaPlaylist.Segment lastEncryptionKeySegment = null;
            List<HlsMediaPlaylist.Segment> mediaSegments = mediaPlaylist.segments;
            for (int i = 0; i < mediaSegments.size(); i++) {
                HlsMediaPlaylist.Segment segment = mediaSegments.get(i);
                HlsMediaPlaylist.Segment initSegment = segment.initializationSegment;
                if (initSegment != null && initSegment != lastEncryptionKeySegment) {
                    lastEncryptionKeySegment = initSegment;
                    addSegment(mediaPlaylist, lastEncryptionKeySegment, seenEncryptionKeyUris, segments);
                }
                addSegment(mediaPlaylist, segment, seenEncryptionKeyUris, segments);
            }
        }
        return segments;
    }

    private void addSegment(HlsMediaPlaylist mediaPlaylist, HlsMediaPlaylist.Segment segment, HashSet<Uri> seenEncryptionKeyUris, ArrayList<SegmentDownloader.Segment> out) {
        String baseUri = mediaPlaylist.baseUri;
        // Absolute start, for example a playlist start of 10,000,000 µs plus a relative 4,000,000
        // µs gives 14,000,000 µs; the key and the segment both use it.
        long startTimeUs = mediaPlaylist.startTimeUs + segment.relativeStartTimeUs;
        String encryptionKeyUri = segment.fullSegmentEncryptionKeyUri;
        if (encryptionKeyUri != null) {
            Uri keyUri = UriUtil.resolveToUri(baseUri, encryptionKeyUri);
            // add returns false for a URI already seen, so a key shared by many segments or
            // variants is listed once, just before its first user.
            if (seenEncryptionKeyUris.add(keyUri)) {
                out.add(new SegmentDownloader.Segment(startTimeUs, getCompressibleDataSpec(keyUri)));
            }
        }
        Uri uri = UriUtil.resolveToUri(baseUri, segment.url);
        // Media segments keep their byte range, so a range inside a larger file is fetched on its
        // own.
        DataSpec dataSpec = new DataSpec(uri, segment.byteRangeOffset, segment.byteRangeLength);
        out.add(new SegmentDownloader.Segment(startTimeUs, dataSpec));
    }
}
