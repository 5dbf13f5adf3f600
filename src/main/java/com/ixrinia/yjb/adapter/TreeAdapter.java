/*
 * Renders the rows of a cause tree for a ListView driven by TreeListAdapter, with one selection
 * among leaf rows. Each row shows its name and, when one is set, an icon; only rows without
 * children show a check box. Tapping a check box marks that index through setSelected, records the
 * node's name as selectedName and passes the name to the listener from
 * setOnCheckItemClickListener. That listener must be set before any tap. On redraw, a leaf shows
 * the checked background when its name equals selectedName.
 */
package com.ixrinia.yjb.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.adapter.tree.CauseItem;
import com.ixrinia.yjb.adapter.tree.TreeListAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TreeAdapter extends TreeListAdapter {
    private String tag = "SimpleTreeAdapter";
    /**
     * Maps a row index in the visible item list to whether that row is checked. Every entry is
     * reset to false at the start of each getRowView.
     */
    private HashMap<Integer, Boolean> checkedStates = new HashMap<>();
    public OnCheckItemClickListener onCheckItemClickListener = null;
    private String selectedName;

    public TreeAdapter(ListView mTree, Context context, List<CauseItem> datas, int defaultExpandLevel, int closeIcon, int openIcon) {
        super(mTree, context, datas, defaultExpandLevel, closeIcon, openIcon);
    }

    @Override
    public View getRowView(final List<CauseItem> mItemList, final int index, View view, ViewGroup parent) {
        // Fills an entry for every row index, so the lookup below is never null for an index
        // inside the list.
        for (int i = 0; i < mItemList.size(); i++) {
            checkedStates.put(i,false);
        }
        final TreeViewHolder holder;
        final CauseItem node = mItemList.get(index);
        if (view == null) {
            view = inflater.inflate(R.layout.choose_anyou_list_item, parent, false);
            holder = new TreeViewHolder();
            holder.checkBox = (CheckBox) view.findViewById(R.id.cb_select_tree);
            holder.labelView = (TextView) view.findViewById(R.id.id_treenode_label);
            holder.iconView = (ImageView) view.findViewById(R.id.icon);
            holder.leftIconView =(ImageView) view.findViewById(R.id.iv_left_icon);
            view.setTag(holder);
        } else {
            holder = (TreeViewHolder) view.getTag();
        }
        holder.labelView.setText(node.getName());
        // The loop above has just reset every entry, so the box is drawn unchecked here. The
        // selection shown comes from the background chosen further down.
        boolean res = checkedStates.get(index);
        holder.checkBox.setChecked(res);
        final Drawable chedked = context.getResources().getDrawable(R.mipmap.xianzhong);
        final Drawable unchedked = context.getResources().getDrawable(R.mipmap.weixuanzhong);
        holder.checkBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // setSelected sets only this index to true, so the value read back is true and the
                // tap selects this node.
                setSelected(index);
                holder.checkBox.setChecked(checkedStates.get(index));
                if (holder.checkBox.isChecked()) {
                    selectedName = node.getName();
                    holder.checkBox.setBackground(chedked);
                } else {
                    selectedName = null;
                    holder.checkBox.setBackground(unchedked);
                }

                onCheckItemClickListener.onCheckItemSelected(node.getName());
            }
        });

        // only leaf nodes show a selectable check box
        if (node.getChildren().size() <= 0 ) {

            holder.checkBox.setVisibility(View.VISIBLE);
            // The match is by name, so two leaves with the same name both show the checked
            // background.
            if(selectedName != null && node.getName().equals(selectedName)){
                holder.checkBox.setBackground(chedked);
            }else{
                holder.checkBox.setBackground(unchedked);
            }
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
        // An icon value of -1 means no icon. INVISIBLE hides the icon but keeps its space in the
        // row layout.
        if (node.getIcon() == -1) {
            holder.iconView.setVisibility(View.INVISIBLE);
        } else {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.iconView.setImageResource(node.getIcon());
        }
        return view;
    }

    private final class TreeViewHolder {
        CheckBox checkBox;
        TextView labelView;
        ImageView iconView;
        ImageView leftIconView;

    }

    public void setSelected(int index) {
        // Sets every stored entry to false before marking the chosen one, so at most one index is
        // true; the list is then redrawn.
        for (Map.Entry<Integer, Boolean> me : checkedStates.entrySet()) {
            me.setValue(false);
        }
        checkedStates.put(index, true);
        notifyDataSetChanged();
    }

    public interface OnCheckItemClickListener {
        public void onCheckItemSelected(String name);
    }

    public void setOnCheckItemClickListener(
            OnCheckItemClickListener onCheckItemClickListener) {
        this.onCheckItemClickListener = onCheckItemClickListener;
    }
}
