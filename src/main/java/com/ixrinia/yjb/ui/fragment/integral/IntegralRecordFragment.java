/*
 * Shows the user's exchange records as a paged, pull-to-refresh list, following the same flow as
 * the goods list but without item clicks. createContentView binds the views and calls initView.
 * loadData and the refresh and load-more listeners set the shared page field and then call
 * loadRecordList. Its callback replaces the adapter data for page 1 and adds to it for later
 * pages, and enables load-more while the total exceeds page times pageSize. It shows the empty
 * message when the list is empty, and shows the error state for a null body or a failed call.
 */
package com.ixrinia.yjb.ui.fragment.integral;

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
import com.ixrinia.yjb.adapter.IntegralRecordListAdapter;
import com.ixrinia.yjb.application.App;
import com.ixrinia.yjb.base.BaseFragment;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.bean.IntegralRecordBean;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.ToastUtils;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 兑换记录
 */

public class IntegralRecordFragment extends BaseFragment {
    /**
     * ButterKnife fills these views in createContentView; onResume guards against mRecyclerView
     * still being null.
     */
    @BindView(R.id.recycler_view)
    XRecyclerView mRecyclerView;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.lin_empty_apply)
    LinearLayout mLinEmptyApply;

    private IntegralRecordListAdapter recordAdapter;
    /**
     * Holds only the records from the latest successful response; refresh clears it before
     * reloading.
     */
    private List<IntegralRecordBean.DataBean.ListBean> recordList;
    /**
     * Starts at 0 but is set to 1 before any request; the listeners and onFailure update it, and
     * the response handler reads it.
     */
    private int page = 0;
    /**
     * Sent as the size parameter and used to estimate how many records have been loaded.
     */
    private int pageSize = 10;

    /**
     * 加载兑换记录
     *
     * @param page 页码
     */
    private void loadRecordList(final int page) {
        // The page and size are put into the map before the signature entry is added, so
        // getEncrypt receives them.
        Map map = AppUtils.getTreeMap(context);
        map.put("p", String.valueOf(page));
        map.put("size", String.valueOf(pageSize));
        map.put("signature", AppUtils.getEncrypt(map));
        NetworkManager.getApi().exchangGoodsList(map).enqueue(new Callback<IntegralRecordBean>() {
            @Override
            public void onResponse(Call<IntegralRecordBean> call, Response<IntegralRecordBean> response) {
                IntegralRecordBean result = response.body();
                if (result != null) {
                    // Here showContent runs only for a non-null body. A null body shows the
                    // error state.
                    showContent();
                    // Code 0 carries the records, 10000 calls logoutWithMessage, -10001 does
                    // nothing beyond the log below, and any other code shows a failure toast.
                    switch (result.getResult()) {
                        case 0:
                            IntegralRecordBean.DataBean data = result.getData();
                            if (data != null) {
                                String total = data.getTotal();
                                if (total != null) {
                                    try {
                                        // With total 15 and pageSize 10, page 1 gives 15 > 10 so
                                        // load more is enabled, and page 2 gives 15 > 20, false,
                                        // so it is disabled. An unparsable total is only logged.
                                        if (Integer.valueOf(total) > (IntegralRecordFragment.this.page * pageSize)) {
                                            mRecyclerView.setLoadingMoreEnabled(true);
                                        } else {
                                            mRecyclerView.setLoadingMoreEnabled(false);
                                        }
                                    } catch (Exception e) {
                                        Log.e(className, "Integer.valueOf.Exception: " + e.getLocalizedMessage());
                                    }
                                }

                                recordList = data.getList();
                                if (recordList != null && recordList.size() != 0) {
                                    mLinEmptyApply.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    // This is the requested page held by the callback, so page 1
                                    // replaces the adapter data and later pages are added to it.
                                    if (page == 1) {
                                        recordAdapter.replaceData(recordList);
                                    } else {
                                        recordAdapter.addData(recordList);
                                    }
                                } else {
                                    mLinEmptyApply.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                    mTvMsg.setText("当前还没有兑换记录~~");
                                }
                            }
                            break;
                        case 10000:
                            logoutWithMessage(result.getRes_info());
                            break;
                        case -10001:
                            break;
                        default:
                            ToastUtils.makeText(context, result.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                    Log.e(className, "onResponse: " + result.getRes_info());
                } else {
                    showError();
                }
            }

            @Override
            public void onFailure(Call<IntegralRecordBean> call, Throwable t) {
                // The counter goes back to one below the failed page, so the next load-more
                // retries that page; page 1 is not changed.
                if (page > 1) {
                    IntegralRecordFragment.this.page = page - 1;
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

        // The default footer may be null, so it is only padded when present.
        LoadingMoreFooter loadingMoreFooter = mRecyclerView.getDefaultFootView();
        if (loadingMoreFooter != null) {
            loadingMoreFooter.setPadding(0, 0, 0, 32);
        }

        // The adapter must exist before setAdapter and before any response tries to replace or add
        // data.
        recordAdapter = new IntegralRecordListAdapter(context);
        mRecyclerView.setAdapter(recordAdapter);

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
                // The one-second delay runs on the main looper; refreshComplete is called right
                // after the request is queued, not when its response arrives.
                new Handler().postDelayed(() -> {
                    if (recordList != null) {
                        recordList.clear();
                    }
                    // Page 1 makes the response call replaceData instead of addData.
                    page = 1;
                    loadRecordList(IntegralRecordFragment.this.page);
                    mRecyclerView.refreshComplete();
                }, 1000L);
            }

            // 加载更多
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    // Advancing the field before the call keeps the request and the total check on
                    // the same page number.
                    page += 1;
                    loadRecordList(IntegralRecordFragment.this.page);
                    mRecyclerView.loadMoreComplete();
                }, 1000L);
                Log.e(className, "onLoadMore: ");
            }
        });
    }

    @Override
    protected void loadData(boolean isRefresh) {
        // Each load from the base class restarts at page 1, regardless of isRefresh.
        page = 1;
        loadRecordList(page);
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(App.getInstance()).inflate(R.layout.fragment_base_coupon, null);
        // Binding must precede initView, which uses mRecyclerView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ends any refresh indicator still showing when the fragment resumes; the view is null
        // before binding.
        if (mRecyclerView != null) {
            mRecyclerView.refreshComplete();
        }
    }
}
