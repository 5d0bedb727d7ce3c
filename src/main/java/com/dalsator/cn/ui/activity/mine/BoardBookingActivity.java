/*
 * Shows two lists that do not scroll and two buttons that both open BoardSuccessActivity, and
 * closes itself once that screen reports completion. initView registers with EventBus before
 * anything else and onDestroy unregisters, so the BoardSuccessEvent handler can only run while
 * this activity is alive.
 */
package com.dalsator.cn.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsator.cn.R;
import com.dalsator.cn.adapter.BoardBookingAdapter;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.BoardSuccessEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BoardBookingActivity extends BaseActivity {
    @BindView(R.id.tv_book)
    TextView tvBook;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    private BoardBookingAdapter viewAdapter;
    private BoardBookingAdapter plusAdapter;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.rv_plus)
    RecyclerView rvPlus;


    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, BoardBookingActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_board_booking;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // Both layout managers report that they cannot scroll vertically, so neither RecyclerView
        // scrolls its own rows.
        rvPlus.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvView.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        viewAdapter = new BoardBookingAdapter();
        plusAdapter = new BoardBookingAdapter();

        rvView.setAdapter(viewAdapter);
        rvPlus.setAdapter(plusAdapter);
        // The same three-element list instance goes to both adapters, so each shows three rows.
        List<String> list = new ArrayList<>();
        list.add("1");
        list.add("1");
        list.add("1");
        viewAdapter.setNewData(list);
        plusAdapter.setNewData(list);
        setListener();
    }

    private void setListener() {
        // tv_skip and tv_book open the same next screen, and neither closes this one; it stays in
        // the back stack until the event arrives.
        tvSkip.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                BoardSuccessActivity.open(BoardBookingActivity.this);
            }
        });
        tvBook.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                BoardSuccessActivity.open(BoardBookingActivity.this);
            }
        });
        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The default thread mode delivers on the posting thread; BoardSuccessActivity posts from
     * click handlers, so finish runs on the main thread.
     */
    @Subscribe
    public void onBoardSuccessEvent(BoardSuccessEvent event) {
        finish();
    }
}
