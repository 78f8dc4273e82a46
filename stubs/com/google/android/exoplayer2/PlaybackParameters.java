// Stand-in for ExoPlayer 2's PlaybackParameters (com.google.android.exoplayer2), not served by any registry.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
