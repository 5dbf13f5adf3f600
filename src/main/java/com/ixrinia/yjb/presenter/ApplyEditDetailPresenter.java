/*
 * Drives the apply edit screen. It loads the letter detail and the supplementary material count,
 * asks for camera and storage permissions before opening the album, uploads a picked image as
 * multipart form data, submits supplementary material, and opens the image browser. Each network
 * call is enqueued with Retrofit, so the method returns at once and the callback later hands the
 * parsed data to the activity. In every callback, result 0 forwards data, 10000 leads to
 * logoutWithMessage, and any other result shows the server message in a toast. A successful upload
 * also records the image Uri and action type, which the activity can read back through the
 * getters.
 */
package com.ixrinia.yjb.presenter;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.base.LoginRedirect;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.bean.FileBean;
import com.ixrinia.yjb.model.bean.MyApplyDetailBean;
import com.ixrinia.yjb.model.bean.ResponseInfo;
import com.ixrinia.yjb.model.bean.SupMaterialCountBean;
import com.ixrinia.yjb.model.bean.UploadBean;
import com.ixrinia.yjb.ui.activity.ImageBrowseActivity;
import com.ixrinia.yjb.ui.activity.my_apply.ApplyEditDetailActivity;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.LogUtil;
import com.ixrinia.yjb.utils.PhotoUtils;
import com.ixrinia.yjb.utils.SPUtil;
import com.ixrinia.yjb.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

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

/**
 * Presenter for the apply edit screen. Every request reports back through editActivity.onEvent2 with
 * a code for its source: 0 for the detail, 1 for the material count, 2 for an uploaded file and 3
 * for submitted material.
 */
public class ApplyEditDetailPresenter extends LoginRedirect {
    /**
     * Uri of the last image whose upload returned a file id. It is null until the first such
     * upload, and it is set only inside the upload callback.
     */
    private Uri imageUri;
    /**
     * Action type of the last successful upload. It is set together with imageUri, so both always
     * describe the same image.
     */
    private String actionType;
    /**
     * Created lazily on the first album request and reused for later requests.
     */
    private RxPermissions permissions;
    /**
     * The same object passed to the LoginRedirect constructor. It is kept with its concrete type
     * so the callbacks can call screen-specific methods such as onEvent2, showContent and
     * loadingDialog.
     */
    private ApplyEditDetailActivity editActivity;

    public ApplyEditDetailPresenter(ApplyEditDetailActivity act) {
        super(act);
        editActivity = act;

    }

    /**
     * Wraps a string as a text/plain request body. It is used for the plain form fields sent next
     * to the uploaded file.
     */
    private RequestBody createTextBody(String descriptionString) {
        return RequestBody.create(MediaType.parse("text/plain"), descriptionString);

    }

    public String getActionType() {
        return actionType;
    }

