/*
 * Shows a read-only cost breakdown for an order invoice from a MoneyDetailBean.DataBean restored
 * from the saved-instance bundle. createContentView inflates the layout and binds its views
 * through ButterKnife. loadData shows the content without any request, and onContentShown styles
 * the toolbar and copies the bean's amounts, coupon, points and invoice details into the bound
 * views. The back row finishes the activity, and onDestroy releases the binding.
 */
package com.ixrinia.yjb.ui.activity.order;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.model.bean.MoneyDetailBean;

public class OrderInvoiceActivity extends BaseActivity {

    @BindView(R.id.iv_icon)
    ImageButton mIvIcon;
    @BindView(R.id.lin_back)
    LinearLayout mLinBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_actual_money)
    TextView mTvActualMoney;
    @BindView(R.id.tv_actual_rate)
    TextView mTvActualRate;
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.tv_actual_pay_money)
    TextView mTvActualPayMoney;
    @BindView(R.id.tv_real_pay_money)
    TextView mTvRealPayMoney;
    @BindView(R.id.jifen)
    TextView mJifen;
    @BindView(R.id.tv_jifen)
    TextView mTvJifen;
    @BindView(R.id.tv_invoice_type)
    TextView mTvInvoiceType;
    @BindView(R.id.tv_taitou_type)
    TextView mTvTaitouType;
    @BindView(R.id.tv_taitou)
    TextView mTvTaitou;
    @BindView(R.id.taitou_type)
    TextView mTaitouType;
    /**
     * Unbinder returned by ButterKnife.bind in createContentView; it stays null if the content
     * view was never created, hence the check in onDestroy.
     */
    private Unbinder unbinder7;
    /**
     * Filled only from savedInstanceState under the key "bean"; with no bundle or no entry it
     * stays null, and onContentShown then leaves every detail view as the layout defines it.
     */
    private MoneyDetailBean.DataBean bean;

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null)
            bean = (MoneyDetailBean.DataBean) savedInstanceState.getSerializable("bean");
    }

    @Override
    protected void loadData(boolean isRefresh) {
        showContent(null);
    }

    @Override
    protected View createContentView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.activity_order_invoice, null);
        unbinder7 = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected void onContentShown() {
        super.onContentShown();
        mToolbar.setBackgroundColor(getResources().getColor(R.color.blue_def_color));
        mTvTitle.setTextColor(getResources().getColor(R.color.white));
        mTvTitle.setText("费用明细");

        if (bean != null) {
            String actualMoney = bean.getActual_money();
            setTextOrDefault(mTvActualMoney, bean.getPreservation_amount());
            setTextOrDefault(mTvActualRate, bean.getActual_rate());
            setTextOrDefault(mTvPayMoney, actualMoney);
            setTextOrDefault(mTvActualPayMoney, bean.getActual_pay_money());
            setTextOrDefault(mTvRealPayMoney, bean.getTotal());
            setTextOrDefault(mTvJifen, bean.getIntegrals());
            // A missing coupon name bypasses setTextOrDefault and shows 无 in gray, so the
            // no-coupon case gets its own text colour.
            if (bean.getCoupon_name() != null) {
                setTextOrDefault(mTvCoupon, bean.getCoupon_name());
            } else {
                mTvCoupon.setText("无");
                mTvCoupon.setTextColor(getResources().getColor(R.color.gray_aaa));
            }

            String taiAdded = null;
            // A null added switches on an empty string, which matches no case and leaves taiAdded
            // null; "1" gives 个人 and "2" gives 企业.
            switch (bean.getAdded() != null ? bean.getAdded() : "") {
                case "1":
                    taiAdded = "个人";
                    break;
                case "2":
                    taiAdded = "企业";
                    break;
            }

            String taitoutype = null;
            // The same two views change meaning with the type. For "1", mTaitouType is labelled as
            // the heading type and mTvTaitouType shows taiAdded. For "2", the label becomes 税号 and
            // mTvTaitouType shows the tax number. type must be non-null here, and any other value
            // leaves taitoutype null and those rows untouched.
            switch (bean.getType()) {
                case "1":
                    taitoutype = "电子普通发票";
                    setTextOrDefault(mTvTaitouType, taiAdded);
                    mTaitouType.setText("开票抬头类型");
                    setTextOrDefault(mTvTaitou, bean.getLook_up());
                    break;
                case "2":
                    taitoutype = "一般纳税人专用票";
                    setTextOrDefault(mTvTaitou, bean.getLook_up());
                    mTaitouType.setText("税号");
                    setTextOrDefault(mTvTaitouType, bean.getTax_number());
                    break;
            }

            setTextOrDefault(mTvInvoiceType, taitoutype);

        }
    }

    @OnClick({R.id.lin_back})
    public void onClick() {
        finish();
    }


    /**
     * super.onDestroy runs before unbind, and the null check covers an activity destroyed before
     * createContentView ran.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder7 != null) {
            unbinder7.unbind();
        }
    }
}
