/*
 * Shows the members of one group and lets the user filter them by name on the device. open passes
 * the group id as an Intent extra. initView reads it back and asks MyPresenter for the group
 * details under request code 87001, and onRequestDataSuccess stores the returned list in data and
 * shows it. A search filters data into searchData without a new request, while the cancel button
 * clears the box and fetches the full list again. Tapping a member opens FriendDisplayActivity,
 * and a ClosePageEvent posted on EventBus finishes the page.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsator.baseutils.MyToast;
import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.ui.activity.im.adapter.GroupNumberAdapter;
import com.dalsator.cn.ui.activity.im.bean.ClosePageEvent;
import com.dalsator.cn.ui.activity.im.bean.GroupInfoBean;
import com.dalsator.myokhttp.PublicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GroupNumberActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    @BindView(R.id.fm_search)
    ConstraintLayout fmSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
    private GroupNumberAdapter adapter;
    private MyPresenter presenter;
    /**
     * data holds the last full list from the server and searchData holds only the latest filter
     * result. Both are replaced with new lists, not edited in place, on each load or search.
     */
    private List<GroupInfoBean.DataBean.ListBean> data = new ArrayList<>();
    private List<GroupInfoBean.DataBean.ListBean> searchData = new ArrayList<>();
    private String groupId;

    /**
     * The "groupId" key here must match the key read in initView, or the page requests details for
     * a null id.
     */
    public static void open(Context context, String groupId) {
        Intent intent = new Intent(context, GroupNumberActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so closePage only receives events while
        // the page is alive.
        EventBus.getDefault().register(this);
        adapter = new GroupNumberAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        groupId = getIntent().getStringExtra("groupId");
        presenter = new MyPresenter(this);
        // The code 87001 links this request to its case in onRequestDataSuccess, so the two values
        // must be changed together.
        presenter.imGroupDetail(groupId, GroupInfoBean.class, 87001);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // the adapter may currently show the search results rather than the full list
                GroupInfoBean.DataBean.ListBean item = (GroupInfoBean.DataBean.ListBean) adapter.getData().get(position);
                String name = item.getName();
                String headPic = item.getHeadPic();
                String friendshipId = item.getFriendshipId();
                String memberId = item.getMemberId();
                // Passes the tapped member's ids, head picture and name straight through, with the
                // trailing flag fixed at false.
                FriendDisplayActivity.open(GroupNumberActivity.this, friendshipId, headPic, name, memberId, false);
            }
        });
        tvBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        tvSearchCancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Clearing the text alone does not restore the list. The refetch below replaces
                // the adapter's data with a fresh server list and drops any search result.
                etSearch.setText("");
                etSearch.setHint("搜索");
                presenter.imGroupDetail(groupId, GroupInfoBean.class, 87001);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search runs only for these action ids; any other editor action falls through to
                // return false untouched.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == KeyEvent.KEYCODE_ENTER) {
                    String content = etSearch.getText().toString().trim();
                    hideSoftKeyboard(GroupNumberActivity.this);
                    // A blank or whitespace-only query still hides the keyboard but leaves the
                    // shown list unchanged.
                    if (TextUtils.isEmpty(content) == false) {
                        searchData = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            GroupInfoBean.DataBean.ListBean listBean = data.get(i);
                            // The match is a case-sensitive substring test. For example, the query
                            // "an" matches "Zhang" but not "Ann".
                            if (listBean.getName().contains(content)) {
                                searchData.add(listBean);
                            }
                        }
                        // When nothing matches, only the toast appears and the adapter keeps
                        // whatever it showed before, which may be an earlier search result.
                        if (searchData.size() > 0) {
                            adapter.setNewData(searchData);
                        } else {
                            MyToast.show("未查询到用户");
                        }
                    }
                }
                // Returning false lets the EditText carry on with its default handling of the
                // action.
                return false;
            }
        });
    }

    @Subscribe
    public void closePage(ClosePageEvent event) {
        finish();
    }

    @Override
    public void onRequestDataSuccess(int requestCode, PublicBean publicBean) throws Exception {
        super.onRequestDataSuccess(requestCode, publicBean);
        switch (requestCode) {
            case 87001: {
                // Any code other than "200" is ignored and the current list stays on screen.
                if ("200".equals(publicBean.code)) {
                    // Replacing data means later searches filter this newest list, not the one the
                    // user first saw.
                    data = ((GroupInfoBean) publicBean.bean).getData().getList();
                    adapter.setNewData(data);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_number;
    }
}
