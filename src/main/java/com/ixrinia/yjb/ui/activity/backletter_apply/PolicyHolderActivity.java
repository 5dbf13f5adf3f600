/*
 * Drives the guarantee-letter application screen: it shows the chosen quote, keeps a list of
 * insured persons with one of them flagged as policyholder, and collects documents in five upload
 * grids before it sends a signed submission. A PolicyHolderPresenter does the network and picker
 * work and reports back through onEvent2 by action type: 0 for user info, 1 for each finished file
 * upload and 2 for a successful submission. The grid type codes passed to pickPhoto are the same
 * codes onActivityResult treats as picker results; those picks are validated in
 * uploadSelectedImages, one upload is started per file, and each result is appended to the
 * matching path and FileBean lists that the grid adapters mirror. Insured-person adds and edits go
 * through PolicyHolderEditActivity and come back into insuredList, from which the recycler adapter
 * is refreshed. uploadType picks the standard flow, which needs documents and a confirm dialog, or
 * the manual flow, which sends contact details instead.
 */
package com.ixrinia.yjb.ui.activity.backletter_apply;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.adapter.PolicyHolderEditAdapter;
import com.ixrinia.yjb.adapter.UpImgGridAdapter;
import com.ixrinia.yjb.application.App;
import com.ixrinia.yjb.presenter.PolicyHolderPresenter;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.manager.ActivityManager;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.bean.ApplicationBean;
import com.ixrinia.yjb.model.bean.FileBean;
import com.ixrinia.yjb.model.bean.InsuredDatasBean;
import com.ixrinia.yjb.model.bean.QuotesBean;
import com.ixrinia.yjb.model.bean.UserinfoBean;
import com.ixrinia.yjb.ui.activity.my_apply.ApplyListActivity;
import com.ixrinia.yjb.ui.costumview.BubbleLayout;
import com.ixrinia.yjb.ui.costumview.ImaginaryLineView;
import com.ixrinia.yjb.ui.costumview.LoadingDialog;
import com.ixrinia.yjb.ui.costumview.NoScrollGridView;
import com.ixrinia.yjb.ui.costumview.NoScrollRecyclerView;
import com.ixrinia.yjb.utils.AlertDialogUtil;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.ClickUtil;
import com.ixrinia.yjb.utils.FileUtils;
import com.ixrinia.yjb.utils.PhotoUtils;
import com.ixrinia.yjb.utils.StringUtil;
import com.ixrinia.yjb.utils.ToastUtils;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请保函--投保人/上传文件
 */
