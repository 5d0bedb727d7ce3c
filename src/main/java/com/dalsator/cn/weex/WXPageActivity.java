/*
 * Hosts one Weex page per activity instance. The static open methods pack the bundle URL and an
 * optional title, type and routeId into the intent. initView reads them back, registers this
 * activity and its URL in the shared MyApplication lists, and renders the bundle asynchronously
 * with those values as render options. The SDK then calls onViewCreated with the root view to
 * place in flWeex, and onDestroy removes the activity from the shared lists and tears down the
 * instance.
 */
package com.dalsator.cn.weex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsator.baseutils.MyToast;
import com.dalsator.cn.MyApplication;
import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;

import java.util.HashMap;
import java.util.Map;

/**
 * 打开一个weex页面（航线详情等），页面参数放在渲染的options里（bundleUrl、type、routeId）
 */
public class WXPageActivity extends BaseActivity implements IWXRenderListener {
    private static final String URL = "url";
    private static final String TITLE = "title";
    private static final String TYPE = "type";
    private static final String ROUTE_ID = "routeId";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_weex)
    FrameLayout flWeex;
    private WXSDKInstance mWXSDKInstance;

    /**
     * Opens a page with only a URL, so the title is null, the type falls back to 0 and no routeId
     * option is passed.
     */
    public static void open(Context context, String url) {
        Intent intent = new Intent(context, WXPageActivity.class);
        intent.putExtra(URL, url);
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void open(Activity activity, String url, String title, int type, String routeId) {
        Intent intent = new Intent(activity, WXPageActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        intent.putExtra(TYPE, type);
        intent.putExtra(ROUTE_ID, routeId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wxpage;
    }

    @Override
    protected void initView() {
        String url = getIntent().getStringExtra(URL);
        tvTitle.setText(getIntent().getStringExtra(TITLE));
        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        // wxPageActivities and wxPageUrl are parallel lists, so the same index refers to an
        // activity and its URL, and Navigator.pop finishes the last entry.
        MyApplication.wxPageActivities.add(this);
        MyApplication.wxPageUrl.add(url);
        Map<String, Object> options = new HashMap<>();
        options.put("bundleUrl", url);
        options.put(TYPE, getIntent().getIntExtra(TYPE, 0));
        // routeId becomes a render option only when it was put into the intent.
        if (getIntent().hasExtra(ROUTE_ID)) {
            options.put(ROUTE_ID, getIntent().getStringExtra(ROUTE_ID));
        }
        mWXSDKInstance = new WXSDKInstance(this);
        mWXSDKInstance.registerRenderListener(this);
        mWXSDKInstance.renderByUrl(getPackageName(), url, options, null, WXRenderStrategy.APPEND_ASYNC);
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        // Any earlier root is cleared before the new one is added, so flWeex holds a single
        // rendered view.
        flWeex.removeAllViews();
        flWeex.addView(view);
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        Log.e("weex", errCode + ":" + msg);
        MyToast.show("页面加载失败");
    }

    @Override
    protected void onDestroy() {
        // Removing the same index from both lists keeps them aligned; an index of -1 means this
        // activity was never registered and both lists are left alone.
        int index = MyApplication.wxPageActivities.indexOf(this);
        if (index >= 0) {
            MyApplication.wxPageActivities.remove(index);
            MyApplication.wxPageUrl.remove(index);
        }
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityDestroy();
        }
        super.onDestroy();
    }
}
