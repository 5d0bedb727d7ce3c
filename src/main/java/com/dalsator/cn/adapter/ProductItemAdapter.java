/*
 * Shows the passengers attached to one product as a nested list, each row with a name, a phone
 * number and a delete button. The delete button removes the passenger from the list the adapter
 * was given and redraws all rows. The row position for a delete is carried in the button's tag,
 * which onBindViewHolder sets and onClick reads.
 */
package com.dalsator.cn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsator.cn.R;
import com.dalsator.cn.bean.OrderDetailBean;

import java.util.List;

public class ProductItemAdapter extends RecyclerView.Adapter<ProductItemAdapter.ViewHolder> {
    private Context mContext;
    private List<OrderDetailBean.DataBean.PassengerBean> passengerBeans;

    public ProductItemAdapter(Context mContext, List<OrderDetailBean.DataBean.PassengerBean> passengerBeans) {
        this.mContext = mContext;
        this.passengerBeans = passengerBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Rows are inflated without a parent view.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.product_item, null, false);
        TextView tvDelete = itemView.findViewById(R.id.tv_delete);
        // The delete listener is attached once per created holder and finds its row through the
        // tag, not through captured state.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is the index stored at the last bind; for example, after deleting index
                // 0 from three passengers, the redraw re-tags the remaining two rows as 0 and 1.
                int position = (int) view.getTag();
                passengerBeans.remove(position);
                notifyDataSetChanged();
            }
        });
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.tvName.setText(passengerBeans.get(i).getPassengerName());
        viewHolder.tcPhone.setText(passengerBeans.get(i).getMobilePhone());
        // The index is stored on the delete button so the shared click listener knows which
        // passenger to remove.
        viewHolder.tvDelete.setTag(i);
    }

    @Override
    public int getItemCount() {
        // A null passenger list is treated as empty, so the nested list shows no rows.
        return passengerBeans == null ? 0 : passengerBeans.size();
    }

    /**
     * The three views are filled in by the generated binding class when ButterKnife.bind runs in
     * the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tc_phone)
        TextView tcPhone;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
