/*
 * Shows a paged list of application records in a RecyclerView, one row per bean, and picks up to
 * four action views per row from the record's status code. The owning screen calls setItems, then
 * addItems for later pages, and setTotalCount so that the last row of the full result set gets a
 * footer. Every row forwards taps to one shared listener, passing the tapped text, the bind-time
 * position and the bean. That listener must be registered before any tap.
 */
package com.ixrinia.yjb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.Constant;
import com.ixrinia.yjb.model.bean.Letter_InfoBean;
import com.ixrinia.yjb.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the list of applications
 */

public class APPlyListAdapter extends RecyclerView.Adapter {
    /**
     * Every click lambda reads this without a null check, so setOnItemClickLitener has to be
     * called before the user can tap a row.
     */
    private OnItemClickListener itemClickListener;
    /**
     * Starts as an empty list, so addItems works before any setItems. After setItems it is the
     * caller's own list object.
     */
    private List<Letter_InfoBean> items = new ArrayList<>();
    /**
     * Used for the Glide image loads and for resolving colours and drawables in applyStatus.
     */
    private final Context context;
    /**
     * The overall count supplied by the caller, not the number of loaded rows. It is only compared
     * with the bind position to decide where the footer goes.
     */
    private int totalCount;


    public APPlyListAdapter(Context context) {
        this.context = context;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * The caller's list replaces the held one, and later addItems appends into that same object.
     * The previous list is cleared before the swap, unless it is the same object being set again.
     */
    public void setItems(List<Letter_InfoBean> items) {
        // The clear empties the earlier list object itself, so anyone else holding that list sees
        // it emptied. For example, setItems(a) followed by setItems(b) leaves a with size 0. The
        // size check only skips a clear that would change nothing.
        if (this.items != items && this.items.size() != 0) {
            this.items.clear();
        }
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItems(List<Letter_InfoBean> items) {
        // Calls notifyDataSetChanged instead of notifying an inserted range, so every visible row
        // is bound again after a page is appended.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // items is null only if setItems was passed null. In that case the list shows no rows.
        return items == null ? 0 : items.size();
    }

    /**
     * onCreateViewHolder always builds a SingleViewHolder, so this cast holds as long as that
     * stays the only holder type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SingleViewHolder) holder).bind(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. Passing the parent
        // still lets the layout's own layout params take effect.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_apply, parent, false);
        return new SingleViewHolder(view);
    }

    /**
     * A non-static inner class, so bind and applyStatus can reach the adapter's context,
     * totalCount and listener.
     */
    class SingleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView mIvIcon;
        @BindView(R.id.tv_letter_number)
        TextView mTvLetterNumber;
        @BindView(R.id.tv_company_name)
        TextView mTvCompanyName;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.tv_preservation_amount)
        TextView mTvPreservationAmount;
        @BindView(R.id.tv_actual_money)
        TextView mTvActualMoney;
        @BindView(R.id.tv_policyholder)
        TextView mTvPolicyholder;
        @BindView(R.id.tv_1)
        TextView mTv1;
        @BindView(R.id.tv_2)
        TextView mTv2;
        @BindView(R.id.tv_3)
        TextView mTv3;
        @BindView(R.id.tv_tuikuan)
        TextView mTvTuikuan;
        @BindView(R.id.lin_bottom)
        LinearLayout mLinBottom;
        @BindView(R.id.lin_content1)
        LinearLayout mLinContent1;
        @BindView(R.id.re_content)
        RelativeLayout mReContent;
        @BindView(R.id.view)
        View mView;
        @BindView(R.id.tv_foot)
        TextView mTvFoot;

        public SingleViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the generated binding class. The returned
            // unbinder is not kept, so the fields stay set for the whole life of the holder.
            ButterKnife.bind(this, view);
        }

