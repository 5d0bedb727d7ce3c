/*
 * Binds ship activity entries into shipactionlist_item rows: a rounded cover image, the title, the
 * introduction, and a horizontal nested RecyclerView of tags. The tags are split from the item's
 * comma-separated tag string. Each bind gives the nested list a new LinearLayoutManager and a new
 * ShipActionListItemAdapter holding that item's tags.
 */
package com.dalsator.cn.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.cn.R;
import com.dalsator.cn.bean.ShipActionListBean;
import com.dalsator.cn.util.GlideRoundTransform;
import com.dalsator.cn.widget.SpacesItemDecoration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

public class ShipActionListAdapter extends BaseQuickAdapter<ShipActionListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Holds only the adapter from the most recent bind; each row's nested list keeps its own
     * adapter instance.
     */
    private ShipActionListItemAdapter shipActionListItemAdapter;

    public ShipActionListAdapter() {
        super(R.layout.shipactionlist_item, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShipActionListBean.DataBean.ListBean item) {
        ImageView active_image = (ImageView) holder.getView(R.id.active_image);
        Glide.with(mContext).load(item.getThumbnail()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 14)).placeholder(R.mipmap.icon_cube_default)).into(active_image);
        holder.setText(R.id.title, item.getTitle());
        holder.setText(R.id.describe, item.getIntroduction());
        // Splits on commas; for example, the tag string x,y gives two tags. getTags() must not be
        // null here.
        List<String> data = Arrays.asList(item.getTags().split(","));
        RecyclerView lv_ship = holder.itemView.findViewById(R.id.lv_ship);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        lv_ship.setLayoutManager(layoutManager);
        // 复用的 item 只添加一次间距
        if (lv_ship.getItemDecorationCount() == 0) {
            lv_ship.addItemDecoration(new SpacesItemDecoration(20));
        }
        shipActionListItemAdapter = new ShipActionListItemAdapter(mContext, data);
        lv_ship.setAdapter(shipActionListItemAdapter);
        // Passes the same list the constructor already received and triggers a full refresh of the
        // nested list.
        shipActionListItemAdapter.setData(data);
    }

}
