/*
 * Account screen with four actions: back, open profile info, change password and log out. Logging
 * out shows a loading state and sends the member id to the presenter's logout request with code
 * 87001. When the response carries code "200", the local session, the UserM state and the RongIM
 * connection are all cleared. A RefreshHeadEvent is then posted on EventBus so subscribers can
 * update, MainActivity is started with a position extra and this screen finishes.
 */
package com.dalsator.cn.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.dalsator.cn.MainActivity;
import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.LoginBean;
import com.dalsator.cn.bean.RefreshHeadEvent;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.util.UserManager;
import com.dalsator.myokhttp.PublicBean;

import io.rong.imkit.RongIM;
import io.rong.imkit.mention.UserM;

import org.greenrobot.eventbus.EventBus;

public class PersonalActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.cl_info)
    ConstraintLayout clInfo;
    @BindView(R.id.cl_password)
    ConstraintLayout clPassword;
    @BindView(R.id.tv_logout)
    TextView tvLogout;

    private MyPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal;
    }

    /**
     * Static launcher, so callers do not need to build the Intent themselves.
     */
    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, PersonalActivity.class));
    }

    @Override
    protected void initView() {
        presenter = new MyPresenter(this);
        setListener();
    }

    private void setListener() {
        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        clInfo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                InfoActivity.open(PersonalActivity.this);
            }
        });
        clPassword.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ChangePasswordActivity.open(PersonalActivity.this);
            }
        });
        tvLogout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The loading indicator is shown before the request so the user sees that logout
                // is in progress.
                showLoading();
                presenter.logout(UserManager.getMemberId(), LoginBean.class, 87001);
            }
        });
    }

    @Override
    public void onRequestDataSuccess(int requestCode, PublicBean result) throws Exception {
        super.onRequestDataSuccess(requestCode, result);
        // Success here is judged by the code string being exactly "200", not by result.success as
        // on the other screens.
        if (requestCode == 87001 && result.code.equals("200")) {
            UserManager.userLogout();
            UserM.logout();
            RongIM.getInstance().logout();
            // Lets any screen subscribed to RefreshHeadEvent update itself after the session has
            // been cleared.
            EventBus.getDefault().post(new RefreshHeadEvent());
            // Opens MainActivity with the extra "position" set to 1, and the finish that follows
            // removes this screen so Back cannot return to it.
            startActivity(new Intent(PersonalActivity.this, MainActivity.class).putExtra("position", 1));
            finish();
        }
    }
}
