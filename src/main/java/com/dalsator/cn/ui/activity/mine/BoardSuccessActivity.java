/*
 * Confirmation screen whose finish button and back icon both post a BoardSuccessEvent and then
 * close this activity. BoardBookingActivity handles that event by finishing too, if it is still
 * open, so both screens close together.
 */
package com.dalsator.cn.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.BoardSuccessEvent;

import org.greenrobot.eventbus.EventBus;

public class BoardSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, BoardSuccessActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_board_success;
    }

    @Override
    protected void initView() {
        setListener();
    }

    private void setListener() {
        tvFinish.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                EventBus.getDefault().post(new BoardSuccessEvent());
                finish();
            }
        });
        // This back icon uses a plain OnClickListener rather than NoDoubleClickListener, so each
        // tap posts the event and calls finish.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new BoardSuccessEvent());
                finish();
            }
        });
    }
}
