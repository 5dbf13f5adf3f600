/*
 * Shows a read-only list of insured people and companies in a RecyclerView. setData stores the
 * list and redraws everything, and getItemCount reports its size, which is 0 before setData.
 * onCreateViewHolder inflates item_policy_holder_edit for each row, and onBindViewHolder passes
 * the whole list and the position to the row holder, which sets texts, colours and visibility from
 * that bean. The edit and delete icons of that shared layout are hidden on every bind, so this
 * list offers no row actions.
 */
package com.ixrinia.yjb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.model.bean.InsuredDatasBean;

import java.util.ArrayList;
import java.util.List;

public class PolicyHolderDetailAdapter extends RecyclerView.Adapter {
    /**
     * Null until setData runs; after that it is never null.
     */
    private List<InsuredDatasBean> insuredDatas;
    /**
     * Source of the drawables and colours applied in bindData.
     */
    private Context context;

    public PolicyHolderDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Inner, not static, so bindData can reach context and setTextSafely of the enclosing adapter.
     */
    class SingleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_policyholder_type)
        TextView mTvPolicyholderType;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_mobile)
        TextView mTvMobile;
        @BindView(R.id.tv_cert_no)
        TextView mTvCertNo;
        @BindView(R.id.tv_company_name)
        TextView mTvCompanyName;
        @BindView(R.id.tv_code)
        TextView mTvCode;
        @BindView(R.id.re_content)
        RelativeLayout mReContent;
        @BindView(R.id.ck)
        CheckBox mCk;
        @BindView(R.id.iv_edit)
        ImageView mIvEdit;
        @BindView(R.id.iv_delete)
        ImageView mIvDelete;
        @BindView(R.id.lin_content)
        LinearLayout mLinContent;
        @BindView(R.id.tv_protect)
        TextView mTvProtect;

        public SingleViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields below, which bindData needs before its first call.
            ButterKnife.bind(this, itemView);
        }

        /**
         * position must lie inside insuredDatas, otherwise get throws IndexOutOfBoundsException.
         */
        public void bindData(List<InsuredDatasBean> insuredDatas, final int position) {
            // The layout carries edit and delete icons; they are hidden again on each bind.
            mIvDelete.setVisibility(View.GONE);
            mIvEdit.setVisibility(View.GONE);

            InsuredDatasBean insuredDataBean = insuredDatas.get(position);
            String user_type = insuredDataBean.getUser_type();
            String is_policyholder = insuredDataBean.getIs_policyholder();

            // Value "1" gives a visible, checked box, a blue background and the combined label;
            // "0" gives an invisible box, a gray background and the insured-only label. Null or
            // any other value changes none of these views, so a recycled row keeps what it showed
            // before.
            if (is_policyholder != null) {
                if (is_policyholder.equals("1") ) {
                    mCk.setVisibility(View.VISIBLE);
                    mCk.setChecked(true);
                    mLinContent.setBackground(context.getResources().getDrawable(R.drawable.item_bg_blue_shap));
                    mTvProtect.setTextColor(context.getResources().getColor(R.color.blue_def_color));
                    mTvProtect.setText("投保人&被保险人");
                } else if (is_policyholder.equals("0")) {
                    mCk.setVisibility(View.INVISIBLE);
                    mLinContent.setBackground(context.getResources().getDrawable(R.drawable.item_bg_gray_shap));
                    mTvProtect.setTextColor(context.getResources().getColor(R.color.black));
                    mTvProtect.setText("被保险人");
                }
            }

            // Only "1" (person) and "2" (company) change the row; any other value leaves the texts
            // from the row's previous use.
            if (user_type != null) {
                switch (user_type) {
                    case "1":
                        mTvPolicyholderType.setBackground(context.getResources().getDrawable(R.drawable.ye_shap));
                        //個人
                        mTvCompanyName.setVisibility(View.GONE);
                        // Hides the code field whenever it is visible, so after this branch it is
                        // always gone.
                        if (mTvCode.getVisibility() == View.VISIBLE) {
                            mTvCode.setVisibility(View.GONE);
                        }

                        mTvPolicyholderType.setText("个人");
                        // For a person the name field shows insured_name; in the company branch it
                        // shows legal_name and insured_name moves to the company-name field.
                        setTextSafely(mTvName, insuredDataBean.getInsured_name());
                        setTextSafely(mTvMobile, insuredDataBean.getMobile());
                        setTextSafely(mTvCertNo, insuredDataBean.getIdentity());
                        break;
                    case "2":
                        //企業
                        mTvPolicyholderType.setBackground(context.getResources().getDrawable(R.drawable.gree_left_shap));
                        // A recycled row may last have shown a person, with both company fields
                        // gone, so they are shown again here.
                        if (mTvCompanyName.getVisibility() == View.GONE) {
                            mTvCompanyName.setVisibility(View.VISIBLE);
                        }
                        if (mTvCode.getVisibility() == View.GONE) {
                            mTvCode.setVisibility(View.VISIBLE);
                        }
                        mTvPolicyholderType.setText("企业");
                        setTextSafely(mTvName, insuredDataBean.getLegal_name());
                        setTextSafely(mTvMobile, insuredDataBean.getMobile());
                        setTextSafely(mTvCertNo, insuredDataBean.getIdentity());
                        setTextSafely(mTvCompanyName, insuredDataBean.getInsured_name());
                        setTextSafely(mTvCode, insuredDataBean.getReg_code());
                        break;
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_policy_holder_edit, parent, false);
        return new SingleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SingleViewHolder) holder).bindData(insuredDatas, position);
    }

    @Override
    public int getItemCount() {
        // Null list means setData has not run yet, so the list is empty.
        return insuredDatas == null ? 0 : insuredDatas.size();
    }


    /**
     * null safe SetText
     */
    private void setTextSafely(TextView textView, String text) {
        // Null text becomes "" so a recycled row does not keep the previous bean's value.
        if (textView != null) {
            if (text != null) {
                textView.setText(text);
            } else {
                textView.setText("");
            }
        }
    }

    /**
     * Stores the caller's list itself, so changes the caller makes later appear on the next bind;
     * null is turned into an empty list.
     */
    public void setData(List<InsuredDatasBean> insuredDatas) {
        if (insuredDatas == null) {
            this.insuredDatas = new ArrayList<>();
        } else {
            this.insuredDatas = insuredDatas;
        }
        // Rebinds every visible row, because the new list may differ at any position.
        notifyDataSetChanged();
    }

}
