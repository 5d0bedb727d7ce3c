/*
 * Shows an order's passengers in a plain RecyclerView list, each row with a selected or unselected
 * circle, the name and the phone number. A tap on a row flips that passenger's select flag. The
 * row position travels from bind to click through the view tag. onBindViewHolder stores it on
 * rlayout, and the listener created once per holder in onCreateViewHolder reads it back to find
 * the passenger in mList.
 */
package com.dalsator.cn.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.cn.R;
import com.dalsator.cn.bean.OrderDetailBean;

import java.util.List;

public class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.RecyclerHolder>{

    /**
     * The list is kept by reference, so the select flags flipped by taps are written into the
     * caller's passenger objects.
     */
    private List<OrderDetailBean.DataBean.PassengerBean> mList;

    public SelectAdapter(List<OrderDetailBean.DataBean.PassengerBean> list) {
        mList = list;
    }

    /**
     * Replaces the list reference and redraws every row; a null list shows zero rows.
     */
    public void setData(List<OrderDetailBean.DataBean.PassengerBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //获取view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_passenger_item, parent, false);
        RelativeLayout linearLayout = view.findViewById(R.id.rlayout);
        // There is one listener per created holder. It reads the position from the tag, so it
        // stays correct when the holder is rebound to another position.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is set in onBindViewHolder before the row can be clicked, so this cast
                // unboxes the stored position.
                int position = (int) v.getTag();
                mList.get(position).setSelect(!mList.get(position).isSelect());
                // A full refresh rebinds every row, so the tapped row's circle icon shows the
                // flipped flag.
                notifyDataSetChanged();
            }
        });
        return new RecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerHolder holder, final int position) {
        OrderDetailBean.DataBean.PassengerBean bean = mList.get(position);
        if (bean.isSelect()){
            holder.iv_imgs.setBackgroundResource(R.mipmap.icon_circle_selected);
        }else {
            holder.iv_imgs.setBackgroundResource(R.mipmap.icon_circle_unselect);
        }
        holder.tv_name.setText(bean.getPassengerName());
        holder.tv_phone.setText(bean.getMobilePhone());
        holder.rlayout.setTag(position);
    }

    /**
     * Looks up the row's views once per inflation, so binding does not repeat findViewById.
     */
    static class RecyclerHolder extends RecyclerView.ViewHolder {
        ImageView iv_imgs;
        TextView tv_name, tv_phone;
        RelativeLayout rlayout;
        private RecyclerHolder(View itemView) {
            super(itemView);
            iv_imgs = itemView.findViewById(R.id.iv_imgs);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            rlayout = (RelativeLayout) itemView.findViewById(R.id.rlayout);

        }
    }

}
