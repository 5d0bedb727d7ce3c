/*
 * Confirms a successful restaurant booking, and every way out goes through close. Checking
 * bookings, finishing, the back arrow and the system back key all post a BookSuccessEvent on the
 * default EventBus before this page finishes.
 */
package com.dalsator.cn.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.BookSuccessEvent;
import com.dalsator.cn.ui.activity.mine.MyBookingActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 餐厅预订成功
 */
public class RestaurantResultActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.tv_finish)
    TextView tvFinish;

    /**
     * Passes no extras; initView reads nothing from the Intent.
     */
    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, RestaurantResultActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_restaurant_result;
    }

    @Override
    protected void initView() {
        tvCheck.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                MyBookingActivity.open(RestaurantResultActivity.this);
                // MyBookingActivity is started first, so the event is posted and this page
                // finishes only after the bookings screen has been launched.
                close();
            }
        });
        tvFinish.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                close();
            }
        });
        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                close();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling so the back key also posts the event through close.
        close();
    }

    /**
     * 关闭本页，同时通知预订页关闭
     */
    private void close() {
        EventBus.getDefault().post(new BookSuccessEvent());
        finish();
    }
}
