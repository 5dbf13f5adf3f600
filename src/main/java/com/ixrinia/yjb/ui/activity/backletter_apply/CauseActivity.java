/*
 * Shows a tree of causes of action, lets the user check one, and returns its id and name to the
 * caller. onContentShown calls loadCauses, which signs a request map, shows a loading dialog and
 * calls requestCauses. On success a worker thread finds the top-level entry named 民事案由 and walks
 * its subtree. The walk fills causeItems for the TreeAdapter and the parallel names and ids lists
 * used for lookup. showCauseList then binds the adapter on the UI thread. Its check listener sets
 * selectedName and selectedId, and the OK button returns both with result code 200.
 */
package com.ixrinia.yjb.ui.activity.backletter_apply;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.adapter.tree.CauseItem;
import com.ixrinia.yjb.adapter.TreeAdapter;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.bean.CauseBean;
import com.ixrinia.yjb.ui.costumview.LoadingDialog;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.ClickUtil;
import com.ixrinia.yjb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CauseActivity extends BaseActivity {
    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.tv_titles)
    TextView tvTitles;
    @BindView(R.id.listview)
    ListView mListview;
    private LoadingDialog loadingDialog;

    /**
     * Top-level entries from the last successful response; only the worker thread started in
     * onResponse reads it.
     */
    private List<CauseBean.DataBean> causes;
    /**
     * Flattened tree rows, parent before children, handed whole to each new TreeAdapter; nothing
     * in this class clears it, so every completed fetch appends more rows.
     */
    private List<CauseItem> causeItems = new ArrayList<>();
    /**
     * Parallel to ids: names.get(i) and ids.get(i) always belong to the same node, because both
     * are appended together in the same walk.
     */
    private ArrayList<String> names = new ArrayList<>();
    private ArrayList<String> ids = new ArrayList<>();
    /**
     * Both stay null until an item is checked; the OK button refuses to finish while selectedId is
     * null.
     */
    private String selectedName;
    private String selectedId;

    @BindView(R.id.bt_ok)
    Button btOk;


    // 将请求成功后的数据，添加到列表项
    private void addCauseItems(String cause_code, String court_code, String name, List<CauseBean.DataBean.ChildrenBean> childrenBeans) {
        // Walks the tree in pre-order, appending each node before its children, five levels deep
        // at most (root, then ChildrenBean, ChildrenBean1, ChildrenBean2 and ChildrenBean3).
        // Example: root R with child A, grandchild A1, and a second child B gives causeItems R, A,
        // A1, B. A null children list at any level just ends that branch. Rows carry only
        // cause_code, court_code and name, never the id, so ids must be found through the names
        // and ids lists.
        CauseItem causeItem = new CauseItem<>(cause_code, court_code, name);
        causeItems.add(causeItem);
        if (childrenBeans != null) {
            for (int i = 0; i < childrenBeans.size(); i++) {
                CauseItem causeItem2 = new CauseItem<>(childrenBeans.get(i).getCause_code(), childrenBeans.get(i).getCourt_code(), childrenBeans.get(i).getName());
                causeItems.add(causeItem2);
                List<CauseBean.DataBean.ChildrenBean.ChildrenBean1> childrenBean1s = childrenBeans.get(i).getChildren();
                if (childrenBean1s != null) {
                    for (int j = 0; j < childrenBean1s.size(); j++) {
                        CauseItem causeItem3 = new CauseItem<>(childrenBean1s.get(j).getCause_code(), childrenBean1s.get(j).getCourt_code(), childrenBean1s.get(j).getName());
                        causeItems.add(causeItem3);
                        List<CauseBean.DataBean.ChildrenBean.ChildrenBean1.ChildrenBean2> childrenBean2s = childrenBean1s.get(j).getChildren();
                        if (childrenBean2s != null) {
                            for (int k = 0; k < childrenBean2s.size(); k++) {
                                CauseItem causeItem4 = new CauseItem<>(childrenBean2s.get(k).getCause_code(), childrenBean2s.get(k).getCourt_code(), childrenBean2s.get(k).getName());
                                causeItems.add(causeItem4);
                                List<CauseBean.DataBean.ChildrenBean.ChildrenBean1.ChildrenBean2.ChildrenBean3> childrenBean3s = childrenBean2s.get(k).getChildren();
                                if (childrenBean3s != null) {
                                    for (int m = 0; m < childrenBean3s.size(); m++) {
                                        CauseItem causeItem5 = new CauseItem<>(childrenBean3s.get(m).getCause_code(), childrenBean3s.get(m).getCourt_code(), childrenBean3s.get(m).getName());
                                        causeItems.add(causeItem5);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    //收集名字和ID
    private void collectCauses(List<CauseBean.DataBean.ChildrenBean> childrenBeans) {
        // Appends id and name in the same pre-order as addCauseItems but leaves out the root,
        // which the caller adds first. Because of that, names and ids end up in the same order as
        // causeItems. Example: R, A, A1, B gives names [R, A, A1, B] with matching ids.
        if (childrenBeans != null) {
            for (int i = 0; i < childrenBeans.size(); i++) {
                ids.add(childrenBeans.get(i).getId());
                names.add(childrenBeans.get(i).getName());
                List<CauseBean.DataBean.ChildrenBean.ChildrenBean1> childrenBean1s = childrenBeans.get(i).getChildren();
                if (childrenBean1s != null) {
                    for (int j = 0; j < childrenBean1s.size(); j++) {
                        ids.add(childrenBean1s.get(j).getId());
                        names.add(childrenBean1s.get(j).getName());
                        List<CauseBean.DataBean.ChildrenBean.ChildrenBean1.ChildrenBean2> childrenBean2s = childrenBean1s.get(j).getChildren();
                        if (childrenBean2s != null) {
                            for (int k = 0; k < childrenBean2s.size(); k++) {
                                ids.add(childrenBean2s.get(k).getId());
                                names.add(childrenBean2s.get(k).getName());
                                List<CauseBean.DataBean.ChildrenBean.ChildrenBean1.ChildrenBean2.ChildrenBean3> childrenBean3s = childrenBean2s.get(k).getChildren();
                                if (childrenBean3s != null) {
                                    for (int m = 0; m < childrenBean3s.size(); m++) {
                                        ids.add(childrenBean3s.get(m).getId());
                                        names.add(childrenBean3s.get(m).getName());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The Retrofit call runs asynchronously, and both callbacks arrive on the main thread. Either
     * way the loading dialog is dismissed and nulled, so the next loadCauses builds a fresh one.
     */
    private void requestCauses(Map<String, Object> resultMap) {
        NetworkManager.getApi().getCause(resultMap).enqueue(new Callback<CauseBean>() {
            @Override
            public void onResponse(Call<CauseBean> call, Response<CauseBean> response) {
                // body() is null for a non-2xx response; in that case only the dialog is
                // dismissed, and no message or list appears.
                CauseBean causeBean = response.body();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                if (causeBean != null) {
                    // showContent receives the server message for every result code, before the
                    // switch decides what else to do.
                    showContent(causeBean.getRes_info());
                    switch (causeBean.getResult()) {
                        case 0:
                            // Result 0 is the only path that fills the list; the worker thread
                            // reads causes through the field, not through a local copy.
                            causes = causeBean.getData();
                            // Flattening runs off the main thread. showCauseList is posted back with
                            // runOnUiThread because it touches the ListView.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    for (int i = 0; i < causes.size(); i++) {
                                        // If no entry matches, showCauseList never runs and the list
                                        // stays empty. Each matching entry appends again and
                                        // triggers its own showCauseList.
                                        if (causes.get(i).getName().equals("民事案由")) {
                                            //收集民事案由内容和ID
                                            ids.add(causes.get(i).getId());
                                            names.add(causes.get(i).getName());
                                            List<CauseBean.DataBean.ChildrenBean> childrenBeans = causes.get(i).getChildren();
                                            //收集下一级的内容和ID
                                            collectCauses(childrenBeans);
                                            // These root values become the first row of
                                            // causeItems, ahead of the rows for its children.
                                            String cause_code = causes.get(i).getCause_code();
                                            String court_code = causes.get(i).getCourt_code();
                                            String name = causes.get(i).getName();
                                            addCauseItems(cause_code, court_code, name, childrenBeans);
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    showCauseList();
                                                }
                                            });
                                        }
                                    }
                                }
                            }).start();
                            break;
                        // Result 10000 hands the server message to logoutWithMessage instead of
                        // showing a toast.
                        case 10000:
                            logoutWithMessage(causeBean.getRes_info());
                            break;
                        default:
                            ToastUtils.makeText(context, causeBean.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<CauseBean> call, Throwable t) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                 // On a transport failure the list is left as it was and only the toast appears.
                 ToastUtils.makeText(context, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
            }
        });
    }

    /**
     * Builds a new adapter over the whole causeItems list on each call, with a starting value of 0
     * and two icon resources. Its check listener replaces the current selection.
     */
    private void showCauseList() {
        TreeAdapter adapter = new TreeAdapter(mListview, CauseActivity.this, causeItems, 0, R.mipmap.enter,R.mipmap.right_icon);
        mListview.setAdapter(adapter);
        //列表项点击事件
        adapter.setOnCheckItemClickListener(new TreeAdapter.OnCheckItemClickListener() {
            @Override
            public void onCheckItemSelected(String name) {
                selectedName = name;
                Log.e("---------", "onCheck:" + selectedName);
                // The loop has no break, so the last index whose name matches wins. Example: names
                // [A, B, A] and ids [1, 2, 3]; checking A sets selectedId to 3. If nothing
                // matches, selectedId keeps its earlier value, which is null at first.
                for (int i = 0; i < names.size(); i++) {
                    //根据名字查询ID
                    if (names.get(i).equals(selectedName)) {
                        selectedId = ids.get(i);
                    }
                }
            }
        });
    }

    /**
     * The signature is computed over the map before the signature key is added, so it covers only
     * the base parameters; swapping these two steps would change what gets signed.
     */
    private void loadCauses() {
        Map<String, Object> resultMap = AppUtils.getTreeMap(context);
        String encryStr = AppUtils.getEncrypt(resultMap);
        resultMap.put("signature", encryStr);
        // The dialog is created once and then reused; requestCauses sets it back to null after
        // each response, so a new one is usually built here.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(CauseActivity.this);
            loadingDialog.setMessageAndIcon("正在加载...", 1);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        requestCauses(resultMap);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    /**
     * This only shows the content area; the fetch itself starts in onContentShown below.
     */
    @Override
    protected void loadData(boolean isInitLoad) {
        showContent(null);
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    /**
     * Each time this hook runs, a new request is sent after the base class has done its own work.
     */
    @Override
    protected void onContentShown() {
        super.onContentShown();
        loadCauses();
    }

    @Override
    protected View createContentView() {
        // The layout is inflated without a parent, and the Unbinder returned by ButterKnife goes
        // in the inherited unbinder field.
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_cause, null);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @OnClick({R.id.lin_back, R.id.bt_ok})
    public void onClick(View view) {
        // Clicks that ClickUtil reports as a fast double click are ignored entirely.
        if (!ClickUtil.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.lin_back:
                    // Back finishes without setResult, so the caller receives Android's default
                    // RESULT_CANCELED and no extras.
                    finish();
                    break;
                case R.id.bt_ok:
                    if (selectedId == null) {
                        ToastUtils.makeText(context, "请选择案由", R.mipmap.shibai).show();
                    } else {
                        Intent data = new Intent();
                        data.putExtra("id", selectedId);
                        data.putExtra("name", selectedName);
                        // Result code 200 with extras "id" and "name" is how the caller recognises
                        // a chosen cause; CourtListActivity uses 100 for its own result.
                        setResult(200, data);
                        finish();
                    }

                    break;
            }
        }
    }
}
