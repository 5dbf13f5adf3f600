/*
 * Draws a vertical timeline of NodeInfoBean entries in a RecyclerView, using one row type for
 * every node. The first row is highlighted in blue and the rest in grays, and the connecting line
 * is hidden under the last row. The last row also shows an extra open label when there are more
 * than two nodes. setNodes replaces the list and redraws everything.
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
import com.ixrinia.yjb.model.bean.CauseBean;
import com.ixrinia.yjb.model.bean.NodeInfoBean;
import com.ixrinia.yjb.ui.costumview.CircleView;

import java.util.List;

public class TimeLineAdapter extends RecyclerView.Adapter {

    private final Context context;

    private OnItemClickListener itemClickListener;
    private List<NodeInfoBean> nodes;
    int selectedPosition = -1;

    public TimeLineAdapter(Context context) {
        this.context = context;

    }

    public void setNodes(List<NodeInfoBean> nodes) {
        this.nodes = nodes;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null node list shows an empty timeline.
        return (nodes == null ? 0 : nodes.size());
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates SingleViewHolder rows.
        SingleViewHolder viewHolder = (SingleViewHolder) holder;
        viewHolder.bindData(nodes, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, inflated with the parent's context and not attached to
        // the parent.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_line, parent, false);
        return new SingleViewHolder(v);
    }

    class SingleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_year)
        TextView mTvYear;
        @BindView(R.id.tv_day)
        TextView mTvDay;
        @BindView(R.id.circle_view)
        CircleView mCircleView;
        @BindView(R.id.iv_line)
        ImageView mIvLine;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_des)
        TextView mTvDes;
        @BindView(R.id.tv_open)
        TextView mTvOpen;
        @BindView(R.id.lin)
        LinearLayout mLin;

        public SingleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(List<NodeInfoBean> nodes, int position) {
            NodeInfoBean node = nodes.get(position);
            // These are color resource ids; each one is resolved through context on every bind
            // below.
            int start = R.color.blue_def_color;
            int grayEnd = R.color.gray_aaa;
            int grayStart = R.color.gray_666;
            int two = R.color.gray_e5;

            int cv_color;
            int tv_title;
            int tv_des;
            // Row 0 gets a blue circle and title with a darker gray description. Every other row
            // gets a light circle and lighter gray text. The year text follows the title color and
            // the day text follows the description color.
            if (position == 0) {
                cv_color = start;
                tv_title = start;
                tv_des = grayStart;
            } else {
                cv_color = two;
                tv_title = grayEnd;
                tv_des = grayEnd;
            }

            mCircleView.setbgColor(context.getResources().getColor(cv_color));
            mTvTitle.setTextColor(context.getResources().getColor(tv_title));
            mTvDes.setTextColor(context.getResources().getColor(tv_des));
            mTvYear.setTextColor(context.getResources().getColor(tv_title));
            mTvDay.setTextColor(context.getResources().getColor(tv_des));

            mTvYear.setText(node.getDate());
            mTvDay.setText(node.getTime());
            mTvTitle.setText(node.getTitle());
            mTvDes.setText(node.getMarktxt());

            // The last row has no following node, so its connecting line is hidden. Other rows set
            // it back to VISIBLE in case a reused view had it hidden.
            if (position == nodes.size() - 1) {
                mIvLine.setVisibility(View.GONE);

            } else {
                mIvLine.setVisibility(View.VISIBLE);
            }

            // For 3 nodes, only row 2 shows the open label; with 1 or 2 nodes it stays hidden on
            // every row. Visibility changes only when it differs, which restores GONE on a reused
            // last row.
            if (position == nodes.size() - 1 && nodes.size() > 2) {
                if (mTvOpen.getVisibility() == View.GONE) {
                    mTvOpen.setVisibility(View.VISIBLE);
                }
            } else {
                if (mTvOpen.getVisibility() == View.VISIBLE) {
                    mTvOpen.setVisibility(View.GONE);
                }
            }

            mTvOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

        }
    }


    public void setOnItemClickLitener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * ItemClick的回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, CauseBean.DataBean causeInfoBean);
    }


}
