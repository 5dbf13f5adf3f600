/*
 * A password-change screen. Taps on back and OK are dropped if they repeat within 500 ms. OK
 * checks the old, new and confirmation fields in turn and stops at the first failing rule, showing
 * the error on that field. If every check passes, it builds a signed parameter map and sends it
 * with Retrofit's asynchronous `enqueue`. Result 0 shows success and then, after 1200 ms, clears
 * the session and opens login. Result 10000 goes to `logoutWithMessage`, and any other result
 * shows the server's message.
 */
package com.ixrinia.yjb.ui.activity.me.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.application.App;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.manager.ActivityManager;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.bean.ResponseInfo;
import com.ixrinia.yjb.ui.activity.login_regist.LoginActivity;
import com.ixrinia.yjb.ui.costumview.CostMaterialEditText;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.ClickUtil;
import com.ixrinia.yjb.utils.SPUtil;
import com.ixrinia.yjb.utils.StringUtil;
import com.ixrinia.yjb.utils.ToastUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description : 修改密码.
 */
public class ChangePsdActivity extends BaseActivity {
	@BindView(R.id.bt_ok)
	Button btOk;
	@BindView(R.id.et_old_password)
	CostMaterialEditText mEtOldPassword;
	@BindView(R.id.et_new_password)
	CostMaterialEditText mEtNewPassword;
	@BindView(R.id.et_new_password2)
	CostMaterialEditText mEtNewPassword2;
	@BindView(R.id.tv_title)
	TextView mTvTitle;

	/**
	 * 请求修改密码.
	 */
	private void requestChangePassword(Map<String, Object> newMap) {
		// `enqueue` returns at once. Only one of the two callbacks below runs, after the request
		// ends.
		NetworkManager.getApi().user_change_password(newMap).enqueue(new Callback<ResponseInfo>() {
			@Override
			public void onFailure(Call<ResponseInfo> call, Throwable t) {
				ToastUtils.makeText(context, "网络君走神了，请稍后再试", R.mipmap.shibai).show();

			}

			@Override
			public void onResponse(Call<ResponseInfo> call, Response<ResponseInfo> response) {
				// `body()` is null for an unsuccessful HTTP status or an empty body, so both cases
				// get the same retry toast as a network failure.
				ResponseInfo responseInfo = response.body();
				if (responseInfo == null) {
					ToastUtils.makeText(context, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
					return;
				}
				// The server message goes to `showContent` for every non-null response, before the
				// result code is examined.
				showContent(responseInfo.getRes_info());
				switch (responseInfo.getResult()) {
					case 0:
						ToastUtils.makeText(context, "密码修改成功", R.mipmap.chenggong).show(1200);
						// The 1200 ms delay matches the success toast's display time, so the toast
						// is seen before the screen is replaced.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								// The user info and the stored cookie are cleared first. The
								// settings screen is then finished and login is started, because
								// the old credentials no longer hold.
								App.setUserInfo(null);
								SPUtil.setString("cookie", null);
								ActivityManager.getManager().finishActivity(SettingActivity.class);
								Intent intent = new Intent(ChangePsdActivity.this, LoginActivity.class);
								startActivity(intent);
								finish();
							}
						}, 1200);
						break;

					// Code 10000 is handed to `logoutWithMessage` with the server text instead of
					// a plain toast.
					case 10000:
						logoutWithMessage(responseInfo.getRes_info());
						break;

					default:
						ToastUtils.makeText(context, responseInfo.getRes_info(), R.mipmap.shibai).show();
						break;
				}

			}
		});
	}

	/**
	 * Each field is trimmed and checked in the same three steps: empty, shorter than 6, then all
	 * digits or all letters. For example, "123456" fails the mix rule and "abc12" fails the length
	 * rule, while "abc123" passes. Only the minimum length is enforced here, not the 12 in the
	 * message.
	 */
	private void checkAndChangePassword() {
		String oldPassWord = mEtOldPassword.getText().trim();
		String newPassWord = mEtNewPassword.getText().trim();
		String newPassWord2 = mEtNewPassword2.getText().trim();
		if (oldPassWord.equals("")) {
			mEtOldPassword.setError("请输入原密码");
		} else {
			if (oldPassWord.length() < 6) {
				mEtOldPassword.setError("密码长度规则：6-12位");
			} else {
				if (StringUtil.isAllDigits(oldPassWord) || StringUtil.isAllLetters(oldPassWord)) {
					mEtOldPassword.setError("密码规则：数字加字母组合");
				} else {
					if (newPassWord.equals("")) {
						mEtNewPassword.setError("请输入新密码");
					} else {
						if (newPassWord.length() < 6) {
							mEtNewPassword.setError("密码长度规则：6-12位");
						} else {
							if (StringUtil.isAllDigits(newPassWord) || StringUtil.isAllLetters(newPassWord)) {
								mEtNewPassword.setError("密码规则：数字加字母组合");
							} else {
								if (newPassWord2.equals("")) {
									mEtNewPassword2.setError("请再次输入新密码");
								} else {
									if (newPassWord2.length() < 6) {
										mEtNewPassword2.setError("密码长度规则：6-12位");
									} else {
										if (StringUtil.isAllDigits(newPassWord2) || StringUtil.isAllLetters(newPassWord2)) {
											mEtNewPassword2.setError("密码规则：数字加字母组合");
										} else {
											// Only the new password and its confirmation are
											// compared; the old password is not compared with the
											// new one.
											if (!newPassWord.equals(newPassWord2)) {
												mEtNewPassword2.setError("新旧密码输入不一致");
											} else {
												// The signature is computed after both passwords are
												// put into the map, so it covers them. A key added
												// later would not be signed.
												Map<String, Object> newMap = AppUtils.getTreeMap(context);
												newMap.put("password", oldPassWord);
												newMap.put("password_new", newPassWord);
												newMap.put("signature", AppUtils.getEncrypt(newMap));
												requestChangePassword(newMap);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

	}

	@Override
	public void initData(Bundle savedInstanceState) {

	}

	@Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
	protected void loadData(boolean isRefresh) {
		// Nothing is fetched for this screen; the form is shown directly.
		showContent(null);
	}

	@Override
	protected void onContentShown() {
		super.onContentShown();
		mTvTitle.setText("修改密码");

	}

	@Override
	protected View createContentView() {
		// The layout is inflated with no parent. The `unbinder` returned by `bind` is kept in the
		// base-class field.
		View view = LayoutInflater.from(context).inflate(R.layout.activity_change_psd, null);
		unbinder = ButterKnife.bind(this,view);
		return view;
	}

	@OnClick({R.id.lin_back, R.id.bt_ok})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.lin_back:
				// Each button keys the 500 ms window by its own view id.
				if (!ClickUtil.isFastDoubleClick(R.id.lin_back, 500)) {
					finish();
				}
				break;
			case R.id.bt_ok:
				if (!ClickUtil.isFastDoubleClick(R.id.bt_ok, 500)) {
					checkAndChangePassword();
				}
				break;
		}
	}


}
