/*
 * Shows a list of coupons in a RecyclerView, one card per item, and reports taps on unused coupons
 * to a listener. The owner supplies data through setItems or appendItems, which both trigger a
 * full refresh, and may set a list status and a click listener. The holder reads all three from
 * the enclosing adapter when it binds. Each bind fills the usage condition, validity span, type
 * label and amount, then styles the card by use status, and last lets list status "2" force the
 * expired look. Because holders are recycled, bindItem resets the layout params and the click
 * listener on every call.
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

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.model.bean.CouponListBean;
import com.ixrinia.yjb.utils.PixelUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表
 */

public class CouponListAdapter extends RecyclerView.Adapter {

    /**
     * Used to convert dp to pixels and to load drawables and colours while binding.
     */
    private final Context context;
    /**
     * Called only from the click listener attached to unused-coupon cards; null until
     * setOnItemClickLitener is called.
     */
    private OnItemClickListener itemClickListener;
    /**
     * Compared against "2" in bindItem; null or any other value leaves each item's own use status
     * in charge of the styling.
     */
    private String listStatus;


    public CouponListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only read during binding, and it triggers no refresh itself, so rows already on screen keep
     * their look until they are rebound.
     */
    public void setListStatus(String listStatus) {
        this.listStatus = listStatus;
    }

    /**
     * Held by reference: after setItems this is the caller's own list, and appendItems adds into
     * it.
     */
    private List<CouponListBean.DataBean.ListBean> items = new ArrayList<>();


    public void setItems(List<CouponListBean.DataBean.ListBean> items) {
        // The old list is cleared before it is replaced, so a list passed in an earlier call is
        // emptied for its owner too. Passing the same list again skips the clear, so its data is
        // not wiped.
        if (this.items != null && this.items != items) {
            this.items.clear();
        }
        this.items = items;
        // Full refresh; null makes getItemCount return 0, but a later appendItems would then
        // throw.
        notifyDataSetChanged();
    }

    public void appendItems(List<CouponListBean.DataBean.ListBean> listBeans) {
        // Adds into the list currently held, in place, and redraws all rows, not just the new
        // ones.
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
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent still
        // supplies the layout params for the root.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false);
        return new SingleViewHolder(view);
    }

    /**
     * 点击监听接口
     */
    public interface OnItemClickListener {
        /**
         * position and listBean are the values captured when the row was bound.
         */
        void onItemClick(View view, int position, CouponListBean.DataBean.ListBean listBean);
    }

    /**
     * 设置点击监听
     */
    public void setOnItemClickLitener(OnItemClickListener onItemClickLitener) {
        this.itemClickListener = onItemClickLitener;
    }

