/*
 * Shows one file full screen. show packs a path, a title and a type into the Intent; initView
 * reads them back, turns the path into a Uri and picks a viewer by extension. Image extensions
 * load into the ImageView through Glide, and any other file loads into the WebView. An empty path
 * only shows a toast and leaves both viewers hidden.
 */
package com.dalsator.cn.tbs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsator.baseutils.MyToast;
import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

/**
 * 文件预览（登船凭证等）：图片直接显示，其他文件交给 WebView 打开
 * type：0 网络地址，其他为本地文件路径
 */
public class PreviewActivity extends BaseActivity {
    private static final String PATH = "path";
    private static final String TITLE = "title";
    private static final String TYPE = "type";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_preview)
    ImageView ivPreview;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * The type decides how initView reads path: 0 parses it as a URL, any other value treats it as
     * a local file path.
     */
    public static void show(Activity activity, String path, String title, int type) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra(PATH, path);
        intent.putExtra(TITLE, title);
        intent.putExtra(TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    protected void initView() {
        tvTitle.setText(getIntent().getStringExtra(TITLE));
        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        String path = getIntent().getStringExtra(PATH);
        if (TextUtils.isEmpty(path)) {
            MyToast.show("文件不存在");
            return;
        }
        Uri uri = getIntent().getIntExtra(TYPE, 0) == 0 ? Uri.parse(path) : Uri.fromFile(new File(path));
        // Lower-casing with Locale.ROOT makes the extension test case-insensitive, so IMG.JPG
        // counts as an image; a Uri with no path segment yields an empty name and falls through to
        // the WebView.
        String name = uri.getLastPathSegment() == null ? "" : uri.getLastPathSegment().toLowerCase(Locale.ROOT);
        if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                || name.endsWith(".gif") || name.endsWith(".webp") || name.endsWith(".bmp")) {
            ivPreview.setVisibility(View.VISIBLE);
            Glide.with(this).load(uri).into(ivPreview);
        } else {
            webView.setVisibility(View.VISIBLE);
            webView.setWebViewClient(new WebViewClient());
            WebSettings ws = webView.getSettings();
            ws.setJavaScriptEnabled(true);
            ws.setAllowFileAccess(true);
            ws.setBuiltInZoomControls(true);
            ws.setUseWideViewPort(true);
            ws.setLoadWithOverviewMode(true);
            webView.loadUrl(uri.toString());
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed whichever viewer was shown, because it is bound from the layout
        // in both cases.
        webView.destroy();
        super.onDestroy();
    }
}
