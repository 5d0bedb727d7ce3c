package com.dalsator.cn.ui.activity.info;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsator.cn.R;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.MessageCountBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.ui.activity.im.bean.CommonEvent;
import com.dalsator.myokhttp.PublicBean;

import org.greenrobot.eventbus.EventBus;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class StationLetterActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.iv_trip)
    ImageView ivTrip;
    @BindView(R.id.tv_trip_time)
    TextView tvTripTime;
    @BindView(R.id.container_trip)
    ConstraintLayout containerTrip;
    @BindView(R.id.iv_active)
    ImageView ivActive;
    @BindView(R.id.tv_active_time)
    TextView tvActiveTime;
    @BindView(R.id.container_active)
    ConstraintLayout containerActive;
    @BindView(R.id.iv_others)
    ImageView ivOthers;
    @BindView(R.id.tv_others_time)
    TextView tvOthersTime;
    @BindView(R.id.container_others)
    ConstraintLayout containerOthers;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.tv_content3)
    TextView tvContent3;
    @BindView(R.id.tv_back)
    TextView tvBack;
    private MyPresenter presenter;
    private Badge tripBadge;
    private Badge activeBadge;
    private Badge othersBadge;

    public static void startStationLetterActivity(Context context) {
        Intent intent = new Intent(context, StationLetterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        tripBadge = new QBadgeView(this).bindTarget(ivTrip);
        activeBadge = new QBadgeView(this).bindTarget(ivActive);
        othersBadge = new QBadgeView(this).bindTarget(ivOthers);
        presenter = new MyPresenter(this);
        showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.messageCount(MessageCountBean.class, 87001);
    }

    @OnClick({R.id.iv_back, R.id.tv_back, R.id.container_others, R.id.container_active, R.id.container_trip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.container_active:
                TripNotifycationActivity.startActivity(this, "活动通知");
                break;
            case R.id.container_others:
                TripNotifycationActivity.startActivity(this, "其他通知");
                break;
            case R.id.container_trip:
                TripNotifycationActivity.startActivity(this, "行程通知");
                break;
            case R.id.iv_back:
                finish();
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public void onRequestDataSuccess(int requestCode, PublicBean publicBean) throws Exception {
        super.onRequestDataSuccess(requestCode, publicBean);
        if (requestCode == 87001 && publicBean.success) {
            MessageCountBean bean = (MessageCountBean) publicBean.bean;
            setView(bean.getData());
            MessageCountBean.DataBean data = bean.getData();
            // 缺少的消息类型按0条计算
            if ((data.getTripMessage() == null || data.getTripMessage().getCount() == 0)
                    && (data.getOtherMessage() == null || data.getOtherMessage().getCount() == 0)
                    && (data.getEventMessage() == null || data.getEventMessage().getCount() == 0)) {
                EventBus.getDefault().post(new CommonEvent("freshMsgCount"));
            }
        }
    }

    private void setView(MessageCountBean.DataBean dataBean) {
        MessageCountBean.DataBean.TripMessageBean tripMessage = dataBean.getTripMessage();
        MessageCountBean.DataBean.EventMessageBean eventMessage = dataBean.getEventMessage();
        MessageCountBean.DataBean.OtherMessageBean otherMessage = dataBean.getOtherMessage();
        if (tripMessage != null) {
            int count = dataBean.getTripMessage().getCount();
            tvContent1.setText("" + dataBean.getTripMessage().getContent());
            tvTripTime.setText("" + dataBean.getTripMessage().getGmtCreated());
            tripBadge.setBadgeNumber(count);
        } else {
            tvContent1.setText("");
            tvTripTime.setText("");
            tripBadge.setBadgeNumber(0);
        }
        if (eventMessage != null) {
            int count = dataBean.getEventMessage().getCount();
            tvContent2.setText("" + dataBean.getEventMessage().getContent());
            tvActiveTime.setText("" + dataBean.getEventMessage().getGmtCreated());
            activeBadge.setBadgeNumber(count);
        } else {
            tvContent2.setText("");
            tvActiveTime.setText("");
            activeBadge.setBadgeNumber(0);
        }
        if (otherMessage != null) {
            int count = dataBean.getOtherMessage().getCount();
            othersBadge.setBadgeNumber(count);
            tvContent3.setText("" + dataBean.getOtherMessage().getContent());
            tvOthersTime.setText(dataBean.getOtherMessage().getGmtCreated());
        } else {
            othersBadge.setBadgeNumber(0);
            tvContent3.setText("");
            tvOthersTime.setText("");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_station_letter;
    }

    @Override
    public void onNetOk(int requestCode) {
        super.onNetOk(requestCode);
        showSuccessful();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
