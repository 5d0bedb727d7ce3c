/*
 * Lets the user pick a group member to mention in a chat. initView reads the "targetId" extra and,
 * when it contains "group", asks MyPresenter for the group detail with request type 87001. The
 * reply comes through BaseActivity.netSuccess into onRequestDataSuccess, which fills the list and
 * the index bar. Tapping a member row or the everyone entry hands a UserInfo to RongMentionManager
 * and finishes the page. Search filters the loaded list locally, and cancel sends the group
 * request again to restore the full list.
 */
package io.rong.imkit.mention;

import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.baseutils.MyToast;
import com.dalsator.myokhttp.PublicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

import io.rong.imkit.R;
import io.rong.imkit.base.BaseActivity;
import io.rong.imkit.presenter.MyPresenter;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 选人聊天页
 */
public class MemberMentioned2Activity extends BaseActivity {

    private TextView tvBack;
    private RecyclerView rv;
    private EditText etSearch;
    private TextView tvSearchCancel;
    private TextView mTvSideBarHint;
    private IndexBar indexBar;
    private LinearLayoutManager manager;
    private NumberSelectedAdapter adapter;
    private ConstraintLayout ccNew;
    private String groupId;
    private MyPresenter presenter;
    /**
     * Replaced by the server's member list on each successful 87001 reply; search filters from
     * this list.
     */
    private List<NumberInfoBean.DataBean.ListBean> data = new ArrayList<>();
    private List<NumberInfoBean.DataBean.ListBean> searchData = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_member_mentioned2;
    }


    @Override
    protected void initView() {
        tvBack = findViewById(R.id.tv_back);
        rv = findViewById(R.id.rv);
        etSearch = findViewById(R.id.et_search);
        tvSearchCancel = findViewById(R.id.tv_search_cancel);
        mTvSideBarHint = findViewById(R.id.tvSideBarHint);
        indexBar = findViewById(R.id.indexBar);
        ccNew = findViewById(R.id.container_new);

        groupId = getIntent().getStringExtra("targetId");
        manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        adapter = new NumberSelectedAdapter();
        rv.setAdapter(adapter);
        //创建presenter
        presenter = new MyPresenter(this);
        // The request is sent only for a non-empty id that contains "group", and the first five
        // characters are dropped, so "group42" becomes "42". Otherwise no request is made and the
        // list stays empty.
        if (!TextUtils.isEmpty(groupId)) {
            if (groupId.contains("group")) {
                String targetId = groupId.substring(5, groupId.length());
                presenter.imGroupDetail(targetId, NumberInfoBean.class, 87001);
            }
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row from the adapter's current data, which may be the filtered
                // list. The mention happens only if RongUserInfoManager already has user info for
                // "user" plus the member id; otherwise the tap does nothing and the page stays
                // open.
                String memberId = ((NumberInfoBean.DataBean.ListBean) adapter.getItem(position)).getMemberId();
                if (!TextUtils.isEmpty(memberId)) {
                    String userID = "user" + memberId;
                    UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(userID);
                    if (userInfo != null) {
                        RongMentionManager.getInstance().mentionMember(userInfo);
                        finish();
                    }
                }
            }
        });

        ccNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mention target for everyone has id "-1", the display name 所有人 and an empty
                // avatar Uri.
                UserInfo at_all = new UserInfo("-1", "所有人", Uri.parse(""));
                RongMentionManager.getInstance().mentionMember(at_all);
                finish();
            }

        });

        //搜索框监听
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Acts only on action ids 3 and 66, and returns false so the editor action is not
                // consumed.
                if (actionId == 3 || actionId == 66) {
                    //隐藏键盘
                    hideSoftKeyboard(MemberMentioned2Activity.this);
                    //清空搜索数据集
                    searchData = new ArrayList<>();
                    String searchText = etSearch.getText().toString();
                    if (!TextUtils.isEmpty(searchText)) {
                        for (int i = 0; i < data.size(); i++) {
                            NumberInfoBean.DataBean.ListBean item = data.get(i);
                            // A case-sensitive substring match on the member name, so "Li" matches
                            // "Lily" but not "lily".
                            if (item.getName().contains(searchText)) {
                                searchData.add(item);
                            }
                        }
                        // With no matches, the adapter keeps its previous rows and only a toast
                        // appears.
                        if (searchData.size() > 0) {
                            //刷新adapter
                            adapter.setNewData(searchData);
                        } else {
                            MyToast.show("未查询到用户");
                        }
                    } else {
                        MyToast.show("请输入搜索内容");
                    }
                }
                return false;
            }
        });

        //清除搜索信息
        tvSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the field and fetches the full member list again; the reply replaces data
                // and the adapter through onRequestDataSuccess, which undoes any filter.
                etSearch.setText("");
                etSearch.setHint("搜索");
                if (!TextUtils.isEmpty(groupId) && groupId.contains("group")) {
                    presenter.imGroupDetail(groupId.substring(5, groupId.length()), NumberInfoBean.class, 87001);
                }
            }
        });


    }

    @Override
    public void onRequestDataSuccess(int requestType, PublicBean publicBean) throws Exception {
        super.onRequestDataSuccess(requestType, publicBean);
        switch (requestType) {
            case 87001:
                // Only a "200" reply changes anything. An empty list still replaces data but
                // leaves the adapter and index bar unchanged.
                if ("200".equals(publicBean.code)) {
                    NumberInfoBean numberInfo = (NumberInfoBean) publicBean.bean;
                    data = numberInfo.getData().getList();
                    if (data.size() > 0) {
                        adapter.setNewData(data);
                        // The index bar gets the hint view, the layout manager and the same list
                        // as the adapter, so it indexes the rows that are shown.
                        indexBar.setmPressedShowTextView(mTvSideBarHint)
                                .setmLayoutManager(manager)
                                .setmSourceDatas(data)
                                .invalidate();
                    }
                }
                break;
        }
    }

    /**
     * 请求网络回调
     *
     * @param requestType 请求类型
     */
    public void onNetOk(int requestType) {
        // Runs for both success and failure, before the data hooks. showSuccessful creates a
        // ViewState if there is none yet.
        super.onNetOk(requestType);
        showSuccessful();
    }
}
