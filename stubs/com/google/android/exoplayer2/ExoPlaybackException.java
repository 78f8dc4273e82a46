// Stand-in for ExoPlayer 2's ExoPlaybackException (com.google.android.exoplayer2), not served by any registry.
package com.google.android.exoplayer2;

/**
 * A failure of playback, reported to Player.EventListener.onPlayerError.
 */
public final class ExoPlaybackException extends Exception {

    /**
     * Only a message and a cause are kept. ExoPlayer's exception also records a type (source,
     * renderer or unexpected) and is built through its static factory methods.
     */
    ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
