/*
 * Backs the policy-holder form screen: it picks photos after a permission check, uploads a picked
 * image as multipart form data, submits the form, fetches user info, and paints status icons and
 * labels. Network replies go back to PolicyHolderActivity through onEvent2 with a tag: 0 with user
 * data, 1 with the uploaded FileBean, 2 with the submit result. Result 10000 triggers
 * logoutWithMessage on upload and submit. A successful upload records its Uri and action type,
 * which the activity can read back through getImageUri and getActionType. The presenter owns one
 * LoadingDialog for submits, and on upload failure it clears the activity's own dialog.
 */
package com.ixrinia.yjb.presenter;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.bean.ApplicationBean;
import com.ixrinia.yjb.model.bean.FileBean;
import com.ixrinia.yjb.model.bean.ResponseInfo;
import com.ixrinia.yjb.model.bean.UploadBean;
import com.ixrinia.yjb.model.bean.UserinfoBean;
import com.ixrinia.yjb.ui.activity.ImageBrowseActivity;
import com.ixrinia.yjb.ui.activity.backletter_apply.PolicyHolderActivity;
import com.ixrinia.yjb.ui.costumview.LoadingDialog;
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

public class PolicyHolderPresenter {

    /**
     * The log tag is the activity's class name, so presenter messages appear under the screen's
     * tag.
     */
    private static final String TAG= PolicyHolderActivity.class.getName();
    private PolicyHolderActivity activity;
    /**
     * Set only when an upload succeeds with data; null until then.
     */
    private Uri imageUri;
    private String actionType;
    private LoadingDialog loadingDialog;
    /**
     * Created lazily on the first pickPhoto call and reused afterwards.
     */
    private RxPermissions permissions;

    public PolicyHolderPresenter(PolicyHolderActivity activity){
        this.activity = activity;
    }

    public String getActionType() {
        return actionType;
    }

    /**
     * Wraps a string as a text/plain part so it can travel alongside the file in a multipart
     * request.
     */
    public RequestBody toTextBody(String str){
        return RequestBody.create(MediaType.parse("text/plain"), str);
    }

