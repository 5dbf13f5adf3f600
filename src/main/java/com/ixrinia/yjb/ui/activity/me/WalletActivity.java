/*
 * Shows the signed-in user's wallet balance and opens the withdraw or recharge screen with that
 * balance attached. loadData shows the page at once, and onResume then requests the user info with
 * a signed parameter map. A successful reply writes the balance into mTvMoney and keeps the data
 * in userData, which the click handler reads. Because the request runs on every resume, the
 * balance refreshes when the user comes back from either child screen.
 */
package com.ixrinia.yjb.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.bean.UserinfoBean;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.ClickUtil;
import com.ixrinia.yjb.utils.ToastUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 类的描述：我的钱包
 */
public class WalletActivity extends BaseActivity {
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_tixian)
    TextView mTvTixian;
    @BindView(R.id.tv_chongzhi)
    TextView mTvChongzhi;
    @BindView(R.id.lin_content)
    LinearLayout mLinContent;
    @BindView(R.id.lin_content_1)
    LinearLayout mLinContent1;
    @BindView(R.id.lin_content_2)
    LinearLayout mLinContent2;

    /**
     * Null until the first reply with result 0 and non-null data; onClick then leaves "money" out
     * of the extras.
     */
    private UserinfoBean.DataBean userData;

    private int pageIndex = 1;
    private int pageSize = 10;

    // 获取用户信息并显示余额
    private void loadBalance() {
        // The signature is computed from the map as filled so far, so it is put last; any
        // parameter added after it would not be covered.
        Map eventMap = AppUtils.getTreeMap(context);
        eventMap.put("sfix", "json");
        eventMap.put("signature", AppUtils.getEncrypt(eventMap));
        Call<UserinfoBean> call = NetworkManager.getApi().get_userinfo(eventMap);
        call.enqueue(new Callback<UserinfoBean>() {
            @Override
            public void onResponse(Call<UserinfoBean> call, Response<UserinfoBean> response) {
                // Retrofit gives a null body for an unsuccessful HTTP response, and in that case
                // nothing on screen changes.
                UserinfoBean bean = response.body();
                if (bean != null) {
                    // The content is shown before the result code is checked, so every result code
                    // reaches the page.
                    showContent(bean.getRes_info());
                    // Result 0 means success, 10000 logs the user out with the server message, and
                    // any other code shows that message as a toast.
                    switch (bean.getResult()) {
                        case 0:
                            if (bean.getData() != null) {
                                userData = bean.getData();
                                mTvMoney.setText(userData.getMoney());
                            }
                            break;
                        case 10000:
                            logoutWithMessage(bean.getRes_info());
                            break;
                        default:
                            ToastUtils.makeText(context, bean.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<UserinfoBean> call, Throwable t) {
                // On a network failure the balance text keeps whatever it showed before.
                ToastUtils.makeText(context, "获取余额失败", R.mipmap.shibai).show();
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    protected void loadData(boolean isReload) {
        // Shows the page without waiting, because onResume loads the balance separately.
        showContent(null);
    }

    @Override
    protected View createContentView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.activity_wallet, null);
        // Binds through WalletActivity_ViewBinding, which sets the annotated fields and click
        // listeners on rootView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick({R.id.tv_tixian, R.id.tv_chongzhi, R.id.lin_content_1, R.id.lin_content_2})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // Taps for which ClickUtil.isFastDoubleClick returns true are ignored, on top of the
        // debouncing in the binding class.
        if (!ClickUtil.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.tv_tixian:
                    Intent intent = new Intent(context, WithdrawtoActivity.class);
                    // The extra is a string copied from the last loaded user data, for example
                    // "120.00"; if no balance has loaded yet, the bundle is sent empty.
                    if (userData != null) {
                        bundle.putString("money", userData.getMoney());
                    }
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case R.id.tv_chongzhi:
                    Intent intent1 = new Intent(this, WalletPayActivity.class);
                    if (userData != null) {
                        bundle.putString("money", userData.getMoney());
                    }
                    intent1.putExtras(bundle);
                    startActivity(intent1);
                    break;
            }
        }
    }

    @Override
    public void onResume() {//刷新账户余额
        super.onResume();
        loadBalance();
    }
}
