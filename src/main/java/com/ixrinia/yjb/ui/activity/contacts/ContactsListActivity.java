/*
 * Shows the user's saved contacts in a list, deletes one on request, and hands a tapped one back
 * to the calling screen. onResume calls loadContacts every time the screen comes to the front, so
 * an entry added in AddAddressActivity shows on return, and a successful delete reloads the list
 * the same way. Each successful load with data rebuilds the adapter through initRecyclerView and
 * then switches between the list and the empty-data view. A result of 10000 from either request
 * calls logoutWithMessage.
 */
package com.ixrinia.yjb.ui.activity.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.adapter.ContactsListAdapter;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.help.RecycleViewDivider;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.bean.AddressBean;
import com.ixrinia.yjb.model.bean.ResponseInfo;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.ClickUtil;
import com.ixrinia.yjb.utils.ToastUtils;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactsListActivity extends BaseActivity {
    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.lin_empty_data)
    LinearLayout linEmptyData;

    private ContactsListAdapter adapter;
    /**
     * This holds the last non-null list from the server and is kept when a later successful load
     * returns null data.
     */
    private List<AddressBean.DataBean> addresses;
    /**
     * The divider is created at most once and kept, so that reloads can tell it has already been
     * added.
     */
    private RecycleViewDivider divider;

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    @Override
    protected void loadData(boolean isRefresh) {
        // The list is not fetched here but in onResume, so this only switches to the content
        // state.
        showContent(null);
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected void onContentShown() {
        super.onContentShown();
        tvTitle.setText("联系人列表");
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_contact_list, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @OnClick({R.id.lin_back, R.id.tv_add_address})
    public void onClick(View v) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.tv_add_address:
                // The add form is opened without waiting for a result, and the new entry appears
                // through the reload in onResume.
                gotoActivity(AddAddressActivity.class);
                break;
        }
    }

    /**
     * Builds a new layout manager and adapter over the given list, adding the divider only once.
     * It runs after every successful list load.
     */
    private void initRecyclerView(final List<AddressBean.DataBean> addresses) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Item decorations add up on a RecyclerView, so without this check each reload would draw
        // one more divider.
        if (divider == null) {
            divider = new RecycleViewDivider(this, 0, R.drawable.divider_mileage);
            recyclerView.addItemDecoration(divider);
        }
        // A new adapter is made on every load, so its item listener has to be set again each time.
        adapter = new ContactsListAdapter(context, addresses);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(new ContactsListAdapter.ContactItemClickListener() {
            @Override
            public void onItemClick(View view, int position, AddressBean.DataBean bean) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }

                // The caller gets result code 200 with the chosen bean under the "bean" extra, and
                // the list screen then closes.
                Intent intent = new Intent();
                intent.putExtra("bean", bean);
                setResult(200, intent);
                finish();
            }

            @Override
            public void onDeleteClick(final AddressBean.DataBean bean) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Only the id is sent, and the shown list is not changed here: it is refreshed by
                // loadContacts once the server reports success.
                deleteAddress(bean.getId());
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        loadContacts();
    }

    private void deleteAddress(String id) {

        // The signature is taken after the id is added, so it covers that parameter; any new
        // parameter has to go in before it.
        Map<String, Object> maps = AppUtils.getTreeMap(context);
        maps.put("id", id);
        maps.put("signature", AppUtils.getEncrypt(maps));
        NetworkManager.getApi().delAddress(maps).enqueue(new Callback<ResponseInfo>() {
            @Override
            public void onResponse(Call<ResponseInfo> call, Response<ResponseInfo> response) {
                ResponseInfo addressBean = response.body();
                if (addressBean != null) {
                    showContent(addressBean.getRes_info());
                    switch (addressBean.getResult()) {
                        case 0:
                            ToastUtils.makeText(context, "地址删除成功", R.mipmap.chenggong).show();
                            loadContacts();
                            break;
                        case 10000:
                            logoutWithMessage(addressBean.getRes_info());
                            break;
                        default:
                            ToastUtils.makeText(context, addressBean.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseInfo> call, Throwable t) {
                // Transport failures go to the base class's error display, unlike the toast used
                // on the add screen.
                showError(t);
            }
        });
    }

    private void loadContacts() {
        Map<String, Object> maps = AppUtils.getTreeMap(context);
        // The list request carries only the base parameters from getTreeMap and their signature.
        maps.put("signature", AppUtils.getEncrypt(maps));
        NetworkManager.getApi().addressList(maps).enqueue(new Callback<AddressBean>() {
            @Override
            public void onResponse(Call<AddressBean> call, Response<AddressBean> response) {
                AddressBean addressBean = response.body();
                if (addressBean != null) {
                    showContent(addressBean.getRes_info());
                    switch (addressBean.getResult()) {
                        case 0:
                            // With null data the adapter is not rebuilt and the empty check below
                            // uses the earlier list; for example, a first load with null data
                            // leaves addresses null, so the empty view is shown.
                            if (addressBean.getData() != null) {
                                addresses = addressBean.getData();
                                initRecyclerView(addresses);
                            }
                            // An empty list counts the same as null, so zero contacts hides the
                            // RecyclerView and shows the empty-data layout.
                            if (addresses == null || addresses.size() == 0) {
                                linEmptyData.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                linEmptyData.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                            break;
                        case 10000:
                            logoutWithMessage(addressBean.getRes_info());
                            break;
                        default:
                            ToastUtils.makeText(context, addressBean.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<AddressBean> call, Throwable t) {
                showError(t);
            }
        });
    }
}
