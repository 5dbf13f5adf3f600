/*
 * Shows a paged, searchable list of apply records for one apply type that a subclass picks through
 * getApplyType, and runs the actions on each record. List requests go out through
 * presenter.loadApplyList(page, type, refreshType, keyword), and results come back through onEvent
 * type codes. showApplyList then replaces or appends adapter items, depending on the refresh type
 * the presenter reports. The presenter is created in loadData, and every listener and onResume
 * call it, so loadData has to run first. The mail-upload dialog and onActivityResult share
 * imageUris and the preview views, and the cancel dialog and the reason adapter share the reason
 * field.
 */
package com.ixrinia.yjb.ui.fragment.apply;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.LoadingMoreFooter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.adapter.APPlyListAdapter;
import com.ixrinia.yjb.adapter.ChooseReasonAdapter;
import com.ixrinia.yjb.application.App;
import com.ixrinia.yjb.presenter.ApplyStatusPresenter;
import com.ixrinia.yjb.base.BaseFragment;
import com.ixrinia.yjb.model.bean.InsuranceCompAddBean;
import com.ixrinia.yjb.model.bean.Letter_InfoBean;
import com.ixrinia.yjb.model.bean.MyApplyListBean;
import com.ixrinia.yjb.ui.activity.ImageBrowseActivity;
import com.ixrinia.yjb.ui.activity.backletter_apply.SignPolicyActivity;
import com.ixrinia.yjb.ui.activity.login_regist.LoginActivity;
import com.ixrinia.yjb.ui.activity.my_apply.ApplyDetailActivity;
import com.ixrinia.yjb.ui.activity.my_apply.ApplyEditDetailActivity;
import com.ixrinia.yjb.ui.activity.my_apply.MeterialsSeeActivity;
import com.ixrinia.yjb.ui.activity.my_apply.RefundMoneyDetailActivity;
import com.ixrinia.yjb.ui.activity.order.OrdPayActivity;
import com.ixrinia.yjb.ui.costumview.NoScrollRecyclerView;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.ClickUtil;
import com.ixrinia.yjb.utils.InputNumSpaceUtils;
import com.ixrinia.yjb.utils.LogUtil;
import com.ixrinia.yjb.utils.PhotoUtils;
import com.ixrinia.yjb.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply only the apply type string. Paging, searching, dialogs and routing to other
 * activities all live here.
 */
