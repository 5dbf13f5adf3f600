/*
 * Lets the user request a refund for one letter record passed in the launch bundle. initData reads
 * the serialized bean, and loadData switches straight to content with no network fetch.
 * onContentShown then fills the title, creation time, current time and amount, rebuilds the two
 * fixed reasons, and wires the reason grid and the "other" checkbox. A grid pick and the checkbox
 * each clear the other, and both feed the shared reason field. The confirm button builds a signed
 * parameter map and posts it through Retrofit, and the result code decides between a toast, a
 * logout or a delayed finish.
 */
package com.ixrinia.yjb.ui.activity.order;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.adapter.ChooseReasonAdapter;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.bean.Letter_InfoBean;
import com.ixrinia.yjb.model.bean.ResponseInfo;
import com.ixrinia.yjb.ui.costumview.NoScrollRecyclerView;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.ClickUtil;
import com.ixrinia.yjb.utils.ToastUtils;
import com.ixrinia.yjb.utils.ViewUitls;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RefundMoneyActivity extends BaseActivity {

    @BindView(R.id.iv_icon)
    ImageButton mIvIcon;
    @BindView(R.id.lin_back)
    LinearLayout mLinBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_refund_time)
    TextView mTvRefundTime;
    @BindView(R.id.tv_refund_hint)
    TextView mTvRefundHint;
    @BindView(R.id.tv_refund_money)
    TextView mTvRefundMoney;
    @BindView(R.id.lin_content1)
    LinearLayout mLinContent1;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.recycler_view)
    NoScrollRecyclerView mRecyclerView;
    @BindView(R.id.ck_name)
    CheckBox mCkName;
    @BindView(R.id.re_content)
    RelativeLayout mReContent;
    @BindView(R.id.et_msg)
    EditText mEtMsg;
    @BindView(R.id.lin_content)
    LinearLayout mLinContent;
    @BindView(R.id.bt_ok)
    Button mBtOk;
    @BindView(R.id.iv_ck_icon)
    ImageView mIvCkIcon;

    private ChooseReasonAdapter reasonAdapter;//退款理由adapter
    List<String> reasons = new ArrayList<>();                 //退款理由list
    /**
     * Set in createContentView and used only as the anchor view for the refund rules popup.
     */
    private View rootView;
    private Letter_InfoBean letterInfo;                       //该保函信息
    /**
     * Holds the last grid pick, or null if none was picked; submitReason replaces it with the
     * typed text when the "other" checkbox is ticked.
     */
    private String reason;                                    //退款理由

    @Override
    public void initData(Bundle bundle) {
        // letterInfo stays null when there is no bundle or no "bean" entry. showRefundInfo then leaves
        // the time and amount views as laid out.
        if (bundle != null) {
            letterInfo = (Letter_InfoBean) bundle.getSerializable("bean");
        }
    }

    @Override
    protected void loadData(boolean isLoadMore) {
        // No request is made here; the screen goes straight to its content state with no message.
        showContent(null);
    }

    @Override
    protected void onContentShown() {
        super.onContentShown();
        mTvTitle.setText("申请退款");
        showRefundInfo();
        // The list is cleared before refilling, so a second showing still holds exactly the two
        // reasons rather than four.
        if (reasons.size() != 0) {
            reasons.clear();
        }
        reasons.add("法院不承认该保函");
        reasons.add("换一家保险公司");
        setupReasonList(mRecyclerView, mCkName);
        setupOtherReason();
    }




    @Override
    protected View createContentView() {
        // Inflated without a parent; the ButterKnife bind result is kept in the inherited unbinder
        // so bindings can be released later.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_refundmoney, null);
        rootView = view;
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    //初始化数据
    public void showRefundInfo() {
        if (letterInfo != null) {
            String createTime = letterInfo.getCreate_time();
            if (createTime != null) {
                // When the creation time is null, this view keeps whatever text the layout gives
                // it.
                String time = AppUtils.getTime(createTime);
                mTvCreateTime.setText(time);
            }
            // The refund time is the device clock at the moment the screen is shown, not a server
            // value, in year-month-day order with seconds.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            Date date = new Date(System.currentTimeMillis());
            mTvRefundTime.setText(simpleDateFormat.format(date));
            if (letterInfo.getActual_pay_money() != null) {
                // The comparison is on the literal string: "0.00" and "0" both show the pending
                // text, but "0.0" would be displayed as is.
                if (letterInfo.getActual_pay_money().equals("0.00") || letterInfo.getActual_pay_money().equals("0")) {
                    mTvRefundMoney.setText("待确定");
                } else {
                    mTvRefundMoney.setText(letterInfo.getActual_pay_money());
                }
            }
        }

    }


    @OnClick({R.id.lin_back, R.id.tv_refund_hint, R.id.bt_ok})
    public void onClick(View view) {
        // A fast repeat click skips the whole switch; the generated bindings also debounce these
        // same three views.
        if (!ClickUtil.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.lin_back:    //返回键
                    finish();
                    break;
                case R.id.tv_refund_hint: //退款服务规则
                    showRefundRulesPopup();
                    break;
                case R.id.bt_ok:   //确定
                    // submitReason runs a second double-click check keyed on a different id with
                    // an 800 ms window.
                    submitReason();
                    break;
            }
        }
    }

    //初始化退款理由列表
    private void setupReasonList(NoScrollRecyclerView recycleView, CheckBox ckOther) {
        // Two columns, so the two fixed reasons sit side by side.
        recycleView.setLayoutManager(new GridLayoutManager(this, 2));
        reasonAdapter = new ChooseReasonAdapter(context);
        reasonAdapter.setItems(reasons);
        recycleView.setAdapter(reasonAdapter);
        reasonAdapter.setOnItemClickLitener(new ChooseReasonAdapter.ChooseItemClickListener() {
            @Override
            public void onItemClick(CheckBox ckAgree, String reason2, int position) {
                // A grid pick records its text and unticks "other", hiding the icon and input, so
                // only one reason source is active at a time.
                reason = reason2;
                if (ckOther.isChecked()) {
                    ckOther.setChecked(false);
                    mIvCkIcon.setVisibility(View.GONE);
                    mEtMsg.setVisibility(View.GONE);
                }
            }
        });
    }

    //申请退款
    private void submitRefund(Map<String, Object> params) {
        Call<ResponseInfo> call = NetworkManager.getApi().appRefund(params);
        call.enqueue(new Callback<ResponseInfo>() {
            @Override
            public void onResponse(Call<ResponseInfo> call, Response<ResponseInfo> response) {
                // Retrofit gives a null body for unsuccessful HTTP responses, in which case
                // nothing is shown.
                ResponseInfo info = response.body();
                if (info != null) {
                    showContent(info.getRes_info());
                    switch (info.getResult()) {
                        case 0:
                            ToastUtils.makeText(context,"退款申请成功",R.mipmap.chenggong).show(1200);
                            // The finish is delayed by the same 1200 ms as the toast, so the
                            // success message is seen before the screen closes.
                            new Handler().postDelayed(()->finish(),1200);
                            break;
                        case 10000:
                            // Result code 10000 is handed to logoutWithMessage with the server's
                            // message instead of a toast.
                            logoutWithMessage(info.getRes_info());
                            break;
                        default:
                            ToastUtils.makeText(context,info.getRes_info(),R.mipmap.shibai).show();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseInfo> call, Throwable t) {
                ToastUtils.makeText(context,"网络君走神了，请稍后再试",R.mipmap.shibai).show();
            }
        });
    }

    /**
     * 判断是否在输入框开启输入模式
     */
    private void setupOtherReason() {
        mCkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every grid selection; the reason field keeps its old value, but
                // submitReason overwrites it while this box is ticked.
                if (reasonAdapter != null) {
                    reasonAdapter.setAllChecked(false);
                }
                // A CheckBox toggles itself before this listener runs, so forcing it true means a
                // second tap cannot untick it.
                mCkName.setChecked(true);
                mIvCkIcon.setVisibility(View.VISIBLE);
                mEtMsg.setVisibility(View.VISIBLE);
            }
        });
    }

    //提交具体原因
    private void submitReason() {
        String msg = mEtMsg.getText().toString().trim();
        if (!ClickUtil.isFastDoubleClick(R.id.btn_ok, 800)) {
            // The text is trimmed first, so with "other" ticked an input of only spaces is treated
            // as empty and no request is sent.
            if (mCkName.isChecked() && msg.equals("")) {
                ToastUtils.makeText(context, getString(R.string.refundmoney_reason_hint), R.mipmap.shibai).show(1200);
            } else {
                if (mCkName.isChecked()) {
                    reason = msg;
                }
                Map<String, Object> params = AppUtils.getTreeMap(context);
                // letterInfo must have come from the bundle by this point, since it is
                // dereferenced without a check.
                params.put("letter_id", letterInfo.getId());
                // The reason is URL-encoded before signing, so the signature covers the encoded
                // value that is sent.
                String reason1 = AppUtils.URLEncoderString(reason);
                params.put("reason", reason1);
                // The signature is computed over the map before it is inserted, so it does not
                // sign itself.
                String encrypt = AppUtils.getEncrypt(params);
                params.put("signature", encrypt);
                submitRefund(params);
            }
        }
    }




    //退款规则弹窗
    private void showRefundRulesPopup() {
        View popView = LayoutInflater.from(this).inflate(R.layout.tuikuan_pop_view, null, false);
        PopupWindow popupWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Dims the window to half alpha while the popup is up; DismissListener restores it to
        // fully opaque.
        ViewUitls.setBackgroundAlpha(this, 0.5f);
        // A background drawable is set so that touches outside the popup dismiss it on older
        // Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.popwin_bottom_anim_style);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new DismissListener());
        Button btOk = (Button) popView.findViewById(R.id.bt_ok);
        btOk.setText("确定");
        View ivClose = popView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(view -> popupWindow.dismiss());
        btOk.setOnClickListener(view -> popupWindow.dismiss());
    }

    /**
     * Runs on every dismiss path (close icon, confirm button or outside touch), so the dimming
     * never lingers.
     */
    private class DismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            ViewUitls.setBackgroundAlpha(RefundMoneyActivity.this, 1f);
        }
    }

}
