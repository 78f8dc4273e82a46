// Stand-in for ExoPlayer 2's DefaultDataSourceFactory (com.google.android.exoplayer2), not served by any registry.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/**
 * MediaPlayer fetches the media itself, so the context and the user agent are not used.
 */
public final class DefaultDataSourceFactory {

    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
