// Stand-in for ExoPlayer 2's TrackSelectionArray (com.google.android.exoplayer2), not served by any registry.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
