package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;

/** A {@link ParserFactory} for {@link HlsPlaylist HlsPlaylists}. */
public final class HlsParserFactory implements ParserFactory {

  @Override
  public Parsing.Parser<HlsPlaylist> createParser(
      MultivariantPlaylist multivariantPlaylist, @Nullable HlsMediaPlaylist previousMediaPlaylist) {
    return new HlsPlaylistParser(
        multivariantPlaylist, previousMediaPlaylist);
  }

  @Override
  public Parsing.Parser<HlsPlaylist> createDefaultParser() {
    return new HlsPlaylistParser();
  }
}
