/*
 * Shows a paged list of integral records. It calls NetworkManager's API through Retrofit directly
 * instead of going through a presenter. loadData and pull-to-refresh load page 1 and load-more
 * loads the next page, all through loadPage, which builds a signed parameter map, queues the call
 * and handles the reply in its callback. The shared page field holds the last requested page; a
 * failed load-more steps it back so the next attempt asks for the same page. Page 1 replaces the
 * adapter items, later pages are appended, and load-more stays on while the reported total exceeds
 * page times pageSize.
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
import com.ixrinia.yjb.adapter.IntegralListAdapter;
import com.ixrinia.yjb.application.App;
import com.ixrinia.yjb.base.BaseFragment;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.bean.IntegralBean;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.ToastUtils;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IntegralDetailFragment extends BaseFragment {

    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.lin_empty_apply)
    LinearLayout mLinEmptyApply;
    @BindView(R.id.recycler_view)
    XRecyclerView mRecyclerView;

    /**
     * Last requested page, 1-based once loading starts; loadPage's callback and the listeners both
     * read and change it.
     */
    private int page = 0;
    /**
     * Number of items requested per call; it is sent as "size" and used in the load-more check.
     */
    private int pageSize = 10;
    private IntegralListAdapter adapter;
    /**
     * Holds only the most recent page returned by the server.
     */
    private List<IntegralBean.DataBean.ListBean> dataList;

    @Override
    protected void loadData(boolean isRefresh) {
        page = 1;
        loadPage(page);
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(App.getInstance()).inflate(R.layout.fragment_base_coupon, null);
        // Binding has to happen before initRecyclerView, which uses mRecyclerView.
        ButterKnife.bind(this, view);
        initRecyclerView();
        return view;
    }

    private void loadPage(int currentPage) {
        // Page and size are added as strings, and then the map is signed. The signature is
        // computed before it is put into the map, so it covers only the other entries.
        Map<String, Object> map = AppUtils.getTreeMap(context);
        map.put("p", String.valueOf(currentPage));
        map.put("size", String.valueOf(pageSize));
        map.put("signature", AppUtils.getEncrypt(map));
        NetworkManager.getApi().getIntegral(map).enqueue(new Callback<IntegralBean>() {
            @Override
            public void onFailure(Call<IntegralBean> call, Throwable t) {
                // Rolls page back after a failed load-more so the next attempt asks for the same
                // page. With currentPage 3, page becomes 2 and the next load-more requests 3
                // again. A failure on page 1 leaves page unchanged.
                if (currentPage > 1) {
                    page = currentPage - 1;
                }
                showError();
                Log.e(className, "getGoodsList onFailure: " + t.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call<IntegralBean> call, Response<IntegralBean> response) {
                IntegralBean bean = response.body();
                // Content is shown for every response, before the body is checked, even when the
                // body is null.
                showContent();
                if (bean != null) {
                    switch (bean.getResult()) {
                        // Result -10001 is ignored; only the log line below runs.
                        case -10001:
                            break;
                        case 0:
                            IntegralBean.DataBean data = bean.getData();
                            if (data != null) {
                                String total = data.getTotal();
                                if (total != null) {
                                    try {
                                        // A total that is not a valid integer is logged, and
                                        // load-more is left as it was.
                                        int num = Integer.valueOf(total);
                                        // This uses the shared page, not currentPage. With a total
                                        // of 25 and pageSize 10, page 2 gives 25 > 20, so
                                        // load-more stays on. Page 3 gives 25 > 30, which is
                                        // false, so it turns off.
                                        if (num > page * pageSize) {
                                            mRecyclerView.setLoadingMoreEnabled(true);
                                        } else {
                                            mRecyclerView.setLoadingMoreEnabled(false);
                                        }
                                    } catch (Exception e) {
                                        Log.e(className, "Integer.valueOf.Exception: " + e.getLocalizedMessage());
                                    }
                                }
                                dataList = data.getList();
                                // An empty page, including an empty page from load-more, hides the
                                // whole list and shows the empty-state message.
                                if (dataList == null || dataList.size() == 0) {
                                    mLinEmptyApply.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                    mTvMsg.setText("当前还没有记录~~");
                                    break;
                                }
                                mLinEmptyApply.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                // currentPage, not the shared page, decides between replace and
                                // append, so each reply is handled by the page it was requested
                                // for.
                                if (currentPage == 1) {
                                    adapter.setItems(dataList);
                                } else {
                                    adapter.appendItems(dataList);
                                }
                            }
                            break;
                        case 10000:
                            // Result 10000 hands the server message to logoutWithMessage.
                            logoutWithMessage(bean.getRes_info());
                            break;
                        default:
                            // Any other result code shows the server message in a toast with the
                            // R.mipmap.shibai icon.
                            ToastUtils.makeText(context, bean.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                    Log.e(className, "onResponse: " + bean.getRes_info());
                }
            }
        });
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
        if (footer != null) {
            footer.setPadding(0, 0, 0, 32);
        }
        adapter = new IntegralListAdapter(context);
        mRecyclerView.setAdapter(adapter);
        initListeners();
    }

    private void initListeners() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Both listeners wait 1000 ms, send the request and end the animation right away;
                // the list updates later, when the callback runs.
                new Handler().postDelayed(() -> {
                    if (dataList != null) dataList.clear();
                    page = 1;
                    loadPage(page);
                    mRecyclerView.refreshComplete();
                }, 1000);
            }
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    page = page + 1;
                    // page is raised before the request, and onFailure lowers it again if the call
                    // fails.
                    loadPage(page);
                    mRecyclerView.loadMoreComplete();
                }, 1000);
                Log.e(className, "onLoadMore: ");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume only ends a refresh animation that is still showing and does not reload data; the
        // null check covers a resume before the view exists.
        if (mRecyclerView != null) mRecyclerView.refreshComplete();
    }
}
