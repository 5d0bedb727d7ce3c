// Stand-in for ExoPlayer 2.9's ExoPlayerFactory (not served here): makes a stand-in ExoPlayer.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    /**
     * Ignores all three arguments, unlike ExoPlayer's.
     */
    public static ExoPlayer newSimpleInstance(DefaultRenderersFactory renderersFactory, DefaultTrackSelector trackSelector,
                                              DefaultLoadControl loadControl) {
        return new ExoPlayer();
    }
}
