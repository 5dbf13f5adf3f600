/*
 * Shows the identity-verification screen. It has a header with rounded top corners, the user's
 * name, and two status rows, one for real-name and one for lawyer verification. The status comes
 * from the user info cached in App; when there is none, a get_userinfo request fetches it, caches
 * it and renders it through showUserInfo. Each verify button opens a form dialog that checks its
 * input locally, builds a signed parameter map and posts it. On a zero result the dialog closes
 * and fetchUserInfo runs again, so the row switches to the verified state. onDestroy cancels the
 * pending fetch, dismisses the dialogs and then unbinds the views.
 */
package com.ixrinia.yjb.ui.activity.me.setting;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.application.App;
import com.ixrinia.yjb.base.ToolBarBaseActivity;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.manager.NetworkManager2;
import com.ixrinia.yjb.model.bean.ResponseInfo;
import com.ixrinia.yjb.model.bean.UserinfoBean;
import com.ixrinia.yjb.ui.costumview.CostMaterialEditText;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.ClickUtil;
import com.ixrinia.yjb.utils.IdCardVerification;
import com.ixrinia.yjb.utils.LogUtil;
import com.ixrinia.yjb.utils.PixelUtil;
import com.ixrinia.yjb.utils.SPUtil;
import com.ixrinia.yjb.utils.StringUtil;
import com.ixrinia.yjb.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds the screen body in createContentView. Toolbar colour, title and back button come from the
 * three overrides supplied to ToolBarBaseActivity.
 */
@SuppressLint("Registered")
public class RealnameActivity extends ToolBarBaseActivity {


    /**
     * The view fields below are filled by ButterKnife.bind in createContentView and set back to
     * null by unbind in onDestroy, so they are only usable between those two calls.
     */
    @BindView(R.id.bt_real)

