/*
 * Hosts the app's four main pages in a view pager driven by a bottom navigation bar, and refreshes
 * the signed-in user's profile from the server into App on every resume. createContentView
 * inflates and binds the layout, then initViews builds the pages, requests phone/storage and
 * location permissions, and wires the listeners. Location fixes start only after location
 * permission is granted and are published through App.setMapLocation. The navigation bar and pager
 * keep each other in step through their listeners, and both go through applyTabStyle, which
 * recolours the status bar per page. The "type" and "tag" extras read in initData pick the
 * starting page and whether the coupon banner shows.
 */
package com.ixrinia.yjb.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.adapter.ViewPagerAdapter;
import com.ixrinia.yjb.application.App;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.manager.NetworkManager2;
import com.ixrinia.yjb.model.bean.UserinfoBean;
import com.ixrinia.yjb.ui.activity.backletter_apply.QuotesActivity;
import com.ixrinia.yjb.ui.costumview.NoScrollViewPager;
import com.ixrinia.yjb.ui.fragment.MainFragment;
import com.ixrinia.yjb.ui.fragment.MeCenterFragment;
import com.ixrinia.yjb.ui.fragment.NoviceGuideFragment;
import com.ixrinia.yjb.ui.fragment.ShenQingFragment;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.LogUtil;
import com.ixrinia.yjb.utils.SPUtil;
import com.ixrinia.yjb.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity {

    @BindView(R.id.bnve)
    BottomNavigationView mBnve;
    @BindView(R.id.vp)
    NoScrollViewPager mViewPager;
    @BindView(R.id.iv_use_coupon)
    ImageView mIvUseCoupon;
    @BindView(R.id.re_content_img)
    RelativeLayout mReContentImg;
    /**
     * Created on first use in requestPermissions and reused after that.
     */
    private RxPermissions rxPermissions;
    /**
     * Stays null until location permission is granted and startLocation runs, which is why
     * onDestroy checks it.
     */
    private AMapLocationClient mLocationClient;
    private String tabIndex;
    private String tag;

    /**
     * Stores each delivered fix in App as it arrives, without checking its contents.
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            App.setMapLocation(aMapLocation);
            Log.e(className, "onLocationChanged " + aMapLocation);
        }
    };

    @Override
    public void initData(Bundle bundle) {
        if (bundle != null) {
            // Kept for createContentView: handleTag touches mReContentImg, which is bound there,
            // after this runs.
            tag = bundle.getString("tag");
            // Parsed with Integer.valueOf in initViews, so it must be a decimal page index (0 to
            // 3); a non-numeric value throws NumberFormatException there.
            tabIndex = bundle.getString("type");
        }
    }


    @Override
    protected void loadData(boolean pullToRefresh) {
        // Nothing to fetch here; the user info request runs from onResume instead.
        showContent(null);
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected View createContentView() {
        View v = LayoutInflater.from(context).inflate(R.layout.activity_main, null);
        // Binding must come before initViews, which uses mBnve, mViewPager and mIvUseCoupon.
        unbinder = ButterKnife.bind(this, v);
        initViews();
        if (tag != null) handleTag(tag);
        return v;
    }


    /**
     * A Back press on ACTION_DOWN is consumed and routed to the double-press exit check; all other
     * keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean flag;

        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            handleBackPress();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so App's user info follows the current token.
        fetchUserInfo();
        AppUtils.hideKeyboard(mViewPager);
    }

    @Override
    public void onDestroy() {
        // The client exists only if location permission was granted; it is stopped, released and
        // dropped so no fixes reach the listener after the activity is gone.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    /**
     * Time in ms of the last Back press that showed the exit toast. At 0 the first press always
     * shows the toast, because the current time minus 0 is far above 500.
     */
    private long lastBackPressTime = 0;


    private void initViews() {
        AppUtils.fullScreen(this, getResources().getColor(R.color.transparent));
        AppUtils.StatusBarLightMode(this);

        // Permission prompts start during view creation; location tracking begins only in the
        // grant callback.
        requestPermissions();
        // The order of this list sets the page indices that the navigation listener and
        // applyTabStyle hard-code: 0 MainFragment, 1 NoviceGuideFragment, 2 ShenQingFragment, 3
        // MeCenterFragment.
        List<Fragment> fragments = new ArrayList<>();
        MainFragment discoverFragment = new MainFragment();
        NoviceGuideFragment noviceGuideFragment = new NoviceGuideFragment();
        ShenQingFragment shenQingFragment = new ShenQingFragment();
        MeCenterFragment meFragment = new MeCenterFragment();
        fragments.add(discoverFragment);
        fragments.add(noviceGuideFragment);
        fragments.add(shenQingFragment);
        fragments.add(meFragment);

        //解决MenuItem图标着色问题
        mBnve.setItemIconTintList(null);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // The limit equals the page count (4), so all pages stay alive once created instead of
        // being rebuilt on tab switches.
        mViewPager.setOffscreenPageLimit(adapter.getCount());

        initListeners();
        // Listeners are registered first, so a non-zero start index goes through onPageSelected,
        // which checks the matching nav item and applies that page's status bar style.
        if (tabIndex != null)
            mViewPager.setCurrentItem(Integer.valueOf(tabIndex));
    }

    private void initListeners() {
        mIvUseCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(QuotesActivity.class);
                mReContentImg.setVisibility(View.GONE);
            }
        });
        // Maps the menu id to a page index; any id not listed, including the first tab, leaves pos
        // at 0.
        mBnve.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int pos = 0;
                switch (item.getItemId()) {
                    // 新手指南
                    case R.id.menu_novice_guide:
                        pos = 1;
                        break;
                    //我要申请
                    case R.id.menu_shenqing:
                        pos = 2;
                        break;
                    // 我的
                    case R.id.menu_me:
                        pos = 3;
                        break;
                }
                applyTabStyle(pos);
                mViewPager.setCurrentItem(pos);
                return true;
            }
        });

        // Handles page changes made from code, such as the start index; getItem(position) assumes
        // menu order matches page order.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                applyTabStyle(position);
                mBnve.getMenu().getItem(position).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Hides the soft keyboard on every tab change, then sets the status bar per page: transparent
     * with light mode for 0, transparent for 1, white with light mode for 2, blue for 3. Light
     * mode is applied again only for 0 and 2, and any other value only hides the keyboard.
     */
    private void applyTabStyle(int pos) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mViewPager.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        switch (pos) {
            case 0:
                AppUtils.fullScreen(this, getResources().getColor(R.color.transparent));
                AppUtils.StatusBarLightMode(this);
                break;
            case 1:
                AppUtils.fullScreen(this, getResources().getColor(R.color.transparent));
                break;
            case 2:
                AppUtils.fullScreen(this, getResources().getColor(R.color.white));
                AppUtils.StatusBarLightMode(this);
                break;
            case 3:
                AppUtils.fullScreen(this, getResources().getColor(R.color.blue_def_color));
                break;
        }
    }

    /**
     * Only the tag "register" shows the coupon banner; tapping the coupon image opens
     * QuotesActivity and hides the banner again.
     */
    private void handleTag(String tag) {
        if (tag.equals("register"))
            mReContentImg.setVisibility(View.VISIBLE);
    }

    private void fetchUserInfo() {
        Map<String, Object> map = AppUtils.getTreeMap(context);
        map.put("sfix", "json");
        map.put("signature", AppUtils.getEncrypt(map));
        NetworkManager2.init(context);
        NetworkManager2.getApi().get_userinfo(map).enqueue(new Callback<UserinfoBean>() {
            @Override
            public void onResponse(Call<UserinfoBean> call, Response<UserinfoBean> response) {
                // A null body, as with an empty response, is ignored without even a log entry.
                UserinfoBean bean = response.body();
                if (bean != null) {
                    // -10001 is ignored; 0 stores the data, or nothing if data is null; 10000
                    // clears App's user info and the stored "encrypt_str"; every other code toasts
                    // the server's res_info.
                    switch (bean.getResult()) {
                        case -10001:
                            break;
                        // 成功
                        case 0:
                            UserinfoBean.DataBean dataBean = bean.getData();
                            if (dataBean != null)
                                App.setUserInfo(dataBean);
                            break;
                        // 用户token不合法
                        case 10000:
                            App.setUserInfo(null);
                            SPUtil.setString("encrypt_str", null);
                            break;
                        default:
                            ToastUtils.makeText(context, bean.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                    LogUtil.e(className, "onResponse " + bean.getRes_info());
                }
            }

            @Override
            public void onFailure(Call<UserinfoBean> call, Throwable t) {
                // Network failures are only logged, and App's user info stays as it was.
                Log.e(className, "onFailure: " + t.getLocalizedMessage());
            }
        });
    }

    private void requestPermissions() {
        if (rxPermissions == null)
            rxPermissions = new RxPermissions(this);
        // Two separate requests. RxPermissions emits true only when every permission in the group
        // is granted, so one denial is enough to show the hint toast.
        rxPermissions
                .request(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (!granted) {
                        ToastUtils.makeText(context, getString(R.string.write_external_hint), R.mipmap.shibai).show();
                        LogUtil.e(className, "permission is denied");
                    }
                });

        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (granted)
                        startLocation();
                    else {
                        ToastUtils.makeText(context, getString(R.string.location_permission_hint), R.mipmap.shibai).show();
                        LogUtil.e(className, "permission is denied");
                    }
                });
    }

    /**
     * Any earlier client is destroyed first, so repeated grants cannot leave two clients sending
     * fixes. The new client uses high-accuracy mode and the SignIn purpose.
     */
    private void startLocation() {
        if (mLocationClient != null)
            mLocationClient.onDestroy();
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(locationListener);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(option);
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
    }

    /**
     * Two presses within 500 ms exit. For example, a press at t=1000 shows the toast and stores
     * 1000; a press at 1300 gives 300, which is not above 500, so the app exits; a press at 1600
     * instead gives 600, which shows the toast again and stores 1600. To exit, it moves the task
     * to the back and then ends the process with System.exit(0).
     */
    private void handleBackPress() {
        if (System.currentTimeMillis() - lastBackPressTime > 500) {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            moveTaskToBack(false);
            System.exit(0);
        }
    }

}
