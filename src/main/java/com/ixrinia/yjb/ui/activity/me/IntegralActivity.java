/*
 * Shows the user's points above three tabbed pages: point exchange, exchange records and point
 * details. onContentShown fills in the points from the cached user, builds the tab indicator and
 * the pager, links them and jumps to the tab named by a saved status. Every onResume fetches the
 * user info again with a signed request, then updates the cached user and the points text.
 */
package com.ixrinia.yjb.ui.activity.me;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.adapter.ApplyViewPagerAdapter;
import com.ixrinia.yjb.adapter.TabNavigatorAdapter;
import com.ixrinia.yjb.application.App;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.manager.NetworkManager2;
import com.ixrinia.yjb.model.bean.UserinfoBean;
import com.ixrinia.yjb.ui.fragment.integral.IntegralDetailFragment;
import com.ixrinia.yjb.ui.fragment.integral.IntegralGoodsFragment;
import com.ixrinia.yjb.ui.fragment.integral.IntegralRecordFragment;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.LogUtil;
import com.ixrinia.yjb.utils.SPUtil;
import com.ixrinia.yjb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IntegralActivity extends BaseActivity {

    @BindView(R.id.lin_back)
    LinearLayout mLinBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_integral)
    TextView mTvIntegral;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Pages in tab order; each index matches tabTitles and the status value.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab index as a string, read only from a saved instance state; Integer.parseInt needs it to
     * be numeric.
     */
    private String status;
    private UserinfoBean.DataBean userInfo;
    protected String[] tabTitles = new String[]{"积分兑换", "兑换记录", "积分明细"};

    @Override
    public int getStatusBarColor() {
        return R.color.blue_3f;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only a restored state supplies status; a fresh start stays on the first tab.
        if (savedInstanceState != null) {
            status = savedInstanceState.getString("status");
        }
    }

    @Override
    protected void loadData(boolean pullToRefresh) {
        showContent(null);
    }

    @Override
    protected void onContentShown() {
        super.onContentShown();
        mTvTitle.setText("我的积分");
        userInfo = App.getUserInfo();
        if (userInfo != null) {
            mTvIntegral.setText(userInfo.getIntegral());
        }
        initViews();
        // The pager gets its adapter before it is bound to the indicator and before
        // setCurrentItem, which needs pages to move to.
        initFragments();
        ViewPagerHelper.bind(mIndicator, mViewPager);
        if (status != null) {
            mViewPager.setCurrentItem(Integer.parseInt(status));
        }
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_integral, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    protected void initViews() {
        // 初始化指示器
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three tabs evenly across the width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setBackgroundColor(getResources().getColor(R.color.white));
        commonNavigator.setAdapter(new TabNavigatorAdapter(context, tabTitles, mViewPager));
        mIndicator.setNavigator(commonNavigator);
    }

    protected void initFragments() {
        // Clearing first keeps the list at three pages if the content is shown again.
        fragments.clear();
        fragments.add(new IntegralGoodsFragment());
        fragments.add(new IntegralRecordFragment());
        fragments.add(new IntegralDetailFragment());
        ApplyViewPagerAdapter pagerAdapter = new ApplyViewPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
    }

    private void loadUserInfo() {
        Map<String, Object> map = AppUtils.getTreeMap(context);
        map.put("sfix", "json");
        // getEncrypt receives the map after sfix has been added.
        map.put("signature", AppUtils.getEncrypt(map));
        // NetworkManager2 is initialised with this context before each request.
        NetworkManager2.init(context);
        NetworkManager2.getApi().get_userinfo(map).enqueue(new Callback<UserinfoBean>() {
            @Override
            public void onResponse(Call<UserinfoBean> call, Response<UserinfoBean> response) {
                UserinfoBean bean = response.body();
                if (bean != null) {
                    // 0 caches the user. -10001 shows the bind-phone tip. 10000 clears the cached
                    // user and the stored encrypt_str. Any other code shows the server message.
                    switch (bean.getResult()) {
                        case 0:
                            userInfo = bean.getData();
                            if (userInfo != null) {
                                App.setUserInfo(userInfo);
                                // The view can already be unbound when the reply arrives, which is
                                // why it is checked for null.
                                if (mTvIntegral != null) {
                                    mTvIntegral.setText(userInfo.getIntegral());
                                }
                            }
                            break;
                        case -10001:
                            showBindPhoneTip(bean.getRes_info());
                            break;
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
                // A network failure is only logged; the points text keeps its cached value.
                Log.e(className, "onFailure: " + t.getLocalizedMessage());
            }
        });
    }

    @OnClick({R.id.lin_back})
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user info is reloaded each time the screen comes back to the front, so the points
        // text follows the server value.
        loadUserInfo();
    }
}