public abstract class BaseApplyStatusFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    XRecyclerView mRecyclerView;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.lin_empty_apply)
    LinearLayout mLinEmptyApply;
    @BindView(R.id.lin_content)
    LinearLayout mLinContent;
    /**
     * Page number of the most recent list request, counted from 1. Refresh, resume, loadData and
     * clearing the search reset it to 1, load-more increments it, and showApplyList compares it
     * with the total to decide whether load-more stays on.
     */
    private int pageIndex = 0;
    /**
     * Read from getApplyType in loadData and sent with every list request.
     */
    private String applyType;
    /**
     * Holds only the page from the latest successful response, not every row shown; the adapter
     * keeps the accumulated rows.
     */
    private List<Letter_InfoBean> letterList;
    private APPlyListAdapter applyAdapter;
    /**
     * Set from the picker result in onActivityResult and cleared by the delete and close buttons.
     * Only the first Uri is uploaded and previewed.
     */
    private List<Uri> imageUris;
    private RxPermissions permissionRequest;
    private ApplyStatusPresenter presenter;
    /**
     * Kept as fields so onEvent can dismiss them when the presenter reports upload success (type
     * 2) or cancel success (type 3).
     */
    private AlertDialog uploadDialog, cancelDialog;
    /**
     * Each call to showUploadMailDialog or showCancelOrderDialog reassigns these, so
     * onActivityResult and the reason listener act on the views of the dialog built most recently.
     */
    private ImageView imagePreview, deleteImageButton, addImageButton, otherReasonIcon;
    private View rootView;
    /**
     * Cancel reason sent to presenter.cancelOrder. Tapping a preset reason sets it, and typed text
     * replaces it when the "other" checkbox is checked; it keeps its value from one dialog to the
     * next.
     */
    private String reason;
    private EditText otherReasonEdit;
    private CheckBox otherReasonCheckBox;
    private ChooseReasonAdapter reasonAdapter;
    /**
     * Preset cancel reasons. They are filled on the first cancel dialog and reused after that,
     * because the size check skips refilling.
     */
    List<String> reasons = new ArrayList<>();

    @Override
    protected View createContentView() {
        // Inflated with the application context and no parent. The views are bound before
        // initRecyclerView, because initRecyclerView uses mRecyclerView and mEtSearch.
        View inflate = LayoutInflater.from(App.getInstance()).inflate(R.layout.fragment_base_apply_list, null);
        // Keeps the ButterKnife binding in unbinder, inherited from the base class.
        unbinder = ButterKnife.bind(this, inflate);
        rootView = inflate;
        initRecyclerView();
        return inflate;
    }

    private void initRecyclerView() {
        // Setup runs only while no adapter exists, so the watchers and listeners in initListeners
        // are attached once per fragment instance.
        if (applyAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
            mRecyclerView.setRefreshProgressStyle(22);
            mRecyclerView.setLoadingMoreProgressStyle(25);
            LoadingMoreFooter footView = mRecyclerView.getDefaultFootView();
            if (footView != null) {
                // Adds 32 pixels of bottom padding under the load-more footer.
                footView.setPadding(0, 0, 0, 32);
            }
            applyAdapter = new APPlyListAdapter(context);
            mRecyclerView.setAdapter(applyAdapter);
            // Must come after the adapter is created, because initListeners registers the item
            // click listener on applyAdapter.
            initListeners();
        }
    }

    private void initListeners() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the search box is cleared, or holds only spaces, page 1 is requested again
                // with refresh type 1 and a null keyword, so the unfiltered list replaces the
                // filtered one.
                if (s.toString().trim().equals("")) {
                    presenter.loadApplyList(1, applyType, 1, null);
                }
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A too-fast repeat returns false, so the editor action is not consumed.
                if (!ClickUtil.isFastDoubleClick()) {
                    // Accepts the IME search action or a hardware Enter key; event is null for
                    // plain IME actions, hence the null check.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        String search = mEtSearch.getText().toString().trim();
                        // An empty search still reloads unfiltered page 1 with an empty keyword,
                        // then shows the prompt toast.
                        if (TextUtils.isEmpty(search)) {
                            presenter.loadApplyList(1, applyType, 1, "");
                            ToastUtils.makeText(getActivity(), "请输入要搜索的内容", 0).show();
                        } else {
                            AppUtils.hideKeyboard(mEtSearch);
                            presenter.loadApplyList(1, applyType, 1, search);
                        }
                    }
                    // Any action that is not throttled is consumed, including actions other than
                    // search or Enter.
                    return true;
                } else {
                    return false;
                }
            }
        });
        applyAdapter.setOnItemClickLitener(new APPlyListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Letter_InfoBean bean) {
                if (!ClickUtil.isFastDoubleClick()) {
                    // Status values 7, 8, 9, 11 and 13 open RefundMoneyDetailActivity, and every
                    // other value opens ApplyDetailActivity; both receive the record id under
                    // "id". The status must be non-null, since equals is called on it.
                    String status = bean.getStatus();
                    Intent intent;
                    if (status.equals("7") || status.equals("8") || status.equals("9") || status.equals("11") || status.equals("13")) {
                        intent = new Intent(getActivity(), RefundMoneyDetailActivity.class);
                    } else {
                        intent = new Intent(getActivity(), ApplyDetailActivity.class);
                    }

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("id", bean.getId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

            @Override
            public void onRefundClick(String bt, int position, Letter_InfoBean bean) {
                if (!ClickUtil.isFastDoubleClick()) {
                    // The refund popup is handed rootView to attach to.
                    presenter.showRefundPopup(bean, rootView);
                }
            }

            @Override
            public void onFirstActionClick(String bt, int position, Letter_InfoBean bean) {
                if (!ClickUtil.isFastDoubleClick()) {
                    // Dispatch matches the exact button label the adapter passes in, so labels
                    // here must stay identical to the adapter's; an unmatched label does nothing.
                    switch (bt) {
                        case "查看邮寄地址":
                            // The address arrives later as onEvent type 1, which opens
                            // showMailAddressDialog.
                            presenter.loadCompanyAddress(bean.getGc_id());
                            break;
                        case "取消订单":
                            // Success comes back as onEvent type 3, which dismisses this dialog.
                            showCancelOrderDialog(bean);
                            break;
                    }
                }
            }

            @Override
            public void onSecondActionClick(String bt, int position, Letter_InfoBean bean) {
                if (!ClickUtil.isFastDoubleClick()) {
                    Intent intent;
                    Bundle bundle;
                    switch (bt) {
                        case "上传邮寄凭证":
                            // Success comes back as onEvent type 2, which dismisses the upload
                            // dialog.
                            showUploadMailDialog(bean);
                            break;
                        case "签署保单":
                            intent = new Intent(getActivity(), SignPolicyActivity.class);
                            bundle = new Bundle();
                            bundle.putSerializable("bean", bean);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                        case "补充材料":
                            intent = new Intent(getActivity(), ApplyEditDetailActivity.class);
                            bundle = new Bundle();
                            bundle.putString("id", bean.getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                        case "支付":
                            // The pay label branches on status: "2" opens the sign-type chooser,
                            // and "5" opens OrdPayActivity with tag "1" and the whole bean. Any
                            // other status does nothing.
                            switch (bean.getStatus()) {
                                case "2":
                                    showSignTypeDialog(bean);
                                    break;
                                case "5":
                                    // 跳转到支付页
                                    intent = new Intent(getActivity(), OrdPayActivity.class);
                                    bundle = new Bundle();
                                    bundle.putString("tag", "1");
                                    bundle.putSerializable("bean", bean);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    break;
                            }
                            break;
                        case "查看材料":
                            intent = new Intent(getActivity(), MeterialsSeeActivity.class);
                            bundle = new Bundle();
                            bundle.putString("id", bean.getId());
                            // The materials screen gets the mail type together with the id.
                            bundle.putString("type", bean.getMail_type());
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                    }
                }
            }

            @Override
            public void onThirdActionClick(String bt, Letter_InfoBean bean) {

            }
        });


        // 设置下拉刷新和 加载更多
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {// 下拉刷新
                // Runs 1000 ms later on this thread's looper. It restarts at page 1 with refresh
                // type 1, keeps the current search text, and calls refreshComplete as soon as the
                // request is issued rather than when the response arrives.
                new Handler().postDelayed(() -> {
                    if (letterList != null) {
                        letterList.clear();
                    }
                    pageIndex = 1;
                    presenter.loadApplyList(pageIndex, applyType, 1, mEtSearch.getText().toString().trim());
                    mRecyclerView.refreshComplete();
                }, 1000);
            }

            @Override
            public void onLoadMore() { //加载更多
                // After page 1 has loaded, this requests page 2 with refresh type 2, so
                // showApplyList appends it. The search text is kept, so paging stays within the
                // filtered results.
                new Handler().postDelayed(() -> {
                    pageIndex = pageIndex + 1;
                    presenter.loadApplyList(pageIndex, applyType, 2, mEtSearch.getText().toString().trim());
                    mRecyclerView.loadMoreComplete();
                }, 1000);
                // This log runs at once, before the delayed request fires.
                Log.e(className, "onLoadMore: ");
            }
        });

    }

    public void showMailAddressDialog(InsuranceCompAddBean.DataBean bean) {
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_mail_address,
                (ViewGroup) getActivity().findViewById(R.id.dialog));
        TextView tvName = contentView.findViewById(R.id.tv_name);
        TextView tvMobile = contentView.findViewById(R.id.tv_mobile);
        TextView tvAddress = contentView.findViewById(R.id.tv_address);
        TextView tvOk = contentView.findViewById(R.id.bt_ok);

        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setView(contentView).create();
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialogWindowAnim);
            // A transparent window background lets the layout's own background and shape show.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        tvName.setText(bean.getContact_person());
        tvMobile.setText(bean.getContact_number());
        // Province, city, area and street are joined with no separators.
        tvAddress.setText(bean.getProvince()+bean.getCity()+bean.getArea()+bean.getAddress());

        alertDialog.show();
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The OK button only closes the dialog.
                alertDialog.cancel();
            }
        });
    }

    public void showUploadMailDialog(Letter_InfoBean bean) {
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_upload_mail,
                (ViewGroup) getActivity().findViewById(R.id.dialog));
        ImageView imgClose = contentView.findViewById(R.id.iv_close);
        EditText etNum = contentView.findViewById(R.id.et_mail_number);
        deleteImageButton = contentView.findViewById(R.id.iv_delete);
        addImageButton = contentView.findViewById(R.id.iv_add);
        imagePreview = contentView.findViewById(R.id.iv_img);
        Button btnyes = contentView.findViewById(R.id.bt_ok);
        uploadDialog = new AlertDialog.Builder(getActivity()).setView(contentView).create();
        Window window = uploadDialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialogWindowAnim);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // Not cancelable, so the back key and outside taps leave it open. Only the close button or
        // the type 2 success event removes it.
        uploadDialog.setCancelable(false);
        uploadDialog.show();
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field disables confirm. Otherwise the number is reformatted with
                // InputNumSpaceUtils.addSpeaceByCredit, and setText fires this watcher again; the
                // content-equals check ends that loop once the text is already in formatted form.
                String content = etNum.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    btnyes.setEnabled(false);
                } else {
                    String s1 = InputNumSpaceUtils.addSpeaceByCredit(content);
                    if (!content.equals(s1)) {
                        etNum.setText(s1);
                        // Moves the cursor to the end, since setText would otherwise move it.
                        etNum.setSelection(s1.length());
                    }
                    // Confirm is enabled only if something other than spaces remains.
                    if (!s1.replaceAll(" ", "").equals("")) {
                        btnyes.setEnabled(true);
                    } else {
                        btnyes.setEnabled(false);
                    }
                }
            }
        });
        addImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImagePicker();
            }
        });
        imagePreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ImageBrowseActivity.class);
                Bundle bundle = new Bundle();
                ArrayList<String> list = new ArrayList<>();
                if (imageUris != null) {
                    for (int i = 0; i < imageUris.size(); i++) {
                        // Each picked Uri is turned into a file path for the image browser, which
                        // opens at index 0.
                        list.add(PhotoUtils.getPath(context, imageUris.get(i)));
                    }
                }
                bundle.putStringArrayList("imageList", list);
                bundle.putInt("index", 0);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        deleteImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the selection and swaps the preview and delete views back to the add
                // button.
                imageUris = null;
                deleteImageButton.setVisibility(View.GONE);
                imagePreview.setVisibility(View.GONE);
                addImageButton.setVisibility(View.VISIBLE);
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Discarding the selection here makes the next upload dialog start with no image.
                imageUris = null;
                uploadDialog.dismiss();
                AppUtils.hideKeyboard(etNum);
            }
        });
        btnyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: empty input, then fewer than 10 characters once spaces are
                // stripped, then no image picked. For example, "1234 5678 9" strips to 9
                // characters and is rejected, while "1234 5678 90" strips to 10 and passes. Only
                // then is the first image uploaded with code "503" and a map holding letter_id and
                // the space-free mail_number.
                String mailNo = etNum.getText().toString().trim();
                String repMmailNo = mailNo.replaceAll(" ", "");
                if (mailNo.equals("")) {
                    ToastUtils.makeText(getActivity(), "请输入快递单号", R.mipmap.shibai)
                            .show(1200);
                } else if (repMmailNo.length() < 10) {
                    ToastUtils.makeText(getActivity(), "快递单号长度不能少于10", R.mipmap.shibai)
                            .show(1200);
                } else {
                    if (imageUris != null && imageUris.size() != 0) {
                        Map<String, Object> treeMap = AppUtils.getTreeMap(getContext());
                        treeMap.put("letter_id", bean.getId());
                        treeMap.put("mail_number", repMmailNo);
                        presenter.uploadImage(imageUris.get(0), "503", treeMap);
                    } else {
                        ToastUtils.makeText(getActivity(), "请选择快递截图", R.mipmap.shibai)
                                .show(1200);
                    }
                }
                // Hides the keyboard after every confirm tap, whether or not validation passed.
                AppUtils.hideKeyboard(etNum);
            }
        });
    }

    @Override
    public <T> void onEvent(T t, int type) {
        super.onEvent(t, type);
        switch (type) {
            case 0:// 申请列表成功
                AppUtils.hideKeyboard(mEtSearch);
                MyApplyListBean.DataBean dataBean = (MyApplyListBean.DataBean) t;
                letterList = dataBean.getList();
                // A null or empty list in any response, refresh or load-more, switches to the
                // empty layout with the order hint text.
                if (letterList == null || letterList.size() == 0) {
                    mLinEmptyApply.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    mTvMsg.setText(R.string.order_hint_msg);
                } else {
                    mLinEmptyApply.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    // The refresh type comes from the presenter, so it reflects whichever request
                    // produced this response.
                    showApplyList(presenter.getRefreshType(), dataBean);
                }
                break;
            case 1: // 邮寄地址
                InsuranceCompAddBean.DataBean addressBean = (InsuranceCompAddBean.DataBean) t;
                showMailAddressDialog(addressBean);
                break;
            case 2:// 上传邮寄截图成功
                // Null checks are needed because the dialog may never have been built.
                if (uploadDialog != null) {
                    uploadDialog.dismiss();
                }
                break;
            case 3:// 取消订单成功
                if (cancelDialog != null) {
                    cancelDialog.dismiss();
                }
                break;
            // Shows the empty layout with the text that the tv_msg click handler matches to open
            // LoginActivity, on a gray oval background.
            case 100:
                mLinEmptyApply.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                mTvMsg.setText("点击登录");
                mTvMsg.setBackground(getResources().getDrawable(R.drawable.bt_oval_gray_selector));
                break;
            // Shows the same empty layout as an empty list, with the order hint text.
            case 10000:
                mLinEmptyApply.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                mTvMsg.setText(R.string.order_hint_msg);
                break;
        }
    }

    private void showApplyList(int refreshType, MyApplyListBean.DataBean bean) {
        int totalCount = bean.getTotal();
        // The adapter receives the server's total row count alongside the rows.
        applyAdapter.setTotalCount(totalCount);
        if (letterList != null) {
            // Refresh type 1 replaces the adapter items and 2 appends, so a refresh discards
            // earlier pages.
            if (refreshType == 1) {
                applyAdapter.setItems(letterList);
            } else {
                applyAdapter.addItems(letterList);
            }
        }
        // With page size 10 and pageIndex 2, total 25
        // keeps load-more on (25 > 20), while total 20 turns it off.
        if (totalCount > presenter.getPageSize() * this.pageIndex) {
            mRecyclerView.setLoadingMoreEnabled(true);
        } else {
            mRecyclerView.setLoadingMoreEnabled(false);
        }
    }

    @Override
    protected void loadData(boolean isLoadData) {
        // Sets up the type, page and presenter before showContent; every other presenter call in
        // this class depends on this having run.
        applyType = getApplyType();
        pageIndex = 1;
        presenter = new ApplyStatusPresenter(this);
        showContent();
    }

    @Override
    public boolean isValid() {
        // Pending search text is consumed here: clearing it reloads unfiltered page 1 and returns
        // true. setText("") also fires the search watcher, which issues its own empty-text reload.
        // With no search text, the base class decides.
        if (!mEtSearch.getText().toString().trim().equals("")) {
            mEtSearch.setText("");
            pageIndex = 1;
            presenter.loadApplyList(pageIndex, applyType, 1, "");
            return true;
        } else
            return super.isValid();
    }

    /**
     * The type string returned here is sent with every list request.
     */
    protected abstract String getApplyType();

    @OnClick({R.id.tv_msg, R.id.et_search})
    public void onClick(View v) {
        if (!ClickUtil.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.tv_msg:
                    // tv_msg works as a login link only while it shows the exact text set by event
                    // type 100; it opens LoginActivity with data "2".
                    String text = mTvMsg.getText().toString().trim();
                    if (text.equals("点击登录")) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("data", "2");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    break;
                case R.id.et_search:
                    // Shows the search cursor on tap; onResume hides it again.
                    mEtSearch.setCursorVisible(true);
                    break;
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including a return from the detail, payment or login screens, hides the
        // cursor and reloads page 1 unfiltered with refresh type 1.
        mEtSearch.setCursorVisible(false);
        pageIndex = 1;
        presenter.loadApplyList(pageIndex, applyType, 1, "");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the soft keyboard so it does not stay open over the next screen.
        AppUtils.hideKeyboard(mEtSearch);
    }

    /**
     * 从相册中选择
     */
    public void openImagePicker() {
        // RxPermissions is created once, on first use.
        if (permissionRequest == null) {
            permissionRequest = new RxPermissions(this);
        }
        // Camera and both storage permissions are requested together, and granted is true only if
        // all of them are granted. The album is opened with this fragment so the pick returns to
        // onActivityResult.
        permissionRequest.request(Manifest.permission.CAMERA, Manifest.permission
                .WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                PhotoUtils.toAlbum(BaseApplyStatusFragment.this, 1, 100);
            } else {
                ToastUtils.makeText(context, "权限申请失败", R.mipmap.shibai).show(2000);
                LogUtil.e(className, "permission is denied");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK result, whatever its requestCode, is read as picker output through
        // Matisse.obtainResult.
        if (resultCode == Activity.RESULT_OK) {
            imageUris = Matisse.obtainResult(data);
            if (imageUris != null && imageUris.size() > 0) {
                imagePreview.setVisibility(View.VISIBLE);
                addImageButton.setVisibility(View.GONE);
                deleteImageButton.setVisibility(View.VISIBLE);
                // Shows the first picked image, using a half-size thumbnail while it loads.
                Glide.with(getActivity()).load(imageUris.get(0)).thumbnail(0.5f).into(imagePreview);
            }
        }
    }

    private void showSignTypeDialog(Letter_InfoBean bean) {
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_sign_type_choose,
                (ViewGroup) getActivity().findViewById(R.id.dialog));
        ImageView imgClose = contentView.findViewById(R.id.iv_close);
        // The two buttons call presenter.handSign with sign type "1" or "2" and pass this dialog
        // along.
        Button btnSign = contentView.findViewById(R.id.bt_sign);
        Button btnCopySign = contentView.findViewById(R.id.bt_copy_sign);

        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setView(contentView).create();
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialogWindowAnim);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        alertDialog.show();
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing makes no presenter call.
                alertDialog.dismiss();
            }
        });
        btnSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.handSign(bean, alertDialog, "1");
            }
        });
        btnCopySign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.handSign(bean, alertDialog, "2");
            }
        });
    }

    private void showCancelOrderDialog(Letter_InfoBean bean) {
        // Unlike the other dialogs, this inflates against the R.id.dialog1 view.
        View contentView = getLayoutInflater().inflate(R.layout.dialog_cancel_order,
                (ViewGroup) getActivity().findViewById(R.id.dialog1));
        NoScrollRecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        otherReasonEdit = contentView.findViewById(R.id.et_msg);
        otherReasonCheckBox = contentView.findViewById(R.id.ck_name);
        otherReasonIcon = contentView.findViewById(R.id.iv_icon);
        Button btnCancel = contentView.findViewById(R.id.btn_cancle);
        Button btnOk = contentView.findViewById(R.id.btn_ok);
        // The presets are added only while the list is empty, so repeated dialogs do not duplicate
        // them.
        if (reasons.size() == 0) {
            reasons.add("法院不承认该保函");
            reasons.add("换一家保险公司");
        }
        // Builds the two-column reason grid and links preset taps to the "other" checkbox.
        setupReasonList(recyclerView, otherReasonCheckBox);


        cancelDialog = new AlertDialog.Builder(getActivity()).setView(contentView).create();
        Window window = cancelDialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialogWindowAnim);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // Not cancelable; the cancel button or the type 3 success event closes it.
        cancelDialog.setCancelable(false);
        cancelDialog.show();

        otherReasonCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing "other" clears every preset check, keeps this box checked and shows the
                // reason field with its icon.
                if (reasonAdapter != null) {
                    reasonAdapter.setAllChecked(false);
                }
                otherReasonCheckBox.setChecked(true);
                otherReasonIcon.setVisibility(View.VISIBLE);
                otherReasonEdit.setVisibility(View.VISIBLE);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.hideKeyboard(otherReasonEdit);
                cancelDialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String otherReason = otherReasonEdit.getText().toString().trim();
                // Throttled per button id with an 800 ms window.
                if (!ClickUtil.isFastDoubleClick(R.id.btn_ok, 800L)) {
                    // When "other" is checked, the typed text is required and becomes the reason.
                    // When it is unchecked, the last tapped preset reason is sent.
                    if (otherReasonCheckBox.isChecked() && otherReason.equals("")) {
                        ToastUtils.makeText(getActivity(), getString(R.string.cancle_reason_hint), R.mipmap.shibai)
                                .show(1200);
                    } else {
                        if (otherReasonCheckBox.isChecked()) {
                            reason = otherReason;
                        }
                        presenter.cancelOrder(bean.getId(), reason);
                    }
                    AppUtils.hideKeyboard(otherReasonEdit);
                }
            }
        });
    }


    /**
     * 设置原因列表
     */
    private void setupReasonList(NoScrollRecyclerView recyclerView, CheckBox checkBox) {
        // Presets are laid out two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        reasonAdapter = new ChooseReasonAdapter(context);
        reasonAdapter.setItems(reasons);
        recyclerView.setAdapter(reasonAdapter);
        reasonAdapter.setOnItemClickLitener(new ChooseReasonAdapter.ChooseItemClickListener() {
            @Override
            public void onItemClick(CheckBox view, String bean, int position) {
                // Tapping a preset stores its text as the reason and, if "other" was checked,
                // unchecks it and hides the reason field and icon.
                BaseApplyStatusFragment.this.reason = bean;
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    otherReasonIcon.setVisibility(View.GONE);
                    otherReasonEdit.setVisibility(View.GONE);
                }
                Log.e(className, "onItemClick: " + bean);
            }
        });
    }
}