    Button mBtReal;
    @BindView(R.id.bt_lawyer)
    Button mBtLawyer;
    @BindView(R.id.re_real_status_2)
    RelativeLayout mReRealStatus2;
    @BindView(R.id.re_lawyer_status_2)
    RelativeLayout mReLawyerStatus2;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.tv_real_status)
    TextView mTvRealStatus;
    @BindView(R.id.tv_real_status2)
    TextView mTvRealStatus2;
    @BindView(R.id.tv_lawyer_status)
    TextView mTvLawyerStatus;
    @BindView(R.id.tv_lawyer_status2)
    TextView mTvLawyerStatus2;
    @BindView(R.id.lin_content_top)
    LinearLayout mLinContentTop;
    @BindView(R.id.civ_img)
    CircleImageView mCivImg;
    /**
     * Handle returned by ButterKnife.bind, kept so onDestroy can release the bindings.
     */
    private Unbinder unbinder3;
    /**
     * The most recently created dialog of each kind. Each button press replaces the reference with
     * a new dialog; a success response cancels it and onDestroy dismisses it.
     */
    private AlertDialog realNameDialog;
    private AlertDialog lawyerDialog;
    /**
     * The latest user-info request, kept so onDestroy can cancel it before its callback touches
     * unbound views.
     */
    private Call<UserinfoBean> userInfoCall;

    @Override
    protected int getToolbarColor() {
        return R.color.blue_def_color;
    }

    @Override
    protected String getToolbarTitle() {

        return "身份认证";
    }

    @Override
    protected Boolean showBackButton() {
        return true;
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_realname, null);
        // Binding has to happen here, before mLinContentTop and the text views are used below.
        unbinder3 = ButterKnife.bind(this, view);
        Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_real_top);
        // The header image is cropped so that only its top corners are rounded, by 6dp converted
        // to pixels; cropHalfRounded shows how the bottom corners are cut away.
        Bitmap bitmap2 = cropHalfRounded(bitmap1, PixelUtil.dp2px(mContext, 6), HalfType.TOP);
        Drawable d = new BitmapDrawable(getResources(), bitmap2);
        mLinContentTop.setBackground(d);
        // Cached user info is shown at once without a request. Otherwise the rows keep their
        // layout defaults until the response from fetchUserInfo arrives.
        if (App.getUserInfo() == null)
            fetchUserInfo();
        else showUserInfo(App.getUserInfo());
        return view;
    }

    /**
     * Selects which side keeps its rounded corners in cropHalfRounded; ALL keeps all four.
     */
    public enum HalfType {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM,
        ALL
    }

    /**
     * 剪裁Bitmap获得对应上下左右半圆角的Bitmap
     */
    public static Bitmap cropHalfRounded(Bitmap bitmap, int roundPixels, HalfType halfType) {
        int mBitmapWidth = bitmap.getWidth();
        int mBitmapHeight = bitmap.getHeight();
        // Drawing into a fresh ARGB_8888 bitmap keeps the area outside the rounded rectangle
        // transparent.
        Bitmap mNeedBitmap = Bitmap.createBitmap(mBitmapWidth, mBitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(mNeedBitmap);
        Paint mPaint = new Paint();
        Rect mRect = new Rect(0, 0, mBitmapWidth, mBitmapHeight);
        // Order matters here. The rounded rectangle is painted first as a mask, then the source is
        // drawn with SRC_IN so only the pixels inside the mask survive. Drawing the bitmap first
        // would leave it unclipped.
        RectF mRectF = new RectF(mRect);
        mPaint.setAntiAlias(true);  // 消除锯齿
        // 首先绘制一个圆角矩形 Round
        mCanvas.drawRoundRect(mRectF, roundPixels, roundPixels, mPaint);
        // 设置图像相交时的模式，SRC_IN 取两层绘制交集，显示上层
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // 绘制Bitmap
        mCanvas.drawBitmap(bitmap, null, mRect, mPaint);
        //  用于被截取的Bitmap信息
        int mCutX = 0;
        int mCutY = 0;
        // Cutting roundPixels off the opposite side removes the two corners that should stay
        // square. Example: TOP on a 300x120 bitmap with roundPixels 18 gives height 102 with mCutY
        // 0, so the bottom 18 rows holding the lower arcs are dropped and only the top corners
        // stay rounded. roundPixels must be smaller than the trimmed dimension, or
        // Bitmap.createBitmap throws IllegalArgumentException.
        switch (halfType) {
            case ALL:
                // ALL skips the crop and returns the bitmap with all four corners rounded.
                return mNeedBitmap;
            case LEFT:
                mBitmapWidth = mBitmapWidth - roundPixels;
                break;
            case RIGHT:
                // RIGHT and BOTTOM also move the start of the crop, so the cut comes off the left
                // or top edge instead.
                mCutX = roundPixels;
                mBitmapWidth = mBitmapWidth - roundPixels;
                break;
            case TOP:
                mBitmapHeight = mBitmapHeight - roundPixels;
                break;
            case BOTTOM:
                mCutY = roundPixels;
                mBitmapHeight = mBitmapHeight - roundPixels;
                break;
        }
        // 将矩形切割成对应圆角状态的Bitmap
        mNeedBitmap = Bitmap.createBitmap(mNeedBitmap, mCutX, mCutY, mBitmapWidth, mBitmapHeight);
        return mNeedBitmap;
    }

    /* 显示/更新界面 */
    private void showUserInfo(UserinfoBean.DataBean dataBean) {
        // A null bean leaves the screen as it is; the username is only set when it is non-null.
        if (dataBean != null) {

            String nick = dataBean.getUsername();
            String id_card = dataBean.getId_card();
            String lawyer_cert_no = dataBean.getLawyer_cert_no();

            if (nick != null)
                mTvUsername.setText(nick);
            // A missing or empty id_card counts as unverified. Any other value hides the prompt
            // and the button and shows the verified row.
            if (id_card == null || id_card.equals("")) {
                //未认证
                mTvRealStatus.setVisibility(View.VISIBLE);
                mBtReal.setVisibility(View.VISIBLE);
            } else {
                //已认证
                mTvRealStatus.setVisibility(View.GONE);
                mBtReal.setVisibility(View.GONE);
                mReRealStatus2.setVisibility(View.VISIBLE);

            }
            // The same rule applies to lawyer_cert_no for the lawyer row.
            if (lawyer_cert_no == null || lawyer_cert_no.equals("")) {
                //律师未认证
                mTvLawyerStatus.setVisibility(View.VISIBLE);
                mBtLawyer.setVisibility(View.VISIBLE);
            } else {
                //律师已认证
                mTvLawyerStatus.setVisibility(View.GONE);
                mBtLawyer.setVisibility(View.GONE);
                mReLawyerStatus2.setVisibility(View.VISIBLE);
            }
        }
    }

    // 提交实名认证请求
    private void submitRealName(Map<String, Object> map) {
        // The map is sent as it is, because the caller has already added the signature.
        NetworkManager.getApi().real_name(map).enqueue(new Callback<ResponseInfo>() {
            @Override
            public void onResponse(Call<ResponseInfo> call, Response<ResponseInfo> response) {
                final ResponseInfo bean = response.body();
                // Retrofit gives a null body for a non-2xx response; that case is dropped with no
                // message.
                if (bean == null)
                    return;
                // showContent runs before the result is checked, so it is called for success and
                // failure alike.
                showContent(bean.getRes_info());
                switch (bean.getResult()) {
                    case 0:
                        // On result 0 the form closes and user info is reloaded, which goes
                        // through showUserInfo to hide the button and show the verified row.
                        if (realNameDialog != null)
                            realNameDialog.cancel();
                        fetchUserInfo();

                        ToastUtils.makeText(mContext, "实名认证成功", R.mipmap.chenggong).show(1200);
                        break;
                    case 10000:
                        // Result 10000 clears the cached user info and the stored "cookie" string,
                        // then shows the server's message.
                        App.setUserInfo(null);
                        SPUtil.setString("cookie", null);
                        ToastUtils.makeText(mContext, bean.getRes_info(), R.mipmap.shibai).show();
                        break;
                    default:
                        ToastUtils.makeText(mContext, bean.getRes_info(), R.mipmap.shibai).show();
                        break;


                }

            }

            @Override
            public void onFailure(Call<ResponseInfo> call, Throwable t) {
                ToastUtils.makeText(mContext, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
            }
        });
    }

    // 提交律师认证请求
    private void submitLawyerAuth(Map<String, Object> map) {
        NetworkManager.getApi().lawyer_auth(map).enqueue(new Callback<ResponseInfo>() {
            @Override
            public void onResponse(Call<ResponseInfo> call, Response<ResponseInfo> response) {
                final ResponseInfo bean = response.body();
                if (bean == null)
                    return;
                showContent(bean.getRes_info());
                switch (bean.getResult()) {
                    case 0:
                        // Same success path as submitRealName, closing the lawyer form instead.
                        if (lawyerDialog != null)
                            lawyerDialog.cancel();
                        fetchUserInfo();

                        ToastUtils.makeText(mContext, "律师认证成功", R.mipmap.chenggong).show(1200);
                        break;
                    case 10000:
                        App.setUserInfo(null);
                        // This branch clears the "encrypt_str" preference instead, and shows the
                        // toast with 2000.
                        SPUtil.setString("encrypt_str", null);
                        ToastUtils.makeText(mContext, bean.getRes_info(), R.mipmap.shibai).show(2000);
                        break;
                    default:
                        ToastUtils.makeText(mContext, bean.getRes_info(), R.mipmap.shibai).show();
                        break;
                }
            }

            @Override
            public void onFailure(Call<ResponseInfo> call, Throwable t) {
                ToastUtils.makeText(mContext, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
            }
        });
    }

    // 请求用户信息
    private void fetchUserInfo() {
        Map<String, Object> map = AppUtils.getTreeMap(mContext);
        map.put("sfix", "json");
        // The signature is put last, after sfix, so getEncrypt receives every other parameter that
        // is sent.
        map.put("signature", AppUtils.getEncrypt(map));

        // NetworkManager2 is initialised with this context before its api is taken.
        NetworkManager2.init(mContext);
        // Stored so onDestroy can cancel it if the screen closes first.
        userInfoCall = NetworkManager2.getApi().get_userinfo(map);
        userInfoCall.enqueue(new Callback<UserinfoBean>() {
            @Override
            public void onResponse(Call<UserinfoBean> call, Response<UserinfoBean> response) {
                UserinfoBean bean = response.body();
                // A null body, as for a non-2xx response, skips both the handling and the log
                // line.
                if (bean == null)
                    return;
                switch (bean.getResult()) {
                    // Result 0 with non-null data refreshes both the App cache and the screen;
                    // null data changes nothing.
                    case 0: {
                        UserinfoBean.DataBean user_info = bean.getData();
                        if (user_info != null) {
                            App.setUserInfo(user_info);
                            showUserInfo(user_info);
                        }
                        break;
                    }
                    // 10000 only clears "encrypt_str", without a toast.
                    case 10000:
                        SPUtil.setString("encrypt_str", null);
                        break;
                    // The position of default does not matter. Every branch breaks, so -10001
                    // still reaches its own case.
                    default:
                        ToastUtils.makeText(mContext, bean.getRes_info(), R.mipmap.shibai).show();

                        break;
                    // -10001 passes the server message to showBindPhoneTip.
                    case -10001:
                        showBindPhoneTip(bean.getRes_info());
                        break;
                }
                // Logged for every non-null body, whatever the result.
                LogUtil.e(TAG, "onResponse " + bean.getRes_info());
            }

            @Override
            public void onFailure(Call<UserinfoBean> call, Throwable t) {
                // A transport failure is only logged here, unlike the submit calls, which show a
                // toast.
                Log.e(TAG, "onFailure: " + t.getLocalizedMessage());
            }
        });
    }

    // 显示律师认证弹窗
    private void showLawyerDialog() {
        // A new view and a new dialog are built on every call, so text typed into an earlier form
        // is not kept.
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_lawyer, (ViewGroup) findViewById(R.id.dialog));
        final CostMaterialEditText et_name = dialogView.findViewById(R.id.et_name);
        final CostMaterialEditText et_idcard = dialogView.findViewById(R.id.et_idcard);
        final CostMaterialEditText et_lawyer_card = dialogView.findViewById(R.id.et_lawyer_card);
        final Button btn_cancle = dialogView.findViewById(R.id.btn_cancle);
        final Button btn_ok = dialogView.findViewById(R.id.btn_ok);


        // Reassigning lawyerDialog makes the cancel button, the success path and onDestroy act on
        // the newest dialog.
        lawyerDialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();
        // getWindow can return null, hence the check. The transparent background replaces the
        // default dialog window colour.
        Window window = lawyerDialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialogWindowAnim);  //添加动画
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        lawyerDialog.show();
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lawyerDialog != null)
                    lawyerDialog.cancel();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The inputs are trimmed, so a field of spaces alone counts as empty.
                String str_name = et_name.getText().trim();
                String str_idCard = et_idcard.getText().trim();
                String str_lawyerCard = et_lawyer_card.getText().trim();
                // If IDCardValidate throws ParseException, str_Id keeps this initial value and the
                // validity check below rejects the number.
                String str_Id = "";
                //判断身份证号
                try {
                    str_Id = IdCardVerification.IDCardValidate(str_idCard);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The checks run in order and only the first failure sets an error. For example, a
                // valid 18-character id with a 7-character cert number fails only at the
                // cert-length check.
                if (str_name.equals("")) {
                    et_name.setError("请输入姓名");
                } else if (str_name.length() < 2) {
                    et_name.setError("姓名长度不低于2位");
                } else if (str_idCard.equals("")) {
                    et_idcard.setError("请输入身份证号码");
                } else if (!str_Id.equals("该身份证有效！")) {
                    et_idcard.setError("请输入有效的身份证号码");
                } else if (str_idCard.length() < 18) {
                    et_idcard.setError("请输入正确的身份证号码");
                } else if (str_lawyerCard.equals("")) {
                    et_lawyer_card.setError("请输入执业证号码");
                } else if (str_lawyerCard.length() < 8) {
                    et_lawyer_card.setError("请输入正确的执业证号码");
                } else {
                    // The name is URL-encoded only after the length checks, so those checks count
                    // the raw characters.
                    str_name = AppUtils.URLEncoderString(str_name);
                    Map<String, Object> map = AppUtils.getTreeMap(mContext);
                    map.put("real_name", str_name);
                    map.put("id_card", str_idCard);
                    map.put("cert_no", str_lawyerCard);
                    // The signature goes in after the three form fields, so all of them are in the
                    // map it is computed from.
                    map.put("signature", AppUtils.getEncrypt(map));
                    submitLawyerAuth(map);
                }
            }
        });
    }

    @OnClick({R.id.bt_real, R.id.bt_lawyer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_real:
                // ClickUtil.isFastDoubleClick is keyed by the button id with 1000, and the dialog
                // opens only when it returns false.
                if (!ClickUtil.isFastDoubleClick(R.id.bt_real, 1000))
                    showRealNameDialog();
                //实名认证
                break;
            case R.id.bt_lawyer:  //律师认证
                if (!ClickUtil.isFastDoubleClick(R.id.bt_lawyer, 1000))
                    showLawyerDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Same flow as showLawyerDialog but with two fields. After the validator, StringUtil.isIDCard
     * acts as a second format check in place of the 18-character length rule, and success calls
     * submitRealName.
     */
    public void showRealNameDialog() {
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_real_name, (ViewGroup) findViewById(R.id.dialog));
        final CostMaterialEditText et_name = dialogView.findViewById(R.id.et_name);
        final CostMaterialEditText et_idcard = dialogView.findViewById(R.id.et_idcard);
        final Button btn_cancle = dialogView.findViewById(R.id.btn_cancle);
        final Button btn_ok = dialogView.findViewById(R.id.btn_ok);

        realNameDialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();
        Window window = realNameDialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialogWindowAnim);  //添加动画
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        realNameDialog.show();
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (realNameDialog != null)
                    realNameDialog.cancel();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str_name = et_name.getText().trim();
                String str_idCard = et_idcard.getText().trim();
                String str_Id = "";
                //判断身份证号
                try {
                    str_Id = IdCardVerification.IDCardValidate(str_idCard);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (str_name.equals("")) {
                    et_name.setError("请输入姓名");
                } else if (str_name.length() < 2) {
                    et_name.setError("姓名长度不低于2位");
                } else if (str_idCard.equals("")) {
                    et_idcard.setError("请输入身份证号码");
                } else if (!str_Id.equals("该身份证有效！")) {
                    et_idcard.setError("请输入有效的身份证号码");
                } else if (!StringUtil.isIDCard(str_idCard)) {
                    et_idcard.setError("请检查身份证号码是否正确");
                } else {
                    str_name = AppUtils.URLEncoderString(str_name);
                    Map<String, Object> map = AppUtils.getTreeMap(mContext);
                    map.put("real_name", str_name);
                    map.put("id_card", str_idCard);
                    map.put("signature", AppUtils.getEncrypt(map));
                    submitRealName(map);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling the request stops its callback from reaching views that unbind is about to
        // set to null.
        if (userInfoCall != null)
            userInfoCall.cancel();
        // Dialogs still showing are dismissed so their windows do not outlive the activity.
        if (realNameDialog != null)
            realNameDialog.dismiss();
        if (lawyerDialog != null)
            lawyerDialog.dismiss();
        super.onDestroy();
        // Unbinding runs last, after super.onDestroy, and is guarded in case createContentView
        // never bound the views.
        if (unbinder3 != null) {
            unbinder3.unbind();
        }
    }
}
