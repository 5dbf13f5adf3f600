/*
 * Shows the insured people and companies of a policy as editable rows in a RecyclerView. Each row
 * reports taps on its edit icon, its delete icon and its body to an optional OnItemClickListener,
 * along with the position it was bound at. The caller owns the list: after it reorders or removes
 * an entry, it passes the updated list to moveToTop or removeAt. Those store the list, send a move
 * or remove notification, and then rebind every row so the positions captured by the click
 * handlers are current again. setData replaces the list and redraws every row.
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

public class PolicyHolderEditAdapter extends RecyclerView.Adapter {
    private List<InsuredDatasBean> insuredDatas;
    /**
     * Used in bindData to load the drawables for the row and label backgrounds.
     */
    private final Context context;
    /**
     * Null until setOnItemClickLitener is called; taps are ignored while it is null.
     */
    private OnItemClickListener listener;

    public PolicyHolderEditAdapter(Context context) {
        this.context = context;
    }

    class SingleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_policyholder_type)
        TextView mTvPolicyholderType;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_mobile)
        TextView mTvMobile;
        @BindView(R.id.re)
        LinearLayout mRe;
        @BindView(R.id.cert_no)
        TextView mCertNo;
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

        public SingleViewHolder(View itemView) {
            super(itemView);
            // Assigns the @BindView fields, which bindData depends on.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(List<InsuredDatasBean> insuredDatas, final int position) {
            // position must be a valid index into insuredDatas, or get throws
            // IndexOutOfBoundsException.
            InsuredDatasBean insuredDataBean = insuredDatas.get(position);
            String user_type = insuredDataBean.getUser_type();
            String is_policyholder = insuredDataBean.getIs_policyholder();

            // "1" checks the box, uses the blue background and hides delete, so the policyholder
            // row has no delete icon. "0" unchecks the box, uses the gray background and shows
            // delete. Null or other values leave these views as the recycled row had them.
            if (is_policyholder != null) {
                if (is_policyholder.equals("1") ) {
                    mCk.setChecked(true);
                    mLinContent.setBackground(context.getResources().getDrawable(R.drawable.item_bg_blue_shap));
                    mIvDelete.setVisibility(View.GONE);
                } else if (is_policyholder.equals("0")) {
                    mCk.setChecked(false);
                    mLinContent.setBackground(context.getResources().getDrawable(R.drawable.item_bg_gray_shap));
                    mIvDelete.setVisibility(View.VISIBLE);

                }
            }

            if (user_type != null) {
                switch (user_type) {
                    case "1":
                        mTvPolicyholderType.setBackground(context.getResources().getDrawable(R.drawable.ye_shap));
                        //個人
                        mTvCompanyName.setVisibility(View.GONE);
                        mTvCode.setVisibility(View.GONE);

                        setTextSafely(mTvPolicyholderType, "个人");
                        setTextSafely(mTvName, insuredDataBean.getInsured_name());
                        setTextSafely(mTvMobile, insuredDataBean.getMobile());
                        setTextSafely(mTvCertNo, insuredDataBean.getIdentity());
                        break;
                    case "2":
                        //企業
                        mTvPolicyholderType.setBackground(context.getResources().getDrawable(R.drawable.gree_left_shap));
                        // A row reused from a person has both company fields gone, so they are
                        // made visible here.
                        mTvCompanyName.setVisibility(View.VISIBLE);
                        mTvCode.setVisibility(View.VISIBLE);

                        setTextSafely(mTvPolicyholderType, "企业");
                        // Companies show legal_name as the name and insured_name in the
                        // company-name field; persons show insured_name as the name.
                        setTextSafely(mTvName, insuredDataBean.getLegal_name());
                        setTextSafely(mTvMobile, insuredDataBean.getMobile());
                        setTextSafely(mTvCertNo, insuredDataBean.getIdentity());
                        setTextSafely(mTvCompanyName, insuredDataBean.getInsured_name());
                        setTextSafely(mTvCode, insuredDataBean.getReg_code());
                        break;
                }
            }
            // New handlers are created on every bind and capture this bind's position. A row that
            // moves without being rebound would report its old index, which is why moveToTop and
            // removeAt rebind every row.
            mIvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // listener is read when the tap happens, so it can be set after the rows are
                    // bound.
                    if(listener != null) {
                        listener.onEditClick(v, position);
                    }
                }
            });

            mIvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) {
                        listener.onDeleteClick(v, position);
                    }
                }
            });

            mLinContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) {
                        listener.onContentClick(v, position);
                    }
                }
            });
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
        // Null means setData has not been called yet, so the list is empty.
        return insuredDatas == null ? 0 : insuredDatas.size();
    }


    /**
     * null safe SetText
     */
    private void setTextSafely(TextView textView, String text) {
        // Writes "" for null text, so a recycled row never shows the previous bean's value.
        if (textView != null) {
            if (text != null) {
                textView.setText(text);
            } else {
                textView.setText("");
            }
        }
    }

    /**
     * Keeps the caller's list itself rather than a copy; null becomes an empty list, so
     * getItemCount returns 0.
     */
    public void setData(List<InsuredDatasBean> insuredDatas) {
        if (insuredDatas == null) {
            this.insuredDatas = new ArrayList<>();
        } else {
            this.insuredDatas = insuredDatas;
        }
        notifyDataSetChanged();
    }

    /**
     * The caller must already have moved the entry at position to index 0 of the list it passes.
     * Example: moving position 3 to the top shifts former rows 0 to 2 down to 1 to 3, and
     * rebinding the whole range makes their handlers report 1 to 3 instead of 0 to 2. A null list
     * is ignored entirely.
     */
    public void moveToTop(List<InsuredDatasBean> insuredDatas, int position){
        if (insuredDatas != null) {
            this.insuredDatas = insuredDatas;
            notifyItemMoved(position, 0);
            notifyItemRangeChanged(0, this.insuredDatas.size());
        }
    }

    /**
     * The caller must already have removed the entry, so size is the new count. Example: removing
     * position 1 from four rows leaves three, and rebinding rows 0 to 2 makes the former row 2
     * report 1. A null list is ignored.
     */
    public void removeAt(List<InsuredDatasBean> insuredDatas,int position){
        if (insuredDatas != null) {
            this.insuredDatas = insuredDatas;
            notifyItemRemoved(position);
            notifyItemRangeChanged(0, this.insuredDatas.size());
        }
    }


    /**
     * Each callback gets the tapped view and the row's index at its last bind.
     */
    public interface OnItemClickListener{
        void onEditClick(View view, int position);
        void onDeleteClick(View view, int position);
        void onContentClick(View view, int position);
    }

    /**
     * Replaces any earlier listener; passing null switches all three callbacks off.
     */
    public void setOnItemClickLitener(OnItemClickListener listener){
        this.listener = listener;
    }
}
