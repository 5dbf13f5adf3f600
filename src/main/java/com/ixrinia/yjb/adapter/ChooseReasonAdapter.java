/*
 * Shows a list of reason strings as check-box rows, where a click selects one row. setItems stores
 * the list and keeps a parallel list of checked flags, one per row, with the first row selected on
 * the first call; onBindViewHolder reads a row's flag into its box. Clicking a row calls
 * selectPosition, which rewrites the flags and redraws all rows. A row that becomes checked shows
 * an icon and reports to the listener. The flags, listener and corner transform are shared by
 * every holder.
 */
package com.ixrinia.yjb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.help.CornerTransform;
import com.ixrinia.yjb.utils.PixelUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseReasonAdapter extends RecyclerView.Adapter {
    /**
     * Filled only by setItems.
     */
    private List<Boolean> checkedStates = new ArrayList<>();
    private List<String> items;
    /**
     * Called from the check listener without a null check, so it must be set before any box turns
     * checked.
     */
    private ChooseItemClickListener itemClickListener;
    private final Context context;
    /**
     * Built on the first check and reused for every row after that.
     */
    private CornerTransform cornerTransform;//圆角转换

    public ChooseReasonAdapter(Context context) {
        this.context = context;
    }

    /**
     * 选中的  对应控件
     * @param position
     */
    public void selectPosition(int position) {
        // Only indices inside the flag list change; a position past its end, or a negative one,
        // just clears every flag.
        for (int i = 0; i < checkedStates.size(); i++) {
            if (position == i) {
                checkedStates.set(i, true);
            } else {
                checkedStates.set(i, false);
            }
        }

        // Redraws every row; binding pushes the new flags into the boxes, which fires the check
        // listener of each row whose state changes.
        notifyDataSetChanged();
    }

    public void setItems(List<String> items) {
        this.items = items;
        // Flags are built on the first call, with the first row selected. Later calls keep the
        // existing flags and add unchecked ones for any extra rows.
        if (checkedStates.size() == 0) {
            for (int i = 0; i < this.items.size(); i++) {
                if (i == 0) {
                    checkedStates.add(true);
                } else {
                    checkedStates.add(false);
                }
            }
        }
        while (checkedStates.size() < this.items.size()) {
            checkedStates.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Sets every flag to the same value; with true, each row that turns checked on rebind also
     * calls the listener.
     */
    public void setAllChecked(boolean checked){
        for (int i = 0; i < checkedStates.size(); i++) {
            checkedStates.set(i,checked);
        }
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_reason, parent, false);
        return new SingleViewHolder(view);
    }

    class SingleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        CheckBox mTvName;
        @BindView(R.id.iv_icon)
        ImageView mIvIcon;
        @BindView(R.id.re_content)
        RelativeLayout mReContent;

        public SingleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindItem(List<String> items, int position) {
            // A null item keeps whatever text the reused box already shows.
            final String item = items.get(position);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int margin = PixelUtil.dp2px(context, 8);
            // The first row also gets a right margin of 8dp; every row gets the same bottom
            // margin.
            if (position == 0){
                layoutParams.setMargins(0,0,margin,margin);
            } else {
                layoutParams.setMargins(0,0,0,margin);
            }
            mReContent.setLayoutParams(layoutParams);
            if (item != null) {
                mTvName.setText(item);
            }
            // The listener is set before setChecked, so the state applied below runs this new
            // listener and not one captured for an earlier position.
            mTvName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        mIvIcon.setVisibility(View.VISIBLE);
                        if (cornerTransform == null) {
                            cornerTransform = new CornerTransform(context, PixelUtil.dp2px(context, 2));
                            //设置圆角的方位
                            cornerTransform.setCorners(true, true, true, false);
                        }
                        Glide.with(context).load(R.mipmap.svg_065).asBitmap()
                                .transform(cornerTransform).into(mIvIcon);
                        itemClickListener.onItemClick(mTvName,item,position);
                    } else {
                        mIvIcon.setVisibility(View.GONE);
                    }
                }
            });

            // Needs a flag at this position; setItems keeps the flag list at least as long as the
            // items.
            mTvName.setChecked(checkedStates.get(position));
            mTvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The box has already toggled itself on click; this forces it back on and
                    // every other row off, so clicking the selected row keeps it selected.
                    selectPosition(position);
                }
            });
        }

    }

    public void setOnItemClickLitener(ChooseItemClickListener itemClickLitener) {
        this.itemClickListener = itemClickLitener;
    }

    public interface ChooseItemClickListener {
        void onItemClick(CheckBox checkBox, String item, int position);
    }
}
