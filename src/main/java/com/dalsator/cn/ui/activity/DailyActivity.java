/*
 * Shows the day's itinerary header and up to two event cards, loading both from the server as soon
 * as the screen is set up. initView sends two requests: 87001 for the daily info and 87002 for the
 * first page of events (page 1, size 10). onRequestDataSuccess routes each answer by its tag. The
 * event answer is kept in the bean field; setView uses it to choose between the one-event and
 * two-event layouts, and the image click handlers read it to open an event's detail page.
 */
package com.dalsator.cn.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.DailyBean;
import com.dalsator.cn.bean.EventListBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.myokhttp.PublicBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class DailyActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_only_one)
    ImageView ivOnlyOne;
    @BindView(R.id.cc1)
    ConstraintLayout cc1;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.tv_only_one)
    TextView tvOnlyOne;
    @BindView(R.id.tv_event_num)
    TextView tvEventNum;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.cc2)
    ConstraintLayout cc2;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    private MyPresenter presenter;
    /**
     * Event data from the 87002 answer. It is set only when that answer arrives with code "200",
     * and the image click handlers read it.
     */
    private EventListBean.DataBean bean;

    public static void open(Activity activity) {
        Intent intent = new Intent(activity, DailyActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        presenter = new MyPresenter(this);
        setListener();
        // Both requests go out at once. Each answer only touches its own views, so they can come
        // back in either order.
        presenter.daily(DailyBean.class, 87001);
        presenter.getEventList(1, 10, EventListBean.class, 87002);
    }

    private void setListener() {
        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        tvBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        ivMore.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ActiveListActivity.open(DailyActivity.this);
            }
        });

        // The single-event card opens the first event only when the list holds exactly one entry.
        ivOnlyOne.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (bean.getList().size() == 1) {
                    ActiveDetailActivity.open(DailyActivity.this, bean.getList().get(0).getEventId());
                }

            }
        });
        // In the two-event layout, imageView2 opens the first event and imageView3 the second.
        // Both act only when the list has more than one entry.
        imageView2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (bean.getList().size() > 1) {
                    ActiveDetailActivity.open(DailyActivity.this, bean.getList().get(0).getEventId());
                }

            }
        });
        imageView3.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (bean.getList().size() > 1) {
                    ActiveDetailActivity.open(DailyActivity.this, bean.getList().get(1).getEventId());
                }

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_daily;
    }

    @Override
    public void onRequestDataSuccess(int requestCode, PublicBean data) throws Exception {
        super.onRequestDataSuccess(requestCode, data);

        switch (requestCode) {
            case 87001:
                if (data.success) {
                    DailyBean bean = (DailyBean) data.bean;
                    // An empty port name shows "海上巡游" and an empty mark area shows "未启航". The date
                    // and trip text are shown as received.
                    tv1.setText(TextUtils.isEmpty(bean.getData().getPortName()) ? "海上巡游" : bean.getData().getPortName());
                    tv2.setText(bean.getData().getCurrDate());
                    tv3.setText(TextUtils.isEmpty(bean.getData().getMarkArea()) ? "未启航" : bean.getData().getMarkArea());
                    tvContent.setText(bean.getData().getTripDesc());

                    RequestOptions options = new RequestOptions();
                    // Corner radius of 38 pixels, the same one used for every card image on this
                    // screen.
                    options = RequestOptions.bitmapTransform(new RoundedCorners(38));
                    Glide.with(this).load(R.mipmap.bitmaps).apply(options).into(ivCover);

                    // The cover click is wired only after a successful daily answer, so a tap on
                    // the cover before then does nothing.
                    ivCover.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            ShipActivity.open(DailyActivity.this);
                        }
                    });
                }
                break;
            case 87002:
                // Event answers are accepted by the "200" code string. The daily case checks the
                // success flag instead.
                if ("200".equals(data.code)) {
                    bean = ((EventListBean) data.bean).getData();
                    setView(bean);
                }
                break;
        }
    }

    /**
     * Picks the layout by the total count reported in the answer, not by the size of the returned
     * list.
     */
    private void setView(EventListBean.DataBean bean) {
        int total = bean.getTotal();
        // With no events, both containers are hidden.
        if (total == 0) {
            cc1.setVisibility(View.GONE);
            cc2.setVisibility(View.GONE);

        } else if (total == 1) {
            cc1.setVisibility(View.VISIBLE);
            cc2.setVisibility(View.GONE);

            EventListBean.DataBean.ListBean bean1 = bean.getList().get(0);
            String url = bean1.getImgUrl();
            String title = bean1.getTitle();
            // An empty title or image URL leaves the view with whatever it showed before.
            if (!TextUtils.isEmpty(title)) {
                tvOnlyOne.setText(title);
            }
            if (!TextUtils.isEmpty(url)) {
                RequestOptions requestOptions = new RequestOptions();
                requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(38));
                Glide.with(this).load(url).apply(requestOptions).into(ivOnlyOne);
            }

        } else if (total >= 2) {
            cc1.setVisibility(View.GONE);
            cc2.setVisibility(View.VISIBLE);
            EventListBean.DataBean.ListBean bean1 = bean.getList().get(0);
            EventListBean.DataBean.ListBean bean2 = bean.getList().get(1);
            // Shows the total: for example, a total of 5 shows "5" while only the first two events
            // get cards.
            tvEventNum.setText(total + "");

            String url1 = bean1.getImgUrl();
            String title1 = bean1.getTitle();
            String url2 = bean2.getImgUrl();
            String title2 = bean2.getTitle();

            RequestOptions requestOptions = new RequestOptions();
            requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(38));
            // The first slot always gets the fixed more-events image.
            Glide.with(this).load(R.mipmap.ic_more_event).apply(requestOptions).into(imageView);

            if (!TextUtils.isEmpty(url1)) {
                Glide.with(this).load(url1).apply(requestOptions).into(imageView2);
            }

            if (!TextUtils.isEmpty(url2)) {
                Glide.with(this).load(url2).apply(requestOptions).into(imageView3);
            }

            if (!TextUtils.isEmpty(title1)) {
                textView1.setText(title1);
            }
            if (!TextUtils.isEmpty(title2)) {
                textView2.setText(title2);
            }
        }
    }
}
