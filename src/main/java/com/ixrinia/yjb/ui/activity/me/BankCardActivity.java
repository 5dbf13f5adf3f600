/*
 * Shows the user's bank card in an XRecyclerView and lets the user add one through a dialog.
 * loadData and a successful add both call loadBankCard, which signs a request map, fetches the
 * card and refills the bankCards list that CardAdapter reads. The reply holds at most one card.
 * The add dialog checks its four fields, then signs them and passes them to addBankCard. Result
 * 10000 in either reply logs the user out with the server's message.
 */
package com.ixrinia.yjb.ui.activity.me;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.bean.BankCardBean;
import com.ixrinia.yjb.model.bean.ResponseInfo;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.ClickUtil;
import com.ixrinia.yjb.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 类的描述：银行卡管理. Lists the user's card and adds one; a tapped card goes back to the caller
 * as result 100 with the card in the "bean" extra.
 */
public class BankCardActivity extends BaseActivity {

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
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.lin_empty_data)
    LinearLayout linEmptyData;
    @BindView(R.id.tv_empty_msg)
    TextView tvEmptyMsg;

    /**
     * Shared by the reply handler and CardAdapter; it is cleared and refilled on each response
     * with a body, so it holds zero or one card.
     */
    private final List<BankCardBean.DataBean> bankCards = new ArrayList<>();

    /**
     * Nothing is read from the incoming Bundle; the screen needs no arguments.
     */
    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected void loadData(boolean isRefresh) {
        loadBankCard();
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_bank_card, null);
        // Binding comes first because the lines after it use the bound views.
        unbinder = ButterKnife.bind(this, view);
        tvTitle.setText("银行卡管理");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Loading more is off because one request returns the whole list; the reply handler ends
        // any refresh through refreshComplete.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setAdapter(new CardAdapter());
        return view;
    }

    /**
     * 获取银行卡信息
     */
    private void loadBankCard() {
        Map<String, Object> maps = AppUtils.getTreeMap(context);
        // The signature is computed over the map before it is added, so it covers only the
        // parameters from getTreeMap.
        maps.put("signature", AppUtils.getEncrypt(maps));
        NetworkManager.getApi().getBankCard(maps).enqueue(new Callback<BankCardBean>() {
            @Override
            public void onResponse(Call<BankCardBean> call, Response<BankCardBean> response) {
                BankCardBean bean = response.body();
                // A null body leaves the list and the screen as they were.
                if (bean == null)
                    return;
                showContent(bean.getRes_info());
                // Cleared before the switch, so a 10000 reply or any other code leaves the list
                // empty instead of showing an old card.
                bankCards.clear();
                // Codes other than 0 and 10000 get no message of their own; the empty list then
                // brings up the notice.
                switch (bean.getResult()) {
                    case 0:
                        if (bean.getData() != null)
                            bankCards.add(bean.getData());
                        break;
                    case 10000:
                        logoutWithMessage(bean.getRes_info());
                        break;
                }
                // The notice is visible exactly when the switch added no card.
                linEmptyData.setVisibility(bankCards.isEmpty() ? View.VISIBLE : View.GONE);
                tvEmptyMsg.setText("还没有银行卡，请添加");
                recyclerView.getAdapter().notifyDataSetChanged();
                recyclerView.refreshComplete();
            }

            @Override
            public void onFailure(Call<BankCardBean> call, Throwable t) {
                showError(t);
            }
        });
    }

    /**
     * 添加银行卡: bank, card number, branch and holder are all required.
     */
    private void showAddDialog() {
        // The form is built in code: the four EditTexts follow the order of hints, so indexes 0 to
        // 3 are read back as bank, card number, branch and holder.
        LinearLayout form = new LinearLayout(context);
        form.setOrientation(LinearLayout.VERTICAL);
        final String[] hints = {"开户银行", "银行卡号", "开户支行", "持卡人姓名"};
        final EditText[] fields = new EditText[hints.length];
        for (int i = 0; i < hints.length; i++) {
            fields[i] = new EditText(context);
            fields[i].setHint(hints[i]);
            form.addView(fields[i]);
        }
        // The positive button is created with no listener and given one after show(). A listener
        // set on the builder would close the dialog even when a field is blank. getButton returns
        // null until the dialog has been shown.
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle("添加银行卡").setView(form)
                .setNegativeButton("取消", null).setPositiveButton("确定", null).create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < fields.length; i++) {
                    // Stops at the first field that is blank after trimming and marks only that
                    // one; the dialog stays open.
                    if (fields[i].getText().toString().trim().equals("")) {
                        fields[i].setError("请输入" + hints[i]);
                        return;
                    }
                }
                Map<String, Object> map = AppUtils.getTreeMap(context);
                // The three free-text fields are URL-encoded before signing, so the signature
                // covers the encoded values; the card number is sent trimmed but not encoded.
                map.put("bank_name", AppUtils.URLEncoderString(fields[0].getText().toString().trim()));
                map.put("bank_card_no", fields[1].getText().toString().trim());
                map.put("branch", AppUtils.URLEncoderString(fields[2].getText().toString().trim()));
                map.put("username", AppUtils.URLEncoderString(fields[3].getText().toString().trim()));
                map.put("signature", AppUtils.getEncrypt(map));
                addBankCard(map, dialog);
            }
        });
    }

    private void addBankCard(Map<String, Object> map, final AlertDialog dialog) {
        NetworkManager.getApi().addBankCard(map).enqueue(new Callback<ResponseInfo>() {
            @Override
            public void onResponse(Call<ResponseInfo> call, Response<ResponseInfo> response) {
                ResponseInfo info = response.body();
                if (info == null)
                    return;
                switch (info.getResult()) {
                    case 0:
                        // The dialog closes only on success; on any other code it stays open with
                        // the user's input intact.
                        dialog.dismiss();
                        ToastUtils.makeText(context, "添加成功", R.mipmap.chenggong).show();
                        // The list is refreshed from the server rather than updated locally.
                        loadBankCard();
                        break;
                    case 10000:
                        logoutWithMessage(info.getRes_info());
                        break;
                    default:
                        ToastUtils.makeText(context, info.getRes_info(), R.mipmap.shibai).show();
                        break;
                }
            }

            @Override
            public void onFailure(Call<ResponseInfo> call, Throwable t) {
                showError(t);
            }
        });
    }

    @OnClick({R.id.lin_back, R.id.tv_add})
    public void onClick(View view) {
        // A tap that comes too soon after the previous one is ignored.
        if (ClickUtil.isFastDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.tv_add:
                showAddDialog();
                break;
        }
    }

    private class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(context).inflate(R.layout.item_bank_card, parent, false);
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract; each bind
            // looks up the row's text views by id.
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // card is final, so the row's listener keeps this card even if the list is refilled
            // later.
            final BankCardBean.DataBean card = bankCards.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_bank_name)).setText(card.getBank_name());
            ((TextView) holder.itemView.findViewById(R.id.tv_username)).setText(card.getUsername());
            ((TextView) holder.itemView.findViewById(R.id.tv_card_no)).setText(card.getBank_card_no());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("bean", card);
                    // The caller gets the chosen card through onActivityResult, and this screen
                    // closes.
                    setResult(100, intent);
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return bankCards.size();
        }
    }
}
