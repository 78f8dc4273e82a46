// Stand-in for ExoPlayer 2's LoadControl (com.google.android.exoplayer2), not served by any registry.
package com.google.android.exoplayer2;

/**
 * Buffering policy of the player; the MediaPlayer behind the stand-in buffers by itself.
 */
public interface LoadControl {
}
