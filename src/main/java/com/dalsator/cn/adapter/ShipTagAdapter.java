/*
 * Shows tag strings as chips in tags_ship views, with one of four pairs of background and text
 * color chosen by position. Taps are reported to an optional TagClickListener. The listener is set
 * through setOnItemClick; if none has been set, a tap does nothing. Data comes from the
 * constructor, or later from setData, which refreshes every row.
 */
package com.dalsator.cn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.cn.R;

import java.util.List;

public class ShipTagAdapter extends RecyclerView.Adapter<ShipTagAdapter.ViewHolder> {
    private Context context;
    private List<String> data;
    private TagClickListener tagClickListener;

    /**
     * Receives the position the tapped chip was bound at.
     */
    public interface TagClickListener {
        void click(int position);
    }

    public ShipTagAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClick(TagClickListener click) {
        this.tagClickListener = click;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Because the parent passed is null, the layout params of the tags_ship root are ignored,
        // and the layout manager's defaults apply.
        View inflate = LayoutInflater.from(context).inflate(R.layout.tags_ship, null, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    public void setData(List<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Empty strings are bound as well and show as empty chips; this adapter has no early
        // return for them.
        holder.textView.setText(data.get(position));
        //设置标签背景 颜色
        if (position % 4 == 0) {
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.bg_ship_tag0));
            holder.textView.setTextColor(context.getResources().getColor(R.color.ship_text0));

        } else if (position % 4 == 1) {
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.bg_ship_tag1));
            holder.textView.setTextColor(context.getResources().getColor(R.color.ship_text1));
        } else if (position % 4 == 2) {
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.bg_ship_tag2));
            holder.textView.setTextColor(context.getResources().getColor(R.color.ship_text2));
        } else if (position % 4 == 3) {
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.bg_ship_tag3));
            holder.textView.setTextColor(context.getResources().getColor(R.color.ship_text3));
        }
        // Each bind sets a new listener, replacing the one from the holder's previous binding. The
        // listener reports the position captured at bind time.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap made before setOnItemClick has been called is dropped.
                if (tagClickListener != null) {
                    tagClickListener.click(position);
                }
            }
        });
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
