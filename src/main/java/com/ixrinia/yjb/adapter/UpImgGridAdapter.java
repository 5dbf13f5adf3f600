package com.ixrinia.yjb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.ixrinia.yjb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of images to upload: one thumbnail with a delete badge per path, followed by an add cell.
 * Paths may be local file paths, content Uris as strings, or image URLs. The add cell is always
 * shown; callers enforce their own limits.
 */
public class UpImgGridAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list shown. setImages keeps the caller's list itself, so a caller that changes that list
     * only needs notifyDataSetChanged.
     */
    private List<String> images = new ArrayList<>();
    private OnImageActionListener listener;

    public UpImgGridAdapter(Context context) {
        this.context = context;
    }

    public void setImages(List<String> images) {
        this.images = images != null ? images : new ArrayList<String>();
        notifyDataSetChanged();
    }

    public void addItem(String path) {
        images.add(path);
        notifyDataSetChanged();
    }

    /**
     * A position outside the image list (the add cell) removes nothing.
     */
    public void removeItem(int position) {
        if (position >= 0 && position < images.size()) {
            images.remove(position);
            notifyDataSetChanged();
        }
    }

    public void setOnDeleteClickListener(OnImageActionListener listener) {
        this.listener = listener;
    }

    /**
     * The images plus the add cell.
     */
    @Override
    public int getCount() {
        return images.size() + 1;
    }

    /**
     * The path at the position, or null for the add cell.
     */
    @Override
    public Object getItem(int position) {
        return position < images.size() ? images.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.img_grid_item, parent, false);
            holder = new ViewHolder();
            holder.ivImg = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.ivDelete = (ImageView) convertView.findViewById(R.id.iv_delete);
            holder.linAdd = (LinearLayout) convertView.findViewById(R.id.lin_add);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (position < images.size()) {
            holder.linAdd.setVisibility(View.GONE);
            holder.ivImg.setVisibility(View.VISIBLE);
            holder.ivDelete.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(images.get(position))
                    .placeholder(R.mipmap.default_image)
                    .error(R.mipmap.default_image)
                    .centerCrop()
                    .into(holder.ivImg);
            holder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onImageClick(position);
                    }
                }
            });
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDeleteClick(position);
                    }
                }
            });
        } else {
            // The add cell: a reused image cell loses its picture and its badge.
            Glide.clear(holder.ivImg);
            holder.ivImg.setVisibility(View.GONE);
            holder.ivDelete.setVisibility(View.GONE);
            holder.ivImg.setOnClickListener(null);
            holder.ivDelete.setOnClickListener(null);
            holder.linAdd.setVisibility(View.VISIBLE);
            holder.linAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDefaultClick(position, holder.linAdd);
                    }
                }
            });
        }
        return convertView;
    }

    private static class ViewHolder {
        ImageView ivImg;
        ImageView ivDelete;
        LinearLayout linAdd;
    }

    public interface OnImageActionListener {
        void onDeleteClick(int position);

        void onImageClick(int position);

        /**
         * A tap on the add cell, with the cell's own layout.
         */
        void onDefaultClick(int position, LinearLayout addView);
    }
}
