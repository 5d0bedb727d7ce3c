/*
 * Renames a group. The current name arrives as an intent extra and is preloaded into the edit box,
 * the trimmed text is sent through imUpdateGroup under request code 87001, and
 * onRequestDataSuccess handles the reply. On a "200" reply it posts a CommonEvent of type "update"
 * and an UpdateGroupNameEvent carrying the new name, then closes. groupName is stored when the
 * request is sent because the success handler reads it later.
 */
package com.dalsator.cn.ui.activity.im;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsator.baseutils.MyToast;
import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.CommonBean;
import com.dalsator.cn.bean.UpdateGroupNameEvent;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.ui.activity.im.bean.CommonEvent;
import com.dalsator.myokhttp.PublicBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改群名称（群主）
 */
public class UpdateGroupNameActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private MyPresenter presenter;
    private String groupId;
    private String groupName;

    /**
     * Both values travel as intent extras and are read back in initView.
     */
    public static void open(Context context, String groupId, String groupName) {
        Intent intent = new Intent(context, UpdateGroupNameActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupName", groupName);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_group_name;
    }

    @Override
    protected void initView() {
        presenter = new MyPresenter(this);
        groupId = getIntent().getStringExtra("groupId");
        etName.setText(getIntent().getStringExtra("groupName"));
        // Puts the cursor after the preloaded name, so typing continues from the end.
        etName.setSelection(etName.getText().length());
        tvSure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The text is trimmed first, so a name of only spaces counts as empty and is
                // refused before any request is made.
                groupName = etName.getText().toString().trim();
                if (TextUtils.isEmpty(groupName)) {
                    MyToast.show("请输入群名称");
                    return;
                }
                hideSoftKeyboard(UpdateGroupNameActivity.this);
                // Code 87001 tags this request so that onRequestDataSuccess can pick out its
                // reply.
                presenter.imUpdateGroup(groupId, groupName, null, CommonBean.class, 87001);
            }
        });
        tvBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onRequestDataSuccess(int requestCode, PublicBean publicBean) throws Exception {
        super.onRequestDataSuccess(requestCode, publicBean);
        // The base class runs for every reply; only 87001 gets extra handling here.
        if (requestCode == 87001) {
            // The server message is shown on success and on failure alike; on a non-"200" code the
            // screen stays open with the typed name.
            MyToast.show(publicBean.message);
            if ("200".equals(publicBean.code)) {
                //群设置页重新加载，会话页更新标题
                EventBus.getDefault().post(new CommonEvent<>("update"));
                // Carries groupName as it was when the request was sent, which is the trimmed
                // text.
                EventBus.getDefault().post(new UpdateGroupNameEvent(true, groupName));
                finish();
            }
        }
    }
}
