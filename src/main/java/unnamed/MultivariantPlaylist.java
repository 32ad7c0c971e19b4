/*
 * Immutable model of an HLS multivariant playlist: variants, video, audio, subtitle and
 * closed-caption renditions, muxed formats, variable definitions and session DRM data. The
 * constructor wraps each list and the map in unmodifiable views, keeps a null muxedCaptionFormats
 * as null, and precomputes allUrls as the distinct URIs in order variants, videos, audios,
 * subtitles, closed captions. copyWithStreamKeys builds a narrowed copy through
 * filterByStreamKeys, using the TYPE_ constants as group indexes.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.offline.StreamKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MultivariantPlaylist extends HlsPlaylist {
    /**
     * Shared instance with empty lists and map, no muxed audio format, an empty (not null) muxed
     * caption list and no independent segments.
     */
    public static final MultivariantPlaylist EMPTY = new MultivariantPlaylist("", Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), null, Collections.emptyList(), false, Collections.emptyMap(), Collections.emptyList());
    /**
     * The three TYPE_ values are the group indexes copyWithStreamKeys matches against: 0 for
     * variants, 1 for audios, 2 for subtitles.
     */
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_SUBTITLE = 2;
    public static final int TYPE_VARIANT = 0;
    /**
     * Distinct in first-seen order; renditions with a null url contribute nothing.
     */
    public final List<Uri> allUrls;
    public final List<Rendition> audios;
    @Nullable
    public final Format muxedAudioFormat;
    @Nullable
    public final List<Format> muxedCaptionFormats;
    public final List<Rendition> closedCaptions;
    public final List<DrmInitData> sessionKeyDrmInitData;
    public final List<Rendition> subtitles;
    public final Map<String, String> variableDefinitions;
    public final List<Variant> variants;
    public final List<Rendition> videos;

    /**
     * A rendition's url may be null; such renditions stay in their list but are left out of
     * allUrls.
     */
    public static final class Rendition {
        @Nullable
        public final Uri url;
        public final Format format;
        public final String groupId;
        public final String name;

        public Rendition(@Nullable Uri url, Format format, String groupId, String name) {
            this.url = url;
            this.format = format;
            this.groupId = groupId;
            this.name = name;
        }
    }

    public static final class Variant {
        @Nullable
        public final String audioGroupId;
        @Nullable
        public final String captionGroupId;
        public final Format format;
        @Nullable
        public final String subtitleGroupId;
        public final Uri url;
        @Nullable
        public final String videoGroupId;

        public Variant(Uri url, Format format, @Nullable String videoGroupId, @Nullable String audioGroupId, @Nullable String subtitleGroupId, @Nullable String captionGroupId) {
            this.url = url;
            this.format = format;
            this.videoGroupId = videoGroupId;
            this.audioGroupId = audioGroupId;
            this.subtitleGroupId = subtitleGroupId;
            this.captionGroupId = captionGroupId;
        }

        /**
         * Builds a variant whose format has only id "0" and the HLS container MIME type set, with
         * no group ids, so it links to no renditions.
         */
        public static Variant createFromUrl(Uri url) {
            return new Variant(url, new Format.Builder().setId("0").setContainerMimeType("application/x-mpegURL").build(), null, null, null, null);
        }

        /**
         * Keeps the url and all four group ids, so the copy still points at the same rendition
         * groups.
         */
        public Variant copyWithFormat(Format format) {
            return new Variant(this.url, format, this.videoGroupId, this.audioGroupId, this.subtitleGroupId, this.captionGroupId);
        }
    }

    public MultivariantPlaylist(String baseUri, List<String> tags, List<Variant> variants, List<Rendition> videos, List<Rendition> audios, List<Rendition> subtitles, List<Rendition> closedCaptions, @Nullable Format muxedAudioFormat, @Nullable List<Format> muxedCaptionFormats, boolean hasIndependentSegments, Map<String, String> variableDefinitions, List<DrmInitData> sessionKeyDrmInitData) {
        super(baseUri, tags, hasIndependentSegments);
        // Computed from the caller's lists before wrapping, with variant URIs first so they lead
        // allUrls.
        this.allUrls = Collections.unmodifiableList(collectUrls(variants, videos, audios, subtitles, closedCaptions));
        this.variants = Collections.unmodifiableList(variants);
        this.videos = Collections.unmodifiableList(videos);
        this.audios = Collections.unmodifiableList(audios);
        this.subtitles = Collections.unmodifiableList(subtitles);
        this.closedCaptions = Collections.unmodifiableList(closedCaptions);
        this.muxedAudioFormat = muxedAudioFormat;
        // Null is preserved rather than replaced with an empty list, so callers can tell an absent
        // list from an empty one.
        this.muxedCaptionFormats = muxedCaptionFormats != null ? Collections.unmodifiableList(muxedCaptionFormats) : null;
        this.variableDefinitions = Collections.unmodifiableMap(variableDefinitions);
        this.sessionKeyDrmInitData = Collections.unmodifiableList(sessionKeyDrmInitData);
    }

    /**
     * Uses contains() for de-duplication, so cost grows with the square of the URI count; variants
     * a, b, a and audios with b, c give [a, b, c].
     */
    private static List<Uri> collectUrls(List<Variant> variants, List<Rendition> videos, List<Rendition> audios, List<Rendition> subtitles, List<Rendition> closedCaptions) {
        ArrayList<Uri> urls = new ArrayList<>();
        for (int i = 0; i < variants.size(); i++) {
            Uri uri = variants.get(i).url;
            if (!urls.contains(uri)) {
                urls.add(uri);
            }
        }
        addRenditionUrls(videos, urls);
        addRenditionUrls(audios, urls);
        addRenditionUrls(subtitles, urls);
        addRenditionUrls(closedCaptions, urls);
        return urls;
    }

    /**
     * Appends to out in place; a null url is skipped and a URI already present, from a variant or
     * an earlier group, is not added again.
     */
    private static void addRenditionUrls(List<Rendition> renditions, List<Uri> out) {
        for (int i = 0; i < renditions.size(); i++) {
            Uri uri = renditions.get(i).url;
            if (uri != null && !out.contains(uri)) {
                out.add(uri);
            }
        }
    }

    /**
     * Keeps each stream whose position equals the trackIndex of some key with the given
     * groupIndex; output follows stream order, not key order, and duplicate keys add a stream only
     * once. Keys (1,0), (0,2), (0,2) with group 0 over three variants keep only the third variant.
     */
    private static <T> List<T> filterByStreamKeys(List<T> streams, int groupIndex, List<StreamKey> streamKeys) {
        ArrayList<T> filtered = new ArrayList<>(streamKeys.size());
        for (int streamIndex = 0; streamIndex < streams.size(); streamIndex++) {
            T stream = streams.get(streamIndex);
            int keyIndex = 0;
            while (true) {
                // Reaching the end of the keys without a match drops this stream; an empty key
                // list therefore yields an empty result.
                if (keyIndex >= streamKeys.size()) {
                    break;
                }
                StreamKey streamKey = streamKeys.get(keyIndex);
                if (streamKey.groupIndex == groupIndex && streamKey.trackIndex == streamIndex) {
                    filtered.add(stream);
                    break;
                }
                keyIndex++;
            }
        }
        return filtered;
    }

    /**
     * Uses empty lists everywhere except the single variant, and unlike EMPTY passes null for
     * muxedCaptionFormats.
     */
    public static MultivariantPlaylist createSingleVariant(String variantUrl) {
        return new MultivariantPlaylist("", Collections.emptyList(), Collections.singletonList(Variant.createFromUrl(Uri.parse(variantUrl))), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), null, null, false, Collections.emptyMap(), Collections.emptyList());
    }

    @Override
    public MultivariantPlaylist copyWithStreamKeys(List<StreamKey> streamKeys) {
        // Videos and closed captions become empty in the copy, while muxed formats, tags,
        // variables and DRM data carry over unchanged.
        return new MultivariantPlaylist(this.baseUri, this.tags, filterByStreamKeys(this.variants, 0, streamKeys), Collections.emptyList(), filterByStreamKeys(this.audios, 1, streamKeys), filterByStreamKeys(this.subtitles, 2, streamKeys), Collections.emptyList(), this.muxedAudioFormat, this.muxedCaptionFormats, this.hasIndependentSegments, this.variableDefinitions, this.sessionKeyDrmInitData);
    }
}
