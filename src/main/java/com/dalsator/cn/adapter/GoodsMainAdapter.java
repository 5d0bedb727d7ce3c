/*
 * Shows goods on the item_goods_main layout as rows with an image, category tag, name, price and
 * stock. It keeps the list reference handed to the constructor or setData, and setData redraws
 * every row. It also declares the OnItemClick callback that both this adapter and GoodsAdapter
 * accept; a tap reports the row's position to it when one is set.
 */
package com.dalsator.cn.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.bean.GoodSselectPageBean;
import com.dalsator.cn.util.GlideRoundTransform;
import com.dalsator.cn.util.PriceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class GoodsMainAdapter extends RecyclerView.Adapter<GoodsMainAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<GoodSselectPageBean.DataBean.ListBean> data;

    public GoodsMainAdapter(Context context, List<GoodSselectPageBean.DataBean.ListBean> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<GoodSselectPageBean.DataBean.ListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_goods_main, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GoodSselectPageBean.DataBean.ListBean datum = data.get(position);
        // Rows 0, 2, 4 get bg_leaf1 with #F0721B text and rows 1, 3, 5 get bg_leaf2 with #4271D7;
        // both branches set both values so recycled holders never keep the other style.
        if (position % 2 == 0) {
            holder.topName.setBackground(context.getDrawable(R.drawable.bg_leaf1));
            holder.topName.setTextColor(Color.parseColor("#F0721B"));
        } else {
            holder.topName.setBackground(context.getDrawable(R.drawable.bg_leaf2));
            holder.topName.setTextColor(Color.parseColor("#4271D7"));
        }
        // The image goes through GlideRoundTransform with 8 and true, and icon_cube_default shows
        // while loading.
        Glide.with(context).load(datum.getGoodsPicUrl())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, 8, true))
                        .placeholder(R.mipmap.icon_cube_default)).into(holder.img);
        holder.name.setText(datum.getGoodsName());
        holder.topName.setText(datum.getClassfyName());
        holder.price.setText(PriceUtils.deleteLastZero(datum.getPrice()));
        // Stock follows the label 库存：, so stock 12 reads 库存：12.
        holder.stock.setText("库存：" + datum.getStock());

        // A new listener per bind captures this bind's position; clicks arrive through
        // NoDoubleClickListener's onNoDoubleClick.
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before data is loaded.
        return data == null ? 0 : data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView topName;
        private TextView name;
        private TextView price;
        private TextView stock;
        private ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            topName = (TextView) itemView.findViewById(R.id.tv_top);
            name = (TextView) itemView.findViewById(R.id.name);
            price = (TextView) itemView.findViewById(R.id.price);
            stock = (TextView) itemView.findViewById(R.id.stock);
            img = (ImageView) itemView.findViewById(R.id.img);
        }
    }

    /**
     * Receives the position captured at bind time; set it with setOnItemClickListener, or leave it
     * null to ignore taps.
     */
    public interface OnItemClick {
        void onClick(int position);
    }

    private OnItemClick onItemClick;

    public void setOnItemClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
