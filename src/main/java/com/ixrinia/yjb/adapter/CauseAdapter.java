/*
 * Shows a single-choice list of reasons, each row a name and a checkbox. Tapping a row reports it
 * to the listener and moves the check mark there. The selection lives only in selectedPosition.
 * Each bind recomputes the checked state from it, and a tap rebinds every row.
 */
package com.ixrinia.yjb.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.model.bean.CauseBean;

import java.util.List;

/**
 * 原因列表适配器
 */

public class CauseAdapter extends RecyclerView.Adapter {
    private List<CauseBean.DataBean> items;
    /**
     * Defaults to 0, so the first row shows as checked before any tap. setItems does not reset it,
     * so a new list keeps the same index checked, or no row if the new list is shorter.
     */
    private int selectedPosition;
    private OnItemClickListener itemClickListener;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof CauseViewHolder)) return;

        final CauseViewHolder viewHolder = (CauseViewHolder) holder;
        final String nameStr = items.get(position).getName();
        viewHolder.nameText.setText(nameStr);

        if (selectedPosition == position) {
            viewHolder.checkBox.setChecked(true);
            viewHolder.itemView.setSelected(true);
        } else {
            viewHolder.checkBox.setChecked(false);
            viewHolder.itemView.setSelected(false);
        }

        // The handler is attached only if a listener was set at bind time. Setting one later has
        // no effect until rows are bound again. Without a listener, a tap changes neither the
        // callback nor the selection.
        if (itemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition() is read at click time and can be
                    // RecyclerView.NO_POSITION (-1) during pending updates. The item passed is
                    // taken with the position captured at bind time, which then becomes the
                    // checked row.
                    itemClickListener.onItemClick(viewHolder.itemView, viewHolder.getAdapterPosition(), items.get(position));
                    selectedPosition = position;
                    // Rebinding every row is what unchecks the previously selected row, because
                    // checked state is only set in onBindViewHolder.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cause_list, parent, false);
        return new CauseViewHolder(view);
    }

    public void setItems(List<CauseBean.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, CauseBean.DataBean data);
    }

    class CauseViewHolder extends RecyclerView.ViewHolder{
        TextView nameText;
        CheckBox checkBox;
        public CauseViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        }
    }

}
