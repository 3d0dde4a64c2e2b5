package unnamed;

import android.os.Handler;

public interface RendererFactory {
    /**
     * Builds the renderers for one player from the handler and the listeners passed in together.
     */
    Renderer2[] createRenderers(Handler rendererEventHandler, VideoListener videoRendererEventListener, AudioRendererListener audioRendererEventListener, TextOutput textRendererOutput, MetadataOutput metadataRendererOutput);
}
