/*
 * Screen where the user adds supplementary material to an existing application: it edits the list
 * of insured persons and uploads images in five file categories. loadData creates the presenter
 * and requests the application detail and the material count, and the presenter hands results back
 * through onEvent2 by state code: 0 detail, 1 count, 2 one upload result, 3 submit success. An
 * image upload starts with a grid tap calling presenter.pickAlbumImage, continues in
 * onActivityResult, where the picked images are checked and each is uploaded, and ends in state 2,
 * which files the result under the presenter's current action type. Each category keeps a path
 * list and a FileBean list that must stay aligned index for index. Submitting merges all FileBean
 * lists with the insured list into one signed parameter map.
 */
package com.ixrinia.yjb.ui.activity.my_apply;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.adapter.PolicyHolderEditAdapter;
import com.ixrinia.yjb.adapter.UpImgGridAdapter;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.presenter.ApplyEditDetailPresenter;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.model.Constant;
import com.ixrinia.yjb.model.bean.ApplicationEditBean;
import com.ixrinia.yjb.model.bean.FileBean;
import com.ixrinia.yjb.model.bean.InsuredDatasBean;
import com.ixrinia.yjb.model.bean.Letter_InfoBean;
import com.ixrinia.yjb.model.bean.MyApplyDetailBean;
import com.ixrinia.yjb.model.bean.SupMaterialCountBean;
import com.ixrinia.yjb.ui.activity.backletter_apply.PolicyHolderEditActivity;
import com.ixrinia.yjb.ui.costumview.LoadingDialog;
import com.ixrinia.yjb.ui.costumview.NoScrollGridView;
import com.ixrinia.yjb.ui.costumview.NoScrollRecyclerView;
import com.ixrinia.yjb.utils.AlertDialogUtil;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.ClickUtil;
import com.ixrinia.yjb.utils.FileUtils;
import com.ixrinia.yjb.utils.PhotoUtils;
import com.ixrinia.yjb.utils.ToastUtils;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//填写补充材料详情
public class ApplyEditDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.lin_back)
    LinearLayout mLinBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.nest_scrollview)
    NestedScrollView mNestScrollview;
    @BindView(R.id.tv_des)
    TextView mTvDes;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.lin_add)
    LinearLayout mLinAdd;
    @BindView(R.id.recyclerview)
    NoScrollRecyclerView mRecyclerview;
    @BindView(R.id.lin_content_1)
    LinearLayout mLinContent1;
    @BindView(R.id.tv_edit_num)
    TextView mTvEditNum;
    @BindView(R.id.gridview_401)
    NoScrollGridView mGridview401;
    @BindView(R.id.gridview_402)
    NoScrollGridView mGridview402;
    @BindView(R.id.iv_spread1)
    ImageView mIvSpread1;
    @BindView(R.id.gridview_403)
    NoScrollGridView mGridview403;

    @BindView(R.id.gridview_other)
    NoScrollGridView mGridviewOther;
    @BindView(R.id.iv_spread2)
    ImageView mIvSpread2;
    @BindView(R.id.bt_ok)
    Button mBtOk;
    @BindView(R.id.gridview_404)
    NoScrollGridView mGridview404;
    @BindView(R.id.policyholder_type)
    TextView mPolicyholderType;
    @BindView(R.id.info)
    TextView mInfo;
    @BindView(R.id.iv_icon)
    ImageButton mIvIcon;
    @BindView(R.id.tv_sup_info)
    TextView mTvSupInfo;

    /**
     * Shown while a batch of uploads is pending and dismissed and cleared once uploadedCount
     * reaches the batch size; it is reused if still present when the next batch starts.
     */
    public LoadingDialog loadingDialog;
    private PolicyHolderEditAdapter policyHolderAdapter;
    private ApplyEditDetailPresenter presenter;
    private MyApplyDetailBean.DataBean applyDetail;
    private String applyId;
    /**
     * The images from the latest picker result; its size is what onEvent2 compares against
     * uploadedCount to detect the end of a batch.
     */
    private List<Uri> selectedUris;
    //提交时汇总的文件信息
    private List<FileBean> selectedFiles;
    private AlertDialog confirmDialog;
    private Unbinder unbinder5;

    /**
     * adapter405 is shown in mGridview404, and adapterOther holds category 255; each adapter has a
     * path list (what the grid displays) and a FileBean list (what is submitted) below, filled and
     * emptied together so position n in one matches position n in the other.
     */
    private UpImgGridAdapter adapter401, adapter402, adapter403, adapter405, adapterOther;
    private List<String> paths401 = new ArrayList<>();
    private List<String> paths402 = new ArrayList<>();
    private List<String> paths403 = new ArrayList<>();
    private List<String> paths405 = new ArrayList<>();
    private List<String> pathsOther = new ArrayList<>();
    private List<FileBean> files401 = new ArrayList<>();
    private List<FileBean> files402 = new ArrayList<>();
    private List<FileBean> files403 = new ArrayList<>();
    private List<FileBean> files405 = new ArrayList<>();
    private List<FileBean> filesOther = new ArrayList<>();
    //本批次已返回结果的上传数
    private int uploadedCount = 0;


    /**
     * Replaced by the server's list when the detail loads; clicking an entry makes it the single
     * policyholder and moves it to index 0.
     */
    private List<InsuredDatasBean> insuredList = new ArrayList<>();
    private boolean expanded404 = false;    // 404 文件列表展开状态
    private boolean expandedOther = false;  // 其他列表展开状态


    @Override
    public void initData(Bundle args) {
        if (args != null) {
            applyId = args.getString("id");
        }
    }

    @Override
    public <T> void onEvent2(T t, int state) {
        super.onEvent2(t, state);
        switch (state) {
            case 0:
                applyDetail = (MyApplyDetailBean.DataBean) t;
                if (applyDetail != null) {
                    // Insured persons are set up first, then the files already stored on the
                    // server are shown in their grids.
                    populateFromLetter();
                    displayFiles(applyDetail.getLetter_file());
                }
                break;
            case 1://获取当前补充材料个数
                String count = ((SupMaterialCountBean.DataBean) t).getCount();
                if (count != null) {
                    mTvEditNum.setText(count);
                }
                break;
            case 2://接收上传返回的文件信息
                FileBean fileBean = (FileBean) t;
                uploadedCount++;
                // The image path and the category come from the presenter's state, not from the
                // returned FileBean; getActionType must yield a numeric string because
                // Integer.valueOf parses it.
                String imagePath = String.valueOf(presenter.getImageUri());
                int actionType = Integer.valueOf(presenter.getActionType());
                UpImgGridAdapter adapter = null;
                List<String> currentPaths = null;
                switch (actionType) {
                    case 401:
                        files401.add(fileBean);
                        currentPaths = paths401;
                        adapter = adapter401;
                        break;
                    case 402:
                        files402.add(fileBean);
                        currentPaths = paths402;
                        adapter = adapter402;
                        break;
                    case 403:
                        files403.add(fileBean);
                        currentPaths = paths403;
                        adapter = adapter403;
                        break;
                    case 405:
                        files405.add(fileBean);
                        currentPaths = paths405;
                        adapter = adapter405;
                        break;
                    case 255:
                        filesOther.add(fileBean);
                        currentPaths = pathsOther;
                        adapter = adapterOther;
                        break;
                    // Unknown codes leave both list and adapter null, so the file is not stored
                    // anywhere, yet it still counts towards uploadedCount.
                    default:
                        break;
                }
                if (currentPaths != null) {
                    currentPaths.add(imagePath);
                }
                if (adapter != null) {
                    adapter.setImages(currentPaths);
                }
                // Ends the batch when every upload has answered, e.g. three images picked: the
                // third callback makes uploadedCount 3, equal to selectedUris.size(), so the
                // dialog closes and the counter goes back to 0 for the next batch.
                if (selectedUris.size() == uploadedCount) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    uploadedCount = 0;
                }
                break;
            case 3://提交成功
                // Success closes the confirm dialog kept by showSubmitConfirm and shows a 1200 ms
                // toast; finish is delayed by the same 1200 ms so the screen closes as the toast
                // ends.
                selectedFiles.clear();
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
                ToastUtils.makeText(this, "材料补充成功", R.mipmap.chenggong).show(1200);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1200);
                break;
            default:
                break;
        }
    }

    @Override
    protected void loadData(boolean isLoadMore) {
        // The presenter must exist before any grid click or upload, since those paths call it;
        // both requests answer through onEvent2 with states 0 and 1.
        presenter = new ApplyEditDetailPresenter(this);
        presenter.loadPolicyHolderDetail(applyId);
        presenter.loadSupMaterialCount(applyId);
    }

    @Override
    protected void onContentShown() {
        super.onContentShown();
        // Styles the toolbar once content is shown: blue background, white title text.
        mToolbar.setBackgroundColor(getResources().getColor(R.color.blue_def_color));
        mTvTitle.setTextColor(getResources().getColor(R.color.white));
        mTvTitle.setText("补充材料");
    }

    @Override
    protected View createContentView() {
        // Views are bound to the inflated layout here; the returned Unbinder is released in
        // onDestroy.
        View inflate = LayoutInflater.from(context).inflate(R.layout.activity_apply_edit_detail, null);
        unbinder5 = ButterKnife.bind(this, inflate);
        return inflate;
    }


    /**
     * The letters id is set only once the detail has arrived; the insured list goes in as it
     * stands, with the policyholder first after any click.
     */
    public ApplicationEditBean buildApplicationBean() {
        ApplicationEditBean bean = new ApplicationEditBean();
        if (applyDetail != null) {
            bean.setLetters_id(applyDetail.getLetter_info().getId());
        }
        bean.setInsuredDatas(insuredList);
        return bean;
    }

    //被保险人列表，点击条目设为投保人
    private void setupInsuredList() {
        updateInsuredVisibility();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(mLayoutManager);
        mRecyclerview.setNestedScrollingEnabled(false);
        policyHolderAdapter = new PolicyHolderEditAdapter(context);
        policyHolderAdapter.setData(insuredList);
        mRecyclerview.setAdapter(policyHolderAdapter);
        mRecyclerview.setItemAnimator(new DefaultItemAnimator());
        //设置Item点击事件
        policyHolderAdapter.setOnItemClickLitener(new PolicyHolderEditAdapter.OnItemClickListener() {
            @Override
            public void onContentClick(View view, int position) {
                // Example with [A,B,C] and position 2: A and B get "0", C gets "1" and is moved to
                // index 0, giving [C,A,B]; entries before the clicked one are already marked when
                // the move shifts them, and entries after it keep their indices.
                for (int i = 0; i < insuredList.size(); i++) { //是投保人的状态值设置成“1”，非投保人的状态值设置成“0”。
                    InsuredDatasBean bean = insuredList.get(i);
                    if (i == position) {
                        bean.setIs_policyholder("1");//点击第几个就是第几个属于投保人，只有一个投保人
                        insuredList.remove(position);
                        insuredList.add(0, bean);//将投保人始终置于集合第一个
                    } else {
                        bean.setIs_policyholder("0");
                        insuredList.set(i, bean);
                    }
                }
                policyHolderAdapter.moveToTop(insuredList, position);
            }

            @Override
            public void onEditClick(View view, int position) {
                // Opens the editor in edit mode ("2") with the position and the current bean; the
                // result returns to onActivityResult with request code 200 and replaces that
                // entry.
                Intent it = new Intent(context, PolicyHolderEditActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                bundle.putInt("position", position);
                bundle.putSerializable("bean", insuredList.get(position));
                it.putExtras(bundle);
                startActivityForResult(it, 200);
            }

            @Override
            public void onDeleteClick(View view, int position) {
                // Removal happens only after the user confirms in deleteInsured.
                deleteInsured(position);
            }
        });
    }

    /**
     * 初始化各 GridView 的 Adapter 并设置点击监听。
     */
    private void initGridAdapters() {
        adapter401 = new UpImgGridAdapter(this);
        mGridview401.setAdapter(adapter401);
        bindAdapterListener(adapter401, paths401, 401, files401);

        adapter402 = new UpImgGridAdapter(this);
        mGridview402.setAdapter(adapter402);
        bindAdapterListener(adapter402, paths402, 402, files402);

        adapter403 = new UpImgGridAdapter(this);
        mGridview403.setAdapter(adapter403);
        bindAdapterListener(adapter403, paths403, 403, files403);

        adapter405 = new UpImgGridAdapter(this);
        mGridview404.setAdapter(adapter405);
        bindAdapterListener(adapter405, paths405, 405, files405);

        adapterOther = new UpImgGridAdapter(this);
        mGridviewOther.setAdapter(adapterOther);
        bindAdapterListener(adapterOther, pathsOther, 255, filesOther);
    }

    /**
     * The listener closes over this category's lists and code, so deletes, picks and previews act
     * only on that grid.
     */
    private void bindAdapterListener(final UpImgGridAdapter adapter, final List<String> paths, final int type, final List<FileBean> files) {
        adapter.setOnDeleteClickListener(new UpImgGridAdapter.OnImageActionListener() {
            @Override
            public void onDeleteClick(int position) {
                // Removing the same position from paths and files keeps the two lists aligned;
                // positions past the end of paths are ignored, and uploadedCount is lowered but
                // never below zero.
                if (paths.size() > position) {
                    paths.remove(position);
                    files.remove(position);
                    if (uploadedCount > 0) {
                        uploadedCount--;
                    }
                    adapter.setImages(paths);
                }
            }

            @Override
            public void onDefaultClick(int position, LinearLayout linTopRight) {
                // The add tile starts the album picker for this category; onActivityResult accepts
                // the same five codes as request codes and passes the code on to uploadImage as
                // the action type.
                presenter.pickAlbumImage(type);
            }

            @Override
            public void onImageClick(int position) {
                // Previews this grid's images, starting at the tapped one.
                presenter.openImageBrowser(paths, position);
                Log.e(className, "toImgDetail: " + paths.size());
            }
        });
    }

    /**
     * 根据补充材料信息中的 action_type 将不同类型的文件分别回显到对应的 GridView 中。
     */
    private void displayFiles(Object letterFile) {
        // 确保各 GridView 的 Adapter 已初始化
        initGridAdapters();

        List<FileBean> fileList = new ArrayList<>();
        Gson gson = new Gson();
        String json = gson.toJson(letterFile);
        try {
            JSONObject jsonObject = new JSONObject(json);
            for (Iterator<String> iter = jsonObject.keys(); iter.hasNext(); ) {
                String key = iter.next();
                List<FileBean> list = JSON.parseArray(jsonObject.getString(key), FileBean.class);
                fileList.addAll(list);
            }
        } catch (JSONException e) {
            // A malformed object stops parsing; files gathered before the failure are still shown
            // below.
            e.printStackTrace();
        }

        for (int i = 0; i < fileList.size(); i++) {
            FileBean bean = fileList.get(i);
            String actionType = bean.getAction_type();
            String path = bean.getFile_path();
            String filePath = NetworkManager.getHost("http://api.backletter.example/") + Constant.PATH_URL + path;
            path = bean.getFile_thumb_path();
            // The grid shows the thumbnail URL, formed as host plus Constant.PATH_URL plus the
            // relative thumb path.
            String thumbImg = NetworkManager.getHost("http://api.backletter.example/") + Constant.PATH_URL + path;
            // Only the action type and file id are copied into the bean that is later submitted.
            FileBean fileBean = new FileBean();
            fileBean.setAction_type(bean.getAction_type());
            fileBean.setFile_id(bean.getFile_id());

            UpImgGridAdapter targetAdapter;
            List<String> targetPaths;
            List<FileBean> targetFiles;

            // action_type must not be null, as switching on a null String throws; any code other
            // than the five listed lands in the 401 grid.
            switch (actionType) {
                case "401":
                    targetAdapter = adapter401;
                    targetPaths = paths401;
                    targetFiles = files401;
                    break;
                case "402":
                    targetAdapter = adapter402;
                    targetPaths = paths402;
                    targetFiles = files402;
                    break;
                case "403":
                    targetAdapter = adapter403;
                    targetPaths = paths403;
                    targetFiles = files403;
                    break;
                case "405":
                    targetAdapter = adapter405;
                    targetPaths = paths405;
                    targetFiles = files405;
                    break;
                case "255":
                    targetAdapter = adapterOther;
                    targetPaths = pathsOther;
                    targetFiles = filesOther;
                    break;
                default:
                    targetAdapter = adapter401;
                    targetPaths = paths401;
                    targetFiles = files401;
                    break;
            }

            // The path and the bean are appended together so the delete listener can remove both
            // at the same index.
            targetPaths.add(thumbImg);
            targetFiles.add(fileBean);
            if (targetAdapter != null) {
                targetAdapter.setImages(targetPaths);
            }
        }


    }

    /**
     * A non-empty list shows the description, the add icon and the list; an empty list hides those
     * and shows only the add row.
     */
    private void updateInsuredVisibility() {
        if (insuredList.size() > 0) {
            mTvDes.setVisibility(View.VISIBLE);
            mIvAdd.setVisibility(View.VISIBLE);
            mLinAdd.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.VISIBLE);
        } else {
            mTvDes.setVisibility(View.GONE);
            mIvAdd.setVisibility(View.GONE);
            mLinAdd.setVisibility(View.VISIBLE);
            mRecyclerview.setVisibility(View.GONE);
        }
    }

    /**
     * The server list replaces insuredList only when it is non-null; setupInsuredList runs
     * whenever letter_info exists, even if it holds no insured data.
     */
    private void populateFromLetter() {
        Letter_InfoBean letter_info = applyDetail.getLetter_info();
        if (letter_info != null) {
            setTextOrDefault(mTvSupInfo, letter_info.getSup_info());
            List<InsuredDatasBean> datas = letter_info.getInsuredDatas();
            if (datas != null) insuredList = datas;
            setupInsuredList();
        }
    }

    /**
     * Every entry is scanned for the "1" flag, so getIs_policyholder must be non-null on each;
     * checks then run in order and only the first failure is shown, and categories 403, 405 and
     * 255 may stay empty.
     */
    private void validateAndSubmit() {
        boolean hasPolicyHolder = false;
        for (int i = 0; i < insuredList.size(); i++) {
            if (insuredList.get(i).getIs_policyholder().equals("1")) {
                hasPolicyHolder = true;
            }
        }

        if (insuredList.size() == 0) {
            ToastUtils.makeText(this, "请先添加被保险人", R.mipmap.shibai).show();
        } else if (!hasPolicyHolder) {
            ToastUtils.makeText(this, "请先设置投保人", R.mipmap.shibai).show();
        } else if (files401.size() == 0) {
            ToastUtils.makeText(this, "请先上传起诉状", R.mipmap.shibai).show();
        } else if (files402.size() == 0) {
            ToastUtils.makeText(this, "请先上传财产保全申请书", R.mipmap.shibai).show();
        } else {
            showSubmitConfirm();
        }
    }

    /**
     * The OK listener does not close the dialog; it keeps a reference so the success branch in
     * onEvent2 can dismiss it.
     */
    private void showSubmitConfirm() {
        AlertDialogUtil dialog = new AlertDialogUtil(this);
        dialog.showDialog(null, "确认提交", null, false);
        dialog.setDialogPositiveButtonListener(new AlertDialogUtil.DialogPositiveButtonListener() {
            @Override
            public void onOkClick(AlertDialog alertDialog) {
                confirmDialog = alertDialog;
                submitApplication();
            }
        });
    }

    /**
     * Files are merged in the order 401, 402, 403, 405, other, and both payloads are Gson JSON
     * that is URL-encoded before being put in the map.
     */
    private void submitApplication() {
        ApplicationEditBean bean = buildApplicationBean();
        Gson json = new Gson();
        Map<String, Object> treeMap = AppUtils.getTreeMap(context);
        //汇总各类文件
        if (selectedFiles == null) {
            selectedFiles = new ArrayList<>();
        } else {
            selectedFiles.clear();
        }
        selectedFiles.addAll(files401);
        selectedFiles.addAll(files402);
        selectedFiles.addAll(files403);
        selectedFiles.addAll(files405);
        selectedFiles.addAll(filesOther);
        //提交数据
        treeMap.put("files", AppUtils.URLEncoderString(json.toJson(selectedFiles)));
        treeMap.put("application", AppUtils.URLEncoderString(String.valueOf(json.toJson(bean))));
        // The signature is computed from treeMap after files and application are added, so both
        // are part of its input; it must stay the last entry added.
        treeMap.put("signature", AppUtils.getEncrypt(treeMap));
        presenter.submitSupMaterial(treeMap);
    }

    //删除被保险人
    public void deleteInsured(final int position) {
        AlertDialogUtil dialog = new AlertDialogUtil(this);
        dialog.showDialog(null, "已删除的被保险人不可恢复！", "确定删除", true);
        dialog.setDialogPositiveButtonListener(new AlertDialogUtil.DialogPositiveButtonListener() {
            @Override
            public void onOkClick(AlertDialog alertDialog) {
                insuredList.remove(position);
                policyHolderAdapter.removeAt(insuredList, position);
                updateInsuredVisibility();
                alertDialog.dismiss();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 401
                || requestCode == 402
                || requestCode == 403
                || requestCode == 405
                || requestCode == 255) {
            if (resultCode == RESULT_OK) {
                selectedUris = Matisse.obtainResult(data);
                if (selectedUris != null && selectedUris.size() > 0) {
                    boolean invalid = false;
                    for (int i = 0; i < selectedUris.size(); i++) {
                        Uri uri = selectedUris.get(i);
                        // The formatted size ends in a two-letter unit, e.g. "12.5MB" splits into
                        // img_size "12.5" and str "MB"; a null result skips the checks for that
                        // image, which is still uploaded.
                        String fileString = FileUtils.formatSize(FileUtils.getFileSize(PhotoUtils.uriToFile(uri, context)));
                        if (fileString != null) {
                            String img_size = fileString.substring(0, fileString.length() - 2);
                            String str = fileString.substring(fileString.length() - 2);
                            Log.e(className, "img_size: " + fileString);
                            String filePath = PhotoUtils.getPath(context, uri);
                            String img_type = "";
                            if (filePath != null && filePath.length() > 4) {
                                // The type is the text after the last dot, compared
                                // case-sensitively against the three allowed extensions.
                                img_type = filePath.substring(filePath.lastIndexOf('.') + 1);
                            }
                            Log.e(className, "img_type: " + img_type);
                            if (img_type.equals("jpg") || img_type.equals("png") || img_type.equals("jpeg")) {
                                // The limit applies only in MB: "45.0MB" is rejected, "40.0MB" and
                                // "900KB" pass; img_size must parse as a float.
                                if (Float.valueOf(img_size) > 40 && str.equals("MB")) {
                                    // One bad image stops the checks and cancels the whole batch,
                                    // so nothing from this pick is uploaded.
                                    invalid = true;
                                    ToastUtils.makeText(this, "文件不能大于40M,请重新选择", R.mipmap.shibai).show();
                                    break;
                                }
                            } else {
                                invalid = true;
                                ToastUtils.makeText(this, "只支持上传jpg/png/jpeg格式,请重新选择", R.mipmap.shibai).show();
                                break;
                            }
                        }
                    }
                    if (!invalid) {
                        if (loadingDialog == null) {
                            loadingDialog = LoadingDialog.create(context);
                            loadingDialog.setMessageAndIcon("正在上传中...", 1);
                            loadingDialog.show();
                        } else {
                            loadingDialog.show();
                        }
                        // Every image is uploaded with the request code as its action type, and
                        // each answer comes back as state 2 in onEvent2.
                        for (int i = 0; i < selectedUris.size(); i++) {
                            Uri uri = selectedUris.get(i);
                            presenter.uploadImage(uri, String.valueOf(requestCode));
                        }
                    }
                }
            }
        } else {
            if (data != null) {
                // type is read with equals, so the editor must always return it; "1" appends a new
                // person, "2" replaces the one at the returned position, which defaults to 0.
                String type = data.getStringExtra("type");
                InsuredDatasBean bean = (InsuredDatasBean) data.getSerializableExtra("bean");
                if (type.equals("1")) {
                    insuredList.add(bean);//添加被保险人
                } else if (type.equals("2")) {
                    int position = data.getIntExtra("position", 0);
                    insuredList.set(position, bean);
                }
                policyHolderAdapter.setData(insuredList);
            }
            // Visibility is refreshed even when the editor returns no data.
            updateInsuredVisibility();
        }
    }

    @OnClick({R.id.lin_back, R.id.lin_add, R.id.bt_ok, R.id.iv_spread1, R.id.iv_spread2, R.id.iv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_back:
                if (!ClickUtil.isFastDoubleClick(R.id.lin_back, 500)) {
                    finish();
                }
                break;
            case R.id.iv_add://添加被保险人
                if (!ClickUtil.isFastDoubleClick(R.id.lin_back, 500)) {
                    // Both add controls open the editor in add mode ("1") with request code 200.
                    Intent it1 = new Intent(this, PolicyHolderEditActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("type", "1");
                    it1.putExtras(bundle1);
                    startActivityForResult(it1, 200);
                }
                break;
            case R.id.lin_add://添加被保险人
                if (!ClickUtil.isFastDoubleClick(R.id.lin_back, 500)) {
                    Intent it = new Intent(this, PolicyHolderEditActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "1");
                    it.putExtras(bundle);
                    startActivityForResult(it, 200);
                }
                break;
            case R.id.iv_spread1:
                if (!ClickUtil.isFastDoubleClick(R.id.iv_spread1, 500)) {
                    // The toggle flips state and icon, fades the grid in over 500 ms or out over
                    // 300 ms, and on expand posts the scroll so it runs after the grid is laid out
                    // and the page ends at the newly shown grid.
                    expanded404 = !expanded404;
                    if (expanded404) {
                        mIvSpread1.setImageResource(R.mipmap.pack_up);
                        QMUIViewHelper.fadeIn(mGridview404, 500, null, true);

                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                mNestScrollview.fullScroll(View.FOCUS_DOWN);
                            }
                        });
                    } else {
                        mIvSpread1.setImageResource(R.mipmap.spread_black);
                        QMUIViewHelper.fadeOut(mGridview404, 300, null, true);
                    }
                }
                break;
            case R.id.iv_spread2:
                if (!ClickUtil.isFastDoubleClick(R.id.iv_spread2, 500)) {
                    // Same toggle as above, applied to the "other" grid.
                    expandedOther = !expandedOther;
                    if (expandedOther) {
                        mIvSpread2.setImageResource(R.mipmap.pack_up);
                        QMUIViewHelper.fadeIn(mGridviewOther, 500, null, true);

                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                mNestScrollview.fullScroll(View.FOCUS_DOWN);
                            }
                        });
                    } else {
                        mIvSpread2.setImageResource(R.mipmap.spread_black);
                        QMUIViewHelper.fadeOut(mGridviewOther, 300, null, true);
                    }
                }
                break;
            case R.id.bt_ok:
                if (!ClickUtil.isFastDoubleClick(R.id.bt_ok, 1000)) {
                    // Submission goes through validation and a confirm dialog before any request
                    // is sent.
                    validateAndSubmit();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the presenter and the submit and path lists, releases the ButterKnife binding
        // made in createContentView, then asks the runtime for garbage collection.
        super.onDestroy();
        presenter = null;
        // 释放待提交文件列表
        selectedFiles = null;
        // 释放图片路径列表
        paths401 = paths402 = paths403 = paths405 = pathsOther = null;
        // 解除 ButterKnife 绑定（unbinder5）
        if (unbinder5 != null) {
            unbinder5.unbind();
        }
        // 通知垃圾回收
        Runtime.getRuntime().gc();
    }
}
