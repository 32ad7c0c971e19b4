package unnamed;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

/** A {@link RendererFactory} that makes the library's default renderers. */
public final class DefaultRendererFactory implements RendererFactory {

  private final DefaultRenderersFactory renderersFactory;

  public DefaultRendererFactory(Context context) {
    renderersFactory = new DefaultRenderersFactory(context);
  }

  @Override
  public Renderer[] createRenderers(
      Handler eventHandler,
      VideoRendererEventListener videoRendererEventListener,
      AudioRendererEventListener audioRendererEventListener,
      TextOutput textRendererOutput,
      MetadataListener metadataRendererOutput) {
    return renderersFactory.createRenderers(
        eventHandler,
        videoRendererEventListener,
        audioRendererEventListener,
        textRendererOutput,
        metadataRendererOutput::onMetadata);
  }
}
