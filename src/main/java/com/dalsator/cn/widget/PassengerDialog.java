/*
 * Bottom sheet for picking passengers: a RecyclerView lists the beans, a tap on an item's rlayout
 * toggles the bean's own select flag, and the sure button reports the selection to
 * OnBindRoomListListener before dismissing. setListner supplies the listener and list and shows
 * the dialog; onCreate, run on the first show, builds the list from the list field. The beans are
 * shared with the caller, so toggles persist after cancel or reopening.
 */
package com.dalsator.cn.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.cn.R;
import com.dalsator.cn.adapter.PassengerListAdapter;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.bean.OrderDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 为附加服务选择订单内的出行人
 */
public class PassengerDialog extends Dialog {
    private OnBindRoomListListener listner;
    private PassengerListAdapter adapter;
    /**
     * Positions from child clicks index this list, so it has to be the list the adapter shows;
     * setListner passes the same list to both.
     */
    private List<OrderDetailBean.DataBean.PassengerBean> list;
    private OrderDetailBean.DataBean.PassengerBean lastChosen;

    public PassengerDialog(Context context, List<OrderDetailBean.DataBean.PassengerBean> list) {
        super(context, R.style.alert_dialog_bottom);
        this.list = list;
    }

    public void setListner(OnBindRoomListListener listner, List<OrderDetailBean.DataBean.PassengerBean> list) {
        this.listner = listner;
        this.list = list;
        // Before the first show the adapter doesn't exist yet; onCreate then reads the list field
        // instead.
        if (adapter != null) {
            adapter.setNewData(list);
        }
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_passenger);
        WindowManager.LayoutParams lay = getWindow().getAttributes();
        lay.width = getDisplay().x;
        getWindow().setAttributes(lay);
        getWindow().setGravity(Gravity.BOTTOM);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PassengerListAdapter();
        rv.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (view.getId() == R.id.rlayout) {
                    OrderDetailBean.DataBean.PassengerBean bean = list.get(position);
                    // The flag is written on the bean itself and never reset here, so cancelling
                    // leaves the toggles in place.
                    bean.setSelect(!bean.isSelect());
                    adapter.notifyItemChanged(position);
                    if (bean.isSelect()) {
                        // Only selecting reports unbind; unselecting leaves lastChosen pointing at
                        // the bean, which is why the sure handler checks its flag again.
                        lastChosen = bean;
                        if (listner != null) {
                            listner.unbind(bean);
                        }
                    }
                }
            }
        });
        findViewById(R.id.iv_cancel).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                List<OrderDetailBean.DataBean.PassengerBean> selected = new ArrayList<>();
                for (OrderDetailBean.DataBean.PassengerBean bean : list) {
                    if (bean.isSelect()) {
                        selected.add(bean);
                    }
                }
                if (listner != null) {
                    // Example: select A, select B, unselect B: lastChosen is B but unselected, so
                    // only sureBtn([A]) runs. When lastChosen is still selected it is reported
                    // alone first, then again inside the full list; the list call is made even
                    // when the list is empty.
                    if (lastChosen != null && lastChosen.isSelect()) {
                        listner.sureBtn(lastChosen);
                    }
                    listner.sureBtn(selected);
                }
                dismiss();
            }
        });
    }

    private Point getDisplay() {
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        Point p = new Point();
        d.getSize(p);
        return p;
    }

    public interface OnBindRoomListListener {
        void unbind(OrderDetailBean.DataBean.PassengerBean bean);

        void sureBtn(OrderDetailBean.DataBean.PassengerBean bean);

        void sureBtn(List<OrderDetailBean.DataBean.PassengerBean> list);
    }
}
