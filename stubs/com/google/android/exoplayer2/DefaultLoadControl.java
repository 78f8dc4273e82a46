// Stand-in for ExoPlayer 2's DefaultLoadControl (com.google.android.exoplayer2), not served by any registry.
package com.google.android.exoplayer2;

public class DefaultLoadControl implements LoadControl {
}
