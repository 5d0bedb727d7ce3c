/*
 * Lists bound rooms in a full-width dialog at the bottom of the screen. The user can choose a
 * room, ask to unbind one, add one, or close the dialog. The constructor copies the rooms and
 * registers on the default EventBus. onCreate, run at the first show that setListner triggers,
 * fills a BindedRoomAdapter from that copy. An unbind tap only passes the position to the
 * listener; the row is removed when an UnBindCabinEvent arrives, after which the remaining rows
 * are stored as JSON and the dialog closes.
 */
package com.dalsator.cn.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.dalsator.baseutils.SPUtils;
import com.dalsator.cn.R;
import com.dalsator.cn.adapter.BindedRoomAdapter;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.bean.RoomBindBean;
import com.dalsator.cn.bean.UnBindCabinEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BindRoomListDialog extends Dialog {
    private TextView tvAdd;
    private RecyclerView rv;
    private ImageView ivCancel;
    private OnBindRoomListListener listner;
    private BindedRoomAdapter bindedRoomAdapter;
    private List<RoomBindBean> list;

    public BindRoomListDialog(Context context, List<RoomBindBean> list) {
        super(context, R.style.alert_dialog_bottom);
        EventBus.getDefault().register(this);
        // The dialog keeps its own list, so later adds or removes on the caller's list do not
        // change what is shown. The passed list must not be null, because addAll would throw.
        this.list = new ArrayList<>();
        this.list.clear();
        this.list.addAll(list);
    }

    public void setListner(OnBindRoomListListener listner) {
        this.listner = listner;
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_room_list);
        WindowManager.LayoutParams lay = getWindow().getAttributes();
        lay.width = getDisplay().x;
        getWindow().setAttributes(lay);
        getWindow().setGravity(Gravity.BOTTOM);
        tvAdd = findViewById(R.id.tv_add);
        rv = findViewById(R.id.rv);
        ivCancel = findViewById(R.id.iv_cancel);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        bindedRoomAdapter = new BindedRoomAdapter();
        rv.setAdapter(bindedRoomAdapter);
        tvAdd.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (listner != null) {
                    listner.onAddClick();
                    dismiss();
                }
            }
        });
        bindedRoomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing a row hands its RoomBindBean to the listener and closes the dialog.
                // Tapping tv_bind only passes the position and leaves the dialog open for the
                // event handled in unbind below.
                switch (view.getId()) {
                    case R.id.tv:
                        listner.onChoose((RoomBindBean) bindedRoomAdapter.getItem(position));
                        dismiss();
                        break;
                    case R.id.tv_bind:
                        listner.unbind(position);
                        break;
                }
            }
        });

        ivCancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                dismiss();
            }
        });
        if (list != null) {
            bindedRoomAdapter.setNewData(list);
        }
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The constructor already registered, so on the first start this guard skips a second
        // register call, which EventBus rejects. After onStop it registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering on stop means an UnBindCabinEvent posted while the dialog is stopped is
        // not delivered here.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void unbind(UnBindCabinEvent event) {
        // Example: rows A, B, C and an event with position 1 leave A and C, which are saved under
        // ROOM_LIST. Both outcomes close the dialog.
        if (event.isUnbind()) {
            int position = event.getPosition();
            bindedRoomAdapter.remove(position);
            SPUtils.saveString("ROOM_LIST", JSON.toJSONString(bindedRoomAdapter.getData()));
            dismiss();
        } else {
            dismiss();
        }
    }

    private Point getDisplay() {
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        Point p = new Point();
        d.getSize(p);
        return p;
    }

     public interface OnBindRoomListListener {
        void onAddClick();

        void unbind(int position);

        void onChoose(RoomBindBean bean);
    }
}