        /**
         * 申请列表状态
         * @param stausCode 状态码
         */
        private void applyStatus(String stausCode) {

            // A null status code throws NullPointerException here, because Java cannot switch on a
            // null String. Each case sets the visibility of all four action views plus the badge's
            // text colour and background, but sets labels only on the buttons it shows. A code
            // that matches no case changes nothing, so a recycled holder keeps the buttons and
            // colours from the row it showed before.
            switch (stausCode) {
                case "1":
                    mTv1.setVisibility(View.VISIBLE);
                    mTv2.setVisibility(View.GONE);
                    mTv3.setVisibility(View.GONE);
                    mTvTuikuan.setVisibility(View.GONE);
                    mTv1.setText("取消订单");
                    mTv1.setTextColor(context.getResources().getColor(R.color.blue_def_color));
                    mTvStatus.setTextColor(context.getResources().getColor(R.color.orgFF9000));
                    mTvStatus.setBackground(context.getResources().getDrawable(R.drawable.status_org_shap));
                    break;
                // Codes 2 and 5 produce identical rows: a cancel button, a green pay button and a
                // blue badge.
                case "2":
                    mTv1.setVisibility(View.VISIBLE);
                    mTv2.setVisibility(View.VISIBLE);
                    mTv3.setVisibility(View.GONE);
                    mTvTuikuan.setVisibility(View.GONE);
                    mTv1.setText("取消订单");
                    mTv1.setTextColor(context.getResources().getColor(R.color.blue_def_color));
                    mTv2.setText("支付");
                    mTv2.setTextColor(context.getResources().getColor(R.color.green06CB4D));
                    mTvStatus.setTextColor(context.getResources().getColor(R.color.blue_def_color));
                    mTvStatus.setBackground(context.getResources().getDrawable(R.drawable.status_blue_shap));
                    break;
                case "3":
                    mTv1.setVisibility(View.VISIBLE);
                    mTv2.setVisibility(View.VISIBLE);
                    mTv3.setVisibility(View.GONE);
                    mTvTuikuan.setVisibility(View.GONE);
                    mTv1.setText("取消订单");
                    mTv1.setTextColor(context.getResources().getColor(R.color.blue_def_color));
                    mTv2.setText("补充材料");
                    mTv2.setTextColor(context.getResources().getColor(R.color.red));
                    mTvStatus.setTextColor(context.getResources().getColor(R.color.orgFF9000));
                    mTvStatus.setBackground(context.getResources().getDrawable(R.drawable.status_org_shap));
                    break;
                // Codes 4, 7, 8, 11 and 12 show no action view, so bind hides the whole bottom bar
                // for them. They differ only in badge colour.
                case "4":
                    mTv1.setVisibility(View.GONE);
                    mTv2.setVisibility(View.GONE);
                    mTv3.setVisibility(View.GONE);
                    mTvTuikuan.setVisibility(View.GONE);
                    mTvStatus.setTextColor(context.getResources().getColor(R.color.gray_aaa));
                    mTvStatus.setBackground(context.getResources().getDrawable(R.drawable.status_gray_shap));
                    break;
                case "5":
                    mTv1.setVisibility(View.VISIBLE);
                    mTv2.setVisibility(View.VISIBLE);
                    mTv3.setVisibility(View.GONE);
                    mTvTuikuan.setVisibility(View.GONE);
                    mTv1.setText("取消订单");
                    mTv1.setTextColor(context.getResources().getColor(R.color.blue_def_color));
                    mTv2.setText("支付");
                    mTv2.setTextColor(context.getResources().getColor(R.color.green06CB4D));
                    mTvStatus.setTextColor(context.getResources().getColor(R.color.blue_def_color));
                    mTvStatus.setBackground(context.getResources().getDrawable(R.drawable.status_blue_shap));
                    break;
                // Codes 6, 10 and 13 show the refund view. Its text is never set here.
                case "6":
                    mTv1.setVisibility(View.GONE);
                    mTv2.setVisibility(View.GONE);
                    mTv3.setVisibility(View.GONE);
                    mTvTuikuan.setVisibility(View.VISIBLE);
                    mTvStatus.setTextColor(context.getResources().getColor(R.color.green06CB4D));
                    mTvStatus.setBackground(context.getResources().getDrawable(R.drawable.status_green_shap));
                    break;
                case "7":
                    mTv1.setVisibility(View.GONE);
                    mTv2.setVisibility(View.GONE);
                    mTv3.setVisibility(View.GONE);
                    mTvTuikuan.setVisibility(View.GONE);
                    mTvStatus.setTextColor(context.getResources().getColor(R.color.orgFF9000));
                    mTvStatus.setBackground(context.getResources().getDrawable(R.drawable.status_org_shap));
                    break;
                case "8":
                    mTv1.setVisibility(View.GONE);
                    mTv2.setVisibility(View.GONE);
                    mTv3.setVisibility(View.GONE);
                    mTvTuikuan.setVisibility(View.GONE);
                    mTvStatus.setTextColor(context.getResources().getColor(R.color.green06CB4D));
                    mTvStatus.setBackground(context.getResources().getDrawable(R.drawable.status_green_shap));
                    break;
                case "9":
                    mTv1.setVisibility(View.VISIBLE);
                    mTv2.setVisibility(View.VISIBLE);
                    mTv3.setVisibility(View.GONE);
                    mTvTuikuan.setVisibility(View.GONE);
                    mTv1.setText("查看邮寄地址");
                    mTv1.setTextColor(context.getResources().getColor(R.color.blue_def_color));
                    mTv2.setText("上传邮寄凭证");
                    mTv2.setTextColor(context.getResources().getColor(R.color.blue_def_color));
                    mTvStatus.setTextColor(context.getResources().getColor(R.color.orgFF9000));
                    mTvStatus.setBackground(context.getResources().getDrawable(R.drawable.status_org_shap));
                    break;
                // The only case that shows the second button without the first.
                case "10":
                    mTv1.setVisibility(View.GONE);
                    mTv2.setVisibility(View.VISIBLE);
                    mTv3.setVisibility(View.GONE);
                    mTvTuikuan.setVisibility(View.VISIBLE);
                    mTv2.setText("查看材料");
                    mTv2.setTextColor(context.getResources().getColor(R.color.blue_def_color));
                    mTvStatus.setTextColor(context.getResources().getColor(R.color.green06CB4D));
                    mTvStatus.setBackground(context.getResources().getDrawable(R.drawable.status_green_shap));
                    break;
                case "11":
                    mTv1.setVisibility(View.GONE);
                    mTv2.setVisibility(View.GONE);
                    mTv3.setVisibility(View.GONE);
                    mTvTuikuan.setVisibility(View.GONE);
                    mTvStatus.setTextColor(context.getResources().getColor(R.color.orgFF9000));
                    mTvStatus.setBackground(context.getResources().getDrawable(R.drawable.status_org_shap));
                    break;
                case "12":
                    mTv1.setVisibility(View.GONE);
                    mTv2.setVisibility(View.GONE);
                    mTv3.setVisibility(View.GONE);
                    mTvTuikuan.setVisibility(View.GONE);
                    mTvStatus.setTextColor(context.getResources().getColor(R.color.gray_aaa));
                    mTvStatus.setBackground(context.getResources().getDrawable(R.drawable.status_gray_shap));
                    break;
                case "13":
                    mTv1.setVisibility(View.GONE);
                    mTv2.setVisibility(View.GONE);
                    mTv3.setVisibility(View.GONE);
                    mTvTuikuan.setVisibility(View.VISIBLE);
                    mTvStatus.setTextColor(context.getResources().getColor(R.color.gray_aaa));
                    mTvStatus.setBackground(context.getResources().getDrawable(R.drawable.status_gray_shap));
                    break;
            }
        }

