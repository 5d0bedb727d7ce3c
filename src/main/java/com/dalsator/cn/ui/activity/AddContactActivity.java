/*
 * Provides a screen that adds a new contact or edits an existing one, depending on the type passed
 * to open. In edit mode, initView reads the bean and prefills every input and the default option
 * before attaching the input filters. The save handler reads and checks the inputs in a fixed
 * order, then sends an update or add request through the presenter, tagged with a flag.
 * onRequestDataSuccess matches that flag and closes the screen only when the request succeeded.
 * The is_default field is shared by the two option rows, setData and the save request.
 */
package com.dalsator.cn.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsator.baseutils.MyToast;
import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.CommonBean;
import com.dalsator.cn.bean.ContactListBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.util.LimitInputTextWatcher;
import com.dalsator.cn.util.PwdInputUtil;
import com.dalsator.cn.widget.MaxTextLengthFilter;
import com.dalsator.myokhttp.PublicBean;
import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;

public class AddContactActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_last_name_cn)
    TextView tvLastNameCn;
    @BindView(R.id.et_last_name_cn)
    EditText etLastNameCn;
    @BindView(R.id.tv_first_name_cn)
    TextView tvFirstNameCn;
    @BindView(R.id.et_first_name_cn)
    EditText etFirstNameCn;
    @BindView(R.id.tv_last_name_py)
    TextView tvLastNamePy;
    @BindView(R.id.et_last_name_py)
    EditText etLastNamePy;
    @BindView(R.id.tv_first_name_py)
    TextView tvFirstNamePy;
    @BindView(R.id.et_first_name_py)
    EditText etFirstNamePy;
    @BindView(R.id.tv_transform)
    TextView tvTransform;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.iv_no)
    ImageView ivNo;
    @BindView(R.id.ll_no)
    LinearLayout llNo;
    @BindView(R.id.iv_yes)
    ImageView ivYes;
    @BindView(R.id.ll_yes)
    LinearLayout llYes;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.text_title)
    TextView textTitle;


    private MyPresenter presenter;
    /**
     * Besides the title, this mode decides whether the bean is read from the intent and whether
     * save sends an update or an add request.
     */
    private int type;//0 添加 1修改
    private ContactListBean.DataBean.ListBean bean;
    /**
     * Held as an Integer because it is passed straight into the presenter call; the option rows
     * and setData keep it in step with the highlighted row.
     */
    private Integer is_default = 0;// 默认0否，1是
    /**
     * These six values are read from the inputs only inside the save handler, just before the
     * request, so between saves they may not match what is on screen.
     */
    private String chineseFirstName;//中文名
    private String chineseLastName;//中姓
    private String englishFirstName;//英文名
    private String englishLastName;//英文姓
    private String mobile;//手机号
    private String email;//邮箱

    /**
     * The bean travels as a Serializable extra and is read back with getSerializableExtra, but
     * only when type is 1.
     */
    public static void open(Activity context, int type, ContactListBean.DataBean.ListBean bean) {
        Intent i = new Intent(context, AddContactActivity.class);
        i.putExtra("type", type);
        i.putExtra("bean", bean);
        context.startActivity(i);
    }

    @Override
    protected void initView() {
        presenter = new MyPresenter(this);
        // A missing extra defaults to 0, so the screen falls back to add mode.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            bean = (ContactListBean.DataBean.ListBean) getIntent().getSerializableExtra("bean");
            // Prefilling happens before the filters and text watchers below are attached, so the
            // loaded text does not pass through them.
            setData();
        }
        // setFilters replaces any filters from the layout; both Chinese fields get
        // MaxTextLengthFilter(20) plus a LimitInputTextWatcher, while the pinyin fields get only
        // the filter.
        etLastNameCn.setFilters(new InputFilter[]{new MaxTextLengthFilter(20)});
        etLastNameCn.addTextChangedListener(new LimitInputTextWatcher(etLastNameCn));

        etFirstNameCn.setFilters(new InputFilter[]{new MaxTextLengthFilter(20)});
        etFirstNameCn.addTextChangedListener(new LimitInputTextWatcher(etFirstNameCn));

        etLastNamePy.setFilters(new InputFilter[]{new MaxTextLengthFilter(20)});
        etFirstNamePy.setFilters(new InputFilter[]{new MaxTextLengthFilter(20)});
        setListener();
    }

    private void setListener() {
        if (type == 0) {
            textTitle.setText("新增联系人");
        } else {
            textTitle.setText("修改联系人");
        }

        tvSave.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Checks run as Chinese first name, Chinese surname, pinyin first name, pinyin
                // surname, phone, email; the first failure shows a toast and returns, so later
                // fields are not read on that attempt.
                chineseFirstName = etFirstNameCn.getText().toString().trim();
                if (TextUtils.isEmpty(chineseFirstName)) {
                    MyToast.show("请输入中文名");
                    return;
                }
                chineseLastName = etLastNameCn.getText().toString().trim();
                if (TextUtils.isEmpty(chineseLastName)) {
                    MyToast.show("请输入中文姓");
                    return;
                }
                englishFirstName = etFirstNamePy.getText().toString().trim();
                if (TextUtils.isEmpty(englishFirstName)) {
                    MyToast.show("请输入拼音名");
                    return;
                }
                englishLastName = etLastNamePy.getText().toString().trim();
                if (TextUtils.isEmpty(englishLastName)) {
                    MyToast.show("请输入拼音姓");
                    return;
                }
                mobile = etPhone.getText().toString().trim();
                // An empty phone or email is not tested with isEmpty and is left to these
                // PwdInputUtil checks.
                if (!PwdInputUtil.isMobileNO(mobile)) {
                    MyToast.show("请输入正确的手机号码");
                    return;
                }
                email = etEmail.getText().toString().trim();
                if (!PwdInputUtil.isEmail(email)) {
                    MyToast.show("请输入正确邮箱");
                    return;
                }

                // Loading is shown before the request; its result comes back through
                // onRequestDataSuccess with the flag passed here.
                showLoading();
                // Edit mode relies on the bean read in initView, whose passenger id is
                // concatenated into a String; 87001 marks an update and 87002 an add.
                if (type == 1) {
                    //修改乘客
                    presenter.updateContact(bean.getPassengerId() + "", mobile, email, chineseFirstName, chineseLastName, englishFirstName, englishLastName, is_default, CommonBean.class, 87001);
                } else {
                    //增加乘客
                    presenter.addContact(mobile, email, chineseFirstName, chineseLastName, englishFirstName, englishLastName, is_default, CommonBean.class, 87002);
                }
            }
        });

        tvTransform.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The surname is checked before the first name, which is the reverse of the save
                // order.
                if (TextUtils.isEmpty(etLastNameCn.getText().toString().trim())) {
                    MyToast.show("请输入中文姓!");
                    return;
                }
                if (TextUtils.isEmpty(etFirstNameCn.getText().toString().trim())) {
                    MyToast.show("请输入中文名!");
                    return;
                }
                // Both names must pass isAllChinese; each is converted with no separator and no
                // tone marks, then upper-cased, e.g. 张 and 三 become ZHANG and SAN.
                if (PwdInputUtil.isAllChinese(etLastNameCn.getText().toString().trim()) && PwdInputUtil.isAllChinese(etFirstNameCn.getText().toString().trim())) {
                    try {
                        etFirstNamePy.setText(PinyinHelper.convertToPinyinString(etFirstNameCn.getText().toString().trim(), "", PinyinFormat.WITHOUT_TONE).toUpperCase());
                        etLastNamePy.setText(PinyinHelper.convertToPinyinString(etLastNameCn.getText().toString().trim(), "", PinyinFormat.WITHOUT_TONE).toUpperCase());
                    } catch (PinyinException e) {
                        e.printStackTrace();
                    }
                } else {
                    MyToast.show("只能输入汉字");
                }
            }
        });

        // The two option rows act as a radio pair; the icon and colour styling here is repeated in
        // setData, so a styling change must be made in all three places.
        llNo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                is_default = 0;
                ivNo.setBackgroundResource(R.mipmap.icon_circle_selected);
                ivYes.setBackgroundResource(R.mipmap.icon_circle_unselect);
                tvNo.setTextColor(Color.parseColor("#1A2D58"));
                tvYes.setTextColor(Color.parseColor("#B8C0CC"));
            }
        });

        llYes.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                is_default = 1;
                ivYes.setBackgroundResource(R.mipmap.icon_circle_selected);
                ivNo.setBackgroundResource(R.mipmap.icon_circle_unselect);
                tvYes.setTextColor(Color.parseColor("#1A2D58"));
                tvNo.setTextColor(Color.parseColor("#B8C0CC"));
            }
        });

        // Closes without saving; any typed input is discarded.
        llBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    private void setData() {
        // A null bean leaves the inputs empty and is_default at its initial 0.
        if (bean != null) {
            etFirstNameCn.setText(bean.getChineseFirstName());
            etLastNameCn.setText(bean.getChineseLastName());
            etLastNamePy.setText(bean.getEnglishLastName());
            etFirstNamePy.setText(bean.getEnglishFirstName());
            etPhone.setText(bean.getMobile());
            etEmail.setText(bean.getEmail());

            // The bean's boolean default flag is mapped to the 1/0 value sent on save.
            if (bean.isIs_default()) {
                is_default = 1;
                tvYes.setTextColor(Color.parseColor("#1A2D58"));
                tvNo.setTextColor(Color.parseColor("#B8C0CC"));
                ivYes.setBackgroundResource(R.mipmap.icon_circle_selected);
                ivNo.setBackgroundResource(R.mipmap.icon_circle_unselect);
            } else {
                is_default = 0;
                tvNo.setTextColor(Color.parseColor("#1A2D58"));
                tvYes.setTextColor(Color.parseColor("#B8C0CC"));
                ivNo.setBackgroundResource(R.mipmap.icon_circle_selected);
                ivYes.setBackgroundResource(R.mipmap.icon_circle_unselect);
            }
        }

    }

    /**
     * The base handling runs first; on a failed result the screen stays open with its inputs
     * intact.
     */
    @Override
    public void onRequestDataSuccess(int flag, PublicBean result) throws Exception {
        super.onRequestDataSuccess(flag, result);
        switch (flag) {
            case 87001:
                if (result.success) {
                    finish();
                }

                break;
            case 87002:
                if (result.success) {
                    finish();
                }
                break;
        }
    }

    /**
     * Runs for any flag, after the base class has handled it.
     */
    @Override
    public void onNetOk(int flag) {
        super.onNetOk(flag);
        showSuccessful();
    }

    /**
     * This layout must contain every id that AddContactActivity_ViewBinding looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_contact;
    }
}
