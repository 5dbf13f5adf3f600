/*
 * Shows the home screen: an auto-playing two-image banner whose taps open one of two activities,
 * plus an apply button that opens QuotesActivity. createContentView inflates the layout, binds the
 * views, then fills and starts the banner, so the later callbacks rely on those bindings. onStart
 * and onStop start and stop banner paging, and onDestroy releases the bindings.
 */
package com.ixrinia.yjb.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.base.BaseFragment;
import com.ixrinia.yjb.help.GlideImageLoader;
import com.ixrinia.yjb.ui.activity.HuoDongInviteActivity;
import com.ixrinia.yjb.ui.activity.HuoDongRegisterActivity;
import com.ixrinia.yjb.ui.activity.backletter_apply.QuotesActivity;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.ClickUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseFragment {

    /**
     * Holds the binding made in createContentView; onDestroy releases it, and the null check there
     * covers a fragment whose view was never created.
     */
    private Unbinder unbinder8;
    @BindView(R.id.banner_view)
    Banner mBannerView;
    @BindView(R.id.lin_content)
    LinearLayout mLinContent;
    @BindView(R.id.banner)
    ImageView mBanner;
    @BindView(R.id.bt_apply)
    Button mBtApply;
    /**
     * Drawable resource ids in display order; the position passed to the banner click listener
     * follows this order.
     */
    private List<Integer> bannerImages = new ArrayList<>();

    private void addBannerImages() {
        bannerImages.add(R.mipmap.banner1);
        bannerImages.add(R.mipmap.banner2);
        // The list has to be filled before setupBanner hands it to the banner with setImages.
        setupBanner();
    }

    private void setupBanner() {
        mBannerView.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBannerView.setImageLoader(new GlideImageLoader());
        mBannerView.setImages(bannerImages);
        mBannerView.setBannerAnimation(Transformer.DepthPage);
        mBannerView.isAutoPlay(true);
        mBannerView.setDelayTime(3000);
        mBannerView.setIndicatorGravity(BannerConfig.RIGHT);
        // All options are set before start(), which begins showing the pages.
        mBannerView.start();
        setupBannerListener();
    }

    private void setupBannerListener() {
        mBannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (!ClickUtil.isFastDoubleClick()) {
                    // Position 0, the first image, opens the invite activity; any other position
                    // (with two images, position 1) opens the register activity. Taps that come
                    // too fast after the previous one are dropped by the check above.
                    if (position == 0) {
                        gotoActivity(HuoDongInviteActivity.class);
                    }else{
                        gotoActivity(HuoDongRegisterActivity.class);
                    }
                }
            }
        });
    }

    @Override
    protected void loadData(boolean isRefresh) {
        showContent();
    }

    @Override
    protected View createContentView() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_main,null);
        // Binding must come before addBannerImages, because setupBanner uses mBannerView.
        unbinder8 = ButterKnife.bind(this, contentView);
        addBannerImages();
        return contentView;
    }

    @OnClick({R.id.bt_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_apply:
             gotoActivity(QuotesActivity.class);

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder8 != null) {
            unbinder8.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.hideKeyboard(mLinContent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paging runs only while the fragment is started; this and onStop assume mBannerView is
        // bound by then.
        mBannerView.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBannerView.stopAutoPlay();
    }
}
