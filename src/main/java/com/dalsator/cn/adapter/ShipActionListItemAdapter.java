/*
 * Shows tag strings as chips in shiplist_item views, cycling through four pairs of background and
 * text color by position. It is given a list at construction, and setData can replace that list
 * and refresh every row.
 */
package com.dalsator.cn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.cn.R;

import java.util.List;

public class ShipActionListItemAdapter extends RecyclerView.Adapter<ShipActionListItemAdapter.ViewHolder> {
    private Context context;
    private List<String> data;
    public ShipActionListItemAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Because the parent passed is null, the layout params of the item layout's root are not
        // applied. The RecyclerView's layout manager supplies its default params instead.
        View inflate = LayoutInflater.from(context).inflate(R.layout.shiplist_item, null, false);
        ShipActionListItemAdapter.ViewHolder viewHolder = new ShipActionListItemAdapter.ViewHolder(inflate);
        return viewHolder;
    }

    public void setData(List<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null or empty tag returns early without setting any text, background or color.
        if (TextUtils.isEmpty(data.get(position))) {
            return;
        }
        holder.textView.setText(data.get(position));
        //设置标签颜色与背景
        if (position % 4 == 0) {
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.shiplist_item0));
            holder.textView.setTextColor(context.getResources().getColor(R.color.ship_text0));
        } else if (position % 4 == 1) {
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.shiplist_item1));
            holder.textView.setTextColor(context.getResources().getColor(R.color.ship_text1));
        } else if (position % 4 == 2) {
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.shiplist_item2));
            holder.textView.setTextColor(context.getResources().getColor(R.color.ship_text2));
        } else if (position % 4 == 3) {
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.shiplist_item3));
            holder.textView.setTextColor(context.getResources().getColor(R.color.ship_text3));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads from it.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tag_ship);
        }
    }
}
