/*
 * Lets a user top up a wallet balance either offline, by uploading a payment voucher image and
 * then submitting the typed amount with its file id, or online, by submitting the amount and
 * handing the server's prepay data to the IWXAPI payment SDK. Two checkboxes form an either-or
 * choice of method that also shows or hides the voucher area. The voucher path runs choosePhoto,
 * then onActivityResult, then uploadVoucher, which stores fileId, and submitPayment refuses an
 * offline payment until fileId is set. applyCharge posts the signed form and branches on the type
 * it sent. A sticky WxEvent of type 3 is read as the payment result, and on success the screen
 * closes.
 */
package com.ixrinia.yjb.ui.activity.me;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.application.App;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.help.CornerTransform;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.WxEvent;
import com.ixrinia.yjb.model.WxPayInfo;
import com.ixrinia.yjb.model.bean.UploadBean;
import com.ixrinia.yjb.ui.activity.ImageBrowseActivity;
import com.ixrinia.yjb.ui.activity.PaySuccessActivity;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.ClickUtil;
import com.ixrinia.yjb.utils.LogUtil;
import com.ixrinia.yjb.utils.PhotoUtils;
import com.ixrinia.yjb.utils.PixelUtil;
import com.ixrinia.yjb.utils.SPUtil;
import com.ixrinia.yjb.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description 钱包付款
 */

