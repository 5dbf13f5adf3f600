package com.ixrinia.yjb.adapter.tree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.ixrinia.yjb.utils.PixelUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shows a flat list of CauseItems as an expandable tree in a ListView. A node's parent is the node
 * whose id equals its pId; nodes without one are roots. Nodes above defaultExpandLevel start
 * expanded (0 = everything collapsed, only the roots show). A branch shows closeIcon while
 * collapsed and openIcon while expanded, a leaf shows none (-1). Tapping a row of the ListView
 * toggles that branch. Rows are indented by their depth. Subclasses build the row views in
 * getRowView, from the list of rows currently shown.
 */
public abstract class TreeListAdapter extends BaseAdapter {

    protected Context context;
    protected LayoutInflater inflater;

    /**
     * Every node, in tree order (each parent followed by its subtree).
     */
    private List<CauseItem> allItems;
    /**
     * The nodes currently shown: those whose ancestors are all expanded.
     */
    private List<CauseItem> visibleItems;
    private final int closeIcon;
    private final int openIcon;
    /**
     * Left padding of each row view before indentation, so a reused view is not indented twice.
     */
    private final Map<View, Integer> basePaddingLeft = new WeakHashMap<>();
    private final int indentPerLevel;

    public TreeListAdapter(ListView tree, Context context, List<CauseItem> datas, int defaultExpandLevel,
                           int closeIcon, int openIcon) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.closeIcon = closeIcon;
        this.openIcon = openIcon;
        this.indentPerLevel = PixelUtil.dp2px(context, 16);
        this.allItems = buildTree(datas, defaultExpandLevel);
        this.visibleItems = filterVisible(allItems);

        tree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                expandOrCollapse(position - ((ListView) parent).getHeaderViewsCount());
            }
        });
    }

    /**
     * Toggles the branch at the given visible position; a leaf is left as it is.
     */
    private void expandOrCollapse(int position) {
        if (position < 0 || position >= visibleItems.size()) {
            return;
        }
        CauseItem item = visibleItems.get(position);
        if (item.isLeaf()) {
            return;
        }
        item.setExpanded(!item.isExpanded());
        updateIcons(allItems);
        visibleItems = filterVisible(allItems);
        notifyDataSetChanged();
    }

    /**
     * Links children to parents by (id, pId) and returns the nodes in tree order, roots in the
     * order given and children in the order given under their parent.
     */
    private List<CauseItem> buildTree(List<CauseItem> datas, int defaultExpandLevel) {
        List<CauseItem> items = datas != null ? datas : new ArrayList<CauseItem>();
        for (CauseItem item : items) {
            item.getChildren().clear();
            item.setParent(null);
        }
        for (CauseItem item : items) {
            Object pId = item.getpId();
            if (pId == null) {
                continue;
            }
            for (CauseItem candidate : items) {
                if (candidate != item && pId.equals(candidate.getId())) {
                    item.setParent(candidate);
                    candidate.getChildren().add(item);
                    break;
                }
            }
        }
        List<CauseItem> ordered = new ArrayList<>();
        for (CauseItem item : items) {
            if (item.isRoot()) {
                addSubtree(ordered, item, defaultExpandLevel);
            }
        }
        updateIcons(ordered);
        return ordered;
    }

    private void addSubtree(List<CauseItem> ordered, CauseItem item, int defaultExpandLevel) {
        // Guards against a malformed list whose pIds form a cycle.
        if (ordered.contains(item)) {
            return;
        }
        ordered.add(item);
        item.setExpanded(item.getLevel() < defaultExpandLevel && !item.isLeaf());
        for (Object child : item.getChildren()) {
            addSubtree(ordered, (CauseItem) child, defaultExpandLevel);
        }
    }

    private void updateIcons(List<CauseItem> items) {
        for (CauseItem item : items) {
            if (item.isLeaf()) {
                item.setIcon(-1);
            } else {
                item.setIcon(item.isExpanded() ? openIcon : closeIcon);
            }
        }
    }

    private List<CauseItem> filterVisible(List<CauseItem> items) {
        List<CauseItem> visible = new ArrayList<>();
        for (CauseItem item : items) {
            if (item.isVisible()) {
                visible.add(item);
            }
        }
        return visible;
    }

    @Override
    public int getCount() {
        return visibleItems.size();
    }

    @Override
    public Object getItem(int position) {
        return visibleItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = getRowView(visibleItems, position, convertView, parent);
        Integer base = basePaddingLeft.get(view);
        if (base == null) {
            base = view.getPaddingLeft();
            basePaddingLeft.put(view, base);
        }
        int level = visibleItems.get(position).getLevel();
        view.setPadding(base + level * indentPerLevel, view.getPaddingTop(), view.getPaddingRight(),
                view.getPaddingBottom());
        return view;
    }

    /**
     * Builds or rebinds the row of visibleItems.get(index).
     */
    public abstract View getRowView(List<CauseItem> visibleItems, int index, View convertView, ViewGroup parent);
}
