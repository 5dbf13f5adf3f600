/*
 * Backs a list tab of letter applications. It pages the list, uploads a mail-proof photo and then
 * submits it, asks for a hand sign or a copy of the letter text, cancels an order, loads an
 * insurance company address, and shows a refund popup. Each request starts from the common map of
 * AppUtils.getTreeMap, adds its own fields and a signature, and is enqueued with Retrofit. Results
 * reach the fragment through onEvent with a code: 0 for list data, 1 for the address, 2 for a
 * submitted proof, 3 for a cancelled order, and 100 or 10000 for other list results. uploadImage
 * and submitMailProof share one loading dialog across their two chained requests.
 */
package com.ixrinia.yjb.presenter;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.application.App;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.bean.HandSignBean;
import com.ixrinia.yjb.model.bean.InsuranceCompAddBean;
import com.ixrinia.yjb.model.bean.Letter_InfoBean;
import com.ixrinia.yjb.model.bean.MyApplyListBean;
import com.ixrinia.yjb.model.bean.ResponseInfo;
import com.ixrinia.yjb.model.bean.UploadBean;
import com.ixrinia.yjb.ui.activity.backletter_apply.SignPolicyActivity;
import com.ixrinia.yjb.ui.activity.order.RefundMoneyActivity;
import com.ixrinia.yjb.ui.costumview.LoadingDialog;
import com.ixrinia.yjb.ui.fragment.apply.BaseApplyStatusFragment;
import com.ixrinia.yjb.utils.AlertDialogUtil;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.PhotoUtils;
import com.ixrinia.yjb.utils.SPUtil;
import com.ixrinia.yjb.utils.ToastUtils;
import com.ixrinia.yjb.utils.ViewUitls;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplyStatusPresenter {

    /**
     * Host fragment. It supplies the Activity for maps, dialogs and toasts, and receives results
     * through onEvent, showContent and showError.
     */
    private BaseApplyStatusFragment fragment;
    /**
     * Fixed page size, sent as the show parameter of every list request and exposed through
     * getPageSize.
     */
    private int pageSize = 10;
    /**
     * Uses the runtime simple class name, so a subclass logs under its own name.
     */
    private String tag = getClass().getSimpleName();
    /**
     * Loading dialog for the proof upload chain. It is created in uploadImage, and either
     * uploadImage's callbacks or submitMailProof's callbacks close it and set it back to null.
     */
    private LoadingDialog loadingDialog;
    /**
     * Becomes true the first time a list response returns -10001. Nothing in this class sets it
     * back to false.
     */
    private boolean errorShown = false;
    /**
     * Stays 0 until the first list response arrives.
     */
    private int refreshType;

    public ApplyStatusPresenter(BaseApplyStatusFragment fragment) {
        this.fragment = fragment;
    }

    private RequestBody createTextBody(String descriptionString) {
        return RequestBody.create(MediaType.parse("text/plain"), descriptionString);
    }

    /**
     * Shows a notice dialog with the server message. Its positive button only closes it. It is
     * used when hand signing returns 22100.
     */
    private void showWarningDialog(String msg) {
        AlertDialogUtil alertDialogUtil = new AlertDialogUtil(fragment.getActivity());
        alertDialogUtil.showDialog("温馨提示", msg, null, false);
        alertDialogUtil.setDialogPositiveButtonListener(new AlertDialogUtil.DialogPositiveButtonListener() {
            @Override
            public void onOkClick(AlertDialog alertDialog) {
                alertDialog.dismiss();
            }
        });
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * 加载保单列表
     */
    public void loadApplyList(int page, String status, int refreshType, String keyWord) {
        Map<String, Object> treeMap = AppUtils.getTreeMap(fragment.getActivity());

        // p carries the page number exactly as the caller passes it, and show carries the fixed
        // size. For example, page 2 is sent as p=2 and show=10.
        treeMap.put("p", String.valueOf(page));
        treeMap.put("show", String.valueOf(pageSize));
        treeMap.put("status", status);
        // A null or empty keyword leaves search_val out of both the request and the signature
        // input. A non-empty keyword is URL-encoded before it is signed.
        if (keyWord != null && !keyWord.equals("")) {
            treeMap.put("search_val", AppUtils.URLEncoderString(keyWord));
        }
        // The signature is computed from the map before the signature key is put. Every field
        // above is therefore part of the getEncrypt input.
        String signature = AppUtils.getEncrypt(treeMap);
        treeMap.put("signature", signature);
            Call<MyApplyListBean> call = NetworkManager.getApi().policyHolderList(treeMap);
            call.enqueue(new Callback<MyApplyListBean>() {
                @Override
                public void onResponse(Call<MyApplyListBean> call, Response<MyApplyListBean> response) {
                    MyApplyListBean bean = response.body();
                    // showContent runs for every response, including a null body, before the
                    // result is examined.
                    fragment.showContent();
                    // The refreshType of the last answered list request, which getRefreshType
                    // returns.
                    ApplyStatusPresenter.this.refreshType = refreshType;
                    if (bean != null) {
                        switch (bean.getResult()) {
                            case -10001:
                                if (!errorShown) {
                                }
                                errorShown = true;
                                break;

                            case 0:
                                MyApplyListBean.DataBean data = bean.getData();
                                // A success without data notifies the fragment of nothing.
                                if (data != null) {
                                    fragment.onEvent(data, 0);
                                }
                                break;
                            case 10000:
                                // For result 10000 the list hands the whole bean to the fragment
                                // under code 100, instead of calling logoutWithMessage as the
                                // other requests do.
                                fragment.onEvent(bean, 100);
                                break;

                            default:
                                // Any other result sends a null payload under code 10000, so the
                                // fragment's handler for this code must accept null.
                                fragment.onEvent(null, 10000);
                                break;
                        }
                    } else {
                        // A null body is only logged. The fragment already received showContent
                        // above and gets no onEvent.
                        Log.e(tag, "onResponse: " + response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<MyApplyListBean> call, Throwable t) {
                    // A transport failure shows the error state. Unlike any response, it leaves
                    // refreshType at its previous value.
                    fragment.showError();
                    Log.e(tag, "onFailure: " + t.getLocalizedMessage());
                }
            });

    }

    /**
     * 提交回函照片
     *
     * @param uri_image 图片
     * @param actionType 类型
     * @param treeMap 保单信息
     */
    public void uploadImage(Uri uri_image, String actionType, Map<String, Object> treeMap) {
        // One dialog is reused across uploads. It is closed by submitMailProof once a body arrives,
        // by either onFailure, or when no file or file id is obtained. Closing also drops the
        // field, so the next upload builds a new dialog.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(fragment.getActivity());
            // The message and icon are set only when the dialog is created. A reused dialog is
            // shown again as it was.
            loadingDialog.setMessageAndIcon("正在提交中...", 1);
            loadingDialog.show();
        }else {
            loadingDialog.show();
        }
        // On success the file goes out as the part named file, with the form fields below as
        // separate text parts.
        File file = PhotoUtils.uriToFile(uri_image, fragment.getActivity());
        if (file != null) {
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            Map<String, RequestBody> map = new TreeMap<>();
            // The fields go into a TreeMap, so the parts are added in key order. encrypt_str is
            // included only when a stored value exists.
            map.put("action_type", createTextBody(actionType));
            map.put("terminal", createTextBody(AppUtils.getTerminal()));
            String encrypt_str = SPUtil.getString("encrypt_str");
            if (encrypt_str != null)
                map.put("encrypt_str", createTextBody(encrypt_str));
            Call<UploadBean> call = NetworkManager.getApi().uploadFile(body, map);
            call.enqueue(new Callback<UploadBean>() {
                @Override
                public void onResponse(Call<UploadBean> call, Response<UploadBean> response) {
                    UploadBean bean = response.body();
                    // Closes the dialog here for a null body or any non-zero result. For result 0
                    // it stays open while submitMailProof runs, and that method closes it.
                    if ((bean == null || bean.getResult() != 0) && loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    if (bean != null) {
                        switch (bean.getResult()) {
                            case 0:
                                UploadBean.DataBean data = bean.getData();
                                String file_id = data.getFile_id();

                                // The caller's map is changed in place. file_id is put before
                                // getEncrypt runs, so it is covered by the signature, and then the
                                // signature itself is added.
                                treeMap.put("file_id", file_id);
                                String signature = AppUtils.getEncrypt(treeMap);
                                treeMap.put("signature", signature);
                                submitMailProof(treeMap);
                                break;
                            case 10000:
                                fragment.logoutWithMessage(bean.getRes_info());
                                break;
                            default:
                                ToastUtils.makeText(fragment.getActivity(), bean.getRes_info(), R.mipmap.shibai).show(1200);
                                break;
                        }
                        Log.e(tag, "uploadImg---onResponse: " + bean.getRes_info());
                    } else {
                        // A null body gets a generic network toast. The dialog was already closed
                        // by the check above.
                        ToastUtils.makeText(fragment.getActivity(), "网络君走神了，请稍后再试", R.mipmap.shibai).show();
                    }
                }

                @Override
                public void onFailure(Call<UploadBean> call, Throwable t) {

                    // A failed upload closes the dialog and logs the cause. No toast is shown.
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    Log.e(tag, "uploadImg---onFailure: " + t.getLocalizedMessage());
                }
            });

        } else {
            // When no file can be made from the Uri, the dialog opened above is closed and
            // cleared, and no request is sent.
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 手签邮件代寄律信函,复制代寄信函，获取律信函地址和编号
     */
    public void handSign(Letter_InfoBean bean, AlertDialog alertDialog, String type) {
        // Builds the common map from the application instance, whereas the other methods here use
        // the fragment's activity.
        Map<String, Object> map = AppUtils.getTreeMap(App.getInstance());
        map.put("id", bean.getId());
        map.put("type", type);//1、手签2、复制代寄
        String sign = AppUtils.getEncrypt(map);
        map.put("signature", sign);
        Call<HandSignBean> call = NetworkManager.getApi().hand_sign(map);
        call.enqueue(new Callback<HandSignBean>() {
            @Override
            public void onResponse(Call<HandSignBean> call, Response<HandSignBean> response) {
                HandSignBean signBean = response.body();
                if (signBean != null) {
                    // The caller's dialog is closed as soon as any body arrives, and in onFailure.
                    // If the body is null, it stays open.
                    alertDialog.dismiss();
                    switch (signBean.getResult()) {
                        case 0:
                            // type picks the follow-up on success: "1" opens the signing screen
                            // with the letter bean and tag "1", and "2" copies the returned data
                            // to the clipboard. Any other value does nothing further.
                            switch (type) {
                                case "1"://跳转至律信函签名页面
                                    Intent intent = new Intent(fragment.getActivity(), SignPolicyActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("bean", bean);
                                    bundle.putString("tag", "1");
                                    intent.putExtras(bundle);
                                    fragment.startActivity(intent);
                                    break;
                                case "2"://复制粘贴板
                                    String data = signBean.getData();
                                    AppUtils.CopyToClipboard(App.getInstance(), data);
                                    ToastUtils.makeText(fragment.getActivity(), fragment.getString(R.string.sign_copy_msg), R.mipmap.chenggong).show(2000);
                                    break;
                            }
                            break;
                        case 10000:
                            fragment.logoutWithMessage(signBean.getRes_info());
                            break;

                        // Result 22100 shows the server message in a dialog instead of a toast.
                        case 22100:
                            showWarningDialog(signBean.getRes_info());
                            break;

                        default:
                            ToastUtils.makeText(fragment.getActivity(), signBean.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                    Log.e(tag, "hand_sign--------onResponse: " + signBean.getRes_info());
                }
            }

            @Override
            public void onFailure(Call<HandSignBean> call, Throwable t) {
                alertDialog.dismiss();
                ToastUtils.makeText(fragment.getActivity(), "网络君走神了，请稍后再试", R.mipmap.shibai).show();
            }
        });
    }

    /**
     * 申请退款弹窗
     */
    public void showRefundPopup(Letter_InfoBean bean, View anchor) {
        View popView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.tuikuan_pop_view, null, false);
        // -1 and -2 are the LayoutParams values MATCH_PARENT and WRAP_CONTENT, so the popup spans
        // the full width and is as tall as its content.
        PopupWindow window = new PopupWindow(popView, -1, -2);
        // The window is dimmed to half alpha before the popup shows. BackgroundResetListener sets
        // it back to full alpha on any dismissal.
        ViewUitls.setBackgroundAlpha(fragment.getActivity(), 0.5f);
        window.setBackgroundDrawable(new BitmapDrawable());
        // Outside touches do not dismiss the popup. It closes through its close button or the OK
        // button.
        window.setOutsideTouchable(false);
        window.setFocusable(false);
        window.setTouchable(true);
        window.setAnimationStyle(R.style.popwin_bottom_anim_style);
        window.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        window.setOnDismissListener(new BackgroundResetListener());
        popView.findViewById(R.id.iv_close).setOnClickListener(v -> window.dismiss());
        popView.findViewById(R.id.bt_ok).setOnClickListener(v -> { //跳转至退款页面
            Intent intent = new Intent(fragment.getActivity(), RefundMoneyActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", bean);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
            // The popup is dismissed after the refund screen starts, which also restores the
            // background alpha through the dismiss listener.
            window.dismiss();
        });
    }

    public int getRefreshType() {
        return refreshType;
    }

    /**
     * 重置背景
     */
    private class BackgroundResetListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // Sets the activity window back to full alpha, undoing the 0.5 applied in
            // showRefundPopup.
            ViewUitls.setBackgroundAlpha(fragment.getActivity(), 1f);
        }
    }

    public void loadCompanyAddress(String gc_id) {
        Map<String, Object> treeMap = AppUtils.getTreeMap(fragment.getActivity());
        // The company id is added to the common map and then signed, following the same order as
        // the other requests.
        treeMap.put("gc_id", gc_id);
        String signature = AppUtils.getEncrypt(treeMap);
        treeMap.put("signature", signature);
        Call<InsuranceCompAddBean> call = NetworkManager.getApi().getCompanyAddress(treeMap);
        call.enqueue(new Callback<InsuranceCompAddBean>() {
            @Override
            public void onResponse(Call<InsuranceCompAddBean> call, Response<InsuranceCompAddBean> response) {
                InsuranceCompAddBean bean = response.body();
                if (bean != null) {
                    switch (bean.getResult()) {
                        case -10001:
                            // Here -10001 asks the fragment for a bind-phone tip. The list
                            // callback handles the same code only by setting errorShown.
                            fragment.showBindPhoneTip(bean.getRes_info());
                            break;
                        case 0:
                            InsuranceCompAddBean.DataBean data = bean.getData();
                            if (data != null) {
                                // Address data goes to the fragment under code 1. A success
                                // without data notifies nothing.
                                fragment.onEvent(data, 1);
                            }
                            break;
                        case 10000:
                            fragment.logoutWithMessage(bean.getRes_info());
                            break;
                        default:
                            ToastUtils.makeText(fragment.getActivity(), bean.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                    Log.e(tag, "netCompanyAddress onResponse: " + bean.getRes_info());
                }
            }

            @Override
            public void onFailure(Call<InsuranceCompAddBean> call, Throwable t) {
                // A transport failure shows the fragment's error state, the same as a failed list
                // request.
                fragment.showError();
                Log.e(tag, "netCompanyAddress onFailure: " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * 撤单
     */
    public void cancelOrder(String order_id, String cancel_msg) {
        Map<String, Object> treeMap = AppUtils.getTreeMap(fragment.getActivity());
        treeMap.put("id", order_id);
        // The remark is URL-encoded before signing, so both the signature input and the sent value
        // hold the encoded text.
        treeMap.put("remark", AppUtils.URLEncoderString(cancel_msg));
        String signature = AppUtils.getEncrypt(treeMap);
        treeMap.put("signature", signature);
        Call<ResponseInfo> call = NetworkManager.getApi().cancel_order(treeMap);
        call.enqueue(new Callback<ResponseInfo>() {
            @Override
            public void onResponse(Call<ResponseInfo> call, Response<ResponseInfo> response) {

                ResponseInfo info = response.body();
                if (info != null) {
                    switch (info.getResult()) {
                        case 0:
                            ToastUtils.makeText(fragment.getActivity(), info.getRes_info(), R.mipmap.chenggong).show(1200);
                            // After the success toast, the fragment gets the response under code
                            // 3.
                            fragment.onEvent(info, 3);
                            break;
                        case 10000:
                            fragment.logoutWithMessage(info.getRes_info());
                            break;
                        default:
                            ToastUtils.makeText(fragment.getActivity(), info.getRes_info(), R.mipmap.shibai).show(2000);
                            break;
                    }
                    Log.e(tag, "netOrderCancel---onResponse: " + info.getRes_info());
                }
            }

            @Override
            public void onFailure(Call<ResponseInfo> call, Throwable t) {
                // A failed cancel is only logged, and the user sees no message.
                Log.e(tag, "netOrderCancel---onFailure: " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * 保单人提交回执
     */
    public void submitMailProof(Map<String, Object> treeMap) {
        // Sends the map as given and adds no fields or signature. uploadImage calls it with a map
        // that already holds file_id and its signature.
        Call<ResponseInfo> call = NetworkManager.getApi().upMailProof(treeMap);
        call.enqueue(new Callback<ResponseInfo>() {
            @Override
            public void onResponse(Call<ResponseInfo> call, Response<ResponseInfo> response) {
                ResponseInfo info = response.body();

                if (info != null) {
                    // The shared dialog is closed only when a body arrives. With a null body it
                    // stays open and the field keeps the dialog.
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    switch (info.getResult()) {

                        case 0:
                            ToastUtils.makeText(fragment.getActivity(), info.getRes_info(), R.mipmap.chenggong).show(1200);
                            // After the success toast, the fragment gets the response under code
                            // 2.
                            fragment.onEvent(info, 2);
                            break;
                        case 10000:
                            fragment.logoutWithMessage(info.getRes_info());
                            break;
                        default:
                            ToastUtils.makeText(fragment.getActivity(), info.getRes_info(), R.mipmap.shibai).show(2000);
                            break;
                    }
                    Log.e(tag, "netUpMailProof---onResponse: " + info.getRes_info());
                }
            }

            @Override
            public void onFailure(Call<ResponseInfo> call, Throwable t) {
                // A failed submission closes and clears the shared dialog and only logs the cause.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                Log.e(tag, "netUpMailProof---onFailure: " + t.getLocalizedMessage());
            }
        });
    }
}
