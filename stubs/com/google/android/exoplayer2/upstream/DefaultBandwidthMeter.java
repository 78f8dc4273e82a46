// Stand-in for ExoPlayer 2's DefaultBandwidthMeter (com.google.android.exoplayer2), not served by any registry.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {
}
