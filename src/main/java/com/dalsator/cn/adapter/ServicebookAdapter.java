/*
 * Lists an order's additional services in servicebook_item rows. Each row shows the service title,
 * the booking member's name after 预订人：, and the sale price prefixed with ￥:. Rows are inflated
 * with the context given at construction, and the list can be replaced later through setData.
 */
package com.dalsator.cn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.cn.R;
import com.dalsator.cn.bean.OrderDetailBean;

import java.util.List;

public class ServicebookAdapter extends RecyclerView.Adapter<ServicebookAdapter.ViewHolder> {

    private Context context;
    private List<OrderDetailBean.DataBean.AdditionalServiceBean> mList;

    public ServicebookAdapter(Context context, List<OrderDetailBean.DataBean.AdditionalServiceBean> list) {
        this.context = context;
        this.mList = list;
    }

    /**
     * A null or empty list is ignored and the previous list stays on screen; only a non-empty list
     * replaces it. The adapter refreshes in both cases.
     */
    public void setData(List<OrderDetailBean.DataBean.AdditionalServiceBean> list) {

        if (list != null && list.size() > 0) {
            mList = list;
        }
        notifyDataSetChanged();
    }


    @Override
    public ServicebookAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        //获取view
        View view = LayoutInflater.from(context).inflate(R.layout.servicebook_item, parent, false);
        return new ServicebookAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ServicebookAdapter.ViewHolder holder, final int position) {
        OrderDetailBean.DataBean.AdditionalServiceBean additionalServiceListBean = mList.get(position);

        // For example, a sale price of 199 becomes ￥:199. Through string concatenation a null
        // price becomes ￥:null.
        String price = "￥:" + additionalServiceListBean.getSalePrice();
        // Concatenating with an empty string turns the title into text, and a null title into the
        // word null.
        holder.tvName.setText("" + additionalServiceListBean.getTitleName());

        holder.tvReserved.setText("预订人：" + additionalServiceListBean.getMembershipName());

        holder.tv_price.setText(price);


    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called for it.
        return mList != null ? mList.size() : 0;

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvReserved, tv_price;
        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvReserved = itemView.findViewById(R.id.tv_reserved);
            tv_price = itemView.findViewById(R.id.tv_price);

        }

    }

}
