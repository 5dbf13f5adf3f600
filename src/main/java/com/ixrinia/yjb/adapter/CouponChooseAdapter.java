/*
 * Shows coupons that can be chosen for an order, with at most one selected at a time. setCoupons
 * replaces the data and clears the selection, and addCoupons appends more rows unselected; both
 * keep one checked flag per coupon in step with the coupon list. Binding styles each row by coupon
 * type and use status. Only rows with status "0" get a click handler, which toggles that row's
 * flag, clears the others, tells the listener and redraws every row. Flags and listener live in
 * the adapter and are shared by all holders.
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
import com.ixrinia.yjb.model.bean.CouponOrderBean;
import com.ixrinia.yjb.utils.PixelUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CouponChooseAdapter extends RecyclerView.Adapter {
    private List<CouponOrderBean.DataBean.ListBean> coupons = new ArrayList<>();
    private final Context context;
    private CouponItemClickListener itemClickListener;
    private List<Boolean> checkedStates = new ArrayList<>();

    public CouponChooseAdapter(Context context) {
        this.context = context;
    }

    public void setCoupons(List<CouponOrderBean.DataBean.ListBean> coupons) {
        // The new list is copied, so the caller's list is never changed. It must not be null.
        this.coupons = new ArrayList<>(coupons);
        // Selection is reset along with the data, so no coupon starts selected.
        checkedStates.clear();
        for (int i = 0; i < this.coupons.size(); i++) {
            checkedStates.add(false);
        }

        notifyDataSetChanged();
    }

    public void addCoupons(List<CouponOrderBean.DataBean.ListBean> coupons) {
        // The argument must not be null; flags already set are kept, and each new coupon starts
        // unselected.
        this.coupons.addAll(coupons);
        for (int i = 0; i < coupons.size(); i++) {
            checkedStates.add(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return coupons == null ? 0 : coupons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SingleViewHolder) holder).bindItem(coupons, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_choose, parent, false);
        return new SingleViewHolder(view);
    }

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
        @BindView(R.id.lin_content)
        LinearLayout mLinContent;
        @BindView(R.id.iv_right_conner)
        ImageView mIvRightConner;
        /**
         * Layout params from the inflated layout, saved so a reused holder can drop the wider
         * margins given to the first row.
         */
        private final ViewGroup.LayoutParams mDefaultParams;

        public SingleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mDefaultParams = mLinContent.getLayoutParams();
        }

        public void bindItem(List<CouponOrderBean.DataBean.ListBean> list, int position) {

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int margin = PixelUtil.dp2px(context, 16);
            // The first row gets a 16dp margin on all four sides; other rows go back to the
            // layout's own params.
            if (position == 0) {
                layoutParams.setMargins(margin, margin, margin, margin);
                mLinContent.setLayoutParams(layoutParams);
            } else {
                mLinContent.setLayoutParams(mDefaultParams);
            }

            CouponOrderBean.DataBean.ListBean listBean = list.get(position);
            String min = listBean.getCoupon_full_min();
            // A minimum of "0" shows the general label; any other value, such as "100", shows as
            // 满100元使用. A null value throws here.
            if (min.equals("0")) {
                mTvCouponFullMin.setText("通用");
            } else {
                mTvCouponFullMin.setText("满" + min + "元使用");
            }
            String create_time = listBean.getCreate_time();
            String endTime = listBean.getEnd_time();
            // Both times must have at least ten characters; the first ten, in a yyyy-MM-dd form,
            // become yyyy.MM.dd and are joined as start - end.
            create_time = create_time.substring(0, 10);
            endTime = endTime.substring(0, 10);
            mTvEndTime.setText(create_time.replaceAll("-", ".") + " - " + endTime.replaceAll("-", "."));
            String couponType = listBean.getCoupon_type();
            String useStatus = listBean.getUse_status();
            // Only status "0" gets type styling and selection; any other status removes the click
            // handler and hides the corner mark, leaving the type styling, amount and select text
            // as the last bind set them.
            switch (useStatus) {
                case "0":
                    // Type "1" uses blue styling and shows the reduction as an amount in 元; type
                    // "2" uses orange styling and a discount in 折. Any other type changes no
                    // styling but still becomes selectable.
                    switch (couponType) {
                        case "1":
                            mTvCouponType.setBackground(context.getResources().getDrawable(R.drawable.blue_shap));
                            mLinContent.setBackground(context.getResources().getDrawable(R.drawable.coupon_bg_blue_shap));
                            mTvOk.setTextColor(context.getResources().getColor(R.color.blue_def_color));
                            mViewLine.setBackground(context.getResources().getDrawable(R.drawable.shape_blue_line_dash_horizonal));
                            mIvJuan.setImageResource(R.mipmap.juan_2);
                            mTvCouponType.setText("保卷");
                            mTvDanwei.setText("元");
                            mTvCouponReduction.setText(listBean.getCoupon_reduction());

                            break;
                        case "2":
                            mTvCouponType.setBackground(context.getResources().getDrawable(R.drawable.org_shap));
                            mLinContent.setBackground(context.getResources().getDrawable(R.drawable.coupon_bg_org_shap));
                            mTvOk.setTextColor(context.getResources().getColor(R.color.ye));
                            mViewLine.setBackground(context.getResources().getDrawable(R.drawable.shape_org_line_dash_horizonal));
                            mIvJuan.setImageResource(R.mipmap.juan_3);
                            mTvCouponType.setText("折扣卷");
                            mTvDanwei.setText("折");
                            String discount = listBean.getCoupon_discount();
                            // Needs a '.' in the value, otherwise substring throws. For example,
                            // "85.00" becomes "85", shown in tenths as 8.5折.
                            discount = discount.substring(0, discount.lastIndexOf("."));
                            // The scale of 1 puts the decimal point one digit in: "90.00" becomes
                            // 90, then 9.0, and stripTrailingZeros prints it as 9.
                            String discount1 = BigDecimal.valueOf(Integer.valueOf(discount), 1).stripTrailingZeros().toPlainString();
                            mTvCouponReduction.setText(discount1);
                            break;
                    }
                    mLinContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Flips this row's flag and clears all others, so clicking the
                            // selected coupon deselects it and at most one stays selected.
                            for (int i = 0; i < checkedStates.size(); i++) {
                                if (i == position) {
                                    checkedStates.set(position, !checkedStates.get(position));
                                } else {
                                    checkedStates.set(i, false);
                                }
                            }

                            if (itemClickListener != null) {
                                // The listener is called on deselect too and is not passed the new
                                // flag.
                                itemClickListener.onItemClick(v, position, listBean);
                            }
                            // Rebinding every row redraws the old and new selection and re-creates
                            // each row's click handler.
                            notifyDataSetChanged();
                        }
                    });

                    // A flag exists for every position because setCoupons and addCoupons add one
                    // per coupon.
                    if (checkedStates.get(position)) {
                        mTvOk.setText("已选");
                        mIvRightConner.setVisibility(View.VISIBLE);
                        mIvRightConner.setImageResource(R.mipmap.xuanz);
                    } else {
                        mIvRightConner.setVisibility(View.GONE);
                        mTvOk.setText("选择");
                    }
                    break;
                default:
                    // Clearing the handler stops a reused row from keeping the toggle handler of a
                    // selectable coupon.
                    mLinContent.setOnClickListener(null);
                    mIvRightConner.setVisibility(View.GONE);
                    break;
            }


        }

    }

    public void setOnItemClickLitener(CouponItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface CouponItemClickListener {
        void onItemClick(View view, int position, CouponOrderBean.DataBean.ListBean listBean);
    }
}
