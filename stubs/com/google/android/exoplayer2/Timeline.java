// Stand-in for ExoPlayer 2's Timeline (com.google.android.exoplayer2), not served by any registry.
package com.google.android.exoplayer2;

public abstract class Timeline {
}
