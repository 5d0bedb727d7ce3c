/*
 * Shows a member's profile in read-only text views and hands it to an edit screen. Each resume
 * requests the member info under code 87001. When that succeeds, the name, phone, email, gender
 * and birth views are filled and a country list is requested under code 87002, whose result
 * replaces the raw nationality code with a display name. The loaded UserInfoBean is kept in a
 * field that both the edit button and the 87002 handler read, so both depend on an earlier
 * successful 87001 response.
 */
package com.dalsator.cn.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.CountryListBean;
import com.dalsator.cn.bean.UserInfoBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.myokhttp.PublicBean;

public class InfoActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_first_name_cn)
    TextView tvFirstNameCn;
    @BindView(R.id.tv_last_name_cn)
    TextView tvLastNameCn;
    @BindView(R.id.tv_first_name_py)
    TextView tvFirstNamePy;
    @BindView(R.id.tv_last_name_py)
    TextView tvLastNamePy;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    /**
     * Created in initView and used in onResume and in the 87001 handler, so initView must have run
     * before the first resume.
     */
    private MyPresenter presenter;

    /**
     * Null until the first successful 87001 response; until then the edit button does nothing.
     */
    private UserInfoBean userInfoBean;

    /**
     * Starts this screen from the given activity with no extras, since all data is fetched on
     * resume.
     */
    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, InfoActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_info;
    }

    @Override
    protected void initView() {
        presenter = new MyPresenter(this);
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting on every resume, not once, refreshes the fields after returning from the edit
        // screen; 87001 is the code onRequestDataSuccess matches for this response.
        presenter.getMemberInfo(
                UserInfoBean.class,
                87001
        );
    }

    private void setListener() {
        llBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        tvEdit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Ignores taps until profile data has loaded.
                if (userInfoBean == null) {
                    return;
                }
                // Passes the loaded values as string extras under these keys; gender goes as its
                // raw code, such as M or F, not as the displayed character.
                ARouter.getInstance().build(
                        "/app/EditInfoActivity")
                        .withString("mobile", userInfoBean.getData().getMobile())
                        .withString("chineseFirstName", userInfoBean.getData().getChineseFirstName())
                        .withString("chineseLastName", userInfoBean.getData().getChineseLastName())
                        .withString("englishFirstName", userInfoBean.getData().getEnglishFirstName())
                        .withString("englishLastName", userInfoBean.getData().getEnglishLastName())
                        .withString("email", userInfoBean.getData().getEmail())
                        .withString("nationality", userInfoBean.getData().getNationality())
                        .withString("gender", userInfoBean.getData().getGender())
                        .withString("birthday", userInfoBean.getData().getBirthday())
                        .navigation();
            }
        });
    }

    @Override
    public void onRequestDataSuccess(int requestCode, PublicBean bean) throws Exception {
        super.onRequestDataSuccess(requestCode, bean);
        // Responses with any other request code, and responses whose success flag is false, leave
        // the views unchanged.
        switch (requestCode) {
            case 87001:
                if (bean.success) {
                    userInfoBean = (UserInfoBean) bean.bean;
                    tvFirstNameCn.setText(userInfoBean.getData().getChineseFirstName());
                    tvLastNameCn.setText(userInfoBean.getData().getChineseLastName());
                    tvFirstNamePy.setText(userInfoBean.getData().getEnglishFirstName());
                    tvLastNamePy.setText(userInfoBean.getData().getEnglishLastName());
                    tvPhone.setText(userInfoBean.getData().getMobile());
                    tvEmail.setText(userInfoBean.getData().getEmail());
                    // Shows the raw nationality code for now; the 87002 handler may replace it
                    // with a display name.
                    tvCountry.setText(userInfoBean.getData().getNationality());
                    // Sent only after userInfoBean has been stored, which is why the 87002 handler
                    // can read it without a null check.
                    presenter.getCountryList(
                            CountryListBean.class,
                            87002
                    );
                    // Only M and F set text; any other value leaves tvGender showing whatever it
                    // held before.
                    switch (userInfoBean.getData().getGender()) {
                        case "M":
                            tvGender.setText("男");
                            break;
                        case "F":
                            tvGender.setText("女");
                            break;
                    }
                    tvBirth.setText(userInfoBean.getData().getBirthday());
                }
                break;
            case 87002:
                if (bean.success) {
                    // Show the country's display name, falling back to the nationality code
                    CountryListBean countryListBean = (CountryListBean) bean.bean;
                    String title = "";
                    // Takes the first entry whose dictCode equals the nationality; later
                    // duplicates are never reached because of the break.
                    for (CountryListBean.DataBean.ListBean listBean : countryListBean.getData().getList()) {
                        if (TextUtils.equals(userInfoBean.getData().getNationality(), listBean.getDictCode())) {
                            title = listBean.getDictValue();
                            break;
                        }
                    }
                    // For example, nationality X with a list entry (X, Y) shows Y. With no
                    // matching entry, or a matching entry whose dictValue is empty, title stays
                    // empty and X itself is shown.
                    tvCountry.setText(TextUtils.isEmpty(title) ? userInfoBean.getData().getNationality() : title);
                }
                break;
        }
    }
}
