/*
 * Shows one status-filtered, paged coupon list whose data comes from a CouponListPresenter.
 * loadData takes the filter from getStatus() and requests page 1. Results return through onEvent
 * with a code: 0 carries a page and 10000 shows the empty view. A non-empty page goes to showList,
 * which replaces or appends adapter items based on the presenter's refresh type and turns
 * load-more on while the reported total exceeds page times page size. Pull-to-refresh, load-more
 * and onResume all call loadCoupons again, so they rely on loadData having created the presenter
 * first.
 */
package com.ixrinia.yjb.ui.fragment.coupon;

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
import com.ixrinia.yjb.adapter.CouponListAdapter;
import com.ixrinia.yjb.application.App;
import com.ixrinia.yjb.presenter.CouponListPresenter;
import com.ixrinia.yjb.base.BaseFragment;
import com.ixrinia.yjb.model.bean.CouponListBean;
import com.ixrinia.yjb.ui.activity.backletter_apply.QuotesActivity;

import java.util.List;

public abstract class BaseCouponStatusFragment extends BaseFragment {

    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.lin_empty_apply)
    LinearLayout mLinEmptyApply;
    @BindView(R.id.recycler_view)
    XRecyclerView mRecyclerView;

    /**
     * Current page number, 1-based once loading starts; each load-more raises it by one, and
     * refresh or resume sets it back to 1.
     */
    private int page = 0;
    /**
     * Status filter sent to the presenter, set from getStatus() in loadData; it may be null, as in
     * CouponStatusFragment0.
     */
    private String status;
    private CouponListAdapter adapter;
    private CouponListPresenter dataLoader;
    /**
     * Holds only the last page received, not the whole list; showList passes it to the adapter.
     */
    private List<CouponListBean.DataBean.ListBean> dataList;

    @Override
    protected void loadData(boolean isRefresh) {
        status = getStatus();
        page = 1;
        // Each loadData call creates a new presenter, and the listeners and onResume use whichever
        // instance is current.
        dataLoader = new CouponListPresenter(this);
        // Third argument 1 requests a refresh, so the first page replaces the adapter contents.
        dataLoader.loadCoupons(page, status, 1);
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(App.getInstance()).inflate(R.layout.fragment_base_coupon, null);
        // Stores the binding in the inherited unbinder field; binding has to happen before
        // initRecyclerView, which uses mRecyclerView.
        unbinder = ButterKnife.bind(this, view);
        initRecyclerView();
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void onEvent(T bean, int code) {
        super.onEvent(bean, code);
        switch (code) {
            case 0:
                // Code 0 carries page data, and the cast assumes the presenter sends a
                // CouponListBean.DataBean with this code.
                CouponListBean.DataBean data = (CouponListBean.DataBean) bean;
                dataList = data.getList();
                // An empty page, even one returned by load-more, hides the whole list and shows
                // the empty-state message.
                if (dataList == null || dataList.size() == 0) {
                    mLinEmptyApply.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    mTvMsg.setText("当前还没有优惠券~~");
                    break;
                }
                mLinEmptyApply.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // The refresh type comes from the presenter, not from the local page field.
                showList(dataLoader.getRefreshType(), data);
                break;
            // Code 10000 shows the empty view and leaves its message text unchanged.
            case 10000:
                mLinEmptyApply.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                break;
        }
    }

    private void showList(int refreshType, CouponListBean.DataBean data) {
        // The adapter gets the current status before its items change.
        adapter.setListStatus(status);
        if (dataList != null) {
            // Refresh type 1 replaces the adapter items; 2 appends to them.
            if (refreshType == 1) {
                adapter.setItems(dataList);
            } else {
                adapter.appendItems(dataList);
            }
        }
        // Load-more stays enabled only while the total is larger than the fetched pages can hold.
        // With a total of 25 and a page size of 10, page 2 gives 25 > 20, so it stays on. Page 3
        // gives 25 > 30, which is false, so it turns off.
        if (data.getTotal() > page * dataLoader.getPageSize()) {
            mRecyclerView.setLoadingMoreEnabled(true);
        } else {
            mRecyclerView.setLoadingMoreEnabled(false);
        }
    }

    /**
     * Function: 初始化recyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(25);
        LoadingMoreFooter footer = mRecyclerView.getDefaultFootView();
        // The default footer can be null, hence the check; the bottom padding adds space under the
        // load-more indicator.
        if (footer != null) {
            footer.setPadding(0, 0, 0, 32);
        }
        adapter = new CouponListAdapter(context);
        mRecyclerView.setAdapter(adapter);
        initListeners();
    }

    private void initListeners() {

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Both listeners wait 1000 ms on a Handler tied to the calling thread's looper.
                // They send the request and then end the library's refresh or load-more animation
                // at once, without waiting for the result.
                new Handler().postDelayed(() -> {
                    if (dataList != null) {
                        // The adapter's items are replaced when page 1 arrives with refresh type
                        // 1.
                        dataList.clear();
                    }
                    page = 1;
                    dataLoader.loadCoupons(page, status, 1);
                    mRecyclerView.refreshComplete();
                }, 1000);
            }
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    // page is raised before the request, and showList's load-more check uses the
                    // new value.
                    page = page + 1;
                    dataLoader.loadCoupons(page, status, 2);
                    mRecyclerView.loadMoreComplete();
                }, 1000);
                Log.e(className, "onLoadMore: ");
            }
        });
        // Every item opens QuotesActivity; the item and its position are not used.
        adapter.setOnItemClickLitener(new CouponListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, CouponListBean.DataBean.ListBean item) {
                // 当点击每一个item的时候,直接跳转到"报价"的页面
                gotoActivity(QuotesActivity.class);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the first page as a refresh, which replaces what the adapter shows.
        page = 1;
        dataLoader.loadCoupons(page, status, 1);
    }

    /**
     * Subclasses supply the status filter sent to the presenter; null is allowed.
     */
    protected abstract String getStatus();

}
