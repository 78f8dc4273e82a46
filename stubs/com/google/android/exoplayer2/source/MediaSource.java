// Stand-in for ExoPlayer 2's MediaSource (com.google.android.exoplayer2), not served by any registry.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
