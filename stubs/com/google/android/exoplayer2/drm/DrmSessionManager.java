// Stand-in for ExoPlayer 2's DrmSessionManager (com.google.android.exoplayer2), not served by any registry.
package com.google.android.exoplayer2.drm;

public interface DrmSessionManager {
}
