/*
 * Shows a grid of file tiles from a list of FileBean, each tile sized from a third of the screen
 * width. getView picks the tile image by the lower-cased file type: jpg, jpeg and png load a
 * server thumbnail through Glide, pdf and doc/docx show bundled icons, and anything else shows the
 * default banner. A tap on a typed tile reports the file, its position and a type code (1 image, 2
 * pdf, 3 doc) to the listener given to setOnDeleteClickListener. That listener must be set before
 * any tile is tapped. setFiles replaces the list and redraws the grid.
 */
package com.ixrinia.yjb.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.Constant;
import com.ixrinia.yjb.model.bean.FileBean;
import com.ixrinia.yjb.utils.PixelUtil;

import java.util.List;
import java.util.Locale;

public class ImageGridAdapter extends BaseAdapter {

    private String tag = "GridViewAdapter";
    private Activity activity;
    private List<FileBean> files;
    /**
     * Called from the tile click handlers in getView; it stays null until setOnDeleteClickListener
     * runs.
     */
    public OnDeleteClickListener deleteListener = null;

    public ImageGridAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The same default drawable shows while loading and on failure; thumbnail(0.1f) first shows a
     * copy at a tenth of full size, then the full image.
     */
    private void loadImage(ImageView imageView, String url) {
        Glide.with(activity)
                .load(url)
                .error(R.drawable.banner_default)
                .placeholder(R.drawable.banner_default)
                .thumbnail(0.1f)
                .centerCrop()
                .into(imageView);
    }

    /**
     * Width is a third of the display width and height is that width minus 32dp. For a 1080-pixel
     * display the tile is 360 pixels wide and 360 less the pixel size of 32dp high.
     */
    private void setImgViewWH(View v) {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        assert wm != null;
        int width = wm.getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.width = width / 3;
        params.height = (width / 3) - PixelUtil.dp2px(activity, 32);
        v.setLayoutParams(params);
    }

    public void setFiles(List<FileBean> files) {
        this.files = files;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows nothing before setFiles is called.
        return (files == null) ? 0 : files.size();
    }

    @Override
    public Object getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ImageViewHolder holder;
        // Inflates a view only when none is offered for reuse. A reused view carries its holder in
        // its tag, so findViewById runs once per inflated view.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.img_grid_item, parent, false);
            holder = new ImageViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_img);
            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }
        setImgViewWH(holder.imageView);
        final FileBean file = files.get(position);
        String type = file.getType().toLowerCase(Locale.ROOT);
        // Type matching ignores case. A type matching no branch shows the default image and has no
        // click listener.
        if (type.equals("jpg") || type.equals("jpeg") || type.equals("png")) {
            String path = file.getFile_thumb_path();
            // The URL joins the host, Constant.PATH_URL and the file's thumb path with no
            // separator added, so the parts must carry their own slashes.
            String url = NetworkManager.getHost("http://api.app.example/") + Constant.PATH_URL + path;
            loadImage(holder.imageView,url);
            // position and file are captured at each bind, so a reused view reports the item it
            // currently shows.
            holder.imageView.setOnClickListener(v -> {
                deleteListener.onDeleteClick(file, position, 1);
            });

        } else if (type.equals("pdf")) {
            Glide.with(activity)
                    .load(Integer.valueOf(R.mipmap.pdf))
                    .error(R.drawable.banner_default)
                    .placeholder(R.drawable.banner_default)
                    .thumbnail(0.3f)
                    .centerCrop()
                    .into(holder.imageView);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteListener.onDeleteClick(file, position, 2);
                }
            });
        } else if (type.equals("doc") || type.equals("docx")) {
            Glide.with(activity)
                    .load(Integer.valueOf(R.mipmap.wedr))
                    .error(R.drawable.banner_default)
                    .placeholder(R.drawable.banner_default)
                    .thumbnail(0.3f)
                    .centerCrop()
                    .into(holder.imageView);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteListener.onDeleteClick(file, position, 3);
                }
            });
        } else {
            Glide.with(activity)
                    .load(Integer.valueOf(R.drawable.banner_default))
                    .centerCrop()
                    .into(holder.imageView);
            // Clears any listener left from the view's earlier use, so a reused tile of an unknown
            // type does not report a stale item.
            holder.imageView.setOnClickListener(null);
        }
        return convertView;
    }


    private class ImageViewHolder {
        ImageView imageView;
    }

    public interface OnDeleteClickListener {
        public void onDeleteClick(FileBean fileBean, int position, int type);
    }

    public void setOnDeleteClickListener(
            OnDeleteClickListener onDeleteClickListener) {
        this.deleteListener = onDeleteClickListener;
    }
}