        public void bind(List<Letter_InfoBean> items, int position) {
            // position indexes the list passed in, which onBindViewHolder supplies as the
            // adapter's own items.
            final Letter_InfoBean bean = items.get(position);
            final String status_name = bean.getStatus_name();

            // Must run before the bottom-bar check below, because that check reads the
            // visibilities applyStatus leaves behind.
            applyStatus(bean.getStatus());

            // Appends the bean's logo path to the resolved host and a fixed path prefix, with no
            // separator added between them.
            String url = NetworkManager.getHost("http://api.letter-service.example/") + Constant.PATH_URL + bean.getLogo_img();

            // The placeholder shows while the image loads.
            Glide.with(context).load(url).placeholder(R.drawable.banner_default).into(mIvIcon);

            AppUtils.setTextOrEmpty(mTvLetterNumber, bean.getLetter_number());
            AppUtils.setTextOrEmpty(mTvCompanyName, bean.getCompany_name());
            AppUtils.setTextOrEmpty(mTvPreservationAmount, bean.getPreservation_amount());
            AppUtils.setTextOrEmpty(mTvActualMoney, bean.getActual_money());
            AppUtils.setTextOrEmpty(mTvPolicyholder, bean.getPolicyholder());
            // The badge text comes from status_name, while its colours were chosen from the status
            // code above.
            AppUtils.setTextOrEmpty(mTvStatus, status_name);

            // Compares against totalCount, not getItemCount. With totalCount 20, only position 19
            // shows the footer, so no footer appears until row 19 is loaded. With totalCount 0 the
            // target is -1 and no row matches.
            if (position == totalCount - 1) {
                mTvFoot.setVisibility(View.VISIBLE);
            } else {
                mTvFoot.setVisibility(View.GONE);
            }

            // The bar and its divider are hidden only when all four action views are gone, as for
            // code 4. Otherwise both are shown again if the bar was hidden, which restores a
            // recycled holder whose previous row had no actions.
            if (mTv1.getVisibility() == View.GONE && mTv2.getVisibility() == View.GONE && mTv3.getVisibility() == View.GONE && mTvTuikuan.getVisibility() == View.GONE) {
                mLinBottom.setVisibility(View.GONE);
                mView.setVisibility(View.GONE);
            } else {
                if (mLinBottom.getVisibility() == View.GONE) {
                    mLinBottom.setVisibility(View.VISIBLE);
                    mView.setVisibility(View.VISIBLE);
                }
            }

            // Each lambda captures this bind's position and bean. The button text is read at tap
            // time and passed on, so the listener can tell which action was shown, such as pay or
            // supplement materials on the second button.
            mTv1.setOnClickListener(view -> itemClickListener.onFirstActionClick(mTv1.getText().toString().trim(), position, bean));

            mTv2.setOnClickListener(view -> itemClickListener.onSecondActionClick(mTv2.getText().toString().trim(), position, bean));
            // The third-action callback receives only the text and the bean, with no position.
            mTv3.setOnClickListener(view -> itemClickListener.onThirdActionClick(mTv3.getText().toString().trim(), bean));
            mTvTuikuan.setOnClickListener(view -> itemClickListener.onRefundClick(mTvTuikuan.getText().toString().trim(), position, bean));
            // A tap on the row body reaches onItemClick together with the tapped view.
            mReContent.setOnClickListener(view -> itemClickListener.onItemClick(view, position, bean));

        }
    }

    /**
     * Replaces any earlier listener. Rows already bound use the new one, because their lambdas
     * read the field at tap time.
     */
    public void setOnItemClickLitener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * The String arguments carry the trimmed text of the tapped view, not the status code.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, Letter_InfoBean data);

        void onRefundClick(String s, int position, Letter_InfoBean data);

        void onFirstActionClick(String status, int position, Letter_InfoBean data);

        void onSecondActionClick(String status, int position, Letter_InfoBean data);

        void onThirdActionClick(String status, Letter_InfoBean data);

    }
}
