/*
 * Shows a paged list of coupons that can apply to one order amount and returns the coupon the user
 * picked to the activity that started it. loadData requests page 1 through loadCoupons, which
 * signs the query and fills the list on success. The adapter, its layout and the refresh,
 * load-more and item-click listeners are created only with the first non-empty page. Those
 * listeners update pageIndex and selectedCoupon, and the confirm button sends selectedCoupon back
 * as the result.
 */
package com.ixrinia.yjb.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.LoadingMoreFooter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.adapter.CouponChooseAdapter;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.bean.CouponOrderBean;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.ClickUtil;
import com.ixrinia.yjb.utils.ToastUtils;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <pre>
 * Module  : 优惠券选择界面
 * </pre>
 */
public class CouponChooseActivity extends BaseActivity {

    @BindView(R.id.lin_back)
    LinearLayout mLinBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_explain)
    TextView mTvExplain;
    @BindView(R.id.recycler_view)
    XRecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.lin_empty_apply)
    LinearLayout mLinEmptyApply;
    /**
     * Holds the page most recently returned; it is replaced on each successful response, while the
     * adapter keeps the accumulated items.
     */
    private List<CouponOrderBean.DataBean.ListBean> couponList;
    private CouponChooseAdapter couponAdapter;
    /**
     * The page most recently requested; load-more advances it before the request, and a failed
     * load-more moves it back.
     */
    private int pageIndex;
    /**
     * Set by item clicks, the last click wins, and it stays null if nothing was tapped.
     */
    private CouponOrderBean.DataBean.ListBean selectedCoupon;
    /**
     * 订单总金额
     */
    private String money;
    /**
     * Also used to decide whether more pages exist, so it must match what the server pages by.
     */
    private int pageSize = 10;

    /**
     * 请求优惠券列表
     *
     * @param page  页码
     * @param money 订单总金额
     */
    private void loadCoupons(final int page, String money) {
        // The signature is computed last so that it covers every other parameter, including page
        // and size; a parameter added after it would be sent unsigned.
        Map<String, Object> treeMap = AppUtils.getTreeMap(context);
        treeMap.put("order_num", money);
        treeMap.put("p", String.valueOf(page));
        treeMap.put("size", String.valueOf(pageSize));
        treeMap.put("signature", AppUtils.getEncrypt(treeMap));

        NetworkManager.getApi().getCouponToOrderList(treeMap).enqueue(new Callback<CouponOrderBean>() {
            @Override
            public void onFailure(Call<CouponOrderBean> call, Throwable t) {
                // Rolling back only when this is still the current page lets the next load-more
                // ask for the same page again, e.g. page 3 fails, pageIndex becomes 2 and the next
                // scroll requests 3; a failed first page or a stale request leaves pageIndex
                // alone.
                if (page > 1 && page == pageIndex) {
                    pageIndex = page - 1;
                }
                ToastUtils.makeText(context, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
            }

            @Override
            public void onResponse(Call<CouponOrderBean> call, Response<CouponOrderBean> response) {
                // A null body, such as from an HTTP error status, is dropped with no message.
                CouponOrderBean bean = response.body();
                if (bean != null) {
                    // Called before the result code is checked, so it runs for errors too.
                    showContent(bean.getRes_info());
                    switch (bean.getResult()) {
                        case 0:
                            couponList = bean.getData().getList();
                            // Total arrives as a string; with 25 coupons, pageIndex 2 gives 25 >
                            // 20 so more can load, while pageIndex 3 gives 25 > 30 false and the
                            // footer is turned off.
                            if (Integer.valueOf(bean.getData().getTotal()) > pageIndex * pageSize) {
                                mRecyclerView.setLoadingMoreEnabled(true);
                            } else {
                                // 将不会有 "正在加载更多" 的界面
                                mRecyclerView.setLoadingMoreEnabled(false);
                            }

                            // The empty view replaces the whole list on any empty response,
                            // whatever the page.
                            if (couponList == null || couponList.size() == 0) {
                                mLinEmptyApply.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                                mTvMsg.setText("您暂时还没有优惠券~~");
                                return;
                            }
                            mLinEmptyApply.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            // 只在第一次有数据时创建列表和 adapter，加载更多时保留已有数据
                            if (couponAdapter == null) {
                                setupRecyclerView();
                            }
                            // Page 1, from first load or pull-to-refresh, replaces the items;
                            // later pages append.
                            if (page == 1) {
                                couponAdapter.setCoupons(couponList);
                            } else {
                                couponAdapter.addCoupons(couponList);
                            }
                            break;
                        // This result code makes the user log out, showing the server's message.
                        case 10000:
                            logoutWithMessage(bean.getRes_info());
                            break;
                        default:
                            ToastUtils.makeText(context, bean.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                }
            }
        });
    }

    /**
     * 设置 recyclerView 的布局样式，并创建 adapter
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // The style numbers are passed through to XRecyclerView unchanged.
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(25);
        LoadingMoreFooter defaultFootView = mRecyclerView.getDefaultFootView();
        if (defaultFootView != null) {
            defaultFootView.setPadding(0, 0, 0, 32);
        }
        // The adapter must exist before initListeners runs, because that method registers the
        // item-click listener on it.
        couponAdapter = new CouponChooseAdapter(context);
        mRecyclerView.setAdapter(couponAdapter);

        initListeners();
    }

    /**
     * recyclerView 的刷新、加载更多以及条目点击监听
     */
    private void initListeners() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The request is sent after a one-second delay; refreshComplete runs as soon as it
                // is queued, so the spinner stops before the response arrives.
                new Handler().postDelayed(() -> {
                    // Without an order amount there is nothing to query, so the refresh is
                    // skipped.
                    if (money == null) {
                        return;
                    }
                    pageIndex = 1;
                    loadCoupons(pageIndex, money);
                    mRecyclerView.refreshComplete();
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    // The page is advanced before the request; onFailure in loadCoupons moves it
                    // back if the request fails.
                    pageIndex = pageIndex + 1;
                    loadCoupons(pageIndex, money);
                    mRecyclerView.loadMoreComplete();
                }, 1000);

                Log.e(className, "onLoadMore: ");
            }
        });

        couponAdapter.setOnItemClickLitener(new CouponChooseAdapter.CouponItemClickListener() {
            @Override
            public void onItemClick(View view, int position, CouponOrderBean.DataBean.ListBean bean) {
                selectedCoupon = bean;
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The amount is read only from a saved state bundle; on a fresh start with no bundle money
        // stays null and loadData and refresh send nothing.
        if (savedInstanceState != null) {
            // 到达页面时需要从 Bundle 中拿到此订单的金额
            money = savedInstanceState.getString("money");
        }
    }

    @Override
    protected void loadData(boolean isInit) {
        if (money == null) {
            return;
        }
        // Every load restarts from page 1, whether or not isInit is set, so the adapter's items
        // are replaced.
        pageIndex = 1;
        loadCoupons(pageIndex, money);
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected void onContentShown() {
        super.onContentShown();
        mTvTitle.setText("优惠券选择");
    }

    @Override
    protected View createContentView() {
        // Binding must run before any bound field is used; the returned unbinder clears those
        // fields again later.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_coupon_choose, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 显示优惠券说明对话框
     */
    public void showExplainDialog() {
        // Each call inflates and shows a new dialog; only the close icon is wired to cancel it.
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_coupon_explain,
                (ViewGroup) findViewById(R.id.dialog));
        ImageView ivClose = dialogView.findViewById(R.id.iv_close);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();
        dialog.show();

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    /**
     * 返回、说明和确定按钮的点击事件，均避免了快速重复点击
     */
    @OnClick({R.id.lin_back, R.id.tv_explain, R.id.bt_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_back:
                if (!ClickUtil.isFastDoubleClick()) {
                    this.finish();
                }
                break;
            case R.id.tv_explain:
                if (!ClickUtil.isFastDoubleClick()) {
                    showExplainDialog();
                }
                break;
            case R.id.bt_ok:
                // Confirming sends result code 100 with the coupon under "bean", which is null if
                // no item was tapped.
                if (!ClickUtil.isFastDoubleClick()) {
                    Intent intent = new Intent();
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("bean", selectedCoupon);
                    intent.putExtras(mBundle);
                    this.setResult(100, intent);
                    finish();
                }
                break;
        }
    }
}
