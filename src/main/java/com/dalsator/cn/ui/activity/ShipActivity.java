/*
 * Shows one ship's details, a video and a grid of entertainment categories. initView creates the
 * ExoPlayer and the four-column tag grid, then sends two requests: ship detail (87001) and
 * entertainment list (87003). The detail response fills the text views and prepares the video. The
 * list response refills the shared list of category names, and tapping a tag opens
 * ShipActionListActivity with that name. onStop saves the playback state when it releases the
 * player, and onResume restores it when it rebuilds the player.
 */
package com.dalsator.cn.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsator.baseutils.StatusBarUtils;
import com.dalsator.cn.R;
import com.dalsator.cn.adapter.ShipTagAdapter;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.EntertainTypeNameBean;
import com.dalsator.cn.bean.ShipDetailBean;
import com.dalsator.cn.bean.ShipEntertainmentBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.myokhttp.PublicBean;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import java.util.ArrayList;
import java.util.List;

public class ShipActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_ship_name)
    TextView tvShipName;
    @BindView(R.id.tv_dunwei)
    TextView tvDunwei;
    @BindView(R.id.tv_fangjian)
    TextView tvFangjian;
    @BindView(R.id.tv_zaike)
    TextView tvZaike;
    @BindView(R.id.tv_jiaban)
    TextView tvJiaban;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.playerView)
    PlayerView playerView;
    /**
     * Non-null only between initializePlayer and releasePlayer; onResume treats null as the sign
     * that onStop released it.
     */
    private ExoPlayer player;
    /**
     * Starts false, so the first prepared video waits for the user to press play; releasePlayer
     * then records whatever state the user left it in.
     */
    private boolean playWhenReady;
    private long playbackPosition = 0;
    private int currentWindow = 0;
    public EntertainTypeNameBean typeNameBean;
    private MyPresenter presenter;
    @BindView(R.id.lv_ship)
    RecyclerView lvShip;
    /**
     * The same list instance is given to ShipTagAdapter, so clearing and refilling it in
     * onRequestDataSuccess changes what the adapter holds before setData refreshes it.
     */
    private List<String> data = new ArrayList<>();
    private ShipDetailBean shipDetailBean;
    private ShipTagAdapter tagAdapter;


    public static void open(Activity activity) {
        Intent i = new Intent(activity, ShipActivity.class);
        activity.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * On API 21 and above, content is drawn under a transparent status bar; on API 19 and 20 the
     * status bar is made translucent instead. In both cases the status bar text is set dark.
     */
    public void openAndroidLStyle() {
        if (Build.VERSION.SDK_INT >= 21) {
            //5.0及以上
            View decorView = getWindow().getDecorView();

            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //4.4                          api 19
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        StatusBarUtils.setTextDark(this, true);
    }

    @Override
    protected void initView() {
        presenter = new MyPresenter(this);
        setListener();
        initializePlayer();

        // Four category tags per row.
        lvShip.setLayoutManager(new GridLayoutManager(this, 4));
        tagAdapter = new ShipTagAdapter(this, data);
        lvShip.setAdapter(tagAdapter);

        tagAdapter.setOnItemClick(new ShipTagAdapter.TagClickListener() {
            @Override
            public void click(int position) {
                // Passes the tag's type name, which ShipActionListActivity uses as both its title
                // and its query key.
                ShipActionListActivity.open(ShipActivity.this, data.get(position));

            }
        });
        presenter.shipDetail(ShipDetailBean.class, 87001);
        presenter.entertainmentList(ShipEntertainmentBean.class, 87003);


    }

    private void initializePlayer() {
        playerView = findViewById(R.id.playerView);
        // Builds a player only when none exists, restoring the window index, position and
        // play-when-ready saved by releasePlayer; on first creation these are 0, 0 and false.
        if (player == null) {
            // 1. Create a default TrackSelector
            // 2. Create the player
            player = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(this),
                    new DefaultTrackSelector(), new DefaultLoadControl());
            playerView.setPlayer(player);
            player.setPlayWhenReady(playWhenReady);
            player.seekTo(currentWindow, playbackPosition);
        }
    }

    /**
     * Builds a progressive media source that downloads over HTTP with "exoplayer-codelab" as the
     * user agent.
     */
    private MediaSource buildMediaSource(Uri uri) {
        return new ExtractorMediaSource.Factory(
                new DefaultHttpDataSourceFactory("exoplayer-codelab")).
                createMediaSource(uri);
    }

    private void releasePlayer() {
        if (player != null) {
            // Saves the position, window and play state before release so the next
            // initializePlayer resumes at the same point.
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
        }
    }

    private void setListener() {
        imgBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void onRequestDataSuccess(int requestCode, PublicBean resultBean) throws Exception {
        super.onRequestDataSuccess(requestCode, resultBean);
        if (requestCode == 87001) {
            if (resultBean.success) {
                shipDetailBean = (ShipDetailBean) resultBean.bean;
                tvShipName.setText(shipDetailBean.getData().getCruiseName());
                tvDunwei.setText(shipDetailBean.getData().getCruiseTonnage());
                tvFangjian.setText(shipDetailBean.getData().getCabinNum());
                tvZaike.setText(shipDetailBean.getData().getSeatingNum());
                tvJiaban.setText(shipDetailBean.getData().getDecksNum());
                tvContent.setText(shipDetailBean.getData().getDescription());
                // prepare with resetPosition false and resetState true keeps the seek position set
                // in initializePlayer. If the player is null here, onResume prepares the video
                // later from the stored shipDetailBean.
                MediaSource mediaSource = buildMediaSource(Uri.parse(shipDetailBean.getData().getVideoUrl()));
                if (player != null) {
                    player.prepare(mediaSource, false, true);
                }
                // data may still be empty if the 87003 response has not arrived yet; that response
                // calls setData again.
                tagAdapter.setData(data);
            }
        } else if (requestCode == 87003) {
            // This branch checks the response code string "200" rather than resultBean.success.
            if ("200".equals(resultBean.code)) {
                data.clear();
                ShipEntertainmentBean typeNameBean = (ShipEntertainmentBean) resultBean.bean;
                List<ShipEntertainmentBean.DataBean> field = typeNameBean.getData();
                // Adds one tag per entry, in server order; an empty data list leaves the grid
                // empty after the clear.
                for (int i = 0; i < field.size(); i++) {
                    data.add(typeNameBean.getData().get(i).getTypeName());
                }
                tagAdapter.setData(data);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After onStop has released the player, rebuilds it and, if the details are already
        // loaded, prepares the same video again so it resumes at the saved position.
        if (player == null) {
            initializePlayer();
            if (shipDetailBean != null) {
                player.prepare(buildMediaSource(Uri.parse(shipDetailBean.getData().getVideoUrl())), false, true);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releasing here frees the player while the screen is hidden; onResume creates it again.
        releasePlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ship;
    }
}
