/*
 * Shows redeemable goods in a RecyclerView; each row has a thumbnail, a name, the required points
 * and a redeem button. The owner feeds rows through setItems or appendItems and registers a
 * ConvertClickListener. bindItem compares the current user's points from App.getUserInfo with each
 * item's price to enable or disable the button. A tap passes the row's item to the listener.
 */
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

import com.bumptech.glide.Glide;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.application.App;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.Constant;
import com.ixrinia.yjb.model.bean.IntegralGoodsListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商品列表
 */

public class IntegralGoodsListAdapter extends RecyclerView.Adapter {

    /**
     * Supplies Glide's request context and the button colours and backgrounds.
     */
    private final Context context;
    /**
     * Receives redeem taps; it must be set before a button is tapped.
     */
    private ConvertClickListener itemClickListener;


    public IntegralGoodsListAdapter(Context context) {
        this.context = context;
    }


    /**
     * Replaced by setItems with the caller's list itself.
     */
    private List<IntegralGoodsListBean.DataBean.ListBean> items = new ArrayList<>();


    /**
     * Clears the previously held list unless it is null or the same list, which may be the caller's
     * list from an earlier call, then
     * keeps the new list itself rather than a copy. Passing null makes the count 0.
     */
    public void setItems(List<IntegralGoodsListBean.DataBean.ListBean> items) {
        if (this.items != null && this.items != items) {
            this.items.clear();
        }
        this.items = items;
        notifyDataSetChanged();
    }

    public void appendItems(List<IntegralGoodsListBean.DataBean.ListBean> listBeans) {
        // Adds into whatever list is held, which may be the caller's own, and refreshes every row.
        items.addAll(listBeans);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Null-safe because setItems accepts null.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SingleViewHolder) holder).bindItem(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching; the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_goods, parent, false);
        return new SingleViewHolder(view);
    }

    /**
     * 点击监听接口
     */
    public interface ConvertClickListener {
        /**
         * Only the item is passed, with no view or position.
         */
        void onConvertClick(IntegralGoodsListBean.DataBean.ListBean listBeans);
    }

    /**
     * 设置点击监听
     */
    public void setOnItemClickLitener(ConvertClickListener onItemClickLitener) {
        this.itemClickListener = onItemClickLitener;
    }

    /**
     * Non-static so that it can use the adapter's context and listener.
     */
    class SingleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView mIvIcon;
        @BindView(R.id.tv_goods_name)
        TextView mTvGoodsName;
        @BindView(R.id.tv_goods_integral)
        TextView mTvGoodsIntegral;
        @BindView(R.id.tv_convert)
        TextView mTvConvert;
        @BindView(R.id.lin_content)
        LinearLayout mLinContent;


        public SingleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindItem(List<IntegralGoodsListBean.DataBean.ListBean> items, int position) {
            // Throws if position is outside the held list.
            final IntegralGoodsListBean.DataBean.ListBean listBean = items.get(position);
            // The thumbnail URL is the host, then Constant.PATH_URL, then file_thumb_path,
            // concatenated as is.
            String image_url = NetworkManager.getHost("http://api.shop.example/") + Constant.PATH_URL + listBean.getFile_thumb_path();

            // Glide loads the URL into the icon asynchronously and shows the placeholder until the
            // image arrives; with(context) ties the request to that context.
            Glide.with(context).load(image_url)
                    /**
                     * 占位图
                     */
                    .placeholder(R.mipmap.default_image)
                    .into(mIvIcon);


            /**
             * 商品名字
             */
            mTvGoodsName.setText(listBean.getGoods_name());
            /**
             * 商品所需积分
             */
            mTvGoodsIntegral.setText("所需积分：" + listBean.getGoods_integral());

            // When the user's points are null, the button's enabled state, text and colours are
            // not set, so a recycled row keeps whatever its last bind set.
            String integral = App.getUserInfo().getIntegral();
            if (integral != null) {
                // Both counts must be plain integer strings; a value such as "12.5" or a null
                // price makes valueOf throw.
                int i = Integer.valueOf(integral);
                // Example: owning 80 points against a price of 100 gives 80 < 100, so the button
                // is disabled with 积分不足. Owning exactly 100 enables it.
                int gj = Integer.valueOf(listBean.getGoods_integral());
                //  按钮兑换状态  (如果拥有的积分小于兑换的积分  不可兑换)
                if (i < gj) {
                    /**
                     * 按钮状态
                     */
                    mTvConvert.setEnabled(false);
                    mTvConvert.setText("积分不足");
                    /**
                     * 按钮字体颜色
                     */
                    mTvConvert.setTextColor(context.getResources().getColor(R.color.gray_aaa));
                    /**
                     * 按钮背景
                     */
                    mTvConvert.setBackground(context.getResources().getDrawable(R.drawable.bt_gray_shap));

                } else {
                    /**
                     * 按钮状态
                     */
                    mTvConvert.setEnabled(true);
                    mTvConvert.setText("立即兑换");
                    /**
                     * 按钮字体颜色
                     */
                    mTvConvert.setTextColor(context.getResources().getColor(R.color.blue_white_pre));
                    /**
                     * 按钮背景
                     */
                    mTvConvert.setBackground(context.getResources().getDrawable(R.drawable.bt_white_blue_selector));
                }
            }
            // Attached on every bind, even when the button is disabled. A disabled view does not
            // deliver clicks, so only enabled buttons reach the listener.
            mTvConvert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the item captured at bind time; it is not read again by position.
                    itemClickListener.onConvertClick(listBean);
                }
            });
        }
    }

}
