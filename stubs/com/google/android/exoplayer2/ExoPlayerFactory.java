// Stand-in for ExoPlayer 2's ExoPlayerFactory (com.google.android.exoplayer2), not served by any registry.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    /**
     * Only the context of the renderers factory is used.
     */
    public static SimpleExoPlayer newSimpleInstance(RenderersFactory renderersFactory,
                                                    TrackSelector trackSelector, LoadControl loadControl) {
        // Any RenderersFactory other than DefaultRenderersFactory fails here with a
        // ClassCastException, unlike ExoPlayer, which accepts any implementation.
        return new SimpleExoPlayer(((DefaultRenderersFactory) renderersFactory).context);
    }
}
