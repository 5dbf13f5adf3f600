/*
 * Presenter that carries an activity's order actions to the server and passes the results back:
 * uploading a mailing-proof image and then submitting it, manual signing, cancelling an order, and
 * loading policy-holder, money and insurer-address details. Most requests build a parameter map,
 * sign it with AppUtils.getEncrypt, store the result under "signature", and enqueue a Retrofit
 * call whose callback branches on the result code. Code 0 usually hands data to activity.onEvent2
 * with a tag number, 10000 logs the user out with the server message, and most other codes show a
 * failure toast. uploadImage and submitMailProof share the loadingDialog field, so an upload and
 * the submission that follows it run under one loading spinner. The rest are UI helpers for a
 * refund popup, a fade toggle for a proof grid, and the image browser.
 */
package com.ixrinia.yjb.presenter;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.application.App;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.base.LoginRedirect;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.bean.HandSignBean;
import com.ixrinia.yjb.model.bean.InsuranceCompAddBean;
import com.ixrinia.yjb.model.bean.Letter_InfoBean;
import com.ixrinia.yjb.model.bean.MoneyDetailBean;
import com.ixrinia.yjb.model.bean.MyApplyDetailBean;
import com.ixrinia.yjb.model.bean.ResponseInfo;
import com.ixrinia.yjb.model.bean.UploadBean;
import com.ixrinia.yjb.ui.activity.ImageBrowseActivity;
import com.ixrinia.yjb.ui.activity.backletter_apply.SignPolicyActivity;
import com.ixrinia.yjb.ui.activity.login_regist.LoginBindPhoneActivity;
import com.ixrinia.yjb.ui.activity.order.RefundMoneyActivity;
import com.ixrinia.yjb.ui.costumview.LoadingDialog;
import com.ixrinia.yjb.ui.costumview.NoScrollGridView;
import com.ixrinia.yjb.utils.AlertDialogUtil;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.LogUtil;
import com.ixrinia.yjb.utils.PhotoUtils;
import com.ixrinia.yjb.utils.SPUtil;
import com.ixrinia.yjb.utils.ToastUtils;
import com.ixrinia.yjb.utils.ViewUitls;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderPresenter extends LoginRedirect {
    /**
     * Shared by uploadImage and submitMailProof. Null means no dialog is active. Every dismiss
     * path resets it to null, so the next upload creates and shows a new one.
     */
    private LoadingDialog loadingDialog;

    public OrderPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * Wraps a plain string as a text/plain body so it can sit in the multipart part map next to
     * the file part.
     */
    private RequestBody createTextBody(String charSequence) {
        return RequestBody.create(MediaType.parse("text/plain"), charSequence);
    }

    //显示警告消息
    private void showWarningDialog(String message) {
        // Shows a dialog whose OK button only closes it. handSign uses it for result 22100, so the
        // server message stays on screen until the user confirms it.
        final AlertDialogUtil util = new AlertDialogUtil(activity);
        util.showDialog("温馨提示", message, null, false);
        util.setDialogPositiveButtonListener(new AlertDialogUtil.DialogPositiveButtonListener() {
            @Override
            public void onOkClick(AlertDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    //上传寄送凭证图片
    public void uploadImage(Uri uri, String type, final Map<String, Object> stringObjectMap) {
        // An existing dialog is shown again without setting its message a second time. A new one
        // gets the submitting message first.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(activity);
            loadingDialog.setMessageAndIcon("正在提交中...", 1);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // When the Uri cannot be turned into a file, no request is sent and the branch at the end
        // only closes the dialog.
        File file = PhotoUtils.uriToFile(uri, activity);
        if (file != null) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            // The part map keeps its keys sorted. action_type and terminal are always sent, and
            // encrypt_str is added only when a value is stored.
            Map<String, RequestBody> param = new TreeMap<>();
            param.put("action_type", createTextBody(type));
            param.put("terminal", createTextBody(AppUtils.getTerminal()));
            // Read from SPUtil storage. When it is null, the part is left out rather than sent
            // empty.
            String encryptStr = SPUtil.getString("encrypt_str");
            if (encryptStr != null) {
                param.put("encrypt_str", createTextBody(encryptStr));
            }
            NetworkManager.getApi().uploadFile(filePart, param).enqueue(new Callback<UploadBean>() {
                @Override
                public void onFailure(Call<UploadBean> call, Throwable t) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    ToastUtils.makeText(activity, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
                    Log.e("tag", "uploadImg---onFailure: " + t.getLocalizedMessage());
                }

                @Override
                public void onResponse(Call<UploadBean> call, Response<UploadBean> response) {
                    UploadBean bean = response.body();
                    // The dialog closes on a missing body or any non-zero result. On result 0 it
                    // stays open, because submitMailProof carries on and closes it in its own
                    // callbacks.
                    if (bean == null || bean.getResult() != 0) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                    }
                    if (bean != null) {
                        switch (bean.getResult()) {
                            case 0:
                                // file_id must be added before the signature is computed, so that
                                // the signature covers it. For example, a caller map holding id
                                // gains file_id, is signed over both keys, and is then passed on
                                // to submitMailProof.
                                String fileId = bean.getData().getFile_id();
                                stringObjectMap.put("file_id", fileId);
                                String mediaSignature = AppUtils.getEncrypt(stringObjectMap);
                                stringObjectMap.put("signature", mediaSignature);
                                submitMailProof(stringObjectMap);
                                break;
                            case 10000:
                                activity.logoutWithMessage(bean.getRes_info());
                                break;
                            default:
                                ToastUtils.makeText(activity, bean.getRes_info(), R.mipmap.shibai).show();
                                break;
                        }
                        Log.e("tag", "uploadImg---onResponse: " + bean.getRes_info());
                    } else {
                        ToastUtils.makeText(activity, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
                    }
                }
            });
        } else if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    //手动签发
    public void handSign(final Letter_InfoBean bean, final AlertDialog dialog, final String type) {
        // Signs a map of id and type, built on the application context. On result 0, type "1"
        // opens SignPolicyActivity with the bean and tag "1", and type "2" copies the returned URL
        // to the clipboard. Any other type only closes the caller's dialog.
        final Map<String, Object> mapHand = AppUtils.getTreeMap(App.getInstance());
        mapHand.put("id", bean.getId());
        mapHand.put("type", type);
        String signHand = AppUtils.getEncrypt(mapHand);
        mapHand.put("signature", signHand);
        NetworkManager.getApi().hand_sign(mapHand).enqueue(new Callback<HandSignBean>() {
            @Override
            public void onFailure(Call<HandSignBean> call, Throwable t) {
                dialog.dismiss();
                ToastUtils.makeText(activity, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
            }

            @Override
            public void onResponse(Call<HandSignBean> call, Response<HandSignBean> response) {
                HandSignBean handSignBean = response.body();
                if (handSignBean != null) {
                    // The caller's dialog is closed here once a body is parsed, and in onFailure
                    // on a network error.
                    dialog.dismiss();
                    switch (handSignBean.getResult()) {
                        case 0:
                            // A String switch compares with equals, so only the exact values "1"
                            // and "2" match.
                            switch (type) {
                                case "1":
                                    Intent intent = new Intent(activity, SignPolicyActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("bean", bean);
                                    bundle.putString("tag", "1");
                                    intent.putExtras(bundle);
                                    activity.startActivity(intent);
                                    break;
                                case "2":
                                    String url = handSignBean.getData();
                                    AppUtils.CopyToClipboard(App.getInstance(), url);
                                    // The success toast is kept for 2000 so the user can read that
                                    // the link was copied.
                                    ToastUtils.makeText(activity, activity.getString(R.string.sign_copy_msg), R.mipmap.chenggong).show(2000);
                                    break;
                            }
                            break;

                        case 10000:
                            activity.logoutWithMessage(handSignBean.getRes_info());
                            break;
                        // Result 22100 uses a modal warning instead of a toast, so the message
                        // needs an explicit OK.
                        case 22100:
                            showWarningDialog(handSignBean.getRes_info());
                            break;
                        default:
                            ToastUtils.makeText(activity, handSignBean.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                    Log.e("tag", "hand_sign--------onResponse: " + handSignBean.getRes_info());
                }
            }
        });
    }

    //弹出退款提出框
    public void showRefundPopup(final Letter_InfoBean bean, View view) {
        // Dims the activity to 0.5 alpha while the refund prompt is open. The dismiss listener
        // brings it back to 1.0 on every close path, whether through the close button or the
        // confirm button.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.tuikuan_pop_view, null, false);
        final PopupWindow pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewUitls.setBackgroundAlpha(activity, 0.5f);
        pop.setBackgroundDrawable(new BitmapDrawable());
        // With outside touches disabled, tapping beside the popup does not close it. The user has
        // to go through the close or confirm button.
        pop.setOutsideTouchable(false);
        pop.setFocusable(false);
        pop.setTouchable(true);
        pop.setAnimationStyle(R.style.popwin_bottom_anim_style);
        pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // The listener is attached after showAtLocation, which still works because it is only
        // called on dismissal.
        pop.setOnDismissListener(new PopupDismissListener());
        contentView.findViewById(R.id.iv_close).setOnClickListener(v -> pop.dismiss());
        // Confirm opens RefundMoneyActivity with the bean and then dismisses the popup, which also
        // restores the background alpha.
        contentView.findViewById(R.id.bt_ok).setOnClickListener(v -> {
            Intent intent = new Intent(activity, RefundMoneyActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", bean);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            pop.dismiss();
        });
    }

    //显示隐藏网格布局
    public void toggleGridVisibility(NoScrollGridView gridView, TextView pingzheng, int size) {
        // Picks one of three cases. A VISIBLE grid with size 3 fades out and its label reads tosee
        // in blue. A GONE grid with size 3 fades in and its label reads hide. A size of 0 or less,
        // or an INVISIBLE grid, fades out and turns the label gray and disabled, leaving its text
        // unchanged.
        boolean state;
        int color;
        int isVisibility = gridView.getVisibility();
        if (isVisibility == View.VISIBLE && size > 0) {
            state = true;
            color = R.color.blue_def_color;
            pingzheng.setText(R.string.tosee);
            QMUIViewHelper.fadeOut(gridView, 500, null, true); //隐藏
        } else if (isVisibility == View.GONE && size > 0) {
            state = true;
            color = R.color.blue_def_color;
            pingzheng.setText(R.string.hide);
            QMUIViewHelper.fadeIn(gridView, 500, null, true); //显示
        } else {
            state = false;
            color = R.color.gray_aaa;
            QMUIViewHelper.fadeOut(gridView, 500, null, true);//隐藏
        }
        // The label is enabled only when there are items to show, so a tap on an empty proof list
        // does nothing.
        pingzheng.setEnabled(state);
        pingzheng.setTextColor(activity.getResources().getColor(color));
    }

    //订单取消
    public void cancelOrder(String letterId, String remark) {
        // The remark is URL-encoded before signing, so the signature is computed over the encoded
        // text that is actually sent.
        Map<String, Object> objectMap = AppUtils.getTreeMap(activity);
        objectMap.put("id", letterId);
        objectMap.put("remark", AppUtils.URLEncoderString(remark));
        String signature = AppUtils.getEncrypt(objectMap);
        objectMap.put("signature", signature);
        NetworkManager.getApi().cancel_order(objectMap).enqueue(new Callback<ResponseInfo>() {
            @Override
            public void onFailure(Call<ResponseInfo> call, Throwable t) {
                ToastUtils.makeText(activity, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
                Log.e("tag", "netOrderCancel---onFailure: " + t.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call<ResponseInfo> call, Response<ResponseInfo> response) {
                ResponseInfo infoDetailsBean = response.body();
                if (infoDetailsBean != null) {
                    switch (infoDetailsBean.getResult()) {
                        case 0:
                            ToastUtils.makeText(activity, infoDetailsBean.getRes_info(), R.mipmap.chenggong).show(1200);
                            // Tag 3 passes the whole ResponseInfo rather than a data payload, so
                            // the activity receives the response itself for a cancellation.
                            activity.onEvent2(infoDetailsBean, 3);
                            break;
                        case 10000:
                            activity.logoutWithMessage(infoDetailsBean.getRes_info());
                            break;
                        default:
                            ToastUtils.makeText(activity, infoDetailsBean.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                    Log.e("tag", "netOrderCancel---onResponse: " + infoDetailsBean.getRes_info());
                }
            }
        });
    }

    //图片浏览
    public void openImageBrowser(List<String> imageList, int currentItem) {
        // The list is copied into an ArrayList because Bundle.putStringArrayList only accepts that
        // type. "index" tells the browser which image to open first.
        Intent intent = new Intent(activity, ImageBrowseActivity.class);
        Bundle bundle = new Bundle();
        ArrayList<String> imgs = new ArrayList<>();
        assert imageList != null;
        imgs.addAll(imageList);
        bundle.putStringArrayList("imageList", imgs);
        bundle.putInt("index", currentItem);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    //提交寄送凭证
    public void submitMailProof(Map<String, Object> param) {
        // Sends the map as given without signing it again. It therefore expects a map that is
        // already signed, as uploadImage builds it, including file_id.
        NetworkManager.getApi().upMailProof(param).enqueue(new Callback<ResponseInfo>() {
            @Override
            public void onFailure(Call<ResponseInfo> call, Throwable t) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                ToastUtils.makeText(activity, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
                Log.e("tag", "netUpMailProof---onFailure: " + t.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call<ResponseInfo> call, Response<ResponseInfo> response) {
                ResponseInfo infoDetailsBean = response.body();
                // The shared dialog is closed before the body is checked, so it also closes when
                // the body is null.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                if (infoDetailsBean != null) {
                    switch (infoDetailsBean.getResult()) {
                        case 0:  //成功
                            ToastUtils.makeText(activity, infoDetailsBean.getRes_info(), R.mipmap.chenggong).show(1200);
                            // Tag 2 tells the activity that this response came from a proof
                            // submission.
                            activity.onEvent2(infoDetailsBean, 2);
                            break;
                        case 10000:
                            activity.logoutWithMessage(infoDetailsBean.getRes_info());
                            break;
                        default:
                            ToastUtils.makeText(activity, infoDetailsBean.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                    Log.e("tag", "netUpMailProof---onResponse: " + infoDetailsBean.getRes_info());
                }
            }
        });
    }

    //获取投保人信息
    public void loadPolicyHolderDetail(String id) {
        // Every parsed body first goes to activity.showContent with its res_info, whatever the
        // result. Data reaches onEvent2 with tag 0 only on result 0.
        Map<String, Object> objectMap = AppUtils.getTreeMap(activity);
        objectMap.put("id", id);
        String signature = AppUtils.getEncrypt(objectMap);
        objectMap.put("signature", signature);
        NetworkManager.getApi().policyHolderDetail(objectMap).enqueue(new Callback<MyApplyDetailBean>() {
            @Override
            public void onFailure(Call<MyApplyDetailBean> call, Throwable t) {
                LogUtil.e("tag", "onFailure " + t.getLocalizedMessage());
                ToastUtils.makeText(activity, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
            }

            @Override
            public void onResponse(Call<MyApplyDetailBean> call, Response<MyApplyDetailBean> response) {
                MyApplyDetailBean myApplyDetailBean = response.body();
                if (myApplyDetailBean != null) {
                    activity.showContent(myApplyDetailBean.getRes_info());
                    switch (myApplyDetailBean.getResult()) {
                        case 0:
                            activity.onEvent2(myApplyDetailBean.getData(), 0);
                            break;
                        case 10000:
                            // This calls the logoutWithMessage inherited from LoginRedirect, not
                            // the activity's own method as the other requests do.
                            logoutWithMessage(myApplyDetailBean.getRes_info());
                            break;
                        default:
                            ToastUtils.makeText(activity, myApplyDetailBean.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                }
            }
        });
    }

    //加载钱款详情
    public void loadMoneyDetails(String id) {
        // On result 0 with null data nothing is delivered and no toast appears. Data goes to
        // onEvent2 with tag 4 only when it is present.
        Map<String, Object> objectMap = AppUtils.getTreeMap(activity);
        objectMap.put("id", id);
        String signature = AppUtils.getEncrypt(objectMap);
        objectMap.put("signature", signature);
        NetworkManager.getApi().money_details(objectMap).enqueue(new Callback<MoneyDetailBean>() {
            @Override
            public void onFailure(Call<MoneyDetailBean> call, Throwable t) {
                // A network failure here only shows a toast and writes no log.
                ToastUtils.makeText(activity, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
            }

            @Override
            public void onResponse(Call<MoneyDetailBean> call, Response<MoneyDetailBean> response) {
                MoneyDetailBean moneyDetailBean = response.body();
                if (moneyDetailBean != null) {
                    switch (moneyDetailBean.getResult()) {
                        case 0:
                            if (moneyDetailBean.getData() != null) {
                                activity.onEvent2(moneyDetailBean.getData(), 4);
                            }
                            break;
                        case 10000:
                            logoutWithMessage(moneyDetailBean.getRes_info());
                            break;
                        default:
                            ToastUtils.makeText(activity, moneyDetailBean.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                }
            }
        });
    }

    //加载公司地址
    public void loadCompanyAddress(String id) {
        // The id is sent under the key gc_id, and the signature covers that key name.
        Map<String, Object> objectMap = AppUtils.getTreeMap(activity);
        objectMap.put("gc_id", id);
        String signature = AppUtils.getEncrypt(objectMap);
        objectMap.put("signature", signature);
        NetworkManager.getApi().getCompanyAddress(objectMap).enqueue(new Callback<InsuranceCompAddBean>() {
            @Override
            public void onFailure(Call<InsuranceCompAddBean> call, Throwable t) {
                ToastUtils.makeText(activity, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
                Log.e("tag", "netCompanyAddress onFailure: " + t.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call<InsuranceCompAddBean> call, Response<InsuranceCompAddBean> response) {
                InsuranceCompAddBean insuranceCompAddBean = response.body();
                if (insuranceCompAddBean != null) {
                    switch (insuranceCompAddBean.getResult()) {
                        case 0:
                            InsuranceCompAddBean.DataBean data = insuranceCompAddBean.getData();
                            if (data != null) {
                                // Tag 1 marks the payload as the insurer address. A null data
                                // object on success is dropped without notice.
                                activity.onEvent2(data, 1);
                            }
                            break;
                        // Shows the server message for 1200, then opens the phone-binding screen
                        // after 1200 ms, so the screen appears just as the toast ends.
                        case -10001:
                            ToastUtils.makeText(activity, insuranceCompAddBean.getRes_info(), R.mipmap.shibai).show(1200);
                            new Handler().postDelayed(() -> {
                                Intent intent = new Intent(activity, LoginBindPhoneActivity.class);
                                activity.startActivity(intent);
                            }, 1200);
                            break;
                        case 10000:
                            activity.logoutWithMessage(insuranceCompAddBean.getRes_info());
                            break;
                        default:
                            ToastUtils.makeText(activity, insuranceCompAddBean.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                    Log.e("tag", "netCompanyAddress onResponse: " + insuranceCompAddBean.getRes_info());
                }
            }
        });
    }

    /**
     * Resets the window alpha to 1.0, undoing the 0.5 dimming applied by showRefundPopup,
     * whichever button closed the popup.
     */
    private class PopupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            //当弹窗销毁时，背景恢复1.0f
            ViewUitls.setBackgroundAlpha(activity, 1.0f);
        }
    }
}
