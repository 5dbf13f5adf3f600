/*
 * Shows a list of entries as checkbox rows and tracks the checked ones in selectedItems, matched
 * by name. setData swaps in the list and redraws. Each bind restores the row's check and icon from
 * selectedItems, then installs a listener that adds or removes the entry and reports the whole
 * selection to the OnReasonSelectListener. A listener must be set before any row gets checked,
 * since the handler calls it without a null check.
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
import com.ixrinia.yjb.model.bean.ObjectBean;
import com.ixrinia.yjb.utils.PixelUtil;

import java.util.ArrayList;
import java.util.List;

public class ObjectAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * Created on the first check in the handler and reused afterwards. A row restored as checked
     * can pass it safely, because any entry in selectedItems got there through that handler, which
     * creates it first.
     */
    private CornerTransform cornerTransform;
    private OnReasonSelectListener listener;
    private List<ObjectBean.DataBean> data;
    /**
     * Not cleared by setData, so selections carry over to a new list whose entries have matching
     * names.
     */
    private List<ObjectBean.DataBean> selectedItems= new ArrayList<>();
    /**
     * setData never resets this, so a new list does not get its first row checked again.
     */
    private boolean firstRowDefaulted;
    public ObjectAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ObjectBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SingleViewHolder) holder).bind(data, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_reason, parent, false);
        return new SingleViewHolder(view);
    }

    public void setOnItemClickLitener(OnReasonSelectListener listener) {
        this.listener = listener;
    }

    public interface OnReasonSelectListener {
        void onItemClick(CheckBox view, List<ObjectBean.DataBean> items, int position);
    }

    class SingleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView mIvIcon;
        @BindView(R.id.tv_name)
        CheckBox mTvName;
        @BindView(R.id.re_content)
        RelativeLayout mReContent;

        public SingleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(List<ObjectBean.DataBean> items, int position) {
            // The layout params are rebuilt on every bind, giving each row right and bottom
            // margins of 8dp converted to pixels for this display.
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int margin = PixelUtil.dp2px(context, 8.0F);
            linearParams.setMargins(0, 0, margin, margin);
            mReContent.setLayoutParams(linearParams);

            String name = items.get(position).getName();
            mTvName.setText(name);
            // Removing the old listener first stops setChecked below from running the handler of a
            // recycled holder, which would add or remove entries for its old position.
            mTvName.setOnCheckedChangeListener(null);
            boolean checked = false;
            // Matching by name rather than by object lets an entry with the same name from a new
            // list show as checked.
            for (ObjectBean.DataBean item : selectedItems) {
                if (item.getName().equals(name)) {
                    checked = true;
                }
            }
            mTvName.setChecked(checked);
            mIvIcon.setVisibility(checked ? View.VISIBLE : View.GONE);
            if (checked) {
                Glide.with(context).load(R.mipmap.svg_065).asBitmap().transform(cornerTransform).into(mIvIcon);
            }
            mTvName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        mIvIcon.setVisibility(View.VISIBLE);

                        if (cornerTransform == null) {
                            cornerTransform = new CornerTransform(context, PixelUtil.dp2px(context, 2.0F));
                            cornerTransform.setCornerFlags(true, true, true, false);
                        }

                        Glide.with(context)
                                .load(R.mipmap.svg_065)
                                .asBitmap()
                                .transform(cornerTransform)
                                .into(mIvIcon);

                        // Adds the entry at this position from the list captured by this bind.
                        selectedItems.add(items.get(position));

                    } else {
                        mIvIcon.setVisibility(View.GONE);

                        // Removes every entry with this name; i-- keeps the index on the element
                        // that shifts into the removed slot, so adjacent duplicates are not
                        // skipped.
                        for(int i=0; i<selectedItems.size(); i++){
                            if(selectedItems.get(i).getName().equals(name)){
                                selectedItems.remove(i);
                                i--;
                            }
                        }

                    }

                    // Runs after every change and passes the live selectedItems list, not a copy.
                    listener.onItemClick(mTvName,selectedItems,position);
                }
            });

            // Row 0 starts checked once. This runs the listener above, so the first reason is selected
            // by default.
            if (position == 0 && !firstRowDefaulted) {
                firstRowDefaulted = true;
                mTvName.setChecked(true);
            }
        }
    }
}
