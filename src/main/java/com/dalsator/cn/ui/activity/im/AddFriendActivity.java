/*
 * Lets the user find another person by phone number and add them as a friend, and offers entry
 * points to show their own QR code or to scan one. initView registers with EventBus, creates the
 * presenter and list, then wires the listeners; onDestroy unregisters. A search or enter action on
 * the field sends a search tagged 87001, unless the text is empty or is the logged-in user's own
 * phone. onRequestDataSuccess matches that id and either opens the found user's profile or shows a
 * not-found toast. Any ClosePageEvent posted on the bus finishes the screen.
 */
package com.dalsator.cn.ui.activity.im;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsator.baseutils.MyToast;
import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.ui.activity.im.adapter.FriendSearchAdapter;
import com.dalsator.cn.ui.activity.im.bean.ClosePageEvent;
import com.dalsator.cn.ui.activity.im.bean.FriendSearchBean;
import com.dalsator.cn.util.UserManager;
import com.dalsator.myokhttp.PublicBean;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddFriendActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    @BindView(R.id.ll_code_mine)
    LinearLayout llCodeMine;
    @BindView(R.id.ll_scan)
    LinearLayout llScan;
    @BindView(R.id.rv_friends)
    RecyclerView rvFriends;

    private FriendSearchAdapter adapter;
    private MyPresenter presenter;
    private String phone;
    /**
     * Starts this screen from any Context; the Intent carries no extras.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, AddFriendActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_friend;
    }

    @Override
    protected void initView() {
        // Pairs with the unregister in onDestroy; the two ClosePageEvent subscribers receive
        // events only between these calls.
        EventBus.getDefault().register(this);
        presenter = new MyPresenter(this);
        rvFriends.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FriendSearchAdapter();
        rvFriends.setAdapter(adapter);
        setListener();
    }

    private void setListener() {
        llCodeMine.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The QR payload is a custom-scheme link whose userId value is the logged-in
                // user's phone, shown with the user's nickname and an empty last argument.
                QRCodeDisplayActivity.open(AddFriendActivity.this, "astro-ocean://user/info?userId=" + UserManager.getPhone(), UserManager.getNickname(), "");
            }
        });
        llScan.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Camera permission is requested on each tap; ScanActivity opens only when every
                // requested permission is granted, and otherwise nothing happens.
                PermissionX.init(AddFriendActivity.this)
                        .permissions("android.permission.CAMERA")
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, List<String> deniedList, List<String> list1) {
                                if (allGranted) {
                                    Intent intent = new Intent(AddFriendActivity.this, ScanActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });
            }
        });
        tvSearchCancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Clears the query and restores the search hint; a result screen already opened is
                // not affected.
                etSearch.setText("");
                etSearch.setHint("搜索");
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 is the value of EditorInfo.IME_ACTION_SEARCH and 66 equals
                // KeyEvent.KEYCODE_ENTER; either one starts a search.
                if (actionId == 3||actionId==66) {
                    phone=etSearch.getText().toString();
                    // Empty input does nothing at all. Typing the logged-in user's own phone shows
                    // a toast and sends no request.
                    if (!TextUtils.isEmpty(phone))
                    {
                        if (phone.equals(UserManager.getPhone()))
                        {
                            MyToast.show("不可加自己为好友");
                        }else {
                            // The loading shown here is dismissed by showSuccessful in onNetOk
                            // once the network call returns.
                            showLoading();
                            presenter.imSearchFriend(phone,FriendSearchBean.class,87001);
                        }
                    }

                }


                // Returning false lets the editor's default handling of the action run as well.
                return false;
            }
        });
        tvBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
    }

    /**
     * Any ClosePageEvent posted while this screen is registered closes it.
     */
    @Subscribe
    public void closePage(ClosePageEvent event) {
        finish();
    }

    @Override
    public void onRequestDataSuccess(int requestId, PublicBean bean) throws Exception {
        super.onRequestDataSuccess(requestId, bean);
        // A non-200 code and a 200 reply with null data are both reported as "user does not
        // exist".
        if (requestId==87001)
        {
            if ("200".equals(bean.code))
            {
                FriendSearchBean.DataBean data = ((FriendSearchBean) bean.bean).getData();
                if (data!=null)
                {
                    // The friend id is passed as both the first and the fourth argument, together
                    // with the avatar, the name and false.
                    FriendDisplayActivity.open(AddFriendActivity.this, data.getFriendId(), data.getHeadPic(), data.getName(), data.getFriendId(),false);
                }else {
                    MyToast.show("用户不存在");
                }
            }else {
                MyToast.show("用户不存在");
            }

        }

    }

    @Override
    public void onNetOk(int requestId) {
        super.onNetOk(requestId);
        showSuccessful();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Also subscribes to ClosePageEvent but takes no action; closePage is the handler that closes
     * the screen.
     */
    @Subscribe
    public void closeEvent(ClosePageEvent event) {
    }

}
