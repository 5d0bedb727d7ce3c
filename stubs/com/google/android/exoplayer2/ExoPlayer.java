// Stand-in for ExoPlayer 2.9 (not served here; a player is a device): keeps the player's state (source,
// play-when-ready, position, released) without decoding anything.
package com.google.android.exoplayer2;

import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;

public class ExoPlayer {
    private MediaSource mediaSource;
    private boolean playWhenReady;
    private boolean released;
    private int windowIndex;
    private long positionMs;
    private long playingSince;

    ExoPlayer() {
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        this.mediaSource = mediaSource;
        if (resetPosition) {
            seekTo(0, 0);
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        positionMs = getCurrentPosition();
        playingSince = SystemClock.elapsedRealtime();
        this.playWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void seekTo(int windowIndex, long positionMs) {
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
        this.playingSince = SystemClock.elapsedRealtime();
    }

    /** Position in ms: it advances while a prepared player plays. */
    public long getCurrentPosition() {
        boolean playing = playWhenReady && mediaSource != null && !released;
        return positionMs + (playing ? SystemClock.elapsedRealtime() - playingSince : 0);
    }

    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    public void release() {
        positionMs = getCurrentPosition();
        released = true;
        mediaSource = null;
    }
}
