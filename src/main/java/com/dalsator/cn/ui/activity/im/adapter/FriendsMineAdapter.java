package com.dalsator.cn.ui.activity.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.cn.R;
import com.dalsator.cn.ui.activity.im.bean.FriendMineBean;
import com.dalsator.cn.widget.HeadView;

import java.util.List;

public class FriendsMineAdapter extends RecyclerView.Adapter<FriendsMineAdapter.ViewHolder> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<FriendMineBean.DataBean> mDatas;

    public FriendsMineAdapter(Context mContext, List<FriendMineBean.DataBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mInflater = LayoutInflater.from(mContext);
    }

    public FriendsMineAdapter setData(List<FriendMineBean.DataBean> mDatas) {
        this.mDatas = mDatas;
        return this;
    }

    public List<FriendMineBean.DataBean> getData() {
        return mDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(mInflater.inflate(R.layout.item_friends_mine, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        FriendMineBean.DataBean bean = mDatas.get(position);
        holder.tvName.setText(bean.getName());
        holder.avatar.setName(bean.getName());
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick != null)
                    onItemClick.FriendDetail(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return null != mDatas ? mDatas.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        HeadView avatar;
        View content;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            avatar = (HeadView) itemView.findViewById(R.id.ivAvatar);
            content = itemView.findViewById(R.id.content);
        }
    }
    public interface onItemClick {
        void FriendDetail(int position);
    }

    protected onItemClick onItemClick;

    public void setOnItemClickListener(onItemClick listener) {
        this.onItemClick = listener;
    }

}
