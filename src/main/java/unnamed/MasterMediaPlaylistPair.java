/*
 * Holds a multivariant playlist and an HLS media playlist in two final fields so both can be
 * passed around as one value.
 */
package unnamed;

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;

public final class MasterMediaPlaylistPair {

    /**
     * The master playlist.
     */
    public final MultivariantPlaylist masterPlaylist;
    /**
     * The media playlist.
     */
    public final HlsMediaPlaylist mediaPlaylist;

    public MasterMediaPlaylistPair(MultivariantPlaylist masterPlaylist, HlsMediaPlaylist mediaPlaylist) {
        this.masterPlaylist = masterPlaylist;
        this.mediaPlaylist = mediaPlaylist;
    }
}
