package com.ixrinia.yjb.adapter.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of the cause tree. It is created from (id, parent id, name); TreeListAdapter links the
 * nodes into a tree by matching each pId with another node's id, and keeps the display state
 * (level, expanded, icon) here.
 *
 * @param <T> type of the ids (the cause codes are Strings)
 */
public class CauseItem<T> {

    private T id;
    private T pId;
    private String name;

    private CauseItem parent;
    private List<CauseItem> children = new ArrayList<>();
    private boolean expanded;
    /**
     * Drawable resource of the expand indicator; -1 for a leaf, which shows none.
     */
    private int icon = -1;

    public CauseItem(T id, T pId, String name) {
        this.id = id;
        this.pId = pId;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Empty (never null) for a leaf.
     */
    public List<CauseItem> getChildren() {
        return children;
    }

    public int getIcon() {
        return icon;
    }

    T getId() {
        return id;
    }

    T getpId() {
        return pId;
    }

    CauseItem getParent() {
        return parent;
    }

    void setParent(CauseItem parent) {
        this.parent = parent;
    }

    void setIcon(int icon) {
        this.icon = icon;
    }

    boolean isLeaf() {
        return children.isEmpty();
    }

    boolean isRoot() {
        return parent == null;
    }

    /**
     * 0 for a root, one more per ancestor.
     */
    int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    boolean isExpanded() {
        return expanded;
    }

    /**
     * Collapsing also collapses every descendant, so expanding again shows only the next level.
     */
    void setExpanded(boolean expanded) {
        this.expanded = expanded;
        if (!expanded) {
            for (CauseItem child : children) {
                child.setExpanded(false);
            }
        }
    }

    /**
     * Visible when every ancestor is expanded.
     */
    boolean isVisible() {
        return parent == null || (parent.isExpanded() && parent.isVisible());
    }
}
