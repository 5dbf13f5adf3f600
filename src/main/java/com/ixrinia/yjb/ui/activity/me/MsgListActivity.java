/*
 * Shows the user's messages in a paged XRecyclerView with pull-to-refresh and load-more. onResume
 * creates a MessagePresenter and requests page 1, and the results come back through onEvent2,
 * where the tag selects a loaded page, an empty list or a message id to open. pageIndex, pageSize
 * and refreshing are shared between the request side and onEvent2. refreshing decides whether a
 * received page replaces or extends the adapter's items, and pageIndex advances only when the
 * total shows more pages remain. The adapter and its listeners are created on the first page that
 * has items.
 */
package com.ixrinia.yjb.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.LoadingMoreFooter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.adapter.MsgListAdapter;
import com.ixrinia.yjb.presenter.MessagePresenter;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.model.bean.MsgListBean;
import com.ixrinia.yjb.ui.activity.my_apply.ApplyDetailActivity;
import com.ixrinia.yjb.utils.ClickUtil;

import java.util.List;

public class MsgListActivity extends BaseActivity {
    @BindView(R.id.iv_icon)
    ImageButton mIvIcon;
    @BindView(R.id.lin_back)
    LinearLayout mLinBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.lin_empty)
    LinearLayout mLinEmpty;
    @BindView(R.id.recycler_view)
    XRecyclerView mRecyclerView;

    private MessagePresenter presenter;

    /**
     * Page number for the next request. It counts from 1 and is reset to 1 on resume and on
     * pull-to-refresh.
     */
    private int pageIndex;                      //分页索引
    private int pageSize = 10;                  //每页显示数量

    /**
     * Set before each request and read when its result arrives: the page replaces the list when
     * true and is appended when false.
     */
    private boolean refreshing;                 //是否为下拉刷新操作

    private List<MsgListBean.DataBeans.DataBean> msgList;   //消息列表信息

    private MsgListAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public <T> void onEvent2(T event, int tag) {
        super.onEvent2(event, tag);
        // Tag 0 carries a page of messages, tag 10001 means there are no messages, and tag 1
        // carries a message id as a String.
        switch (tag) {
            case 0:
                //消息列表成功
                MsgListBean.DataBeans beans = (MsgListBean.DataBeans) event;
                msgList = beans.getData();
                // A null or empty page shows the empty view and leaves pageIndex and the adapter
                // untouched.
                if (msgList == null || msgList.size() == 0) {
                    mLinEmpty.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    if (msgList != null) {
                        //加载数据成功
                        mLinEmpty.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        //判断是否还有更多数据
                        if (Integer.valueOf(beans.getTotal()) > pageIndex * pageSize) {
                            //将加载到更多数据
                            mRecyclerView.setLoadingMoreEnabled(true);
                            pageIndex++;
                        } else {
                            //没有更多数据
                            mRecyclerView.setLoadingMoreEnabled(false);
                        }
                        updateList(refreshing);
                    }
                }
                break;
            case 10001:
                //暂时无消息
                mLinEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                break;
            case 1:
                //查看消息详情
                String id = (String) event;
                // Null, empty and "0" ids open nothing.
                if (id != null && !id.equals("") && !id.equals("0")) {
                    Intent intent = new Intent(context, ApplyDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("id", id);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void loadData(boolean isRefreshed) {
        // The list is loaded from onResume, so the content view is shown straight away.
        showContent(null);
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    /**
     * Styles the toolbar to match the light status bar: white background, black title and a dark
     * back icon.
     */
    @Override
    protected void onContentShown() {
        super.onContentShown();
        mTvTitle.setTextColor(getResources().getColor(R.color.black));
        mTvTitle.setText("消息列表");
        mIvIcon.setImageResource(R.mipmap.left_hei);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    protected View createContentView() {
        View root = LayoutInflater.from(context).inflate(R.layout.activity_msg_list, null);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @OnClick(R.id.lin_back)
    public void onClick() {
        finish();
    }

    /**
     * 更新数据
     */
    private void updateList(boolean isRefresh) {
        // updateList is reached only for a non-empty page, so the adapter and the listeners in
        // initViews are set up on the first such page and never again.
        if (adapter == null) {
            //初始化适配器
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
            adapter = new MsgListAdapter(context, msgList);
            mRecyclerView.setAdapter(adapter);
            //设置可显示刷新的时间
            mRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
            //设置刷新显示风格
            mRecyclerView.setRefreshProgressStyle(22);
            //加载到屏幕底部时显示风格
            mRecyclerView.setLoadingMoreProgressStyle(25);
            //设置底部内边距
            LoadingMoreFooter footer = mRecyclerView.getDefaultFootView();
            if (footer != null) {
                footer.setPadding(0, 0, 0, 32);
            }
            //设置刷新与点击监听
            initViews();
        }
        if (msgList != null) {
            if (isRefresh) {
                //下拉刷新数据
                adapter.replaceData(msgList);
            } else {
                //加载更多数据
                adapter.addData(msgList);
            }
        }
    }

    /**
     * 设置刷新与点击监听
     */
    private void initViews() {
        //监听刷新
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                new Handler().postDelayed(() -> {
                    if (presenter == null) {
                        return;
                    }
                    msgList.clear();
                    pageIndex = 1;
                    refreshing = true;
                    presenter.loadMsgList(pageIndex, pageSize);
                    // The header is closed right after the request is sent, not when its result
                    // arrives.
                    mRecyclerView.refreshComplete();
                    Log.e(className, "refresh: ");
                }, 500);
            }

            @Override
            public void onLoadMore() {
                //上拉加载
                refreshing = false;
                presenter.loadMsgList(pageIndex, pageSize);
                Log.e(className, "onLoadMore: ");
                mRecyclerView.loadMoreComplete();
            }
        });
        //消息列表点击
        adapter.setOnItemClickLitener(new MsgListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, MsgListBean.DataBeans.DataBean msg) {
                // Guarded against double taps, so one tap sends one status change for the
                // message's id and letters id.
                if (!ClickUtil.isFastDoubleClick()) {
                    presenter.changeMsgStatus(msg.getId(), msg.getLetters_id());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the delayed refresh callback detect that the activity is gone.
        presenter = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume builds a new presenter and reloads from page 1 with refreshing set, so
        // returning to this screen replaces the list with fresh data.
        presenter = new MessagePresenter(this);
        pageIndex = 1;
        refreshing = true;
        presenter.loadMsgList(pageIndex,pageSize);
    }
}