public class PolicyHolderActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.lin_back)
    LinearLayout mLinBack;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_des)
    TextView mTvDes;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.lin_add)
    LinearLayout mLinAdd;
    @BindView(R.id.recyclerview)
    NoScrollRecyclerView mRecyclerview;
    @BindView(R.id.bt_ok)
    Button mBtOk;
    @BindView(R.id.lin)
    LinearLayout mLin;
    @BindView(R.id.lin1)
    LinearLayout mLin1;
    @BindView(R.id.bubble_layout)
    BubbleLayout mBubbleLayout;
    @BindView(R.id.lin_content_1)
    LinearLayout mLinContent1;
    @BindView(R.id.lin_content_2)
    LinearLayout mLinContent2;
    @BindView(R.id.iv_icon)
    ImageButton mIvIcon;
    @BindView(R.id.rbt_upload_1)
    RadioButton mRbtUpload1;
    @BindView(R.id.rbt_upload_2)
    RadioButton mRbtUpload2;
    @BindView(R.id.et_mobile2)
    EditText mEtMobile2;
    @BindView(R.id.et_wechat)
    EditText mEtWechat;
    @BindView(R.id.et_qq)
    EditText mEtQq;
    /**
     * Five upload grids, one per document group. Each has its own adapter, path list and FileBean
     * list, tied together in bindGridAdapter.
     */
    @BindView(R.id.gridview_401)
    NoScrollGridView mGridview401;
    @BindView(R.id.gridview_402)
    NoScrollGridView mGridview402;
    @BindView(R.id.gridview_403)
    NoScrollGridView mGridview403;
    @BindView(R.id.gridview_404)
    NoScrollGridView mGridview404;
    @BindView(R.id.gridview_other)
    NoScrollGridView mGridviewOther;

    //报价单信息
    @BindView(R.id.tv_pro_price)
    TextView mTvProPrice;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_feilv)
    TextView mTvFeilv;
    @BindView(R.id.tv_court)
    TextView mTvCourt;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.hour)
    TextView mHour;
    @BindView(R.id.info)
    TextView mInfo;
    @BindView(R.id.tv_object)
    TextView mTvObject;
    @BindView(R.id.view)
    ImaginaryLineView mView;
    //提示文字
    @BindView(R.id.tv_hint1)
    TextView mTvHint1;
    @BindView(R.id.tv_hint2)
    TextView mTvHint2;
    @BindView(R.id.tv_hint3)
    TextView mTvHint3;

    /**
     * Expand and collapse toggles for the 404 grid and the other-documents grid, driven by
     * isCardGroup and isOtherGroup in onClick.
     */
    @BindView(R.id.iv_spread1)
    ImageView mIvSpread1;
    @BindView(R.id.iv_spread2)
    ImageView mIvSpread2;

    /**
     * Created in createContentView and nulled in onDestroy. Every upload, user-info fetch and
     * submit goes through it, so it must exist before onContentShown runs.
     */
    private PolicyHolderPresenter presenter;
    /**
     * Shared upload progress dialog. It is created lazily in uploadSelectedImages, reused while it
     * is non-null, and dismissed and nulled in onEvent2 once every selected file has reported
     * back.
     */
    public LoadingDialog loadingDialog;
    /**
     * "0" selects the standard flow (documents plus confirm dialog) and "1" the manual flow
     * (contact details only). It is set in onContentShown and changed only by onCheckedChanged.
     */
    private String uploadType;
    private UpImgGridAdapter gridAdapter401;
    private UpImgGridAdapter gridAdapter402;
    private UpImgGridAdapter gridAdapter403;
    private UpImgGridAdapter gridAdapter404;
    private UpImgGridAdapter gridAdapterOther;
    /**
     * Each paths list runs parallel to the files list of the same group: index i in both refers to
     * the same upload, and deletes remove the same index from both.
     */
    private List<String> paths401 = new ArrayList<>();
    private List<String> paths402 = new ArrayList<>();
    private List<String> paths403 = new ArrayList<>();
    private List<String> paths404 = new ArrayList<>();
    private List<String> pathsOther = new ArrayList<>();
    private List<FileBean> files401 = new ArrayList<>();
    private List<FileBean> files402 = new ArrayList<>();
    private List<FileBean> files403 = new ArrayList<>();
    private List<FileBean> files404 = new ArrayList<>();
    private List<FileBean> filesOther = new ArrayList<>();
    /**
     * Built by submitApplication right before the confirm dialog or submission. setDialogData and
     * submitRequest both read it.
     */
    private ApplicationBean application;
    private PolicyHolderEditAdapter insuredAdapter;
    /**
     * Source of truth for insured persons. The recycler adapter is handed this list after each
     * change, through setData, moveToTop or removeAt.
     */
    private List<InsuredDatasBean> insuredList = new ArrayList<>();
    /**
     * Quote passed in under "data". When it is absent, the quote card stays empty and the
     * application carries no court, price or cause fields.
     */
    private QuotesBean.DataBean.ListBean quoteBean;
    /**
     * Incremented in onEvent2 for each finished upload and compared with selectedUris.size() to
     * know when a batch is done. It is reset to 0 when the batch completes and decremented when an
     * uploaded image is deleted.
     */
    private int uploadedCount = 0;//已上传完成的文件数
    /**
     * Replaced on every pick; its size is the target for uploadedCount.
     */
    private List<Uri> selectedUris;    //选择的文件Uri集合
    /**
     * Rebuilt in submitRequest from all five groups in a fixed order, and cleared once the
     * submission succeeds.
     */
    private List<FileBean> uploadFileList; //上传成功的的文件
    /**
     * Expanded state of the two collapsible grids. Both start collapsed (false), so the first tap
     * expands.
     */
    private boolean isCardGroup = false;
    private boolean isOtherGroup = false;
    /**
     * Holds the ButterKnife binding made in createContentView so onDestroy can release it.
     */
    private Unbinder unbinder2;


    /**
     * Runs with the launch arguments. A null bundle, or one without "data", leaves quoteBean null,
     * which fillQuoteInfo and buildApplication both check.
     */
    @Override
    public void initData(Bundle arguments) {
        if (arguments != null) {
            quoteBean = (QuotesBean.DataBean.ListBean) arguments.getSerializable("data");
        }
    }

    /**
     * Single callback from the presenter. action_type says what finished, and data is cast to the
     * bean that action produces.
     */
    @Override
    public <T> void onEvent2(T data, int action_type) {
        super.onEvent2(data, action_type);
        switch (action_type) {
            case 0://获取个人信息
                // Answer to presenter.getUserInfo from onContentShown. It fills the mobile field
                // and hides its empty hint, and does nothing if the bean is null.
                UserinfoBean.DataBean dataBean = (UserinfoBean.DataBean) data;
                if (dataBean != null) {
                    mEtMobile2.setText(dataBean.getMobile());
                    mTvHint1.setVisibility(View.GONE);
                }
                break;
            case 1://上传文件
                // One successful upload. The displayed path comes from presenter.getImageUri() and
                // the group from presenter.getActionType(), both read from the presenter at
                // callback time rather than from fileBean.
                FileBean fileBean = (FileBean) data;
                uploadedCount += 1;
                String path = String.valueOf(presenter.getImageUri());
                UpImgGridAdapter adapter = null;
                List<String> paths = null;
                // Maps the action type to a group. Code 405 feeds the 404 lists and adapter,
                // matching the type bound for that grid in initGridAdapters; a code outside these
                // five leaves both locals null.
                switch (Integer.valueOf(presenter.getActionType())) {
                    case 401:// 起诉状
                        files401.add(fileBean);
                        paths = paths401;
                        adapter = gridAdapter401;
                        break;
                    case 402:// 财产保全申请书
                        files402.add(fileBean);
                        paths = paths402;
                        adapter = gridAdapter402;
                        break;
                    case 403:
                        files403.add(fileBean);
                        paths = paths403;
                        adapter = gridAdapter403;
                        break;
                    case 405:
                        files404.add(fileBean);
                        paths = paths404;
                        adapter = gridAdapter404;
                        break;
                    case 255:
                        filesOther.add(fileBean);
                        paths = pathsOther;
                        adapter = gridAdapterOther;
                        break;
                }

                // Guards cover an unmatched type code, in which case the FileBean is counted but
                // not shown or stored.
                if (paths != null) {
                    paths.add(path);
                }
                if (adapter != null) {
                    adapter.addItem(path);
                }
                //图片上传完成
                if (selectedUris.size() == uploadedCount) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    uploadedCount = 0;
                }
                break;
            case 2://提交
                // Submission succeeded. The aggregated list is emptied so a later submit rebuilds
                // it from the group lists, then the success dialog leads on to the application
                // list.
                if (uploadFileList != null) {
                    uploadFileList.clear();
                }
                showSuccessDialog();
                break;
        }
    }

    /**
     * Nothing is fetched for this screen; the content view is shown straight away with no data.
     */
    @Override
    protected void loadData(boolean isRefresh) {
        showContent(null);
    }

    /**
     * Sets up the screen after the content is shown: toolbar colours and title, default flow,
     * insured list, quote card, mobile number, radio listeners and upload grids.
     */
    @Override
    protected void onContentShown() {
        super.onContentShown();

        //设置toolbar背景
        mToolbar.setBackgroundColor(getResources().getColor(R.color.blue_def_color));
        mTvTitle.setTextColor(getResources().getColor(R.color.white));
        mTvTitle.setText("申请保函");

        //默认正常流程
        uploadType = "0";

        //初始化投保人recycle
        initInsuredRecycler();
        //填充报价信息
        if (quoteBean != null) {
            fillQuoteInfo();
        }
        // The cached user info from App is used when present; otherwise the mobile number is
        // fetched and filled later in onEvent2 case 0.
        UserinfoBean.DataBean userInfo = App.getUserInfo();
        if (userInfo != null) {
            mEtMobile2.setText(userInfo.getMobile());
            mTvHint1.setVisibility(View.GONE);
        } else {
            presenter.getUserInfo();
        }
        //RadioButton 监听
        setRadioListeners();
        //初始化上传列表
        initGridAdapters();
    }

    /**
     * Inflates the layout, binds the views to it, then creates the presenter, so both the views
     * and the presenter are ready before onContentShown uses them.
     */
    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_policy_holder, null);
        unbinder2 = ButterKnife.bind(this, view);
        presenter = new PolicyHolderPresenter(this);
        return view;
    }


    /**
     * Assembles the request bean from the quote, the selected flow, the contact fields and
     * insuredList. Text fields are trimmed, so input made only of spaces counts as empty.
     */
    public ApplicationBean buildApplication() {
        String mbile = mEtMobile2.getText().toString().trim();
        String wechat = mEtWechat.getText().toString().trim();
        String qq = mEtQq.getText().toString().trim();
        ApplicationBean bean = new ApplicationBean();

        //根据报价单字段向application赋值
        if (quoteBean != null) {
            bean.setCourt_id(quoteBean.getCourt_id());
            bean.setGc_id(quoteBean.getGc_id());
            bean.setObjects(quoteBean.getObject_name());
            // Cause and preservation amount are copied only when non-null, so a quote without them
            // leaves the bean's defaults in place.
            if (quoteBean.getCause_id() != null) {
                bean.setCause_id(quoteBean.getCause_id());
            }
            if (quoteBean.getBaoquan_price() != null) {
                bean.setPreservation_amount(quoteBean.getBaoquan_price());
            }
            bean.setPrice_id(quoteBean.getId());
        }
        //上传方式
        bean.setUpload_type(uploadType);
        // Manual flow only: a customer-service block carrying whichever contacts are non-empty.
        // The mobile number goes through StringUtil.getCorrectPhone and is set only when that call
        // returns a non-empty string.
        if (uploadType.equals("1")) {//人工流程
            ApplicationBean.Customer_serviceBean customer_service = new ApplicationBean.Customer_serviceBean();
            if (!StringUtil.getCorrectPhone(mbile).equals("")) {
                customer_service.setMobile(StringUtil.getCorrectPhone(mbile));//电话
            }
            if (!wechat.equals("")) {
                customer_service.setWx(wechat);//微信
            }
            if (!qq.equals("")) {
                customer_service.setQq(qq);//QQ
            }
            bean.setCustomer_service(customer_service);
        }

        if (insuredList != null) {
            bean.setInsuredDatas(insuredList);
        }

        return bean;
    }

    /**
     * 初始化上传图片列表
     */
    private void initGridAdapters() {
        gridAdapter401 = new UpImgGridAdapter(this);
        mGridview401.setAdapter(gridAdapter401);
        bindGridAdapter(gridAdapter401, paths401, 401, files401);

        gridAdapter402 = new UpImgGridAdapter(this);
        mGridview402.setAdapter(gridAdapter402);
        bindGridAdapter(gridAdapter402, paths402, 402, files402);

        gridAdapter403 = new UpImgGridAdapter(this);
        mGridview403.setAdapter(gridAdapter403);
        bindGridAdapter(gridAdapter403, paths403, 403, files403);


        gridAdapter404 = new UpImgGridAdapter(this);
        mGridview404.setAdapter(gridAdapter404);
        bindGridAdapter(gridAdapter404, paths404, 405, files404);

        gridAdapterOther = new UpImgGridAdapter(this);
        mGridviewOther.setAdapter(gridAdapterOther);
        bindGridAdapter(gridAdapterOther, pathsOther, 255, filesOther);
    }

    /**
     * 设置RadioButton点击监听
     */
    private void setRadioListeners() {
        mRbtUpload1.setOnCheckedChangeListener(this);
        mRbtUpload2.setOnCheckedChangeListener(this);
    }

    /**
     * 初始化被投保人列表
     */
    private void initInsuredRecycler() {

        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(manager);
        mRecyclerview.setNestedScrollingEnabled(false);
        insuredAdapter = new PolicyHolderEditAdapter(context);
        mRecyclerview.setAdapter(insuredAdapter);
        // 设置item动画
        mRecyclerview.setItemAnimator(new DefaultItemAnimator());
        //列表点击事件监听
        insuredAdapter.setOnItemClickLitener(new PolicyHolderEditAdapter.OnItemClickListener() {
            @Override
            public void onContentClick(View v, int position) {
                // Makes the tapped item the only policyholder and moves it to the front. Trace
                // with [A,B,C] and position 1: i=0 sets A to "0"; i=1 sets B to "1" and moves it,
                // giving [B,A,C]; i=2 sets C to "0". B is now first and the only "1".
                for (int i = 0; i < insuredList.size(); i++) {
                    InsuredDatasBean bean = insuredList.get(i);
                    if (i == position) {
                        bean.setIs_policyholder("1");
                        insuredList.remove(position);
                        insuredList.add(0, bean);//将当前点击项移动至顶部并置为投保人
                    } else {
                        bean.setIs_policyholder("0");
                        insuredList.set(i, bean);//将其余项置为非投保人
                    }
                }
                // The adapter receives the reordered list together with the original position it
                // should move from.
                insuredAdapter.moveToTop(insuredList, position);//移动至首项置为投保人

            }

            @Override
            public void onEditClick(View v, int position) {
                // Opens the editor in edit mode ("2") with the position and bean. onActivityResult
                // later puts the returned bean back at that position.
                Intent intent = new Intent(context, PolicyHolderEditActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                bundle.putInt("position", position);
                bundle.putSerializable("bean", insuredList.get(position));
                intent.putExtras(bundle);
                startActivityForResult(intent, 200);
            }

            @Override
            public void onDeleteClick(View v, final int position) {
                // Deletion goes through a confirmation dialog; the list is changed only when the
                // user confirms.
                confirmDeleteInsured(position);
            }
        });
    }

    /**
     * 刷新投保人信息
     */
    private void refreshInsuredVisibility() {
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
     * 提交申请
     */
    private void submitApplication() {
        boolean existInsured = false;
        for (int i = 0; i < insuredList.size(); i++) {
            if (insuredList.get(i).getIs_policyholder().equals("1")) {
                existInsured = true;
            }
        }
        if (insuredList.size() == 0) {
            ToastUtils.makeText(PolicyHolderActivity.this, "请先添加被保险人", R.mipmap.shibai).show();
        } else if (!existInsured) {
            ToastUtils.makeText(PolicyHolderActivity.this, "请先设置投保人", R.mipmap.shibai).show();
        } else {
            // Built before the flow switch so that both setDialogData and submitRequest read the
            // same bean.
            application = buildApplication();
            switch (uploadType) {
                case "0"://标准流程
                    // The standard flow requires at least one file in group 401 and one in group
                    // 402. Groups 403, 404 and other are optional, and the confirm dialog only
                    // reports their counts.
                    if (files401.size() == 0) {
                        ToastUtils.makeText(PolicyHolderActivity.this, "请先上传起诉状", R.mipmap.shibai).show();
                    } else if (files402.size() == 0) {
                        ToastUtils.makeText(PolicyHolderActivity.this, "请先上传财产保全申请书", R.mipmap.shibai).show();
                    } else {
                        showConfirmDialog();//显示确认提交Dialog
                    }
                    break;
                // The manual flow skips the confirm dialog and sends right away.
                case "1"://人工流程
                    submitRequest();
                    break;
            }
        }
    }

    /**
     * 确认提交Dialog
     */
    private void showConfirmDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_policy_holder, (ViewGroup) findViewById(R.id.dialog_policy_holder));
        setDialogData(view);
        Button btnCancle = (Button) view.findViewById(R.id.btn_cancle);
        Button btnOk = (Button) view.findViewById(R.id.btn_ok);
        final AlertDialog dialog = new AlertDialog.Builder(PolicyHolderActivity.this)
                .setView(view)
                .create();
        dialog.setCancelable(false);
        dialog.show();
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //调用申请接口
                submitRequest();
                dialog.dismiss();
            }
        });
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * 封装申请参数调用申请接口
     */
    private void submitRequest() {
        Gson gson = new Gson();
        Map<String, Object> map = AppUtils.getTreeMap(context);
        //标准流程上传图片文件参数
        if (uploadType.equals("0")) {
            // Standard flow only. Files are concatenated in the order 401, 402, 403, 404, other,
            // serialised with Gson, URL-encoded and sent under "files"; the manual flow sends no
            // "files" key.
            if (uploadFileList == null) {
                uploadFileList = new ArrayList<>();
            } else {
                uploadFileList.clear();
            }
            uploadFileList.addAll(files401);
            uploadFileList.addAll(files402);
            uploadFileList.addAll(files403);
            uploadFileList.addAll(files404);
            uploadFileList.addAll(filesOther);

            Log.e(className, "mUploadFileList:" + uploadFileList.size());
            String uploadStr = gson.toJson(uploadFileList);
            map.put("files", AppUtils.URLEncoderString(uploadStr));
        }
        // Strips thousands separators in place on the bean, for example "1,200,000" becomes
        // "1200000".
        if (application.getPreservation_amount() != null) {
            String str = application.getPreservation_amount().replaceAll(",", "");
            application.setPreservation_amount(str);
        }
        String applicationStr = gson.toJson(application);
        // Round-trips the Gson output through JSONObject only to drop the "letter_id" key. If
        // parsing throws, js stays null and String.valueOf sends the text "null".
        JSONObject js = null;
        try {
            js = new JSONObject(applicationStr);
            js.remove("letter_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        map.put("application", AppUtils.URLEncoderString(String.valueOf(js)));//URL编码
        // The signature is computed over every parameter already in the map, so any parameter
        // added after this line would not be covered by it.
        String signature = AppUtils.getEncrypt(map);//生成签名
        map.put("signature", signature);
        presenter.submitPolicyHolder(map);
    }

    /**
     * 确认提交Dialog内容填充
     *
     * @param v
     */
    private void setDialogData(View v) {
        ImageView iv1 = (ImageView) v.findViewById(R.id.iv_icon_1);
        ImageView iv2 = (ImageView) v.findViewById(R.id.iv_icon_2);
        ImageView iv3 = (ImageView) v.findViewById(R.id.iv_icon_3);
        ImageView iv4 = (ImageView) v.findViewById(R.id.iv_icon_4);
        ImageView iv5 = (ImageView) v.findViewById(R.id.iv_icon_5);
        ImageView iv6 = (ImageView) v.findViewById(R.id.iv_icon_6);

        TextView tv1 = (TextView) v.findViewById(R.id.tv_status_1);
        TextView tv2 = (TextView) v.findViewById(R.id.tv_status_2);
        TextView tv3 = (TextView) v.findViewById(R.id.tv_status_3);
        TextView tv4 = (TextView) v.findViewById(R.id.tv_status_4);
        TextView tv5 = (TextView) v.findViewById(R.id.tv_status_5);
        TextView tv6 = (TextView) v.findViewById(R.id.tv_status_6);
        presenter.setFillStatus(iv1, tv1, application);
        presenter.setUploadStatus(iv2, tv2, files401.size());
        presenter.setUploadStatus(iv3, tv3, files402.size());
        presenter.setUploadStatus(iv4, tv4, files403.size());
        presenter.setUploadStatus(iv5, tv5, files404.size());
        presenter.setUploadStatus(iv6, tv6, filesOther.size());
    }

    /**
     * 弹出删除被保人提示
     *
     * @param position
     */
    public void confirmDeleteInsured(final int position) {
        AlertDialogUtil util = new AlertDialogUtil(PolicyHolderActivity.this);
        util.showDialog(null, "已删除的被保险人不可恢复！", "确定删除", true);
        util.setDialogPositiveButtonListener(new AlertDialogUtil.DialogPositiveButtonListener() {
            @Override
            public void onOkClick(AlertDialog dialog) {
                insuredList.remove(position);
                insuredAdapter.removeAt(insuredList, position);
                refreshInsuredVisibility();
                dialog.dismiss();
            }
        });
    }

    /**
     * 设置gridview关联事件监听
     *
     * @param adapter  gridview适配器
     * @param paths    路径集合
     * @param type     文件类型
     * @param fileList 文件集合
     */
    private void bindGridAdapter(final UpImgGridAdapter adapter, final List<String> paths, final int type,
                                 final List<FileBean> fileList) {
        adapter.setOnDeleteClickListener(new UpImgGridAdapter.OnImageActionListener() {
            @Override
            public void onDeleteClick(int position) {
                // A position at or beyond fileList.size() does nothing. Otherwise the same index
                // is removed from paths and files, and uploadedCount is decremented only while it
                // is above 0.
                if (fileList.size() > position) {
                    paths.remove(position);
                    fileList.remove(position);
                    if (uploadedCount > 0) {
                        uploadedCount -= 1;
                    }
                    adapter.removeItem(position);
                }
            }

            @Override
            public void onDefaultClick(int position, LinearLayout lin_add) {
                // The add tile starts the picker for this group's type; the chosen files come back
                // through onActivityResult under that same code.
                presenter.pickPhoto(type);
            }

            @Override
            public void onImageClick(int position) {
                // The browser receives the whole path list of the group and the tapped index, so
                // it can page through every image in the group.
                presenter.openImageBrowser(paths, position);
                Log.e(className, "toImgDetail: " + paths.size());
            }
        });

        mEtWechat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The hint shows whenever the field is empty and hides as soon as it has text.
                if (s.toString().equals("")) {
                    mTvHint2.setVisibility(View.VISIBLE);
                } else {
                    mTvHint2.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mEtQq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equals("")) {
                    mTvHint3.setVisibility(View.VISIBLE);
                } else {
                    mTvHint3.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 填充报价单详情信息
     */
    private void fillQuoteInfo() {
        String version = AppUtils.getVersion();
        String terminal = AppUtils.getTerminal();
        TreeMap<String, String> map = new TreeMap<>();
        map.put("sfix", "json");
        map.put("terminal", terminal);
        map.put("version", version);
        map.put("path", quoteBean.getLogo_img());
        String sign = AppUtils.getEncrypt(map);
        String parameter1 = "&terminal=" + terminal + "&version=" + version + "&signature=" + sign;
        String logo = NetworkManager.getHost("http://api.letters.example/") + "index/get_logo_img?sfix=json&path=" + quoteBean.getLogo_img() + parameter1;//报价单公司logo
        Glide.with(context).load(logo).placeholder(R.mipmap.default_image).into(mIvLogo);

        // A theme colour such as "#3366FF" is parsed with Color.parseColor and applied to the
        // dashed line; null or an empty string keeps the line's default style.
        String colorHex = quoteBean.getTheme_color();//风格色值
        if (colorHex != null && !colorHex.equals("")) {
            int color = Color.parseColor(colorHex);
            mView.setLineStyle(color, 0, null);
        }
        mTvCompanyName.setText(quoteBean.getCompany_name()); //公司名称
        // Concatenating with "" turns the price and time values into text for setText.
        mTvPrice.setText("" + quoteBean.getPrice()); //报价单价格
        mTvFeilv.setText(quoteBean.getFee_rate()); //费率
        mTvTime.setText("" + quoteBean.getSingle_time()); //用保时间
        mTvCourt.setText(quoteBean.getCourt_name());//法院/仲裁机构
        mTvObject.setText(quoteBean.getObject_name());//被申请人
        mTvProPrice.setText(quoteBean.getBaoquan_price() + "元"); //保全价格
    }

    /**
     * 显示申请成功Dialog
     */
    public void showSuccessDialog() {
        AlertDialogUtil util = new AlertDialogUtil(PolicyHolderActivity.this);
        util.showDialog(null, "保函申请成功,点击确认跳转到列表", "确定", false);
        util.setDialogPositiveButtonListener(new AlertDialogUtil.DialogPositiveButtonListener() {
            @Override
            public void onOkClick(AlertDialog dialog) {
                Intent intent = new Intent(context, ApplyListActivity.class);
                ActivityManager.getManager().finishActivity(QuotesActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("tag", "2");
                intent.putExtras(bundle);
                startActivity(intent);
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * 上传文件
     */
    private void uploadSelectedImages(Intent data, int type) {
        selectedUris = Matisse.obtainResult(data);
        if (selectedUris != null && selectedUris.size() > 0) {
            boolean existError = false;
            for (int i = 0; i < selectedUris.size(); i++) {
                Uri uri = selectedUris.get(i);
                File file = PhotoUtils.uriToFile(uri, context);
                long size = FileUtils.getFileSize(file);
                String img_size = FileUtils.formatSize(size);
                String fileSize = null;
                String fileUnit = null;
                if (img_size != null) {
                    // The formatted size is split into its last two characters as the unit and the
                    // rest as the number, for example "12.5MB" gives "12.5" and "MB".
                    fileSize = img_size.substring(0, img_size.length() - 2);
                    fileUnit = img_size.substring(img_size.length() - 2);
                    Log.e(className, "img_size: " + img_size);
                }
                //获取文件后缀
                String imgPath = PhotoUtils.getPath(context, uri);
                String imgType = "";
                // The extension is what follows the last dot, e.g. "a.png" gives "png" and
                // "a.jpeg" "jpeg". Paths of 4 characters or fewer, or null, leave it empty and fail
                // the format check.
                if (imgPath != null && imgPath.length() > 4) {
                    imgType = imgPath.substring(imgPath.lastIndexOf('.') + 1);
                }
                //判断图片格式
                Log.e(className, "img_type: " + imgType);

                // A null fileSize means formatSize returned null, and the pick is rejected as a
                // bad file.
                if (fileSize == null) {
                    existError = true;
                    ToastUtils.makeText(PolicyHolderActivity.this, "文件有误,请重新选择", R.mipmap.shibai).show();
                    break;
                } else if (!imgType.equals("jpg") &&
                        !imgType.equals("png") &&
                        !imgType.equals("jpeg")) {
                    existError = true;
                    ToastUtils.makeText(PolicyHolderActivity.this, getString(R.string.img_type_hint), R.mipmap.shibai).show();
                    break;
                } else if (Float.valueOf(fileSize) > 40 && fileUnit.equals("MB")) {
                    existError = true;
                    ToastUtils.makeText(PolicyHolderActivity.this, "文件不能大于40M,请重新选择", R.mipmap.shibai).show();
                    break;
                }
            }
            // The dialog is reused if it still exists; then one upload per URI is started, tagged
            // with the group code, and each finished upload arrives separately in onEvent2 case 1.
            if (!existError) {
                if (loadingDialog == null) {
                    loadingDialog = LoadingDialog.create(context);
                    loadingDialog.setMessageAndIcon("正在上传中...", 1);
                    loadingDialog.show();
                } else {
                    loadingDialog.show();
                }
                for (int i = 0; i < selectedUris.size(); i++) {
                    presenter.uploadImage(selectedUris.get(i), String.valueOf(type));
                }
            }
        }
    }

    /**
     * Each handled tap is throttled per key, 500 ms for most entries and 1000 ms for submit.
     */
    @OnClick({R.id.lin_add, R.id.lin_back, R.id.bt_ok, R.id.iv_add, R.id.iv_spread1, R.id.iv_spread2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_back://返回
                if (!ClickUtil.isFastDoubleClick(R.id.lin_back, 500)) {
                    finish();
                }
                break;
            case R.id.lin_add://添加被保险人
            // Opens the editor in add mode ("1") with request code 200; the new bean is appended
            // in onActivityResult.
            case R.id.iv_add:
                if (!ClickUtil.isFastDoubleClick(R.id.lin_back, 500)) {
                    Intent intent = new Intent(this, PolicyHolderEditActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "1");
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 200);
                }
                break;
            case R.id.iv_spread1:
                if (!ClickUtil.isFastDoubleClick(R.id.iv_spread1, 500)) {
                    // Expanding fades the grid in and posts the scroll to the bottom to the
                    // message queue, so it runs after the newly visible grid has been laid out.
                    // Collapsing only fades the grid out.
                    isCardGroup = !isCardGroup;
                    if (isCardGroup) {
                        mIvSpread1.setImageResource(R.mipmap.pack_up);
                        QMUIViewHelper.fadeIn(mGridview404, 500, null, true);
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                mScrollView.fullScroll(View.FOCUS_DOWN);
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
                    isOtherGroup = !isOtherGroup;
                    if (isOtherGroup) {
                        mIvSpread2.setImageResource(R.mipmap.pack_up);
                        QMUIViewHelper.fadeIn(mGridviewOther, 500, null, true);
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                mScrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        });
                    } else {
                        mIvSpread2.setImageResource(R.mipmap.spread_black);
                        QMUIViewHelper.fadeOut(mGridviewOther, 300, null, true);
                    }
                }
                break;
            case R.id.bt_ok://确认提交
                if (!ClickUtil.isFastDoubleClick(R.id.bt_ok, 1000)) {
                    submitApplication();
                }
                break;
        }
    }


    /**
     * The five group codes are picker results and upload only on RESULT_OK. Every other request
     * code, including the editor's 200, falls to the default branch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 401:
            case 402:
            case 403:
            case 405:
            case 255:
                if (resultCode == RESULT_OK) {
                    uploadSelectedImages(data, requestCode);//上传文件
                }
                break;
            default:
                // Editor result: type "1" appends the bean and type "2" replaces the item at the
                // returned position, which defaults to 0. Without data nothing changes, but
                // visibility is still refreshed.
                if (data != null) {
                    String type = data.getStringExtra("type");
                    InsuredDatasBean bean = (InsuredDatasBean) data.getSerializableExtra("bean");
                    if (type.equals("1")) {//新增
                        insuredList.add(bean);
                    } else if (type.equals("2")) {//修改
                        int position = data.getIntExtra("position", 0);
                        insuredList.set(position, bean);
                    }
                    insuredAdapter.setData(insuredList);
                }

                //添加被保险按钮与内容交换显示
                refreshInsuredVisibility();
                break;
        }
    }

    /**
     * Drops the references this activity holds after the base teardown, unbinds the ButterKnife
     * views and asks the runtime for a garbage collection.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter = null;
        uploadFileList = null;
        paths401 = null;
        paths402 = null;
        paths403 = null;
        paths404 = null;
        pathsOther = null;
        application = null;
        loadingDialog = null;
        context = null;
        if (unbinder2 != null) {
            unbinder2.unbind();
        }
        Runtime.getRuntime().gc();
    }

    /**
     * Each radio reports both checking and unchecking. Switching to rbt_upload_2 unchecks
     * rbt_upload_1, which sets "1", and checks rbt_upload_2, which also sets "1", so either order
     * of the two callbacks leaves the same flow.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean b) {
        switch (buttonView.getId()) {
            case R.id.rbt_upload_1:
                if (b) {
                    uploadType = "0";
                    // The target panel is made visible and the other panel hidden before the
                    // fade-in, so only the selected flow's panel is left on screen.
                    if (mLinContent1.getVisibility() == View.GONE) {
                        mLinContent1.setVisibility(View.VISIBLE);
                    }
                    if (mLinContent2.getVisibility() == View.VISIBLE) {
                        mLinContent2.setVisibility(View.GONE);
                    }
                    QMUIViewHelper.fadeIn(mLinContent1, 500, null, true);

                } else {
                    uploadType = "1";
                    QMUIViewHelper.fadeOut(mLinContent1, 500, null, true);
                }
                break;
            case R.id.rbt_upload_2:
                if (b) {
                    uploadType = "1";
                    if (mLinContent1.getVisibility() == View.VISIBLE) {
                        mLinContent1.setVisibility(View.GONE);
                    }
                    if (mLinContent2.getVisibility() == View.GONE) {
                        mLinContent2.setVisibility(View.VISIBLE);
                    }
                    QMUIViewHelper.fadeIn(mLinContent2, 500, null, true);
                } else {
                    uploadType = "0";
                    QMUIViewHelper.fadeOut(mLinContent2, 500, null, true);
                }
                break;
        }
    }
}
