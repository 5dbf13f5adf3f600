/*
 * Lists quote rows in a RecyclerView, followed by one footer row. Each body row gets its theme
 * color, its text fields and a logo fetched from a signed server URL. A tap on a row's content
 * area passes the row's position and bean to the listener given to setOnItemClickLitener, which
 * must be set before any tap. setItems swaps in a new list and addItems appends to the current
 * one, and both redraw the whole list.
 */
package com.ixrinia.yjb.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.bean.QuotesBean;
import com.ixrinia.yjb.ui.costumview.ImaginaryLineView;
import com.ixrinia.yjb.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class QuotesAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Number of footer rows appended after the items. At zero, isFooterPosition reports no footer
     * and no extra row is counted.
     */
    private int footerCount = 1;

    private OnItemClickListener itemClickListener;
    private final LayoutInflater inflater;
    private List<QuotesBean.DataBean.ListBean> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        // Counts the items plus the footer, so 5 items give 6 rows. After setItems(null) the list
        // is null and the count is 0.
        return (items == null ? 0 : items.size() + footerCount);
    }

    @Override
    public int getItemViewType(int position) {
        // View type 3 marks the footer and 2 marks a quote row; onCreateViewHolder switches on the
        // same numbers.
        if (isFooterPosition(position)) {
            return 3;
        }
        return 2;
    }

    private boolean isFooterPosition(int position) {
        // With 5 items, positions 0 to 4 are quotes and position 5 is the footer.
        return footerCount != 0 && position >= items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders have nothing to bind, so only a BodyViewHolder receives data.
        if (holder instanceof BodyViewHolder) {
            ((BodyViewHolder) holder).bindData(items, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 2:
                holder = new BodyViewHolder(inflater.inflate(R.layout.item_quotes_list, parent, false));
                break;
            case 3:
                holder = new FooterViewHolder(inflater.inflate(R.layout.item_foot, parent, false));
                break;
            // Any unknown view type falls back to a quote row.
            default:
                holder = new BodyViewHolder(inflater.inflate(R.layout.item_quotes_list, parent, false));
                break;
        }
        return holder;
    }

    public QuotesAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void addItems(List<QuotesBean.DataBean.ListBean> appBeanList) {
        // Appends into whatever list the adapter currently holds. After setItems, that is the list
        // the caller passed in.
        this.items.addAll(appBeanList);
        this.notifyDataSetChanged();
    }


    public void setItems(List<QuotesBean.DataBean.ListBean> items) {
        // When a different list is passed, the list held until now is emptied before it is
        // dropped. Passing the same list keeps its contents. Either way the adapter then holds the
        // caller's list itself.
        if (this.items != items) {
            this.items.clear();
        }
        this.items = items;
        this.notifyDataSetChanged();
    }

    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setOnItemClickLitener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.left_icon)
        ImageView mIvLeftIcon;
        @BindView(R.id.iv_logo)
        ImageView mIvLogo;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_feilv)
        TextView mTvFeilv;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.content)
        LinearLayout mContent;
        @BindView(R.id.view)
        ImaginaryLineView mView;

        public BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(List<QuotesBean.DataBean.ListBean> items, final int position) {
            final QuotesBean.DataBean.ListBean bean = items.get(position);

            // A null or empty theme color paints the icon background and the line view white. If
            // the color cannot be parsed, or the background is not a GradientDrawable, the error
            // is logged. Both then keep whatever an earlier bind set.
            String theme_color = bean.getTheme_color();
            if (theme_color != null && !theme_color.equals("")) {
                try {
                    int color = Color.parseColor(theme_color);
                    GradientDrawable drawable = (GradientDrawable) mIvLeftIcon.getBackground();
                    drawable.setColor(color);
                    mView.setLineStyle(color,0,null);

                } catch (Exception e) {
                    Log.e("QuotesAdapter", "theme_color: " + e.getLocalizedMessage());

                }
            } else {
                int color = context.getResources().getColor(R.color.white);
                GradientDrawable drawable = (GradientDrawable) mIvLeftIcon.getBackground();
                drawable.setColor(color);
                mView.setLineStyle(color,0,null);
            }
            AppUtils.setTextOrEmpty(mTvName, bean.getCompany_name());
            AppUtils.setTextOrEmpty(mTvPrice, bean.getPrice());
            AppUtils.setTextOrEmpty(mTvFeilv, bean.getFee_rate());
            AppUtils.setTextOrEmpty(mTvTime, bean.getSingle_time());
            String terminal = AppUtils.getTerminal();
            String version = AppUtils.getVersion();

            // A TreeMap keeps the keys sorted, so the parameters reach AppUtils.getEncrypt in key
            // order. The result is sent as the signature query parameter together with terminal
            // and version.
            Map<String, String> params = new TreeMap<>();
            params.put("sfix", "json");
            params.put("terminal", terminal);
            params.put("version", version);
            params.put("path",bean.getLogo_img());

            String encrypt = AppUtils.getEncrypt(params);
            String headParms = "&terminal=" + terminal + "&version=" + version + "&signature=" + encrypt;
            // The query carries the same sfix, path, terminal and version values that were put
            // into the signed map.
            String url = NetworkManager.getHost("http://api.app.example/")+"index/get_logo_img?sfix=json&path="+bean.getLogo_img()+headParms;

            Glide.with(context)
                    .load(url)
                    .placeholder(R.mipmap.default_image)
                    .into(mIvLogo);
            // The listener is set again on every bind, so it reports the position and bean this
            // row currently shows.
            mContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(view, position, bean);
                }
            });
        }
    }

    /**
     * ItemClick的回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, QuotesBean.DataBean.ListBean items);
    }
}
