/*
 * Lets the user pick members of a group and remove them. initView loads the group's members
 * through MyPresenter under request code 87001, and onRequestDataSuccess fills the list and resets
 * the selection. Tapping a member's select control toggles that member and updates count, addList
 * and the confirm label. Confirm sends addList under code 87002, and on a 200 reply the screen
 * posts an update event and closes. Search filters the loaded members by name on the device, while
 * cancel reloads them from the server, which also clears any selection.
 */
package com.dalsator.cn.ui.activity.im;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsator.baseutils.MyToast;
import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.CommonBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.ui.activity.im.adapter.DeleteNumberAdapter;
import com.dalsator.cn.ui.activity.im.adapter.FriendSearchAdapter;
import com.dalsator.cn.ui.activity.im.bean.CommonEvent;
import com.dalsator.cn.ui.activity.im.bean.FriendSearchBean;
import com.dalsator.cn.ui.activity.im.bean.GroupInfoBean;
import com.dalsator.myokhttp.PublicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 移除群成员
 */
public class RemoveNumberActivity extends BaseActivity {
    private DeleteNumberAdapter adapter;
    @BindView(R.id.tv_back)
    TextView tvBack;

    /**
     * Starts the screen for one group, and initView reads the id back under the same key.
     */
    public static void open(Context context, String groupId) {
        Intent intent=new Intent(context,RemoveNumberActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so the two calls stay paired over the
        // activity's life.
        EventBus.getDefault().register(this);
        groupId = getIntent().getStringExtra("groupId");
        adapter = new DeleteNumberAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        presenter = new MyPresenter(this);
        // The member list arrives later in onRequestDataSuccess under code 87001, so data stays
        // empty until then.
        presenter.imGroupDetail(groupId, GroupInfoBean.class, 87001);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cc_select:
                    case R.id.iv_select:
                        // the shown list may be the search result, so take the clicked item from the adapter
                        GroupInfoBean.DataBean.ListBean item = (GroupInfoBean.DataBean.ListBean) adapter.getItem(position);
                        // count and addList are kept in step with the selected flags: selecting
                        // adds the member id and increments, and deselecting removes it and
                        // decrements. The label divides by the size of the full member list even
                        // while a search result is shown, so two picked out of five members reads
                        // 确定(2/5).
                        item.setSelected(!item.isSelected());
                        adapter.notifyDataSetChanged();
                        if(item.isSelected()) {
                            count++;
                            addList.add(item.getMemberId());
                        }else{
                            count--;
                            addList.remove(item.getMemberId());
                        }
                        String s = "确定(" + count + "/" + data.size() + ")";
                        tvSure.setText(s);
                        break;
                }
            }
        });
        tvSure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // With nothing selected the button only shows a toast; otherwise the collected
                // member ids go to the server under code 87002.
                if(addList.size()<1) {
                    MyToast.show("至少选择一个选择好友");
                }else{
                    presenter.imDeleteUserFromGroup(groupId, addList, CommonBean.class, 87002);
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Matches either the keyboard search action or the enter key code, then hides the
                // keyboard and filters data locally instead of querying the server.
                if(actionId == EditorInfo.IME_ACTION_SEARCH || actionId == KeyEvent.KEYCODE_ENTER) {
                    hideSoftKeyboard(RemoveNumberActivity.this);
                    searchData = new ArrayList<>();
                    String trim = etSearch.getText().toString();
                    if(!TextUtils.isEmpty(trim)) {
                        for (int i = 0; i < data.size(); i++) {
                            GroupInfoBean.DataBean.ListBean listBean = data.get(i);
                            String name = listBean.getName();
                            // Matching is by substring of the member name. The matches are the
                            // same objects held in data, so a selection made in the filtered list
                            // also shows on the full list.
                            if (name.contains(trim)) {
                                searchData.add(listBean);
                            }
                        }
                        // An empty result leaves the previous list on screen and only shows a
                        // toast.
                        if(searchData.size()>0) {
                            adapter.setNewData(searchData);
                        }else {
                            MyToast.show("未查询到用户");
                        }
                    }else {
                        MyToast.show("请输入搜索内容");
                    }

                }
                // Returning false lets the default editor action handling run as well.
                return false;
            }
        });

        tvSearchCancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                etSearch.setText("");
                etSearch.setHint("搜索");
                // Reloading from the server replaces data with fresh members and, through the
                // 87001 branch, resets count and addList.
                presenter.imGroupDetail(groupId, GroupInfoBean.class, 87001);
            }
        });
        tvBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

    }

    private List<GroupInfoBean.DataBean.ListBean> data=new ArrayList<>();
    private List<GroupInfoBean.DataBean.ListBean> searchData=new ArrayList<>();
    private String groupId;
    private int count = 0;
    private MyPresenter presenter;
    private FriendSearchAdapter searchAdapter;
    private List<String> addList = new ArrayList<>();
    private List<FriendSearchBean.DataBean> dataBeanList = new ArrayList<>();

    @Override
    public void onRequestDataSuccess(int localCode, PublicBean publicBean) throws Exception {
        super.onRequestDataSuccess(localCode, publicBean);
        switch (localCode) {
            case 87001:
                if("200".equals(publicBean.code)) {
                    // The fresh list replaces data, so earlier selections are dropped, and count
                    // and addList are reset to match the unselected new items.
                    data = ((GroupInfoBean)publicBean.bean).getData().getList();
                    count = 0;
                    addList.clear();
                    adapter.setNewData(data);
                    rv.setAdapter(adapter);
                    String s = "确定(" + count + "/" + data.size() + ")";
                    tvSure.setText(s);
                }
                break;
            case 87002:
                MyToast.show(publicBean.message);
                // The server's message is shown whatever the outcome; only a 200 reply broadcasts
                // the update event and closes the screen.
                if("200".equals(publicBean.code)) {
                    EventBus.getDefault().post(new CommonEvent<>("update"));
                    finish();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_remove_number;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
