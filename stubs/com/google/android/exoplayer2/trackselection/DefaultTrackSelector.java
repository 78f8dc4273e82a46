// Stand-in for ExoPlayer 2's DefaultTrackSelector (com.google.android.exoplayer2), not served by any registry.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {

    /**
     * The selection factory is ignored.
     */
    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
    }
}