    public void pickPhoto(final int tag) {
        if(permissions==null){
            permissions=new RxPermissions(activity);
        }
        // RxPermissions emits one boolean for the batch, true only when all three are granted, so
        // denying any one of them leads to the else branch.
        permissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        PhotoUtils.toAlbum(activity, 9,tag);
                    } else {
                        ToastUtils.makeText(activity, activity.getString(R.string.write_camera_permission_hint), R.mipmap.shibai).show();
                        LogUtil.e(TAG,"permission is denied");
                    }
                });
    }

    public void uploadImage(final Uri uri, final String actionType) {
        // If the Uri cannot be resolved to a file, the method returns at once with no request and
        // no message.
        File file=PhotoUtils.uriToFile(uri,activity);
        if(file==null) return;
        RequestBody requestFile =RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // The form field name "file" and the file's own name go into the part's
        // Content-Disposition header.
        MultipartBody.Part body =MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        Map<String, RequestBody> params = new TreeMap<>();
        params.put("action_type",toTextBody(actionType));
        params.put("terminal",toTextBody(AppUtils.getTerminal()));
        // The same key string names both the stored preference and the multipart field, so the
        // stored value is sent under "encrypt_str".
        String token="encrypt_str";

        String encrypt_str= SPUtil.getString(token);
        // The field is left out when nothing is stored, rather than sent empty.
        if(encrypt_str!=null){
            params.put(token,toTextBody(encrypt_str));
        }

        NetworkManager.getApi().uploadFile(body,params).enqueue(new Callback<UploadBean>() {
            @Override
            public void onResponse(Call<UploadBean> call, Response<UploadBean> response) {
                UploadBean bean = response.body();
                if (bean != null) {
                    switch (bean.getResult()) {
                        case 0:
                            UploadBean.DataBean data = bean.getData();
                            if (data != null) {
                                String file_id = data.getFile_id();
                                FileBean fileBean=new FileBean();
                                fileBean.setFile_id(file_id);
                                // String.valueOf turns a null actionType into the text "null".
                                fileBean.setAction_type(String.valueOf(actionType));
                                // The Uri and actionType are stored only here, after the server
                                // returned data, so the getters reflect the last successful
                                // upload, not the last attempt.
                                imageUri=uri;
                                PolicyHolderPresenter.this.actionType=actionType;
                                activity.onEvent2(fileBean,1);

                            } else {
                                ToastUtils.makeText(activity, bean.getRes_info(), R.mipmap.shibai).show(1200);
                            }
                            break;
                        case 10000:
                            activity.logoutWithMessage(bean.getRes_info());
                            break;
                        default:
                            ToastUtils.makeText(activity, bean.getRes_info(), R.mipmap.shibai).show(1200);
                            break;
                    }
                    Log.e(TAG, "uploadImg---onResponse: " + bean.getRes_info());
                }
            }

            @Override
            public void onFailure(Call<UploadBean> call, Throwable t) {
                // This clears the activity's own loadingDialog field, not the presenter's, and
                // sets it to null after dismissing.
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.dismiss();
                    activity.loadingDialog = null;
                }
                ToastUtils.makeText(activity, "网络出现问题，请检查或联系客服", R.mipmap.shibai).show();
                Log.e(TAG, "uploadImg---onFailure: " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Only 0 counts as not uploaded; any other value, including a negative one, shows the green
     * uploaded state.
     */
    public void setUploadStatus(ImageView imageView, TextView textView, int uploadStatus) {
        if(uploadStatus==0){
            imageView.setImageResource(R.mipmap.svg_09);
            textView.setText("未上传");
            textView.setTextColor(this.activity.getResources().getColor(R.color.orgFF9000));
        } else {
            imageView.setImageResource(R.mipmap.chengg);
            textView.setText("已上传");
            textView.setTextColor(this.activity.getResources().getColor(R.color.green06CB4D));
        }
    }

    /**
     * A null bean means the section is unfilled; any non-null bean, even an empty one, counts as
     * filled.
     */
    public void setFillStatus(ImageView imageView, TextView textView, ApplicationBean applicationBean) {
        if(applicationBean==null){
            imageView.setImageResource(R.mipmap.svg_09);
            textView.setText("未填写");
            textView.setTextColor(this.activity.getResources().getColor(R.color.orgFF9000));
        } else {
            imageView.setImageResource(R.mipmap.chengg);
            textView.setText("已填写");
            textView.setTextColor(this.activity.getResources().getColor(R.color.green06CB4D));
        }
    }

    public void openImageBrowser(List<String> lstImgs ,int index){
        Intent imageBrowseActivity=new Intent(activity, ImageBrowseActivity.class);
        Bundle bundle=new Bundle();
        // The list must be an ArrayList at runtime; any other List implementation makes this cast
        // throw ClassCastException.
        bundle.putStringArrayList("imageList", (ArrayList<String>) lstImgs);
        bundle.putInt("index",index);
        imageBrowseActivity.putExtras(bundle);
        activity.startActivity(imageBrowseActivity);
    }

    public void submitPolicyHolder(Map<String, Object> params) {
        // The message and icon are set only when the dialog is created, so a reused dialog keeps
        // what it already had. Both callbacks dismiss the dialog and set the field to null, so the
        // next submit builds a fresh one.
        if(loadingDialog==null){
            loadingDialog= LoadingDialog.create(activity);
            loadingDialog.setMessageAndIcon("正在提交中...",1);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        NetworkManager.getApi().policyHolder(params).enqueue(new Callback<ResponseInfo>() {
            @Override
            public void onResponse(Call<ResponseInfo> call, Response<ResponseInfo> response) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                ResponseInfo bean = response.body();
                if (bean != null) {
                    switch (bean.getResult()) {
                        case 0:
                            activity.onEvent2(bean,2);
                            break;
                        case 10000:
                            activity.logoutWithMessage(bean.getRes_info());
                            break;
                        default:
                            ToastUtils.makeText(activity, bean.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                    Log.e(TAG, "netPolicyHolder---onResponse: " + bean.getRes_info());
                }

            }

            @Override
            public void onFailure(Call<ResponseInfo> call, Throwable t) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                ToastUtils.makeText(activity, "网络出现问题，请检查或联系客服", R.mipmap.shibai).show();
                Log.e(TAG, "netPolicyHolder---onFailure: " + t.getLocalizedMessage());
            }
        });
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void getUserInfo() {
        Map<String,Object> params= AppUtils.getTreeMap(activity);
        // sfix is added before the signature is computed, so the signature covers it. The
        // signature itself is added last and is not part of its own input.
        params.put("sfix","json");
        String stamp=AppUtils.getEncrypt(params);
        params.put("signature",stamp);
        NetworkManager.getApi().get_userinfo(params).enqueue(new Callback<UserinfoBean>() {
            @Override
            public void onResponse(Call<UserinfoBean> call, Response<UserinfoBean> response) {
                UserinfoBean bean = response.body();
                if(bean!=null){
                    switch (bean.getResult()) {
                        case 0:
                            activity.onEvent2(bean.getData(),0);
                            break;
                        case 10000:
                            // Here result 10000 clears the stored encrypt_str and shows a toast,
                            // instead of calling logoutWithMessage as the upload and submit
                            // handlers do.
                            SPUtil.setString("encrypt_str",null);
                            ToastUtils.makeText(activity, bean.getRes_info(), R.mipmap.shibai).show();
                            break;
                        default:
                            ToastUtils.makeText(activity, bean.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                    LogUtil.e(TAG,"onResponse "+bean.getRes_info());
                }
            }

            @Override
            public void onFailure(Call<UserinfoBean> call, Throwable t) {
                // A failure is only logged; the activity gets no event.
                Log.e(TAG, "onFailure: "+t.getLocalizedMessage());
            }
        });
    }
}
