/*
 * Lets the user enter an amount to withdraw from the wallet balance, shows a 0.1% fee for it and
 * picks a bank card before moving on to the next withdrawal screen. When the content is shown, two
 * signed network requests fill in the balance and the bound card, and a text watcher recomputes
 * the fee on every edit. The balance (userData), the chosen card id and the last fee are shared
 * fields. The Next button checks the amount against the balance and the card state, then passes
 * the amount, card id and fee on. A card returned with result code 100 replaces the loaded one.
 */
package com.ixrinia.yjb.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.bean.BankCardBean;
import com.ixrinia.yjb.model.bean.UserinfoBean;
import com.ixrinia.yjb.ui.activity.me.setting.Withdrawto2Activity;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.ClickUtil;
import com.ixrinia.yjb.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawtoActivity extends BaseActivity {

    @BindView(R.id.tv_back_text)
    TextView tvBackText;
    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_tixian_all)
    TextView tvTixianAll;
    @BindView(R.id.et_price)
    MaterialEditText etPrice;
    @BindView(R.id.tv_bank_manager)
    TextView tvBankManager;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;
    @BindView(R.id.tv_shouxufei)
    TextView tvShouxufei;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.bt_back)
    Button btBack;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.iv_bank_icon)
    ImageView ivBankIcon;
    @BindView(R.id.lin_bank_info)
    LinearLayout linBankInfo;
    @BindView(R.id.lin_empty_data)
    LinearLayout linEmptyData;


    /**
     * Id of the card shown in the card row, set by a successful card load or by a returned card
     * and sent on as "id". While it is null the Next button refuses to continue.
     */
    private String selectedBankId;
    /**
     * Holds the card from the last successful card response and is cleared before each refill.
     */
    private List<BankCardBean.DataBean> bankCards = new ArrayList<BankCardBean.DataBean>();

    /**
     * User data from the last successful user info request. Its money string is the balance that
     * amounts are compared with, and it stays null until that request succeeds.
     */
    private UserinfoBean.DataBean userData;
    /**
     * Fee text from the last fee calculation, sent as "feilv" to the next screen.
     */
    private String feeAmount;

    /**
     * Updates the fee label for the typed amount. Empty input hides the label. An amount above the
     * balance only sets an error, so feeAmount and the label keep their previous values.
     */
    private void updateFee(String money) {
        // A lone "." counts as empty input because Float.valueOf cannot parse it.
        if (money.equals("") || money.equals(".")) {
            tvShouxufei.setVisibility(View.GONE);
        }else if (userData != null && Float.valueOf(money)>Float.valueOf(userData.getMoney())){
            etPrice.setError("提现金额不能大于钱包余额");
        } else {
            tvShouxufei.setVisibility(View.VISIBLE);
            // The amount is parsed as a float and multiplied by 0.001, the 0.1% rate in the label,
            // so an amount of 250 gives 0.25.
            double db = Float.valueOf(money) * 0.001;//手续费
            Log.e(className, "db: " + db);
            //判断小数点后第二位以后是不是全是零，是就保留两位小数，不是的话就截取小数后两位再加0.01
            DecimalFormat df = new DecimalFormat(".00000000000000000000000000000000000");
            // The long pattern prints the fee in plain digits with 35 decimal places, so
            // everything from the third decimal on can be taken as xiaoshu and checked digit by
            // digit.
            String xiaoshu = df.format(db).substring(df.format(db).indexOf(".") + 3, df.format(db).length());
            // b turns true as soon as any digit past the cent is non-zero, and an empty tail
            // leaves it false.
            boolean b = false;
            for (int i = 0; i < xiaoshu.length(); i++) {
                char c = xiaoshu.charAt(i);
                if (c != '0') {
                    b = true;
                }
            }
            // If any digit past the cent is non-zero, the fee is cut to two decimals and one cent
            // is added. For example, 1.5005 becomes "1.50", then 150 + 1 = 151 cents, so feeAmount
            // is "1.51".
            if (b) {
                String s0 = df.format(db);
                // flot keeps the fee up to the cent with no rounding: the integer part, the point
                // and two digits.
                String flot = s0.substring(0, s0.indexOf(".") + 3);
                Log.e(className, "flot: " + flot);
                // Math.round turns the cut value into whole cents so floating error cannot drop a
                // cent. With flot 1.23 this gives 123 + 1 = 124, printed as 1.24, while 1.29 gives
                // 130 and prints as 1.3.
                feeAmount = "" + ((int) Math.round(Double.valueOf(flot) * 100) + 1) / 100.0;
            } else {
                // With no digits past the cent, the fee is printed with exactly two decimals, as
                // with 0.25 for an amount of 250.
                feeAmount = new DecimalFormat("#########################.00").format(db);
            }

            tvShouxufei.setText("扣除" + feeAmount + "元手续费（0.1%）");
        }
    }
    private void initViews() {
        // Each edit of the amount recomputes the fee from the trimmed text, including the edit
        // made by the withdraw-all link.
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String money = etPrice.getText().toString().trim();
                updateFee(money);
            }
        });

    }

    /**
     * 获取用户信息
     */
    private void loadUserInfo() {
        // Request parameters start from the shared map from AppUtils. The signature is put in last
        // so getEncrypt sees sfix and every other entry already in the map.
        Map<String, Object> maps = AppUtils.getTreeMap(context);
        maps.put("sfix", "json");
        maps.put("signature", AppUtils.getEncrypt(maps));
        NetworkManager.getApi().get_userinfo(maps).enqueue(new Callback<UserinfoBean>() {
            @Override
            public void onResponse(Call<UserinfoBean> call, Response<UserinfoBean> response) {
                UserinfoBean bean = response.body();
                if (bean != null) {
                    // The server message goes to showContent before the result code is checked,
                    // for every parsed response.
                    showContent(bean.getRes_info());
                    switch (bean.getResult()) {
                        case 0://成功
                            if (bean.getData() != null) {
                                userData = bean.getData();
                                // The balance is shown exactly as the server string, and the
                                // amount checks parse this same string.
                                tvMoney.setText(userData.getMoney());
                            }
                            break;
                        case 10000://非法的请求
                            // Result 10000 ends the session through logoutWithMessage with the
                            // server's message.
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
                // A network failure only shows a toast, and userData keeps its previous value,
                // which is null on the first load.
                ToastUtils.makeText(context, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
            }
        });
    }


    /**
     * 获取银行卡信息
     */
    private void loadBankCard() {
        Map<String, Object> maps = AppUtils.getTreeMap(context);
        maps.put("signature", AppUtils.getEncrypt(maps));
        NetworkManager.getApi().getBankCard(maps).enqueue(new Callback<BankCardBean>() {
            @Override
            public void onResponse(Call<BankCardBean> call, Response<BankCardBean> response) {
                BankCardBean bean = response.body();
                if (bean != null) {
                    showContent(bean.getRes_info());
                    switch (bean.getResult()) {
                        case 0://成功
                            // bankCards is refilled with the single card of the response, then the
                            // card row shows its bank, holder and number and selectedBankId takes
                            // its id.
                            bankCards.clear();
                            bankCards.add(bean.getData());
                            if (bankCards.size() == 0) {
                                linEmptyData.setVisibility(View.VISIBLE);
                                linBankInfo.setVisibility(View.GONE);
                            } else {
                                linEmptyData.setVisibility(View.GONE);
                                linBankInfo.setVisibility(View.VISIBLE);
                                selectedBankId = bean.getData().getId();
                                tvBankName.setText(bean.getData().getBank_name());
                                tvName.setText(bean.getData().getUsername());
                                tvBankNumber.setText(bean.getData().getBank_card_no());
                            }
                            break;
                        case 10000://非法的请求
                            logoutWithMessage(bean.getRes_info());
                            break;
                        default:
                            // Any other result code hides the card row and shows the empty state,
                            // so Next reports that no card is chosen.
                            linEmptyData.setVisibility(View.VISIBLE);
                            linBankInfo.setVisibility(View.GONE);
                            ToastUtils.makeText(context, bean.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<BankCardBean> call, Throwable t) {
                ToastUtils.makeText(context, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
            }
        });
    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData(boolean isRefresh) {
        showContent(null);
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected void onContentShown() {
        super.onContentShown();


        tvTitle.setText("提现");
        // Both requests are queued together, so fee checks made before the user info arrives run
        // without a balance.
        loadUserInfo();
        loadBankCard();
        // The watcher is attached here, after the views were bound in createContentView.
        initViews();
    }

    @Override
    protected View createContentView() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_withdrawto, null);
        // The returned binder is stored in unbinder so the bindings can be released later.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch depends on resultCode only, not requestCode. Result 100 with data carries the
        // chosen card as the Serializable extra "bean".
        switch (resultCode) {//resultCode为回传的标记，根据标记执行下面的操作
            case 100:
                if (data != null) {
                    linEmptyData.setVisibility(View.GONE);
                    linBankInfo.setVisibility(View.VISIBLE);
                    BankCardBean.DataBean bean = (BankCardBean.DataBean) data.getSerializableExtra("bean");
                    selectedBankId = bean.getId();
                    tvBankName.setText(bean.getBank_name());
                    tvName.setText(bean.getUsername());
                    tvBankNumber.setText(bean.getBank_card_no());
                }
                break;
        }
    }

    @OnClick({R.id.lin_back, R.id.tv_tixian_all, R.id.bt_ok, R.id.tv_bank_manager, R.id.bt_back, R.id.lin_bank_info})
    public void onClick(View view) {
        Intent intent;
        Bundle bundle = new Bundle();
        // Taps that ClickUtil judges too close to the previous one are dropped before any branch
        // runs.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.lin_back://返回
            case R.id.bt_back://取消
                finish();
                break;
            case R.id.tv_tixian_all://全部提现
                // Copying the shown balance into the field fires the text watcher, so the fee
                // label updates too.
                etPrice.setText(tvMoney.getText().toString().trim());
                break;
            case R.id.tv_bank_manager://银行卡管理
                // Opens card management with request code 1, and a chosen card comes back through
                // onActivityResult.
                startActivityForResult(new Intent(this, BankCardActivity.class), 1);
                break;
            case R.id.bt_ok://下一步
                // The checks run in order: empty, zero, above balance, then card row
                // visible, card id set and checkbox ticked. Only the first failing check is
                // reported.
                String price = etPrice.getText().toString().trim();
                if (price.equals("")) {
                    etPrice.setError("请输入提现金额");
                } else if (Float.valueOf(price) == 0) {
                    etPrice.setError("提现金额不能为0");
                } else if (Float.valueOf(price)>Float.valueOf(userData.getMoney())){
                    etPrice.setError("提现金额不能大于钱包余额");
                } else if (linBankInfo.getVisibility() == View.GONE || selectedBankId == null || !checkbox.isChecked()) {
                    ToastUtils.makeText(context, "请选择银行卡", R.mipmap.shibai).show();
                } else {
                    // The next screen receives the trimmed amount as "money", the card id as "id"
                    // and the last computed fee as "feilv", all as strings.
                    intent = new Intent(context, Withdrawto2Activity.class);
                    bundle.putString("money", price);
                    bundle.putString("id", selectedBankId);
                    bundle.putString("feilv", feeAmount);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.lin_bank_info:
                // Tapping the card row toggles the confirmation checkbox that Next requires.
                checkbox.setChecked(!checkbox.isChecked());
                break;
        }


    }
}
