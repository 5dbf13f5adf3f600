package com.ixrinia.yjb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.model.bean.MsgListBean;
import com.ixrinia.yjb.utils.PixelUtil;

import java.util.List;

/**
 * Shows the message list. A status of "0" marks the row with the icon.
 */
public class MsgListAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * May be null when passed in. getItemCount then reports 0.
     */
    private List<MsgListBean.DataBeans.DataBean> items;
    private OnItemClickListener listener;

    public MsgListAdapter(Context context, List<MsgListBean.DataBeans.DataBean> items) {
        this.items = items;
        this.context = context;
    }

    /**
     * Adopts the caller's list. Later addData calls append into that same list.
     */
    public void replaceData(List<MsgListBean.DataBeans.DataBean> items){
        this.items = items;
        notifyDataSetChanged();
    }

    public void addData(List<MsgListBean.DataBeans.DataBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null?0:items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SingleViewHolder) holder).bind(items,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_list, parent, false);
        return new SingleViewHolder(view);
    }

    /**
     * 设置item的点击事件监听
     */
    public void setOnItemClickLitener(OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, MsgListBean.DataBeans.DataBean item);
    }

    class SingleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView mIvIcon;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_msg)
        TextView mTvMsg;
        @BindView(R.id.lin_content)
        LinearLayout mLinContent;
        public SingleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        public void bind(List<MsgListBean.DataBeans.DataBean> items, int position){

            int visibility = View.INVISIBLE;

            LinearLayout.LayoutParams linearLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);

            // Only the first row gets an 8dp margin on the left, top and right, with none at the
            // bottom. The other rows keep whatever layout params their view already has.
            if (position == 0) {
                //设置第一张
                int margin = PixelUtil.dp2px(context, 8.0F);
                linearLp.setMargins(margin, margin, margin, 0);
                mLinContent.setLayoutParams(linearLp);
            }

            MsgListBean.DataBeans.DataBean item = items.get(position);
            String status  = item.getStatus();

            // Status "0" shows the icon. "1", null or any other value leaves it invisible, which
            // keeps the row height.
            if(status != null && status.equals("0")){
                visibility = View.VISIBLE;
            }else if (status != null && status.equals("1")){
                visibility = View.INVISIBLE;
            }

            mIvIcon.setVisibility(visibility);
            mTvTime.setText(item.getSdate());
            mTvMsg.setText(item.getMsg());

            //item事件监听
            mLinContent.setOnClickListener(view -> listener.onItemClick(view,item));
        }
    }
}
