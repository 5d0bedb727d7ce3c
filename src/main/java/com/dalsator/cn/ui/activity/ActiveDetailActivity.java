/*
 * Shows the details of one event, looked up by the id passed to open(). initView reads that id
 * from the intent, sends request 87001 through MyPresenter when the id is non-empty, then sets up
 * the click handlers and the WebView. When onRequestDataSuccess gets a "200" reply, it keeps the
 * data bean and setView fills the image, title, time range, HTML description and eventType. The
 * confirm button reads eventType and dataBean, so it only acts once that reply has arrived. Any
 * other reply code shows a toast and closes the screen.
 */
package com.dalsator.cn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsator.baseutils.MyToast;
import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.EventDetailBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.ui.activity.commodity.CommodityDetails;
import com.dalsator.cn.util.WeexRouterUtil;
import com.dalsator.myokhttp.PublicBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ActiveDetailActivity extends BaseActivity {

    /**
     * Put in front of the event's HTML description in setView, so the text, links, images and pre
     * blocks get fixed sizes and colours; images are capped at 310px wide.
     */
    public static final String CSS_STYLE=" <style>* {" +
            "font-size:26px;" +
            "line-height:30px;" +
            "} p {" +
            "color:#333;" +
            "} a {" +
            "color:#3E62A6;" +
            "} img {" +
            "max-width:310px;" +
            "}" +
            "\u007fpre {" +
            "font-size:9pt;" +
            "line-height:12pt;" +
            "font-family:Courier New,Arial;" +
            "border:1px solid #ddd;" +
            "border-left:5px solid #6CE26C;" +
            "background:#f6f6f6;" +
            "padding:5px;" +
            "}" +
            "</style>";

    /**
     * Intent extra key that both open() and initView use, so the two must agree.
     */
    private static final String EVENT_ID="eventId";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Bound to the id tv_content, so that id in the layout must be a WebView.
     */
    @BindView(R.id.tv_content)
    WebView webView;


    private MyPresenter presenter;

    private String eventId;

    /**
     * Stays null until a "200" reply for request 87001 is handled.
     */
    private EventDetailBean.DataBean dataBean;


    /**
     * An empty or missing eventId starts the screen anyway, but initView then sends no request.
     */
    public static void open(Context context,String eventId)
    {
        Intent intent=new Intent(context,ActiveDetailActivity.class);
        intent.putExtra(EVENT_ID,eventId);
        context.startActivity(intent);
    }
    @Override
    protected void initView() {
        eventId=getIntent().getStringExtra(EVENT_ID);
        presenter=new MyPresenter(this);
        // With no id, no loading state is shown and the views stay empty.
        if (!TextUtils.isEmpty(eventId))
        {
            showLoading();
            // 87001 is the request code that onRequestDataSuccess checks for, so the two values
            // must match.
            presenter.eventDetail(eventId,EventDetailBean.class,87001);
        }
        setClick();
        initWebView();
    }


    private void initWebView()
    {
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        WebSettings ws =  webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setSupportZoom(true);//设置缩放
        ws.setTextSize(WebSettings.TextSize.LARGEST);//设置文字大小
        //调整图片至适合webview的大小
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        // Cached content is used whenever it exists, even if it is stale; the network is used only
        // on a cache miss.
        ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }
    /**
     * Stays 0 until setView runs; 10 routes through WeexRouterUtil, 20 opens CommodityDetails, and
     * any other value makes the button do nothing.
     */
    private int eventType=0;
    private void setClick() {
        tvSure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
             // Both branches pass the goods id as a string, for example goods id 5 becomes "5".
             if (eventType==10)
             {
                 WeexRouterUtil.toRouteDetail(ActiveDetailActivity.this,""+dataBean.getGoodsId());
             }else if (eventType==20)
             {

                 if (dataBean!=null)
                 {
                     CommodityDetails.open(ActiveDetailActivity.this,""+dataBean.getGoodsId());
                 }
             }
            }
        });

        tvBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
               finish();
            }
        });

        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void onRequestDataSuccess(int requestCode, PublicBean bean) throws Exception {
        // The base class handles the reply first, before this screen's own logic.
        super.onRequestDataSuccess(requestCode, bean);
        if (requestCode==87001)
        {
            // Comparing the literal to the field means a null code goes to the else branch instead
            // of throwing.
            if ("200".equals(bean.code))
            {
                dataBean=((EventDetailBean) bean.bean).getData();
                // finish() does not return from this method, so setView below still runs for
                // status 30.
                if (dataBean.getEventStatus()==30)
                {
                    MyToast.show("活动已结束");
                    finish();
                }
                setView(dataBean);
            }else {
                MyToast.show("活动不存在");
                finish();
            }
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable e) throws Exception {
        super.onRequestDataFaild(requestCode, e);
    }

    private void setView(EventDetailBean.DataBean bean)
    {
        String imgUrl=bean.getImgUrl();
        if (!TextUtils.isEmpty(imgUrl)) {
            RequestOptions requestOptions = new RequestOptions();
            // Rounds the corners of the loaded image with a 38px radius.
            requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(38));
            Glide.with(this).load(imgUrl).apply(requestOptions).into(img);
        }

        // Adding "" makes a null title show as the text "null" instead of failing.
        tvTitle.setText(bean.getTitle()+"");

        // A start of 10:00 and an end of 12:00 show as "10:00 ~ 12:00".
        tvTime.setText(bean.getStartTime()+" ~ "+bean.getEndTime());

        Log.e("devlog",CSS_STYLE+bean.getExplains());
        // Loads the HTML with no base URL, so relative links and image paths in the description
        // will not resolve.
        webView.loadDataWithBaseURL(null, CSS_STYLE+bean.getExplains(), "text/html","utf-8",null);

        // Set last; the confirm button's click handler reads this value.
        this.eventType=bean.getEventType();

    }

    @Override
    public void onNetOk(int code) {
        super.onNetOk(code);
        // Called when the network reports success, to leave the loading state.
        showSuccessful();
    }

    @Override
    public int getLayoutId() {
        // Supplies the layout that BaseActivity inflates for this screen.
        return R.layout.activity_active_detail;
    }
}
