/*
 * Wraps one ExoPlayer as a lazily created process-wide singleton that plays one audio URI at a
 * time. play builds an extractor-based media source from a path and prepares the player with it;
 * pause, resume and stop then act on that same player. savedPosition records that a pause happened
 * and mediaSource records that something was loaded, and stop and resume reset them. The player is
 * created once in the constructor with this manager registered as its event listener, and every
 * listener callback here is empty.
 */
package com.dorronex.xblbook.utils;

import android.net.Uri;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.dorronex.xblbook.XBLApplication;

public class AudioPlayerManager implements Player.EventListener {
    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed manager.
     */
    private static volatile AudioPlayerManager instance;
    private SimpleExoPlayer player;
    private MediaSource mediaSource;
    /**
     * -1 means no pause is pending; stop and resume set it back to -1.
     */
    private long savedPosition = -1;
    private DefaultDataSourceFactory dataSourceFactory;
    private DefaultExtractorsFactory extractorsFactory;
    private Handler handler;

    private AudioPlayerManager() {

        // The data source and extractor factories are built once here and reused by every play
        // call.
        dataSourceFactory = new DefaultDataSourceFactory(XBLApplication.getContext(), "AudioPlayer");
        extractorsFactory = new DefaultExtractorsFactory();
        // new Handler() binds to the calling thread's Looper, so the first getInstance call must
        // come from a thread that has one or the constructor throws.
        handler = new Handler();

        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter());
        // Set a TrackSelector for making adaptive video selections.
        TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        // Create a LoadControl to control when media need to be buffered and loaded.
        LoadControl loadControl = new DefaultLoadControl();
        // EXTENSION_RENDERER_MODE_OFF limits the player to the built-in renderers, and the null
        // argument means no DRM session manager.
        RenderersFactory renderersFactory = new DefaultRenderersFactory(XBLApplication.getContext(), null, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);
        // Create the player
        player = ExoPlayerFactory.newSimpleInstance(renderersFactory, trackSelector, loadControl);
        player.addListener(this);
    }

    public static AudioPlayerManager getInstance() {
        // The unlocked check skips locking once the manager exists; the second check inside the
        // lock stops two threads that both saw null from building two players.
        if (instance == null) {
            synchronized (AudioPlayerManager.class) {
                if (instance == null) {
                    instance = new AudioPlayerManager();
                }
            }
        }
        return instance;
    }

    /**
     * 暂停播放
     */
    public void pause() {
        if (instance == null) return;
        // Acts only while the player is set to play, so a second pause keeps the position stored
        // by the first.
        if (player.getPlayWhenReady()) {
            // resume() treats any savedPosition other than -1 as "paused", 0 included; the value
            // is never used to seek.
            savedPosition = player.getCurrentPosition();
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Stops the player and releases its source, and clears this bookkeeping.
     */
    public void stop() {
        // A stop before any play, or a repeated stop, does nothing because mediaSource is null
        // then.
        if (mediaSource != null) {
            // After stop the player must be prepared again before it plays; play does that with a
            // fresh source.
            player.stop();
            savedPosition = -1;
            mediaSource = null;
        }
    }

    /**
     * 重新播放
     */
    public void resume() {
        if (instance == null) return;
        // Only a pause sets savedPosition, so resume does nothing when nothing was paused.
        if (!player.getPlayWhenReady() && savedPosition != -1) {
            savedPosition = -1;
            // Clearing savedPosition first makes a repeated resume a no-op until the next pause.
            player.setPlayWhenReady(true);
        }
    }

    /**
     * 重新设置播放音频路径
     */
    public void play(String path, boolean playWhenReady) {
        if (instance == null) {
            instance = getInstance();
        }
        if (!player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
        }

        // A new source is built from the parsed URI on every call; the default data source factory
        // reads it according to its scheme.
        mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).
                setExtractorsFactory(extractorsFactory).
                createMediaSource(Uri.parse(path));

        if (!player.getPlayWhenReady()) {
            player.setPlayWhenReady(true);
        }

        // prepare replaces whatever source was loaded before and starts from its beginning, so a
        // new play call switches audio without a stop first.
        player.prepare(mediaSource);
    }

    /**
     * None of these player callbacks reacts to anything, player errors included.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onSeekProcessed() {

    }
}
