package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;

import java.util.List;

/** A parser factory that wraps a parser factory, filtering the parsed instances based on the keys. */
public final class KeyFilteringPlaylistParserFactory implements ParserFactory {

  private final ParserFactory parserFactory;

  private final List<StreamKey> streamKeys;

  /**
   * Creates an instance.
   *
   * @param hlsPlaylistParserFactory The wrapped parser factory.
   * @param streamKeys The keys to filter the streams and renditions by.
   */
  public KeyFilteringPlaylistParserFactory(
      ParserFactory hlsPlaylistParserFactory, List<StreamKey> streamKeys) {
    this.parserFactory = hlsPlaylistParserFactory;
    this.streamKeys = streamKeys;
  }

  @Override
  public DataSourceLoader.Parser<ParsedPlaylist> createPlaylistParser() {
    return new FilteringParser<>(parserFactory.createPlaylistParser(), streamKeys);
  }

  @Override
  public DataSourceLoader.Parser<ParsedPlaylist> createPlaylistParser(
      MultivariantPlaylist multivariantPlaylist, @Nullable HlsMediaPlaylist previousMediaPlaylist) {
    return new FilteringParser<>(
        parserFactory.createPlaylistParser(multivariantPlaylist, previousMediaPlaylist), streamKeys);
  }
}
