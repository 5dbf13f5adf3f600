/*
 * Lists point records in a RecyclerView, one row per record. Each row shows a fixed title, a
 * signed point change coloured by direction, the formatted record time and the user's current
 * point total. The owner feeds rows through setItems or appendItems, each followed by a full
 * refresh, and bindItem does all the formatting when a row is shown.
 */
package com.ixrinia.yjb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.application.App;
import com.ixrinia.yjb.model.bean.IntegralBean;
import com.ixrinia.yjb.model.bean.IntegralGoodsListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分
 */

public class IntegralListAdapter extends RecyclerView.Adapter {

    /**
     * Used for colour lookups while binding.
     */
    private final Context context;
    private IntegralConvertListener itemClickListener;


    public IntegralListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Starts empty, so setItems can clear it on the first call.
     */
    private List<IntegralBean.DataBean.ListBean> items = new ArrayList<>();


    /**
     * Clears the previously held list unless it is the given one, then keeps the given list itself. Passing null makes the
     * count 0, and a later appendItems then throws.
     */
    public void setItems(List<IntegralBean.DataBean.ListBean> items) {
        if (this.items != items) {
            this.items.clear();
        }
        this.items = items;
        notifyDataSetChanged();
    }

    public void appendItems(List<IntegralBean.DataBean.ListBean> listBeans) {
        // Adds into the held list in place; after setItems that list is the caller's own.
        items.addAll(listBeans);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SingleViewHolder) holder).bindItem(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row uses the item_integral layout, inflated without attaching.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral, parent, false);
        return new SingleViewHolder(view);
    }

    /**
     * 点击监听接口
     */
    public interface IntegralConvertListener {
        void onConvertClick(IntegralGoodsListBean.DataBean.ListBean listBeans);
    }

    /**
     * 设置点击监听
     */
    public void setOnItemClickLitener(IntegralConvertListener onItemClickLitener) {
        this.itemClickListener = onItemClickLitener;
    }

    class SingleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_jifen)
        TextView mTvJifen;
        @BindView(R.id.tv_jifen_shenyu)
        TextView mTvJifenShenyu;
        @BindView(R.id.tv_time)
        TextView mTvTime;


        public SingleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindItem(List<IntegralBean.DataBean.ListBean> items, final int position) {
            final IntegralBean.DataBean.ListBean listBean = items.get(position);
            String create_time = listBean.getCreate_time();

            // Every row gets the same title, whatever the record.
            mTvName.setText("支付订单");

            // A null time leaves the time view as an earlier bind left it.
            if (create_time != null) {
                StringBuilder sb = new StringBuilder(create_time);
                // Works on a YYYY-MM-DD hh:mm:ss layout: indexes 4 and 7 are the dashes and index
                // 10 is the space, so the result reads YYYY年MM月DD日 hh:mm:ss. The one-for-one swaps
                // keep later indexes valid, and 日 plus a space replaces the space last. A string
                // of fewer than ten characters throws.
                sb.replace(4, 5, "年");
                sb.replace(7, 8, "月");
                sb.replace(10, 11, "日 ");
                mTvTime.setText(sb.toString());
            }

            String user_type = listBean.getUser_type();
            // Only "0" counts as a gain, shown with + in green. Every other value is shown as a
            // deduction in orange, and null throws.
            if (user_type.equals("0")) {
                /**
                 * 加积分  绿色
                 */
                mTvJifen.setText("+ " + listBean.getIntegrals());
                mTvJifen.setTextColor(context.getResources().getColor(R.color.green06CB4D));
            } else {
                /**
                 * 减积分  橙色
                 */
                mTvJifen.setText("- " + listBean.getIntegrals());
                mTvJifen.setTextColor(context.getResources().getColor(R.color.orgFF9000));
            }
            /**
             * 剩余积分
             */
            mTvJifenShenyu.setText(App.getUserInfo().getIntegral());

        }
    }

}
