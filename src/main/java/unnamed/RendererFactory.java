package unnamed;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import android.os.Handler;

import com.google.android.exoplayer2.Renderer;

/**
 * A factory for creating the {@link Renderer}s to be used by the player.
 */
public interface RendererFactory {

    /**
     * Builds the {@link Renderer}s for an instance of the player.
     *
     * @param eventHandler                         A handler to use when invoking event listeners and outputs.
     * @param videoRendererEventListener           An event listener for video {@link Renderer} events.
     * @param audioRendererEventListener           An event listener for audio {@link Renderer} events.
     * @param textRendererOutput                   An output for the renderers of text.
     * @param metadataRendererOutput               An output for the renderers of metadata.
     * @return The {@link Renderer}s.
     */
    Renderer[] createRenderers(
            Handler eventHandler,
            VideoRendererEventListener videoRendererEventListener,
            AudioRendererEventListener audioRendererEventListener,
            TextOutput textRendererOutput,
            MetadataListener metadataRendererOutput);

}
