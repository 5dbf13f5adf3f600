/*
 * Collects a feedback text plus up to nine images, uploading each picked image straight away and
 * later sending the text with the file ids the server returned. pickImages asks for camera and
 * storage permissions and opens the album. onActivityResult checks each chosen image's extension
 * and size, shows the loading dialog and calls uploadImage for every image in the batch. Each
 * successful upload appends to fileIds and imagePaths at the same time, and uploadedCount decides
 * when the batch is finished. Deleting an image removes the same index from both lists, so the
 * lists must stay aligned. The commit button joins fileIds with commas, signs the request and
 * posts it through submitFeedback.
 */
package com.ixrinia.yjb.ui.activity.me;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.adapter.UpImgGridAdapter;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.bean.ResponseInfo;
import com.ixrinia.yjb.model.bean.UploadBean;
import com.ixrinia.yjb.ui.activity.ImageBrowseActivity;
import com.ixrinia.yjb.ui.costumview.LoadingDialog;
import com.ixrinia.yjb.ui.costumview.NoScrollGridView;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.FileUtils;
import com.ixrinia.yjb.utils.LogUtil;
import com.ixrinia.yjb.utils.PhotoUtils;
import com.ixrinia.yjb.utils.SPUtil;
import com.ixrinia.yjb.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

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

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.lin_back)
    LinearLayout mLinBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_msg)
    EditText mEtMsg;
    @BindView(R.id.gridview)
    NoScrollGridView mGridview;
    @BindView(R.id.bt_commit)
    Button mBtCommit;

    /**
     * The latest batch returned by the image picker; upload callbacks compare uploadedCount with
     * its size to know when the batch is done.
     */
    private List<Uri> selectedUris;
    private RxPermissions rxPermissions;
    private UpImgGridAdapter imageAdapter;
    /**
     * URI strings of successfully uploaded images, shown by the grid and handed to the image
     * browser; index i pairs with fileIds index i.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Server file ids in the order uploads succeeded, joined with commas on commit.
     */
    private List<String> fileIds = new ArrayList<>();
    /**
     * One dialog serves every upload in a batch; it is set to null whenever dismissed, so the next
     * batch creates a new one.
     */
    private LoadingDialog loadingDialog;

    /**
     * Finished uploads in the current batch, where a failed upload also counts. It goes back to 0
     * once it reaches selectedUris.size().
     */
    private int uploadedCount;

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData(boolean pullToRefresh) {
        // No data is fetched before the form appears.
        showContent(null);
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected void onContentShown() {
        super.onContentShown();
        mTvTitle.setText("意见反馈");
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        
        // The grid adapter is set up here because mGridview only exists after createContentView
        // has bound the layout.
        initViews();
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_feedback, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void initViews() {
        imageAdapter = new UpImgGridAdapter(this);
        mGridview.setAdapter(imageAdapter);

        initImageListener();
    }

    private void initImageListener() {
        // One listener handles three actions: tapping an image, tapping the add cell and deleting
        // an image.
        imageAdapter.setOnDeleteClickListener(new UpImgGridAdapter.OnImageActionListener() {
            @Override
            public void onImageClick(int position) {
                Intent intent = new Intent(context, ImageBrowseActivity.class);
                Bundle bundle = new Bundle();
                // The browser receives a copy of imagePaths, so later edits to the list do not
                // change the extras already sent.
                ArrayList<String> imgUrlList = new ArrayList<>();
                imgUrlList.addAll(imagePaths);
                bundle.putStringArrayList("imageList", imgUrlList);
                bundle.putInt("index", position);
                intent.putExtras(bundle);
                startActivity(intent);
                Log.e(className, "toImgDetail: " + imagePaths.size());
            }

            @Override
            public void onDefaultClick(int position, LinearLayout addLin) {
                pickImages();
            }

            @Override
            public void onDeleteClick(int position) {
                // The same index is removed from both lists, which keeps each path paired with its
                // file id.
                imagePaths.remove(position);
                fileIds.remove(position);
                // The guard keeps uploadedCount from going below zero.
                if (uploadedCount > 0) {
                    uploadedCount -= 1;
                }
                imageAdapter.notifyDataSetChanged();
            }
        });
    }

    private void pickImages() {
        // RxPermissions is created on first use and reused for later picks.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // fileIds counts the images already uploaded; onActivityResult checks the
                        // combined total of old and newly picked images.
                        if (fileIds != null && fileIds.size() <= 9) {
                            PhotoUtils.toAlbum(this, 9, 100);
                        } else {
                            ToastUtils.makeText(context, "最多上传9张图片", R.mipmap.shibai).show();
                        }
                    } else {
                        // permission denied
                        ToastUtils.makeText(context, getString(R.string.write_external_hint), R.mipmap.shibai).show();
                        LogUtil.e(className, "permission is denied");
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK result is treated as a picker result, because requestCode is not checked.
        if (resultCode == RESULT_OK) {
            selectedUris = Matisse.obtainResult(data);
            if (selectedUris.size() == 0) {
                ToastUtils.makeText(context, "请先选择图片", R.mipmap.shibai).show();
                return;
            }
            // Example: with 7 uploaded and 3 picked, 10 > 9 and the whole batch is rejected; with
            // 7 and 2 it goes ahead.
            if (fileIds.size() + selectedUris.size() <= 9) {

                // flag becomes true when an image fails the type or size check; that ends the loop
                // and cancels the whole batch.
                boolean flag = false;
                for (int i = 0; i < selectedUris.size(); i++) {
                    Uri uriPath = selectedUris.get(i);
                    String img_size = FileUtils.formatSize(FileUtils.getFileSize(PhotoUtils.uriToFile(uriPath, context)));

                    String size_s = null;
                    String size_mb = null;
                    // When the size is null, this image skips both the type check and the size
                    // check.
                    if (img_size != null) {
                        // split the formatted size into its number and its two-letter unit
                        size_s = img_size.substring(0, img_size.length() - 2);
                        size_mb = img_size.substring(img_size.length() - 2);
                        Log.e(className, "img_size: " + img_size);

                        String path = PhotoUtils.getPath(context, uriPath);
                        String img_path = "";
                        // The extension is the text after the last dot. A null path, or a path of
                        // four characters or fewer, leaves it empty, and an empty extension fails
                        // the type check.
                        if (path != null && path.length() > 4) {
                            img_path = path.substring(path.lastIndexOf('.') + 1);
                        }
                        // The comparison is case-sensitive, so an upper-case extension such as JPG
                        // is rejected.
                        if (img_path.equals("jpg") || img_path.equals("png") || img_path.equals("jpeg")) {
                            flag = false;
                        } else {
                            flag = true;
                            ToastUtils.makeText(context, getString(R.string.img_type_hint), R.mipmap.shibai).show();
                            break;
                        }
                        // Example: "12.5MB" splits into 12.5 and "MB" and is rejected; "900KB"
                        // passes whatever its number, since only the MB unit is limited.
                        if (Float.valueOf(size_s) > 10 && size_mb.equals("MB")) {
                            flag = true;
                            ToastUtils.makeText(context, "文件不能大于10M,请重新选择", R.mipmap.shibai).show();
                            break;
                        }
                    }
                }
                if (!flag) {
                    // An existing dialog is shown again; otherwise a new one is created with the
                    // upload message.
                    if (loadingDialog == null) {
                        loadingDialog = LoadingDialog.create(context);
                        loadingDialog.setMessageAndIcon("正在上传中...", 1);
                        loadingDialog.show();
                    } else {
                        loadingDialog.show();
                    }
                    // All uploads are enqueued at once and complete asynchronously, so fileIds
                    // follows the order of completion, not the order of picking.
                    for (int i = 0; i < selectedUris.size(); i++) {
                        uploadImage(String.valueOf(selectedUris.get(i)));
                    }
                }
            } else {
                ToastUtils.makeText(context, "最多上传9张图片", R.mipmap.shibai).show();
            }
        }
    }

    /**
     * Uploads one image as the multipart part "file", with terminal and, when stored, encrypt_str
     * as plain-text parts. A success appends the file id and the URI string together and refreshes
     * the grid. The dialog closes when uploadedCount reaches the batch size. A failure closes the
     * dialog at once and still counts toward the batch through countFailedUpload.
     */
    private void uploadImage(String uriPath) {
        File file = PhotoUtils.uriToFile(Uri.parse(uriPath), context);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // TreeMap keeps the text parts sorted by name.
        Map<String, RequestBody> map = new TreeMap<>();
        map.put("terminal", buildTextBody(AppUtils.getTerminal()));
        String str = SPUtil.getString("encrypt_str");
        if (str != null) {
            map.put("encrypt_str", buildTextBody(str));
        }
        NetworkManager.getApi().uploadFeedback(part, map).enqueue(new Callback<UploadBean>() {
            @Override
            public void onResponse(Call<UploadBean> call, Response<UploadBean> response) {
                int result;
                UploadBean bean = response.body();
                // A null body means no response was parsed; it counts as a finished but failed
                // upload.
                if (bean == null) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    countFailedUpload();
                    ToastUtils.makeText(context, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
                    return;
                }
                assert bean != null;
                result = bean.getResult();
                switch (result) {
                    case 0:
                        String file_id = bean.getData().getFile_id();
                        fileIds.add(file_id);
                        uploadedCount++;
                        imagePaths.add(uriPath);
                        imageAdapter.setImages(imagePaths);
                        // Example: with 3 images picked, the third success brings uploadedCount to
                        // 3, so the dialog closes and the counter resets for the next batch.
                        if (selectedUris.size() == uploadedCount) {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                                loadingDialog = null;
                            }
                            uploadedCount = 0;
                        }
                        break;
                    // Code 10000 closes the dialog and passes the server message to
                    // logoutWithMessage; this upload is not counted.
                    case 10000:
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                        logoutWithMessage(bean.getRes_info());
                        break;
                    default:
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                        countFailedUpload();
                        ToastUtils.makeText(context, bean.getRes_info(), R.mipmap.shibai).show();
                        break;
                }
                LogUtil.e(className, "uploadImg------ " + bean.getRes_info());
            }

            @Override
            public void onFailure(Call<UploadBean> call, Throwable t) {
                countFailedUpload();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                ToastUtils.makeText(context, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
            }
        });
    }

    /**
     * Wraps a string as a text/plain part for the multipart map.
     */
    private RequestBody buildTextBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Counts a failed upload toward the batch and resets the counter once the batch size is
     * reached, as a success does. Example: with 2 picked, a success and then a failure bring it to
     * 1 and then 2, and 2 resets it to 0.
     */
    private void countFailedUpload() {
        uploadedCount++;
        if (uploadedCount >= selectedUris.size()) {
            uploadedCount = 0;
        }
    }

    @OnClick({R.id.lin_back, R.id.bt_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.bt_commit:
                // The text is required, and so is at least one uploaded image.
                if (mEtMsg.getText().toString().trim().equals("")) {
                    ToastUtils.makeText(context, "请先输入您的反馈意见", R.mipmap.shibai).show();
                    return;
                }
                if (fileIds == null || fileIds.size() == 0) {
                    ToastUtils.makeText(context, "请先选择图片", R.mipmap.shibai).show();
                    return;
                }
                if (fileIds != null && fileIds.size() <= 9) {
                    String file_ids = null;
                    // Example: ids a, b and c become "a,b,c"; a single id is sent as it is.
                    for (int i = 0; i < fileIds.size(); i++) {
                        if (file_ids == null) {
                            file_ids = fileIds.get(i);
                        } else {
                            file_ids = file_ids + "," + fileIds.get(i);
                        }
                    }
                    // getEncrypt receives the map after content and file_id have been added; a
                    // field put in after that call would not be part of the map it was given.
                    Map<String, Object> map = AppUtils.getTreeMap(context);
                    map.put("content", AppUtils.URLEncoderString(mEtMsg.getText().toString().trim()));
                    map.put("file_id", file_ids);
                    map.put("signature", AppUtils.getEncrypt(map));
                    submitFeedback(map);
                } else {
                    ToastUtils.makeText(context, "最多上传9张图片", R.mipmap.shibai).show();
                }
                break;
            default:
                break;
        }
    }

    private void submitFeedback(Map<String, Object> map) {
        // 操作网络
        NetworkManager.getApi().feedback(map).enqueue(new Callback<ResponseInfo>() {
            @Override
            public void onResponse(Call<ResponseInfo> call, Response<ResponseInfo> response) {
                ResponseInfo info = response.body();
                if (info == null) {
                    ToastUtils.makeText(context, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
                    return;
                }
                assert info != null;
                switch (info.getResult()) {
                    case 0:
                        // 反馈成功
                        ToastUtils.makeText(context, "反馈成功", R.mipmap.chenggong).show();
                        // The activity closes 1200 ms later, while the success toast is still
                        // showing.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                finish();
                            }
                        }, 1200);
                        break;
                    // Code 10000 passes the server message to logoutWithMessage; other non-zero
                    // codes only show that message.
                    case 10000:
                        logoutWithMessage(info.getRes_info());
                        break;
                    default:
                        ToastUtils.makeText(context, info.getRes_info(), R.mipmap.shibai).show();
                        break;
                }
                LogUtil.e(className, "-feedBack----- " + info.getRes_info());
            }

            @Override
            public void onFailure(Call<ResponseInfo> call, Throwable t) {
                ToastUtils.makeText(context, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog and drops its reference along with the activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
