package com.dalsator.cn.ui.activity.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.cn.R;
import com.dalsator.cn.ui.activity.im.bean.GroupInfoBean;
import com.dalsator.cn.widget.HeadView;

import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.Holder> {

    private List<GroupInfoBean.DataBean.ListBean> data;
    private Context context;
    private boolean ifGroupLeader;
    public GroupAdapter(Context context, List<GroupInfoBean.DataBean.ListBean> data,boolean ifGroupLeader){
        this.context=context;
        this.data=data;
        this.ifGroupLeader=ifGroupLeader;
    }

    public void setData(List<GroupInfoBean.DataBean.ListBean> data){//群主多了一个添加和另一个删除
        this.data=data;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_group_head,parent,false);
        Holder holder=new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        if (position<data.size()){
            GroupInfoBean.DataBean.ListBean bean = data.get(position);
            holder.tv_name.setText(bean.getName());
            holder.iv_head.setName(bean.getName());
        }
        else if (position==data.size()){
            holder.iv_head.setImageResource(R.mipmap.head_add_group);
            holder.tv_name.setText("");
        }
        else if (ifGroupLeader&&position==data.size()+1){
            holder.iv_head.setImageResource(R.mipmap.head_delete_group);
            holder.tv_name.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick!=null){
                    onItemClick.onClick(position,ifGroupLeader);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return ifGroupLeader?data.size()+2:data.size()+1;
    }

    public static class Holder extends RecyclerView.ViewHolder{
        private HeadView iv_head;
        private TextView tv_name;
        public Holder(View itemView) {
            super(itemView);
            iv_head=itemView.findViewById(R.id.iv_head);
            tv_name=itemView.findViewById(R.id.tv_nick_name);
        }
    }

    public interface onItemClick{
        void onClick(int position,boolean ifGroupLeader);
    }

    private onItemClick onItemClick;
    public void setOnItemClick(onItemClick onItemClick){
        this.onItemClick=onItemClick;
    }
}