public class WalletPayActivity extends BaseActivity {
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
    @BindView(R.id.et_price)
    MaterialEditText etPrice;
    @BindView(R.id.bt_back)
    Button btBack;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ck_weixin)
    CheckBox ckWeixin;
    @BindView(R.id.lin_weixin)
    LinearLayout linWeixin;
    @BindView(R.id.ck_xianxia)
    CheckBox ckXianxia;
    @BindView(R.id.lin_xianxia)
    LinearLayout linXianxia;
    @BindView(R.id.iv_file_img)
    ImageView ivImg;
    @BindView(R.id.re_img)
    RelativeLayout reImg;
    @BindView(R.id.lin_add)
    LinearLayout linAdd;
    /**
     * Amount taken from the launch bundle and shown read-only in tvPrice; the amount actually
     * charged is read from etPrice.
     */
    private String money;
    private RxPermissions rxPermissions;
    /**
     * URIs from the most recent picker result; only the first is uploaded, and all are passed to
     * the image browser.
     */
    private List<Uri> selectedImageUris;
    /**
     * Server id of the uploaded voucher, null until an upload returns result 0; it gates offline
     * payment and nothing on this screen sets it back to null.
     */
    private String fileId;

    /**
     * Validates the typed amount and builds the signed charge form. payType 0 sends type "1",
     * online "0" and the voucher file_id; payType 2 sends type "2" and online "1". Validation
     * rejects only an empty string and the exact string "0", so for example "0.00" goes on to the
     * server. An invalid amount sets an error on the field and sends nothing; any other payType
     * does nothing.
     */
    private void submitPayment(int payType) {
        Map<String, Object> map = AppUtils.getTreeMap(context);
        String price = etPrice.getText().toString().trim();
        switch (payType) {
            case 0://线下支付
                if (price.equals("")) {
                    etPrice.setError(getString(R.string.input_money));
                } else if (price.equals("0")) {
                    etPrice.setError("提现金额不能为0");
                } else {
                    // The amount is checked before the voucher, so an empty field shows the field
                    // error rather than this toast.
                    if(fileId == null) {
                        ToastUtils.makeText(context, "请先上传缴费凭证", R.mipmap.shibai).show();
                        return;
                    }
                    map.put("money",price);
                    map.put("online","0");
                    map.put("type","1");
                    map.put("file_id",fileId);
                    // The signature covers the fields already in the map and is added only
                    // afterwards, so any new field must be put before this line to be signed.
                    String signature = AppUtils.getEncrypt(map);
                    map.put("signature", signature);
                    applyCharge(map);
                }
                break;
            case 2://微信支付
                if(price.equals("")) {
                    etPrice.setError(getString(R.string.input_money));
                }else if (price.equals("0")) {
                    etPrice.setError("提现金额不能为0");
            }else {
                    map.put("money",price);
                    map.put("online","1");
                    map.put("type",String.valueOf(payType));
                    map.put("money",price);
                    // Same order as the offline branch: every field first, then sign, then add the
                    // signature.
                    String signature = AppUtils.getEncrypt(map);
                    map.put("signature",signature);
                    applyCharge(map);
                }
                break;
        }
    }

    /**
     * Expects a non-empty list and uploads its first image as a multipart "file" part with text
     * fields action_type "204", terminal and, when one is stored, encrypt_str. On result 0 it
     * swaps the add button for a preview and records fileId; result 10000 logs out; any other
     * result toasts res_info. A null file, a missing response body or a network failure leaves
     * fileId unchanged.
     */
    private void uploadVoucher(List<Uri> uris) {
        //上传
        Uri voucherUri = uris.get(0);
        File file = PhotoUtils.uriToFile(voucherUri, context);
        if (file == null) return;
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part fileBodyPart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        Map<String, RequestBody> params = new TreeMap<>();
        params.put("action_type", createTextBody("204"));
        params.put("terminal", createTextBody(AppUtils.getTerminal()));
        String encryptStr = SPUtil.getString("encrypt_str");
        if (encryptStr != null) {
            params.put("encrypt_str", createTextBody(encryptStr));
        }
        Call<UploadBean> call = NetworkManager.getApi().uploadFile(fileBodyPart, params);
        call.enqueue(new Callback<UploadBean>() {
            @Override
            public void onFailure(Call<UploadBean> call, Throwable t) {
                ToastUtils.makeText(context, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
            }

            @Override
            public void onResponse(Call<UploadBean> call, Response<UploadBean> response) {
                UploadBean upload = response.body();
                if (upload == null) return;
                showContent(upload.getRes_info());
                switch (upload.getResult()) {
                    case 0:
                        linAdd.setVisibility(View.GONE);
                        ivImg.setVisibility(View.VISIBLE);
                        CornerTransform cornerTransform = new CornerTransform(context, PixelUtil.dp2px(context, 8));
                        cornerTransform.setCorners(false, false, false, false);
                        // Loads the local picker URI rather than a server copy, bypassing the
                        // memory cache and drawing a 0.6-scale thumbnail first.
                        Glide.with(context).load(voucherUri).asBitmap().skipMemoryCache(true).thumbnail((float) 0.6).transform(cornerTransform).into(ivImg);
                        fileId = upload.getData().getFile_id();
                        break;
                    case 10000:
                        logoutWithMessage(upload.getRes_info());
                        break;
                    default:
                        ToastUtils.makeText(context, upload.getRes_info(), R.mipmap.shibai).show();
                        break;
                }
            }
        });
    }

    /**
     * Sends the charge form and routes a result of 0 by the type the caller put in the map: "1"
     * opens the success screen with tag "pay" and closes this one, "2" passes the returned prepay
     * data to startWechatPay, and "3" does nothing. Result 10000 logs out, any other result toasts
     * res_info, and a null body is ignored.
     */
    private void applyCharge(Map<String, Object> map) {
        Call<WxPayInfo> call = NetworkManager.getApi().apply_charge(map);
        call.enqueue(new Callback<WxPayInfo>() {
            @Override
            public void onFailure(Call<WxPayInfo> call, Throwable t) {
                ToastUtils.makeText(context, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
            }

            @Override
            public void onResponse(Call<WxPayInfo> call, Response<WxPayInfo> response) {
                WxPayInfo wxPayInfo = response.body();
                if (wxPayInfo != null) {
                    switch (wxPayInfo.getResult()) {
                        case 0:
                            // String.valueOf turns a missing key into "null", which matches no
                            // case below.
                            String type = String.valueOf(map.get("type"));
                            switch (type) {
                                case "1":
                                    Intent intent = new Intent(WalletPayActivity.this, PaySuccessActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("tag", "pay");
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    finish();
                                    break;
                                case "2":
                                    if(wxPayInfo.getData() != null) {
                                        startWechatPay(wxPayInfo.getData());
                                    }
                                    break;
                                case "3":
                                    break;
                                }
                            break;
                        case 10000:
                            logoutWithMessage(wxPayInfo.getRes_info());
                            break;
                        default:
                            ToastUtils.makeText(context, wxPayInfo.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                }
            }
        });
    }

    /**
     * Wraps a plain string as a text/plain part so it can sit in the multipart params map beside
     * the file.
     */
    private RequestBody createTextBody(String text) {
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }

    /**
     * Ties the two method checkboxes into an either-or pair: checking one unchecks the other, and
     * unchecking one checks the other. The mutual calls end because CompoundButton fires its
     * listener only when setChecked changes the state; for example checking offline unchecks
     * online, whose listener re-checks offline, which is already checked, so nothing fires again.
     */
    private void initViews() {
        ckXianxia.setOnCheckedChangeListener((v, isChecked) -> {
            if (isChecked) {
                // Switching back to offline drops the old picker selection unless an upload has
                // succeeded. fileId is kept, so an earlier upload still counts and its preview is
                // shown again.
                if(selectedImageUris != null && fileId == null)
                selectedImageUris.clear();
                reImg.setVisibility(View.VISIBLE);
                if(fileId != null)
                ivImg.setVisibility(View.VISIBLE);
                ckWeixin.setChecked(false);
            } else {
                ckWeixin.setChecked(true);
                reImg.setVisibility(View.GONE);
                ivImg.setVisibility(View.GONE);
            }
        });

        // Mirror of the offline listener: choosing online hides the voucher area, and leaving
        // online shows it again, with the preview only if an upload has succeeded.
        ckWeixin.setOnCheckedChangeListener((v, isChecked) -> {
            if (isChecked) {
                reImg.setVisibility(View.GONE);
                ivImg.setVisibility(View.GONE);
                ckXianxia.setChecked(false);
            } else {
                reImg.setVisibility(View.VISIBLE);
                if(fileId != null)
                ivImg.setVisibility(View.VISIBLE);
                ckXianxia.setChecked(true);
            }
        });
    }

    /**
     * Creates RxPermissions lazily and asks for camera and both storage permissions; the album
     * opens only when all three are granted, using request code 1000, which onActivityResult
     * checks.
     */
    private void choosePhoto() {
        if (rxPermissions == null)
            rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        PhotoUtils.toAlbum(this, 1, 1000);
                    } else {
                        ToastUtils.makeText(context, getString(R.string.write_camera_permission_hint), R.mipmap.shibai).show();
                        LogUtil.e(className, "permission is denied");
                    }
                });
    }

    /**
     * onContentShown copies money into tvPrice, so the launch amount is displayed only if it was
     * read here first.
     */
    @Override
    public void initData(Bundle bundle) {
        if (bundle != null)
            money = bundle.getString("money");
    }

    /**
     * Copies the server's prepay fields into a PayReq, with the timestamp turned into a string,
     * and sends it through the shared IWXAPI from App. When the client app is not installed only a
     * toast is shown. The boolean returned by sendReq is not checked, and the payment outcome is
     * handled in onEvent.
     */
    public void startWechatPay(WxPayInfo.DataBean data) {
        if (!App.getWxApi().isWXAppInstalled()) {
            ToastUtils.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            IWXAPI msgApi = App.getWxApi();
            PayReq request = new PayReq();
            request.appId = data.getAppid();
            request.partnerId = data.getPartnerid();
            request.prepayId = data.getPrepayid();
            request.packageValue = data.getPackageX();
            request.nonceStr = data.getNoncestr();
            request.timeStamp = String.valueOf(data.getTimestamp());
            request.sign = data.getSign();
            msgApi.sendReq(request);
        }
    }

    @Override
    protected void loadData(boolean bFirstLoad) {
        showContent(null);
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    /**
     * Runs once the content view exists, so the bound views can be filled and the checkbox
     * listeners attached here.
     */
    @Override
    protected void onContentShown() {
        super.onContentShown();
        tvTitle.setText("充值");
        if (money != null) tvPrice.setText(money);
        initViews();
    }

    /**
     * Inflates the layout without a parent and binds the annotated fields and click handlers; the
     * returned unbinder is kept in the base class field.
     */
    @Override
    protected View createContentView() {
        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.activity_wallet_pay, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Handles only a successful result for request code 1000 from choosePhoto, replacing the
     * stored selection and uploading it at once; a cancelled picker keeps the earlier selection
     * and fileId.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            selectedImageUris = Matisse.obtainResult(data);
            uploadVoucher(selectedImageUris);

        }
    }

    /**
     * Each branch is guarded by ClickUtil keyed on its own view id, so quick repeat taps on the
     * same view are dropped.
     */
    @OnClick({R.id.bt_back, R.id.lin_back, R.id.bt_ok, R.id.iv_file_img, R.id.lin_add, R.id.lin_weixin, R.id.lin_xianxia})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_back:
                if (!ClickUtil.isFastDoubleClick(R.id.lin_back))
                    finish();
                break;
            case R.id.bt_back:
                if (!ClickUtil.isFastDoubleClick(R.id.bt_back))
                    finish();
                break;
            case R.id.bt_ok:
                // The if-else below is the body of the double-click check. The offline box wins if
                // both are checked; with neither checked a toast asks the user to pick a method.
                if (!ClickUtil.isFastDoubleClick(R.id.bt_ok))
                    if (ckXianxia.isChecked()) {
                        submitPayment(0);
                    } else if (ckWeixin.isChecked()) {
                        submitPayment(2);
                    } else {
                        ToastUtils.makeText(context, "请先选择支付方式", Toast.LENGTH_SHORT).show(1200);
                    }
                break;
            // Tapping the row toggles its checkbox, which runs the pair logic from initViews.
            case R.id.lin_weixin:
                if (!ClickUtil.isFastDoubleClick(R.id.lin_weixin))
                    ckWeixin.setChecked(!ckWeixin.isChecked());
                break;
            case R.id.lin_xianxia:
                if (!ClickUtil.isFastDoubleClick(R.id.lin_xianxia))
                    ckXianxia.setChecked(!ckXianxia.isChecked());
                break;
            case R.id.lin_add:
                if (!ClickUtil.isFastDoubleClick(R.id.lin_add))
                    choosePhoto();
                break;
            case R.id.iv_file_img:
                // Passes the local file paths of the current selection to the browser, starting at
                // index 0; with no selection the list is empty.
                if (!ClickUtil.isFastDoubleClick(R.id.iv_file_img)) {
                    Intent intent = new Intent(WalletPayActivity.this, ImageBrowseActivity.class);
                    Bundle bundle = new Bundle();
                    ArrayList<String> list = new ArrayList<String>();
                    if (selectedImageUris != null) {
                        for (int i = 0; i < selectedImageUris.size(); i++) {
                            list.add(PhotoUtils.getPath(context, selectedImageUris.get(i)));
                        }
                    }
                    bundle.putStringArrayList("imageList", list);
                    bundle.putInt("index", 0);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering a sticky subscriber delivers any sticky WxEvent already posted on the
        // default bus straight to onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Clears every sticky event on the default bus, so an old payment result is not replayed
        // to the next instance of this screen, and only then unregisters.
        super.onDestroy();
        /**
         * 粘性事件的移除
         */
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 绑定并且响应EventBus事件
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(WxEvent event) {
        //微信支付 回调
        if (event.getType() == 3) {
            // Only type 3 events are treated as payment results. On ERR_OK the toast runs for 1200
            // ms and the screen finishes after the same delay; cancel and common errors only toast
            // and leave the screen open, and any other code is ignored.
            switch (event.getErrCode()) {
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtils.makeText(context, "支付成功", R.mipmap.chenggong).show(1200);
                    /**
                     * 微信支付成功
                     */
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            finish();
                        }
                    }, 1200);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.makeText(context, "取消支付", R.mipmap.shibai).show(1200);
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    ToastUtils.makeText(context, "支付失败", R.mipmap.shibai).show(1200);
                    break;
                default:
                    break;
            }
        }
    }
}
