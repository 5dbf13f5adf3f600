/*
 * Shows integral records in a RecyclerView, one row per record, with goods name, a reformatted
 * creation time, the count and the points spent. replaceData and addData change the backing list,
 * and both ask for a full redraw. onCreateViewHolder inflates a row, and onBindViewHolder passes
 * the whole list and the position to the holder's bind, which reads the record and fills the
 * views.
 */
package com.ixrinia.yjb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.model.bean.IntegralGoodsListBean;
import com.ixrinia.yjb.model.bean.IntegralRecordBean;

import java.util.ArrayList;
import java.util.List;

public class IntegralRecordListAdapter extends RecyclerView.Adapter {

    private List<IntegralRecordBean.DataBean.ListBean> items = new ArrayList<>();
    private final Context context;
    private OnConvertClickListener listener;

    public IntegralRecordListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Adopts the passed list object itself as the backing list, so later changes the caller makes
     * to it appear here, and addData then appends into the caller's list. The old list is cleared
     * first only when it is a different object, since clearing the same object would empty the new
     * data too.
     */
    public void replaceData(List<IntegralRecordBean.DataBean.ListBean> items) {
        if (this.items != items) {
            this.items.clear();
        }
        this.items = items;
        notifyDataSetChanged();
    }

    public void addData(List<IntegralRecordBean.DataBean.ListBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null count covers a null list passed to replaceData.
        return items == null ? 0:items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SingleViewHolder) holder).bind(items,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false takes the parent's layout params without attaching the row,
        // because RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_record, parent, false);
        return new SingleViewHolder(view);
    }

    /**
     * 设置内items的点击事件
     * @param listener 点击监听事件
     */
    public void setOnItemClickLitener(OnConvertClickListener listener){
        this.listener = listener;
    }

    /**
     * items的点击接口
     */
    public interface OnConvertClickListener{
        void onConvertClick(IntegralGoodsListBean.DataBean.ListBean items);
    }

    class SingleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_goods_name)
        TextView mTvGoodsName;
        @BindView(R.id.tv_create_time)
        TextView mTvCreateTime;
        @BindView(R.id.tv_goods_num)
        TextView mTvGoodsNum;
        @BindView(R.id.tv_use_integral)
        TextView mTvUseIntegral;
        @BindView(R.id.lin_content)
        LinearLayout mLinContent;
        public SingleViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the row view; bind relies on them being set.
            ButterKnife.bind(this,view);
        }

        public void bind(List<IntegralRecordBean.DataBean.ListBean> items, int position){

            IntegralRecordBean.DataBean. ListBean item = items.get(position);
            String createTime = item.getCreate_time();
            mTvGoodsName.setText(item.getGoods_name());
            // For a time shaped like yyyy-MM-dd HH:mm:ss, the characters at indexes 4, 7 and 10
            // become 年, 月 and "日 ", giving yyyy年MM月dd日 HH:mm:ss. The first two swaps replace one
            // character with one, so later indexes still point at the original positions, and the
            // swap that adds a character comes last. A string shorter than 10 characters makes
            // replace throw.
            if(createTime != null){
                StringBuilder stringBuilder = new StringBuilder(createTime);
                stringBuilder.replace(4,5,"年");
                stringBuilder.replace(7, 8,"月");
                stringBuilder.replace(10, 11,"日 ");
                mTvCreateTime.setText(stringBuilder.toString());
            }
            // The count gets an x prefix and the points a minus sign, so 3 shows as x3 and 50 as
            // -50.
            mTvGoodsNum.setText("x"+item.getGoods_num());
            mTvUseIntegral.setText("-"+item.getUse_integral());
        }
    }
}
