/*
 * Feeds an ExpandableListView with a two-level shopping cart: each group is a
 * ShoppingBean.DataBean showing a cabin and departure, and each child is one of its goods. setData
 * supplies the list and changeMode flips between NORMAL and EDIT; both refresh every row, and the
 * mode decides whether expired or unavailable entries are drawn with a gray, unselectable icon.
 * Group-row and child-row clicks, plus amount changes, are not handled here but forwarded to the
 * OnItemClickListener. That listener must be registered through onItemClickListener before the
 * user interacts with a row. setContext must be called before child rows are drawn, since the
 * image rounding uses that context.
 */
package com.dalsator.cn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsator.cn.R;
import com.dalsator.cn.bean.ShoppingBean;
import com.dalsator.cn.util.GlideRoundTransform;
import com.dalsator.cn.widget.AmountView_new;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ShoppingTestAdapter extends BaseExpandableListAdapter {
    public static final int NORMAL = 0;
    public static final int EDIT = 1;
    private List<ShoppingBean.DataBean> data;
    /**
     * Holds either NORMAL or EDIT. It starts in NORMAL and only changeMode alters it.
     */
    private int mode = 0;
    private Context context;
    private ShoppingTestAdapter.OnItemClickListener mListener;

    @Override
    public int getGroupCount() {
        // A null or empty list yields zero groups. The other lookup methods assume data is
        // non-null, and they are only reached when this count is positive.
        if (data != null && data.size() > 0) {
            return data.size();
        } else {
            return 0;
        }
    }

    public ShoppingTestAdapter() {

    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose goods list is null or empty shows no children.
        if (data.get(groupPosition).getGoods() != null && data.get(groupPosition).getGoods().size() > 0) {
            return data.get(groupPosition).getGoods().size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getGoods().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so child ids repeat across groups. This matches hasStableIds
        // returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;

        // Reuses a recycled row through the holder kept in its tag; only a fresh row is inflated
        // and bound.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shopping_item, parent, false);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        ShoppingBean.DataBean shop =  data.get(groupPosition);

        //设置组内容
        groupViewHolder.tvRoom.setText("房间号:"+shop.getCabinNum());
        groupViewHolder.tvTime.setText(shop.getVoyageStartDate()+"出发");
        // In NORMAL mode an expired shop shows its message and a gray icon whatever its selection
        // state. In EDIT mode the message view is shown for expired shops, but the icon always
        // reflects isSelect_shop.
        if (mode == 0) {//普通模式
            if (shop.isOutOfDate()){//判断是否过期
                groupViewHolder.tvEndshopping.setVisibility(View.VISIBLE);
                groupViewHolder.tvEndshopping.setText(shop.getMsg()==null?"":shop.getMsg());
                groupViewHolder.ivSelect.setImageResource(R.mipmap.icon_circle_gray2);//灰色圆圈
            }else {
                groupViewHolder.tvEndshopping.setVisibility(View.GONE);
                groupViewHolder.ivSelect.setImageResource(shop.isSelect_shop() ? R.mipmap.icon_circle_selected2 : R.mipmap.icon_circle_unselect2);
            }
        }else {
            groupViewHolder.tvEndshopping.setVisibility(shop.isOutOfDate() ? View.VISIBLE:View.GONE);
            groupViewHolder.ivSelect.setImageResource(shop.isSelect_shop() ? R.mipmap.icon_circle_selected2 : R.mipmap.icon_circle_unselect2);
        }
        // The listener is replaced on every bind so that the captured groupPosition matches the
        // row's current position after recycling.
        groupViewHolder.rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onGroupClickListener(groupPosition);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;

        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shopping_item_list, parent, false);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // A child's goods entry is looked up by position on each bind, the same way getChild does.
        final ShoppingBean.DataBean.GoodsBean goods = (ShoppingBean.DataBean.GoodsBean) data.get(groupPosition).getGoods().get(childPosition);
        // Loads the picture into the reused ImageView with a corner transform of radius 4 built
        // from the context field.
        Glide.with(parent.getContext()).load(goods.getGoodsPicUrl()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, 4))).into(childViewHolder.ivImgs);
        childViewHolder.tvName.setText(goods.getGoodsName());
        childViewHolder.tvStock.setText("库存:"+goods.getStock());
        childViewHolder.tvHkNum.setText(goods.getPrice());
        childViewHolder.amountView.setGoods_storage(goods.getStock());
        childViewHolder.amountView.setAmount(goods.getNum());
        // Status 3 shows the deficiency view with the text 失效商品. Otherwise, a stock below 1 shows
        // that view with its current text and makes the amount control unclickable, and a stock of
        // 1 or more hides the view and makes the control clickable again.
        if (goods.getStatus() == 3){
            childViewHolder.tvDeficiency.setVisibility(View.VISIBLE);
            childViewHolder.tvDeficiency.setText("失效商品");
        }else {
            if (goods.getStock() < 1) {
                childViewHolder.tvDeficiency.setVisibility(View.VISIBLE);
                childViewHolder.amountView.setClickable(false);
            } else {
                childViewHolder.tvDeficiency.setVisibility(View.GONE);
                childViewHolder.amountView.setClickable(true);
            }
        }

        // The icon is gray only in NORMAL mode when the shop is expired, the goods status is 3, or
        // stock is below 1. For example, stock 0 in NORMAL gives gray. The same item in EDIT shows
        // selected or unselected according to isSelect.
        childViewHolder.ivSelect.setImageResource(mode == NORMAL && (data.get(groupPosition).isOutOfDate() || goods.getStatus() == 3 || goods.getStock() < 1)
                ? R.mipmap.icon_circle_gray2 : (goods.isSelect() ? R.mipmap.icon_circle_selected2 : R.mipmap.icon_circle_unselect2));
        // Amount changes pass the new amount as the last argument, while taps on the select icon
        // below pass null. The listener tells the two apart that way.
        childViewHolder.amountView.setOnAmountChangeListener(new AmountView_new.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                mListener.onGoodItemClickListener(groupPosition, childPosition, view, amount);
            }
        });

        childViewHolder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onGoodItemClickListener(groupPosition, childPosition, view, null);
            }
        });

        return convertView;
    }


    public void onItemClickListener(ShoppingTestAdapter.OnItemClickListener l) {
        this.mListener = l;

    }

    /**
     * Children report as not selectable; interaction comes only through the inner views' own
     * listeners.
     */
    @Override
    public boolean isChildSelectable(int i, int i1) {
        return false;
    }


    /**
     * In onGoodItemClickListener, storage is the new Integer amount from the amount control, or
     * null for a tap on the select icon.
     */
    public interface OnItemClickListener {

        void onGoodItemClickListener(int groupPosition, int childPosition, View view, Object storage);

        void onGroupClickListener(int groupPosition);
    }

    static class GroupViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_room)
        TextView tvRoom;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_endshopping)
        TextView tvEndshopping;
        @BindView(R.id.rlayout)
        RelativeLayout rlayout;
        @BindView(R.id.ll_top)
        LinearLayout lltop;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ChildViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.iv_imgs)
        ImageView ivImgs;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_num)
        TextView tvStock;
        @BindView(R.id.tv_hk)
        TextView tvHk;
        @BindView(R.id.tv_hk_num)
        TextView tvHkNum;
        @BindView(R.id.ll_layout3)
        LinearLayout llLayout3;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;
        @BindView(R.id.tv_deficiency)
        TextView tvDeficiency;
        @BindView(R.id.amount_view)
        AmountView_new amountView;

        public ChildViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Keeps the caller's list itself rather than a copy, then redraws every row.
     */
    public void setData(List<ShoppingBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Toggles between NORMAL and EDIT and refreshes every row, so icons and messages are redrawn
     * for the new mode.
     */
    public void changeMode() {
        if (mode == NORMAL) {
            mode = EDIT;
        } else {
            mode = NORMAL;
        }
        notifyDataSetChanged();
    }

    public int getMode() {
        return mode;
    }

}
