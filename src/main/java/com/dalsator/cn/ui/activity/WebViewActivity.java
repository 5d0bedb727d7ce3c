/*
 * Loads one URL from the Intent into a WebView under a title. Both the back arrow and the back key
 * step back through the page history first and leave the screen only when no history is left.
 */
package com.dalsator.cn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;

/**
 * 打开一个网页（隐私政策、横幅链接等）
 */
public class WebViewActivity extends BaseActivity {
    private static final String URL = "url";
    private static final String TITLE = "title";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    WebView webView;

    public static void open(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        tvTitle.setText(getIntent().getStringExtra(TITLE));
        // A plain WebViewClient keeps clicked links loading inside this WebView instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        webView.loadUrl(getIntent().getStringExtra(URL));
        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Routing the arrow through onBackPressed gives it the same history-first
                // behaviour as the back key.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // For example, after following two links, the first two presses go back one page each and
        // the third closes the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
