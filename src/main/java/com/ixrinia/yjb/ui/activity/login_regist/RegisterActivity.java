/*
 * Registration's first screen, which takes a phone number and moves to Register2Activity once the
 * presenter reports back. createContentView inflates the layout and has ButterKnife fill the
 * fields and wire onViewClicked. loadData creates the RegisterPresenter, and onContentShown
 * attaches the phone watcher. The Next button hands the phone field to the presenter, whose
 * callback onEvent2 receives the phone string and forwards it under the "mobile" extra. The other
 * links close this screen, one of them opening RetrievePasswordActivity first.
 */
package com.ixrinia.yjb.ui.activity.login_regist;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.presenter.RegisterPresenter;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.help.PhoneInputWatcher;
import com.ixrinia.yjb.utils.ClickUtil;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.lin_back)
    LinearLayout mLinBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_phone)
    MaterialEditText mEtPhone;
    @BindView(R.id.bt_next)
    Button mBtNext;
    @BindView(R.id.tv_remima)
    TextView mTvRemima;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.iv_right_icon)
    ImageView mIvRightIcon;

    private RegisterPresenter presenter;

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * Called back by the presenter. eventPosition is ignored, so every event navigates, and t is
     * cast to String, so any other payload type throws ClassCastException.
     */
    @Override
    public <T> void onEvent2(T t, int eventPosition) {
        super.onEvent2(t, eventPosition);
        String phone = (String) t;
        Intent intent = new Intent(context, Register2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putString("mobile", phone);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void loadData(boolean isRefresh) {
        // presenter is assigned only here, so the bt_next branch of onViewClicked depends on
        // loadData having run first.
        presenter = new RegisterPresenter(this);
        showContent(null);
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected void onContentShown() {
        super.onContentShown();
        // Attached only after content is shown because mEtPhone and mIvRightIcon are filled when
        // createContentView binds the layout. The third argument, which RetrievePasswordActivity
        // fills with its code button, is null here.
        mEtPhone.addTextChangedListener(new PhoneInputWatcher(mEtPhone, mIvRightIcon, null));
    }

    @Override
    protected View createContentView() {
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.activity_register, null);
        // The binding is stored in the inherited unbinder field; binding fills every @BindView
        // field above and connects the @OnClick method.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter = null;
    }

    @OnClick({R.id.bt_next, R.id.tv_remima, R.id.tv_login, R.id.lin_back})
    public void onViewClicked(View view) {
        // Drops a click that ClickUtil judges too soon after the previous one, in addition to the
        // binding's own debouncing.
        if (ClickUtil.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.bt_next:
                // Passes the field itself, so reading and checking the number happen inside the
                // presenter.
                presenter.requestRegisterCode(mEtPhone);
                break;
            case R.id.tv_remima:
                // 忘记密码
                gotoActivity(RetrievePasswordActivity.class);
                finish();
                break;
            case R.id.tv_login:
                // 立即登录
                finish();
                break;
            case R.id.lin_back:
                finish();
            default:
                break;
        }
    }
}
