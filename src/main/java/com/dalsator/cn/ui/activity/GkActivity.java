/*
 * Shows a guide's title, cover image and HTML introduction, all read from the Intent extras title,
 * thumbnail and introduction. The introduction is prefixed with ActiveDetailActivity's CSS_STYLE
 * and rendered as inline HTML, and the cover view is hidden when no thumbnail is given.
 */
package com.dalsator.cn.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 目的地攻略详情：首页攻略列表点击进入，标题、封面图和介绍都由列表页通过 Intent 传入
 */
public class GkActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gk;
    }

    @Override
    protected void initView() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        String thumbnail = getIntent().getStringExtra("thumbnail");
        // An empty or missing thumbnail hides the cover view entirely instead of showing the
        // placeholder.
        if (TextUtils.isEmpty(thumbnail)) {
            ivCover.setVisibility(View.GONE);
        } else {
            // 多张图片时以逗号分隔，封面取第一张
            Glide.with(this).load(thumbnail.split(",")[0])
                    .apply(new RequestOptions().placeholder(R.mipmap.icon_cube_default))
                    .into(ivCover);
        }
        String introduction = getIntent().getStringExtra("introduction");
        webView.setWebViewClient(new WebViewClient());
        // Null base and history URLs load the HTML as a standalone document; a missing
        // introduction still renders the style prefix alone, so the page is blank rather than
        // failing.
        webView.loadDataWithBaseURL(null, ActiveDetailActivity.CSS_STYLE + (introduction == null ? "" : introduction),
                "text/html", "utf-8", null);
        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }
}
