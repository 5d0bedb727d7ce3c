// Stand-in for ExoPlayer 2.9's PlayerView (not served here): a dark frame with a play/pause button that
// switches its player's play-when-ready; no video is drawn.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlayer;

public class PlayerView extends FrameLayout {
    private final TextView playButton;
    private ExoPlayer player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        // The library's controller also offers a seek bar and hides after a timeout; this single
        // button stays visible.
        playButton = new TextView(context);
        playButton.setTextColor(Color.WHITE);
        playButton.setTextSize(32);
        playButton.setText("▶");
        playButton.setOnClickListener(v -> {
            if (player != null) {
                player.setPlayWhenReady(!player.getPlayWhenReady());
                showState();
            }
        });
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setPlayer(ExoPlayer player) {
        this.player = player;
        showState();
    }

    private void showState() {
        playButton.setText(player != null && player.getPlayWhenReady() ? "❚❚" : "▶");
    }
}
