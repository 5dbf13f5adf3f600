/*
 * Shows a payment status screen whose content is chosen by the "tag" extra. With "pay" it sets the
 * title and success messages and, two seconds later, opens WalletActivity with
 * FLAG_ACTIVITY_CLEAR_TOP and finishes. With any other tag or none, only the toolbar is recoloured
 * and the layout's own text stays. The back link always finishes; the skip text finishes only for
 * "pay".
 */
package com.ixrinia.yjb.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.ui.activity.me.WalletActivity;
import com.ixrinia.yjb.utils.ClickUtil;

public class PaySuccessActivity extends BaseActivity {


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
    @BindView(R.id.tv_tit)
    TextView tvTit;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_msg1)
    TextView tvMsg1;
    @BindView(R.id.tv_msg2)
    TextView tvMsg2;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    /**
     * Null when no extras were passed. Then showStatus changes only the toolbar colour and the
     * skip text does nothing.
     */
    private String status;


    @Override
    public void initData(Bundle bundle) {
        if (bundle != null){
            status=bundle.getString("tag");
        }
    }

    @Override
    protected void loadData(boolean pullToRefresh) {
        showContent(null);
    }

    @Override
    protected View createContentView() {
        // showStatus reads status, so status only has an effect if initData ran
        // before this.
        View v = LayoutInflater.from(this).inflate(R.layout.activity_pay_success, null);
        unbinder = ButterKnife.bind(this, v);
        showStatus();
        return v;
    }



    @OnClick({R.id.lin_back, R.id.tv_skip})
    public void onClick(View view) {
        // Repeated taps that ClickUtil flags as fast double clicks are dropped before any action.
        if (ClickUtil.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.tv_skip:
                // Comparing from the literal keeps a null status from throwing.
                if ("pay".equals(status)){
                    finish();
                }

                break;
        }
    }



    private void showStatus() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.def_bg));
        if (status != null) {
            switch (status){
                case "pay":
                    tvTit.setText("支付状态");
                    tvMsg1.setText("支付成功");
                    tvMsg2.setText("请等待审核....");
                    // This Handler posts to the main thread's looper. The delayed task is never
                    // removed, so it opens WalletActivity two seconds after display even if the
                    // screen was already closed by back or skip.
                    new Handler().postDelayed(()->{
                        Intent intent = new Intent(PaySuccessActivity.this, WalletActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }, 2000);
                    break;

            }
        }

    }
}
