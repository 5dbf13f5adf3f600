/*
 * Shows a full-screen pager of images loaded by URL with Glide, each page zoomable through
 * PhotoView. The URL list and the start index are read only from a saved-instance bundle in
 * initData. createContentView binds the pager and installs an adapter that reads the list each
 * time the pager asks for its count. When no list was restored, the pager has zero pages.
 */
package com.ixrinia.yjb.ui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.ui.costumview.ImageViewPager;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

/**
 * 图片浏览页面
 */

public class ImageBrowseActivity extends BaseActivity {

    @BindView(R.id.imageBrowseViewPager)
    ImageViewPager imageBrowseViewPager;


    /**
     * Filled from the imageList key of saved state; while it is null the pager shows no pages.
     */
    private ArrayList<String> imageUrls;

    /**
     * First page to show, read from the index key; stays 0 when there is no saved state.
     */
    private int startIndex = 0;


    private void initViews() {
        final LayoutInflater inflater = LayoutInflater.from(this);
        imageBrowseViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A null list counts as empty, so instantiateItem is never asked for a page before
                // URLs exist.
                return imageUrls == null ? 0 : imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the inflated view itself, as returned by
                // instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated without a parent and added to the container below, since the pager
                // expects the view attached by the time it is returned.
                View view = inflater.inflate(R.layout.item_big_img, null);
                final PhotoView photoView = (PhotoView) view.findViewById(R.id.flaw_img);
                final RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.re_content);
                AVLoadingIndicatorView avLoadingIndicatorView = (AVLoadingIndicatorView) view.findViewById(R.id.progress_bar);
                avLoadingIndicatorView.setIndicatorColor(getResources().getColor(R.color.blue_def_color));
                photoView.setBackgroundColor(getResources().getColor(R.color.black));
                String imageUrl = imageUrls.get(position);
                // thumbnail(0.3f) first loads a copy at 30 percent of full size, so
                // onResourceReady can run twice: the first call hides the loading layout and shows
                // the PhotoView, and a later call swaps in the full image.
                Glide.with(context).load(imageUrl).placeholder(R.drawable.banner_default).thumbnail((float) 0.3).dontAnimate().into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable transition1, GlideAnimation<? super GlideDrawable> transition) {
                        layout.setVisibility(View.GONE);
                        photoView.setVisibility(View.VISIBLE);
                        photoView.setImageDrawable(transition1);
                    }
                });
                container.addView(view);
                return view;

            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        imageBrowseViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Jumps to the saved index with a smooth scroll; ViewPager clamps an index beyond the last
        // page.
        imageBrowseViewPager.setCurrentItem(startIndex, true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Values come only from restored instance state; on a first launch both fields keep their
        // defaults.
        if (savedInstanceState != null) {
            imageUrls = savedInstanceState.getStringArrayList("imageList");
            startIndex = savedInstanceState.getInt("index");
        }
        // Full-screen mode is requested here and again in createContentView.
        setFullScreen(true);
    }

    @Override
    protected void loadData(boolean isShowToast) {
        showContent(null);
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_image_browse, null);
        unbinder = ButterKnife.bind(this, view);
        setFullScreen(true);
        initViews();
        return view;
    }
}