    /**
     * 调用拍照工具
     */
    public void pickAlbumImage(int indexCode) {

        if (permissions == null) {
            permissions = new RxPermissions(editActivity);
        }

        // With several permissions, RxPermissions emits one combined boolean, which is true only
        // when all three are granted. A single denial leads to the toast branch, and the album is
        // not opened.
        permissions.request(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe(granted -> {
            if (granted) {
                PhotoUtils.toAlbum(editActivity, 9, indexCode);
            } else {
                ToastUtils.makeText(editActivity, editActivity.getString(R.string.write_camera_permission_hint), R.mipmap.shibai).show();
                LogUtil.e("tag", "permission is denied");
            }
        });

    }

    /**
     * 保单人上传图片
     */
    public void uploadImage(Uri uri_image, String actionType) {
        // If the Uri cannot be turned into a file, the method sends nothing. No toast is shown and
        // no callback reaches the activity.
        File file = PhotoUtils.uriToFile(uri_image, editActivity);
        if (file != null) {
            RequestBody requestFile =
                    RequestBody.create(
                            MediaType.parse("multipart/form-data"), file);
            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            // add another part within the multipart request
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
                    // body() is null for a non-2xx HTTP response. In that case nothing is shown
                    // and onEvent2 is not called.
                    UploadBean bean = response.body();
                    if (bean != null) {
                        switch (bean.getResult()) {
                            case 0:
                                UploadBean.DataBean data = bean.getData();
                                if (data != null) {
                                    String file_id = data.getFile_id();
                                    FileBean fileBean = new FileBean();
                                    fileBean.setFile_id(file_id);
                                    fileBean.setAction_type(String.valueOf(actionType));
                                    // These fields are written only on this path. After a failed
                                    // upload, getImageUri and getActionType still return the
                                    // previous successful image.
                                    imageUri = uri_image;
                                    ApplyEditDetailPresenter.this.actionType = actionType;
                                    editActivity.onEvent2(fileBean, 2);
                                } else {
                                    // A success result without data is reported like an error,
                                    // using the server message.
                                    ToastUtils.makeText(editActivity, bean.getRes_info(), R.mipmap.shibai).show(1200);
                                }
                                break;
                            case 10000:
                                // This calls the activity's logoutWithMessage. The other requests
                                // in this class call the presenter's own method inherited from
                                // LoginRedirect.
                                editActivity.logoutWithMessage(bean.getRes_info());
                                break;
                            default:
                                ToastUtils.makeText(editActivity, bean.getRes_info(), R.mipmap.shibai).show(1200);
                                break;
                        }
                        Log.e("tag", "uploadImg---onResponse: " + bean.getRes_info());
                    }
                }

                @Override
                public void onFailure(Call<UploadBean> call, Throwable t) {
                    // A failed upload closes and clears the activity's loading dialog so it does
                    // not stay on screen. onResponse does not touch the dialog.
                    if (editActivity.loadingDialog != null) {
                        editActivity.loadingDialog.dismiss();
                        editActivity.loadingDialog = null;
                    }
                    ToastUtils.makeText(editActivity, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
                    Log.e("tag", "uploadImg---onFailure: " + t.getLocalizedMessage());
                }
            });

        }
    }

    /**
     * 打开图片查看器
     */
    public void openImageBrowser(List<String> list, int index) {
        Intent intent = new Intent(editActivity, ImageBrowseActivity.class);
        Bundle bundle = new Bundle();
        // Precondition: the list must be an ArrayList, because the cast fails with
        // ClassCastException for any other List implementation.
        bundle.putStringArrayList("imageList", (ArrayList<String>) list);
        bundle.putInt("index", index);
        intent.putExtras(bundle);
        editActivity.startActivity(intent);
    }

    /**
     * 提交补充资料
     */
    public void submitSupMaterial(Map<String, Object> map) {
        // The map is sent exactly as the caller built it. Unlike the loaders below, this method
        // adds no common fields and no signature.
        Call<ResponseInfo> call = NetworkManager.getApi().supMaterial(map);
        call.enqueue(new Callback<ResponseInfo>() {
            @Override
            public void onResponse(Call<ResponseInfo> call, Response<ResponseInfo> response) {
                ResponseInfo bean = response.body();
                if (bean != null) {
                    // showContent receives the message for every parsed body, whatever the result,
                    // before the switch runs.
                    editActivity.showContent(bean.getRes_info());
                    switch (bean.getResult()) {
                        case 0:
                            editActivity.onEvent2(bean.getRes_info(), 3);
                            break;
                        case 10000:
                            // This resolves to the enclosing presenter's logoutWithMessage,
                            // inherited through LoginRedirect, not to the activity method used by
                            // uploadImage.
                            logoutWithMessage(bean.getRes_info());
                            break;
                        default:
                            ToastUtils.makeText(editActivity, bean.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                    Log.e("tag", "onResponse: " + bean.getRes_info());
                }
            }

            @Override
            public void onFailure(Call<ResponseInfo> call, Throwable t) {
                // A transport failure only shows a toast. showContent and onEvent2 are not called,
                // so the activity gets no event for it.
                ToastUtils.makeText(editActivity, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
            }
        });
    }

    public Uri getImageUri() {
        return imageUri;
    }

    /**
     * 查看保单状态详情
     */
    public void loadPolicyHolderDetail(String letter_id) {
        // Starts from the common parameters returned by AppUtils.getTreeMap and adds the letter id
        // under the key id.
        Map<String, Object> treeMap = AppUtils.getTreeMap(editActivity);
        treeMap.put("id", letter_id);
        // getEncrypt receives the map before the signature key is put, so the signature never
        // feeds into itself. Any entry put after this line would be sent but not passed to
        // getEncrypt.
        String signature = AppUtils.getEncrypt(treeMap);
        treeMap.put("signature", signature);
        Call<MyApplyDetailBean> call = NetworkManager.getApi().policyHolderDetail(treeMap);
        call.enqueue(new Callback<MyApplyDetailBean>() {
            @Override
            public void onResponse(Call<MyApplyDetailBean> call, Response<MyApplyDetailBean> response) {
                MyApplyDetailBean detailBean = response.body();
                if (detailBean != null) {
                    editActivity.showContent(detailBean.getRes_info());
                    switch (detailBean.getResult()) {
                        case 0:
                            // Only the data part is forwarded. With result 0 and a null data
                            // field, onEvent2 still receives null under code 0.
                            editActivity.onEvent2(detailBean.getData(), 0);
                            break;
                        case 10000:
                            logoutWithMessage(detailBean.getRes_info());
                            break;
                        default:
                            ToastUtils.makeText(editActivity, detailBean.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<MyApplyDetailBean> call, Throwable t) {
                ToastUtils.makeText(editActivity, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
            }
        });
    }

    /**
     * 获取补充资料数量
     */
    public void loadSupMaterialCount(String alteration_id) {
        Map<String, Object> treeMap = AppUtils.getTreeMap(editActivity);
        // The argument goes under the key letter_id, whereas loadPolicyHolderDetail sends its id
        // under the key id.
        treeMap.put("letter_id", alteration_id);
        String signature = AppUtils.getEncrypt(treeMap);
        treeMap.put("signature", signature);
        Call<SupMaterialCountBean> call = NetworkManager.getApi().getSupMaterialCount(treeMap);
        call.enqueue(new Callback<SupMaterialCountBean>() {
            @Override
            public void onResponse(Call<SupMaterialCountBean> call, Response<SupMaterialCountBean> response) {
                SupMaterialCountBean bean = response.body();
                if (bean != null) {
                    editActivity.showContent(bean.getRes_info());
                    switch (bean.getResult()){
                        case 0:
                            // Unlike the upload callback, data is forwarded without a null check,
                            // so code 1 may carry null.
                            editActivity.onEvent2(bean.getData(), 1);
                            break;

                        case 10000:
                            logoutWithMessage(bean.getRes_info());
                            break;
                        default:
                            ToastUtils.makeText(editActivity, bean.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                    Log.e("tag", "onResponse: " + bean.getRes_info());
                }
            }

            @Override
            public void onFailure(Call<SupMaterialCountBean> call, Throwable t) {
                ToastUtils.makeText(editActivity, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
            }        });

    }


}
