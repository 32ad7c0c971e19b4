package unnamed;
import com.google.android.exoplayer2.offline.FilteringManifestParser;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;

import java.util.List;

/** A parser factory that wraps a parser factory, filtering the parsed instances based on the keys. */
public final class KeyFilteringPlaylistParserFactory implements HlsPlaylistParserFactory {

  private final HlsPlaylistParserFactory parserFactory;

  private final List<StreamKey> streamKeys;

  /**
   * Creates an instance.
   *
   * @param hlsPlaylistParserFactory The wrapped parser factory.
   * @param streamKeys The keys to filter the streams and renditions by.
   */
  public KeyFilteringPlaylistParserFactory(
      HlsPlaylistParserFactory hlsPlaylistParserFactory, List<StreamKey> streamKeys) {
    this.parserFactory = hlsPlaylistParserFactory;
    this.streamKeys = streamKeys;
  }

  @Override
  public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser() {
    return new FilteringManifestParser<>(parserFactory.createPlaylistParser(), streamKeys);
  }

  @Override
  public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser(
      HlsMasterPlaylist multivariantPlaylist, @Nullable HlsMediaPlaylist previousMediaPlaylist) {
    return new FilteringManifestParser<>(
        parserFactory.createPlaylistParser(multivariantPlaylist, previousMediaPlaylist), streamKeys);
  }
}
