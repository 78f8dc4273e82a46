// Stand-in for ExoPlayer 2's DefaultRenderersFactory (com.google.android.exoplayer2), not served by any registry.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.drm.DrmSessionManager;

/**
 * Keeps the context the player is made with; the DRM manager and the extension mode are not used.
 */
public class DefaultRenderersFactory implements RenderersFactory {

    public static final int EXTENSION_RENDERER_MODE_OFF = 0;

    final Context context;

    public DefaultRenderersFactory(Context context, DrmSessionManager drmSessionManager, int extensionRendererMode) {
        this.context = context;
    }
}