    /**
     * Non-static so that bindItem can read the adapter's context, listStatus and
     * itemClickListener.
     */
    class SingleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_juan)
        ImageView mIvJuan;
        @BindView(R.id.tv_coupon_reduction)
        TextView mTvCouponReduction;
        @BindView(R.id.tv_danwei)
        TextView mTvDanwei;
        @BindView(R.id.tv_coupon_type)
        TextView mTvCouponType;
        @BindView(R.id.tv_coupon_full_min)
        TextView mTvCouponFullMin;
        @BindView(R.id.lin_1)
        LinearLayout mLin1;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_end_time)
        TextView mTvEndTime;
        @BindView(R.id.view_line)
        View mViewLine;
        @BindView(R.id.tv_ok)
        TextView mTvOk;
        @BindView(R.id.iv_right_conner)
        ImageView mIvRightConner;
        @BindView(R.id.lin_content)
        LinearLayout mLinContent;
        /**
         * The content view's params from inflation, kept so they can be restored on rows other
         * than the first after a recycled first-row holder changed them.
         */
        private final ViewGroup.LayoutParams mDefaultParams;


        public SingleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read after ButterKnife.bind, since mLinContent is null before it.
            mDefaultParams = mLinContent.getLayoutParams();
        }

        public void bindItem(List<CouponListBean.DataBean.ListBean> items, final int position) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int margin = PixelUtil.dp2px(context, 16.0F);

            // Only the first row gets 16dp margins on all four sides here; other rows get back the
            // layout params the view was inflated with.
            if (position == 0) {
                params.setMargins(margin, margin, margin, margin);
                mLinContent.setLayoutParams(params);

            } else {
                mLinContent.setLayoutParams(mDefaultParams);
            }
            // Throws if position is outside the held list.
            final CouponListBean.DataBean.ListBean listBean = items.get(position);


            /**
             * 限制条件
             */
            if (listBean.getCoupon_full_min().equals("0")) {
                // Only the exact string "0" counts as no minimum; a null value throws in the check
                // above.
                mTvCouponFullMin.setText("通用");
            } else {
                mTvCouponFullMin.setText("满" + listBean.getCoupon_full_min() + "元使用");
            }


            String create_time = listBean.getCreate_time();
            String end_time = listBean.getEnd_time();

            // Takes the first ten characters of each timestamp, so each must have at least ten or
            // substring throws.
            String s = create_time.substring(0, 10);
            String s1 = end_time.substring(0, 10);

            /**
             * 有效期时间段
             */
            mTvEndTime.setText(s.replaceAll("-", ".") + " - " + s1.replaceAll("-", "."));
            /**
             * 优惠券类型
             */
            String couponType = listBean.getCoupon_type();
            /**
             * 卷状态  使用状态:0未使用 1已使用 2 已过期
             */
            String use_status = listBean.getUse_status();
            // A null coupon type throws here. Types other than "1" and "2" leave the type, unit
            // and amount views as an earlier bind left them.
            switch (couponType) {
                case "1":
                    mTvCouponType.setText("保卷");
                    mTvDanwei.setText("元");
                    mTvCouponReduction.setText(listBean.getCoupon_reduction());
                    break;
                case "2":
                    mTvCouponType.setText("折扣卷");
                    mTvDanwei.setText("折");
                    String coupon_discount = listBean.getCoupon_discount();
                    // The discount must contain a '.'; its integer part is shown in tenths, e.g.
                    // "85.00" gives 85 and shows 8.5, and "90.00" shows 9. A value with no '.' or
                    // a non-numeric integer part throws.
                    String s2 = coupon_discount.substring(0, (coupon_discount.lastIndexOf(".")));
                    Integer integer = Integer.valueOf(s2);
                    // valueOf(integer, 1) treats the number as tenths. stripTrailingZeros drops
                    // trailing zeros, and toPlainString keeps a whole value plain: 100 gives 10.0,
                    // which strips to 1E+1 and prints as 10.
                    String result = BigDecimal.valueOf(integer, 1).stripTrailingZeros().toPlainString();
                    mTvCouponReduction.setText(result);
                    break;
                default:
                    break;
            }


            // Cleared first so that a recycled holder that last showed an unused coupon does not
            // keep its listener when this item is used or expired.
            mLinContent.setOnClickListener(null);
            // A null use status throws; an unknown value leaves the card styling from the previous
            // bind.
            switch (use_status) {
                case "0"://未使用

                    mTvOk.setText("立即使用");

                    // Maps the coupon type to a colour scheme: "1" to 0 (blue resources) and "2"
                    // to 1 (orange resources). Any other type stays -1 and keeps the previous
                    // colours, but still gets the text and the click listener.
                    int code = -1;
                    switch (couponType) {
                        case "1":
                            code = 0;
                            break;
                        case "2":
                            code = 1;
                            break;
                        default:
                            break;
                    }

                    switch (code) {
                        case 0:
                            mTvCouponType.setBackground(context.getResources().getDrawable(R.drawable.blue_shap));
                            mLinContent.setBackground(context.getResources().getDrawable(R.drawable.coupon_bg_blue_shap));
                            mTvOk.setTextColor(context.getResources().getColor(R.color.blue_def_color));
                            mViewLine.setBackground(context.getResources().getDrawable(R.drawable.shape_blue_line_dash_horizonal));
                            mIvJuan.setImageResource(R.mipmap.juan_2);
                            mIvRightConner.setImageResource(R.mipmap.right_blue);
                            break;
                        case 1:
                            mTvCouponType.setBackground(context.getResources().getDrawable(R.drawable.org_shap));
                            mLinContent.setBackground(context.getResources().getDrawable(R.drawable.coupon_bg_org_shap));
                            mTvOk.setTextColor(context.getResources().getColor(R.color.ye));
                            mViewLine.setBackground(context.getResources().getDrawable(R.drawable.shape_org_line_dash_horizonal));
                            mIvJuan.setImageResource(R.mipmap.juan_3);
                            mIvRightConner.setImageResource(R.mipmap.right_org);
                            break;
                        default:
                            break;
                    }

                    // Only unused coupons become clickable. The listener captures this bind's
                    // position and item, and setOnItemClickLitener must have been called before a
                    // tap.
                    mLinContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickListener.onItemClick(v, position, listBean);
                        }
                    });
                    break;
                // Used and expired cards get no listener after the clear above, and these branches
                // do not change the corner arrow image.
                case "1"://已使用
                    mTvOk.setText("已使用");
                    mTvCouponType.setBackground(context.getResources().getDrawable(R.drawable.grayddd_shap));
                    mLinContent.setBackground(context.getResources().getDrawable(R.drawable.coupon_bg_gray_shap));
                    mTvOk.setTextColor(context.getResources().getColor(R.color.ddd));
                    mViewLine.setBackground(context.getResources().getDrawable(R.drawable.shape_gray_line_dash_horizonal));
                    mIvJuan.setImageResource(R.mipmap.juan_4);
                    break;
                case "2"://已过期
                    mTvOk.setText("已过期");
                    mTvCouponType.setBackground(context.getResources().getDrawable(R.drawable.org2_shap));
                    mLinContent.setBackground(context.getResources().getDrawable(R.drawable.coupon_bg_org2_shap));
                    mTvOk.setTextColor(context.getResources().getColor(R.color.e8dbce));
                    mViewLine.setBackground(context.getResources().getDrawable(R.drawable.shape_org2_line_dash_horizonal));
                    mIvJuan.setImageResource(R.mipmap.juan_1);
                    break;
                default:
                    break;
            }
            // Runs after the use_status switch so that, for list status "2", the expired look
            // replaces whatever that switch applied; it also disables the card and hides the
            // corner arrow. The "all" tab sets a null list status.
            if ("2".equals(listStatus)) {
                //已过期
                mLinContent.setEnabled(false);
                //无点击
                mIvRightConner.setVisibility(View.GONE);
                //已过期
                mTvOk.setText("已过期");
                // Same styling as the use-status "2" branch, repeated so that it applies whatever
                // the item's own status is.
                mTvCouponType.setBackground(context.getResources().getDrawable(R.drawable.org2_shap));
                mLinContent.setBackground(context.getResources().getDrawable(R.drawable.coupon_bg_org2_shap));
                mTvOk.setTextColor(context.getResources().getColor(R.color.e8dbce));
                mViewLine.setBackground(context.getResources().getDrawable(R.drawable.shape_org2_line_dash_horizonal));
                mIvJuan.setImageResource(R.mipmap.juan_1);
            }

        }
    }

}
