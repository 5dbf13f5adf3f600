/*
 * Shows the documents of one application as four pages under tabs, loaded from the network.
 * initData reads an id and a delivery type from the launch bundle and starts fetchMaterial, which
 * sends a signed request. A result of 0 with data fills one shared Bundle and builds the four
 * fragments and the pager adapter. Result 10000 logs the user out, and any other result shows a
 * toast. Separately, onContentShown sets the title, the delivery label and the tab row. Because
 * the response arrives asynchronously, the tabs can exist before any page does.
 */
package com.ixrinia.yjb.ui.activity.my_apply;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.adapter.ApplyViewPagerAdapter;
import com.ixrinia.yjb.adapter.TabNavigatorAdapter;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.bean.MaterialBean;
import com.ixrinia.yjb.ui.costumview.NoScrollViewPager;
import com.ixrinia.yjb.ui.fragment.material.Material1Fragment;
import com.ixrinia.yjb.ui.fragment.material.Material2Fragment;
import com.ixrinia.yjb.ui.fragment.material.Material3Fragment;
import com.ixrinia.yjb.ui.fragment.material.Material4Fragment;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.ClickUtil;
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

public class MeterialsSeeActivity extends BaseActivity {
    /**
     * Cached so that initViews builds the navigator and its tabs only on the first call.
     */
    private TabNavigatorAdapter navigatorAdapter;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.indicator)
    protected MagicIndicator mIndicator;
    @BindView(R.id.view_pager)
    protected NoScrollViewPager mViewPager;
    @BindView(R.id.tv_mail_type)
    TextView mTvMailType;

    /**
     * Tab order matches the order of addFragment calls in setupFragments: Material4Fragment, then
     * Material1, Material2, Material3.
     */
    protected String[] titles = new String[]{"投保单", "保函", "保单", "发票"};

    List<Fragment> fragments = new ArrayList<>();
    private String type;
    private MaterialBean.DataBean data;

    /**
     * The signature is computed over the map after "id" is added and before "signature" is added,
     * so it covers the id but not itself; reordering these puts would change what is signed.
     */
    private void fetchMaterial(String id) {
        Map map = AppUtils.getTreeMap(this);
        map.put("id", id);
        map.put("signature", AppUtils.getEncrypt(map));

        // enqueue runs the call asynchronously; on Android, Retrofit delivers onResponse and
        // onFailure on the main thread, which lets them touch views.
        NetworkManager.getApi().checkMaterial(map).enqueue(new Callback<MaterialBean>() {
            @Override
            public void onResponse(Call<MaterialBean> call, Response<MaterialBean> response) {
                MaterialBean body = response.body();
                // A null body (for example, an unsuccessful HTTP status) is ignored: no toast, no
                // log, no pages.
                if (body != null) {
                    switch (body.getResult()) {
                        case 0:
                            // Result 0 with null data leaves the pager without an adapter.
                            if (body.getData() != null) {
                                data = body.getData();
                                setupFragments();
                            }
                            break;
                        case 10000:
                            logoutWithMessage(body.getRes_info());
                            break;
                        default:
                            ToastUtils.makeText(context, body.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                    // Logged for every non-null body, whatever the result code.
                    Log.e(className, "netMeterials---onResponse: " + body.getRes_info());
                }
            }

            @Override
            public void onFailure(Call<MaterialBean> call, Throwable t) {
                Log.e(className, "netMeterials---onFailure: " + t.getLocalizedMessage());
                ToastUtils.makeText(context, "网络请求失败，请稍后重试", R.mipmap.shibai).show();
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        // Without a bundle no request is made, so the pages are never built.
        if (bundle != null) {
            String id = bundle.getString("id");
            type = bundle.getString("type");
            fetchMaterial(id);
        }
    }

    /**
     * The four fragments receive this same Bundle, holding the keys "bean3", "bean", "bean1" and
     * "bean2", so each fragment can see every file group.
     */
    private Bundle arguments = null;

    protected void addFragment(Fragment fragment) {
        fragment.setArguments(arguments);
        fragments.add(fragment);
    }

    @Override
    protected void loadData(boolean isFetchMore) {
        showContent(null);
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected void onContentShown() {
        super.onContentShown();
        mTvTitle.setText("查看材料");
        // A null type leaves the label as laid out; a type other than "1" or "2" passes null to
        // setTextOrDefault.
        if (type != null) {
            String mailType = null;
            switch (type) {
                case "1":
                    mailType = "本人递送";
                    break;
                case "2":
                    mailType = "保险公司递送";
                    break;
            }
            setTextOrDefault(mTvMailType, mailType);
        }
        initViews();
    }

    @Override
    protected View createContentView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.activity_meterial, null);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    protected void initViews() {
        // The guard stops a repeat call from replacing the navigator and its adapter.
        if (navigatorAdapter == null) {
            CommonNavigator commonNavigator = new CommonNavigator(this);
            commonNavigator.setAdjustMode(true);
            commonNavigator.setBackgroundColor(getResources().getColor(R.color.white));
            navigatorAdapter = new TabNavigatorAdapter(context, titles, mViewPager);
            commonNavigator.setAdapter(navigatorAdapter);
            mIndicator.setNavigator(commonNavigator);
        }
    }

    protected void setupFragments() {
        arguments = new Bundle();
        fragments.clear();
        Material4Fragment fragment4 = new Material4Fragment();
        // When data is null, the fragments still get the shared Bundle, but without these keys.
        if(data!=null){
            arguments.putSerializable("bean3",data.getApply_file());
        }
        addFragment(fragment4);

        Material1Fragment fragment = new Material1Fragment();
        if(data!=null){
            arguments.putSerializable("bean",data.getLetter_file());
        }
        addFragment(fragment);

        Material2Fragment fragment2 = new Material2Fragment();
        if(data!=null){
            arguments.putSerializable("bean1",data.getAgency_file());
        }
        addFragment(fragment2);

        Material3Fragment fragment3 = new Material3Fragment();
        if(data!=null){
            arguments.putSerializable("bean2",data.getBill_file());
        }
        addFragment(fragment3);

        ApplyViewPagerAdapter adapter = new ApplyViewPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // A limit equal to the page count (4) keeps every page alive.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        // The indicator is bound here rather than in onContentShown because the pages exist only
        // after a successful response.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    @OnClick(R.id.lin_back)
    public void onClick() {
        // This adds ClickUtil's double-tap check on top of the binding's debounced listener.
        if (!ClickUtil.isFastDoubleClick()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Requests a collection before the base class's teardown; the runtime may ignore the
        // request.
        Runtime.getRuntime().gc();//主动进行gc，提醒gc你可以回收了
        super.onDestroy();
    }
}
