/*
 * Shows a paged, pull-to-refresh list of points-mall goods in an XRecyclerView and opens a detail
 * screen when an item's convert action is clicked. createContentView binds the views and runs
 * initView, which sets up the list and its listeners. loadData and the refresh and load-more
 * listeners all set the shared page field and then call loadGoodsList. Its callback replaces the
 * adapter items for page 1 and appends them for later pages. It also turns load-more on or off by
 * comparing the server total with page times pageSize, and shows the empty view when no items come
 * back.
 */
package com.ixrinia.yjb.ui.fragment.integral;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.LoadingMoreFooter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.adapter.IntegralGoodsListAdapter;
import com.ixrinia.yjb.application.App;
import com.ixrinia.yjb.base.BaseFragment;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.bean.IntegralGoodsListBean;
import com.ixrinia.yjb.ui.activity.me.IntegralGoodsDetailActivity;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.ToastUtils;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 积分商城 - 商品
 */

public class IntegralGoodsFragment extends BaseFragment {
    /**
     * ButterKnife fills these three views in createContentView; they are null before that and
     * after unbinding, which is why onResume checks the list for null.
     */
    @BindView(R.id.recycler_view)
    XRecyclerView mRecyclerView;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.lin_empty_apply)
    LinearLayout mLinEmptyApply;

    private IntegralGoodsListAdapter goodsAdapter;
    /**
     * Holds only the list from the most recent successful response, not everything loaded so far;
     * refresh clears it before reloading.
     */
    private List<IntegralGoodsListBean.DataBean.ListBean> goodsList;
    /**
     * Page counter shared by loadData and both listeners; it starts at 0 but is set to 1 before
     * any request, and onFailure steps it back by one after a failed later page.
     */
    private int page = 0;
    /**
     * Sent as the size parameter and also used to estimate how many items have been loaded so far.
     */
    private int pageSize = 10;

    /**
     * 加载商品列表
     *
     * @param page 页码
     */
    private void loadGoodsList(final int page) {
        // The page and size go into the base parameter map before the signature is computed, so
        // they are already in the map that getEncrypt receives.
        Map map = AppUtils.getTreeMap(context);
        map.put("p", String.valueOf(page));
        map.put("size", String.valueOf(pageSize));
        map.put("signature", AppUtils.getEncrypt(map));
        NetworkManager.getApi().getGoodsList(map).enqueue(new Callback<IntegralGoodsListBean>() {
            @Override
            public void onResponse(Call<IntegralGoodsListBean> call, Response<IntegralGoodsListBean> response) {
                // showContent runs before the null check, so a null body leaves the content view
                // shown with nothing else changed.
                IntegralGoodsListBean result = response.body();
                showContent();
                if (result != null) {
                    // Code 0 carries the list, 10000 calls logoutWithMessage, -10001 shows the
                    // bind-phone tip, and any other code shows a failure toast with the server
                    // message.
                    switch (result.getResult()) {
                        case 0:
                            IntegralGoodsListBean.DataBean data = result.getData();
                            if (data != null) {
                                String total = data.getTotal();
                                if (total != null) {
                                    try {
                                        // Load more stays enabled while the server total exceeds
                                        // the count implied by the current page: with total 25 and
                                        // pageSize 10, page 2 gives 25 > 20 so it is enabled, and
                                        // page 3 gives 25 > 30, false, so it is disabled. A
                                        // non-numeric total is only logged and leaves the setting
                                        // unchanged.
                                        if (Integer.valueOf(total) > (IntegralGoodsFragment.this.page * pageSize)) {
                                            mRecyclerView.setLoadingMoreEnabled(true);
                                        } else {
                                            mRecyclerView.setLoadingMoreEnabled(false);
                                        }
                                    } catch (Exception e) {
                                        Log.e(className, "Integer.valueOf.Exception: " + e.getLocalizedMessage());
                                    }
                                }

                                goodsList = data.getList();
                                if (goodsList != null && goodsList.size() != 0) {
                                    mLinEmptyApply.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    // This page is the requested page captured by the callback,
                                    // not the field, so a page 1 response replaces the adapter
                                    // items and any later page is appended.
                                    if (page == 1) {
                                        goodsAdapter.setItems(goodsList);
                                    } else {
                                        goodsAdapter.appendItems(goodsList);
                                    }
                                } else {
                                    mLinEmptyApply.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                    mTvMsg.setText("当前还没有商品~~");
                                }
                            }
                            break;
                        case 10000:
                            logoutWithMessage(result.getRes_info());
                            break;
                        case -10001:
                            showBindPhoneTip(result.getRes_info());
                            break;
                        default:
                            ToastUtils.makeText(context, result.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                    Log.e(className, "onResponse: " + result.getRes_info());
                }
            }

            @Override
            public void onFailure(Call<IntegralGoodsListBean> call, Throwable t) {
                // Rolling the shared counter back to one below the failed page makes the next
                // load-more request that same page again; a failed page 1 leaves the counter as it
                // is.
                if (page > 1) {
                    IntegralGoodsFragment.this.page = page - 1;
                }
                showError();
                Log.e(className, "getGoodsList onFailure: " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // 布局管理器并设置方向
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        mRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);     // 显示下拉刷新时间和文字
        mRecyclerView.setRefreshProgressStyle(22);                                   // 设置加载样式
        mRecyclerView.setLoadingMoreProgressStyle(25);                               // 设置加载更多样式

        // The footer may be absent, so the bottom padding is only added when it exists.
        LoadingMoreFooter loadingMoreFooter = mRecyclerView.getDefaultFootView();
        if (loadingMoreFooter != null) {
            loadingMoreFooter.setPadding(0, 0, 0, 32);
        }
        // The adapter is created before initListeners runs, because that method registers the item
        // click listener on it.
        goodsAdapter = new IntegralGoodsListAdapter(context);
        mRecyclerView.setAdapter(goodsAdapter);

        initListeners();    // 设置监听
    }

    /**
     * 设置监听
     */
    private void initListeners() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            // 下拉刷新
            @Override
            public void onRefresh() {
                // Both listeners wait one second on the main looper before loading;
                // refreshComplete and loadMoreComplete run right after the request is queued, not
                // when its response arrives.
                new Handler().postDelayed(() -> {
                    if (goodsList != null) {
                        goodsList.clear();
                    }
                    // Resetting the page to 1 makes the response replace the adapter items instead
                    // of appending to them.
                    page = 1;
                    loadGoodsList(IntegralGoodsFragment.this.page);
                    mRecyclerView.refreshComplete();
                }, 1000L);
            }

            // 加载更多
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    // The field is advanced first and then passed in, so the request and the later
                    // total check use the same page number.
                    page += 1;
                    loadGoodsList(IntegralGoodsFragment.this.page);
                    mRecyclerView.loadMoreComplete();
                }, 1000L);
                Log.e(className, "onLoadMore: ");
            }
        });
        goodsAdapter.setOnItemClickLitener(new IntegralGoodsListAdapter.ConvertClickListener() {
            @Override
            public void onConvertClick(IntegralGoodsListBean.DataBean.ListBean goods) {
                Intent intent = new Intent(context, IntegralGoodsDetailActivity.class);
                Bundle bundle = new Bundle();
                // The clicked item is passed to the detail screen whole, as a Serializable under
                // the key bean.
                bundle.putSerializable("bean", goods);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadData(boolean isRefresh) {
        // Every load triggered by the base class starts from the first page, whatever the value of
        // isRefresh.
        page = 1;
        loadGoodsList(page);
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(App.getInstance()).inflate(R.layout.fragment_base_coupon, null);
        // Views must be bound before initView, which configures mRecyclerView; the returned
        // unbinder is stored in the unbinder field.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list view can be null before createContentView has run or after unbinding.
        if (mRecyclerView != null) {
            mRecyclerView.refreshComplete();
        }
    }
}
