/*
 * Shows a single wallet transaction. initData reads the transaction id from the bundle, and
 * loadData sends it in a signed financeDetail request. A reply with result 0 goes to showDetail.
 * There the type code becomes a label and a signed, coloured amount, the status code becomes a
 * label, and the serial number, time and balance are copied into their views.
 */
package com.ixrinia.yjb.ui.activity.me;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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
import com.ixrinia.yjb.model.bean.FinanceDetailBean;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.ClickUtil;
import com.ixrinia.yjb.utils.ToastUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletDetailActivity extends BaseActivity {

    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_serial_no)
    TextView tvSerialNo;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_real_money)
    TextView tvRealMoney;

    /**
     * Set only when initData gets a non-null bundle holding "id"; otherwise the request is sent
     * with a null id.
     */
    private String detailId;

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected void onContentShown() {
        super.onContentShown();
        tvTitle.setText("交易明细");
    }

    @Override
    protected View createContentView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.activity_wallet_detail, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A null bundle leaves detailId null.
        if (savedInstanceState != null) {
            detailId = savedInstanceState.getString("id");
        }
    }

    @Override
    protected void loadData(boolean isReload) {
        loadDetail(detailId);
    }

    private void loadDetail(String id) {
        Map params;
        params = AppUtils.getTreeMap(context);
        params.put("id", id);
        // The signature covers the id, so it has to be put after it.
        params.put("signature", AppUtils.getEncrypt(params));
        Call<FinanceDetailBean> call = NetworkManager.getApi().financeDetail(params);
        call.enqueue(new Callback<FinanceDetailBean>() {
            @Override
            public void onResponse(Call<FinanceDetailBean> call, Response<FinanceDetailBean> response) {
                // A null body, as Retrofit returns for an unsuccessful HTTP response, is ignored
                // silently.
                FinanceDetailBean bean = response.body();
                if (bean != null) {
                    showContent(bean.getRes_info());
                    // Same handling as the balance request: 0 shows the data, 10000 logs out with
                    // the server message, and anything else becomes a toast.
                    switch (bean.getResult()) {
                        case 0:
                            if (bean.getData() != null) {
                                FinanceDetailBean.DataBean detailBean = bean.getData();
                                if (detailBean != null) {
                                    showDetail(detailBean);
                                }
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
            public void onFailure(Call<FinanceDetailBean> call, Throwable t) {
                ToastUtils.makeText(context, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
            }
        });
    }

    private void showDetail(FinanceDetailBean.DataBean detailBean) {
        String typeStr = "";
        String tempMoney = "";
        SpannableString ss = null;
        // Debit types keep this default black, and only the two credit types switch to blue.
        int color = R.color.black_2424;
        String type = detailBean.getType();
        // Type must be non-null, because a switch on a null String throws NullPointerException.
        // Types 1 and 2 get "+" and 3 to 5 get "-"; for example, type "3" with money "12.50" gives
        // "-12.50".
        switch (type) {
            case "1":
                typeStr = "充值";
                tempMoney = "+" + detailBean.getMoney();
                ss = new SpannableString(tempMoney);
                color = R.color.blue_def_color;
                break;
            case "2":
                typeStr = "退款";
                tempMoney = "+" + detailBean.getMoney();
                ss = new SpannableString(tempMoney);
                color = R.color.blue_def_color;
                break;
            case "3":
                typeStr = "缴费";
                tempMoney = "-" + detailBean.getMoney();
                ss = new SpannableString(tempMoney);
                break;
            case "4":
                typeStr = "提现";
                tempMoney = "-" + detailBean.getMoney();
                ss = new SpannableString(tempMoney);
                break;
            case "5":
                typeStr = "手续费";
                tempMoney = "-" + detailBean.getMoney();
                ss = new SpannableString(tempMoney);
                break;

        }
        String status = detailBean.getStatus();
        String statusStr = "";
        // Status must also be non-null. An unknown code leaves the status label empty.
        switch (status) {
            case "0":
                statusStr = "处理中";
                break;
            case "1":
                statusStr = "成功";
                break;
            case "2":
                statusStr = "失败";
                break;
        }

        // For an unknown type ss stays null, and setText(null) then shows an empty amount.
        if (ss != null) {
            // The span runs from 0 to the money length plus one, which covers the sign and the
            // whole amount: "+12.50" has money length 5, so the span is 0 to 6, the full string.
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(color)), 0, detailBean.getMoney().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tvMoney.setText(ss);
        tvSerialNo.setText(detailBean.getSerial_no());
        tvCreateTime.setText(detailBean.getCreate_time());
        tvType.setText(typeStr);
        tvStatus.setText(statusStr);
        tvBalance.setText(detailBean.getBalance());
    }

    @OnClick(R.id.lin_back)
    public void onClick() {
        // Closes the screen unless the tap counts as a fast double click.
        if (!ClickUtil.isFastDoubleClick())
            finish();

    }
}
