/*
 * Shows the detail screen for one application order, identified by letterId. loadData asks an
 * OrderPresenter for the order detail and its fee breakdown, and the answers come back through
 * onEvent2, sorted by a type number. The detail answer drives bindDetail. It fills the order
 * fields first, then picks the action buttons and status colour for the order's status code, then
 * the progress node header, and last parses the attached files into five image grids. Button
 * clicks are routed by the label text that applyStatusStyle wrote, so labels and click cases must
 * stay in step. Several dialogs (cancel, sign type, price, mail address, mail receipt upload) keep
 * their views in fields, because album results and presenter callbacks come back to them later.
 */
package com.ixrinia.yjb.ui.activity.my_apply;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.adapter.ChooseReasonAdapter;
import com.ixrinia.yjb.adapter.ImageGridAdapter;
import com.ixrinia.yjb.adapter.PolicyHolderDetailAdapter;
import com.ixrinia.yjb.adapter.TimeLineAdapter;
import com.ixrinia.yjb.application.App;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.Constant;
import com.ixrinia.yjb.model.bean.FileBean;
import com.ixrinia.yjb.model.bean.InsuranceCompAddBean;
import com.ixrinia.yjb.model.bean.InsuredDatasBean;
import com.ixrinia.yjb.model.bean.Letter_InfoBean;
import com.ixrinia.yjb.model.bean.MoneyDetailBean;
import com.ixrinia.yjb.model.bean.MyApplyDetailBean;
import com.ixrinia.yjb.model.bean.NodeInfoBean;
import com.ixrinia.yjb.presenter.OrderPresenter;
import com.ixrinia.yjb.ui.activity.ImageBrowseActivity;
import com.ixrinia.yjb.ui.activity.backletter_apply.SignPolicyActivity;
import com.ixrinia.yjb.ui.activity.order.OrdPayActivity;
import com.ixrinia.yjb.ui.activity.order.OrderInvoiceActivity;
import com.ixrinia.yjb.ui.costumview.NoScrollGridView;
import com.ixrinia.yjb.ui.costumview.NoScrollRecyclerView;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.ClickUtil;
import com.ixrinia.yjb.utils.InputNumSpaceUtils;
import com.ixrinia.yjb.utils.LogUtil;
import com.ixrinia.yjb.utils.PhotoUtils;
import com.ixrinia.yjb.utils.StringUtil;
import com.ixrinia.yjb.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投保详情页面
 */
public class ApplyDetailActivity extends BaseActivity {
    /**
     * Every view field below is bound by ButterKnife in createContentView. They are null before
     * that call and are released by the unbinder in onDestroy.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.tv_back_text)
    TextView mTvBackText;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.info)
    TextView mInfo;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.tv_baohan_num)
    TextView mTvBaohanNum;
    @BindView(R.id.tv_baohan_name)
    TextView mTvBaohanName;
    @BindView(R.id.tv_court)
    TextView mTvCourt;
    @BindView(R.id.tv_object)
    TextView mTvObject;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.iv_hint)
    ImageView mIvHint;
    @BindView(R.id.tv_preservation_amount)
    TextView mTvPreservationAmount;
    @BindView(R.id.tv_actual_rate)
    TextView mTvActualRate;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_des)
    TextView mTvDes;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.tv_upload_type)
    TextView mTvUploadType;
    @BindView(R.id.tv_upload_hint)
    TextView mTvUploadHint;
    @BindView(R.id.recyclerview)
    NoScrollRecyclerView mRecyclerview;

    /**
     * Tapping this arrow toggles the attached-files block mLinContentFile and swaps its own image
     * between the expand and collapse icons.
     */
    @BindView(R.id.iv_open)
    ImageView mIvOpen;
    /**
     * Each of the five file grids comes with a count label, a "see" label and an arrow icon.
     * setupFileGrid picks one such set of four views from its action-type flag.
     */
    @BindView(R.id.rv_401)
    NoScrollGridView mRv401;
    @BindView(R.id.rv_402)
    NoScrollGridView mRv402;
    @BindView(R.id.rv_403)
    NoScrollGridView mRv403;
    @BindView(R.id.rv_404)
    NoScrollGridView mRv404;
    @BindView(R.id.rv_other)
    NoScrollGridView mRvOther;
    @BindView(R.id.iv_1)
    ImageView mIv1;
    @BindView(R.id.iv_2)
    ImageView mIv2;
    @BindView(R.id.iv_3)
    ImageView mIv3;
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.tv_2)
    TextView mTv2;
    @BindView(R.id.tv_3)
    TextView mTv3;
    @BindView(R.id.iv_fapiao)
    ImageView mIvFapiao;
    @BindView(R.id.lin_back)
    LinearLayout mLinBack;
    @BindView(R.id.lin_bt)
    LinearLayout mLinBt;
    @BindView(R.id.baohan_icon)
    ImageView mBaohanIcon;
    @BindView(R.id.lin_content_file)
    LinearLayout mLinContentFile;
    @BindView(R.id.lin_content_detail)
    LinearLayout mLinContentDetail;
    @BindView(R.id.tv_file_count1)
    TextView mTvFileCount1;
    @BindView(R.id.tv_file_count2)
    TextView mTvFileCount2;
    @BindView(R.id.tv_file_count3)
    TextView mTvFileCount3;
    @BindView(R.id.tv_file_count4)
    TextView mTvFileCount4;
    @BindView(R.id.tv_file_count5)
    TextView mTvFileCount5;
    @BindView(R.id.tv_see_1)
    TextView mTvSee1;
    @BindView(R.id.tv_see_2)
    TextView mTvSee2;
    @BindView(R.id.tv_see_3)
    TextView mTvSee3;
    @BindView(R.id.tv_see_4)
    TextView mTvSee4;
    @BindView(R.id.tv_see_5)
    TextView mTvSee5;
    @BindView(R.id.iv_icon_1)
    ImageView mIvIcon1;
    @BindView(R.id.iv_icon_2)
    ImageView mIvIcon2;
    @BindView(R.id.iv_icon_3)
    ImageView mIvIcon3;
    @BindView(R.id.iv_icon_4)
    ImageView mIvIcon4;
    @BindView(R.id.iv_icon_5)
    ImageView mIvIcon5;
    /**
     * Scrolled to the bottom when the files block is expanded, so the newly shown files come into
     * view.
     */
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.tv_tuikuan)
    TextView mTvTuikuan;
    @BindView(R.id.lin_status)
    LinearLayout mLinStatus;
    /**
     * Made visible only for status "6" or "10" in bindDetail. bindLetterInfo reads this visibility
     * to decide whether to fill the paid amount, so the two steps must run in that order.
     */
    @BindView(R.id.lin_money)
    LinearLayout mLinMoney;
    @BindView(R.id.iv_img)
    ImageButton mIvImg;
    /**
     * Created lazily on the first openAlbum call and reused afterwards.
     */
    private RxPermissions permissionHelper;
    /**
     * Images picked through Matisse in onActivityResult. Only the first entry is previewed and
     * uploaded. The delete and close buttons of the mail dialog reset it to null.
     */
    private List<Uri> imageUris;

    /**
     * Grid adapters are created lazily in setupFileGrid and reused when the detail is bound again.
     * A null adapter means that group was never set up, and the "see" clicks test for this before
     * toggling.
     */
    private ImageGridAdapter fileAdapter401;
    private ImageGridAdapter fileAdapter402;
    private ImageGridAdapter fileAdapter403;
    private ImageGridAdapter fileAdapter404;
    private ImageGridAdapter fileAdapterOther;
    private OrderPresenter presenter;
    /**
     * Rebuilt from scratch on each parseFileList call, as one flat list of files from all groups.
     * Each grid filters it again by action type.
     */
    private List<FileBean> fileList;

    /**
     * Nodes for the timeline popup. bindNodeInfo reuses the same list object, clearing and
     * refilling it.
     */
    private List<NodeInfoBean> nodeInfos;   //节点信息
    /**
     * Status code string taken from the order in bindDetail. It is read later by bindNodeInfo and
     * by the pay button, so it must be set before either runs.
     */
    private String letterStatus;    //订单状态
    /**
     * The inflated content view, kept as the anchor for the refund popup and the timeline popup.
     */
    private View rootView;
    /**
     * Read only from the Bundle given to initData, under key "id". If that Bundle is null, the
     * field is still null when loadData sends it to the presenter.
     */
    private String letterId;
    /**
     * Last detail answer, kept so the "view materials" button can read its mail info later.
     */
    private MyApplyDetailBean.DataBean detailData;
    /**
     * The mail-upload dialog and its image views are fields because onActivityResult and onEvent2
     * act on them after the dialog method has returned.
     */
    private AlertDialog mailDialog;
    private ImageView mailImage;
    private ImageView mailDeleteIcon;
    private ImageView mailAddIcon;

    /**
     * Views of the most recent cancel dialog, reassigned each time showCancelDialog inflates a new
     * one.
     */
    private EditText reasonEdit;
    private CheckBox reasonCheckBox;
    private ImageView reasonIcon;
    /**
     * Filled with two fixed reasons the first time a cancel dialog opens. It is kept for later
     * dialogs, so it is not seeded twice.
     */
    private List<String> reasonList = new ArrayList<>();
    private ChooseReasonAdapter reasonAdapter;
    /**
     * Holds the reason item tapped last in any cancel dialog on this screen, or the custom text
     * when the custom box is checked on confirm.
     */
    private String cancelReason; //取消订单原因
    private AlertDialog cancelDialog;
    /**
     * Order info from the last detail answer. Most action buttons read it, so it is null until the
     * detail has arrived.
     */
    private Letter_InfoBean letterInfo;
    /**
     * Whether the files block is currently expanded. It flips on every accepted tap on the arrow.
     */
    private boolean expanded = false;
    /**
     * Fee breakdown set by onEvent2 type 4. The price dialog and the invoice screen read it when
     * tapped, whatever it holds at that moment.
     */
    private MoneyDetailBean.DataBean moneyDetail;
    /**
     * Unbinder from createContentView, released in onDestroy.
     */
    private Unbinder unbinder4;

    @Override
    public void initData(Bundle savedInstanceState) {
        // A saved state supplies the order id. Without one, letterId keeps its previous value,
        // which is null on a fresh instance.
        if (savedInstanceState != null) {
            letterId = savedInstanceState.getString("id");
        }
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected void onContentShown() {
        super.onContentShown();
    }

    @Override
    protected void loadData(boolean isFirstLoad) {
        // A new presenter is built on every call, and isFirstLoad is not read. Both requests run
        // with the same letterId, and their answers are handled in onEvent2.
        presenter = new OrderPresenter(this);
        presenter.loadPolicyHolderDetail(letterId);
        presenter.loadMoneyDetails(letterId);
    }

    @Override
    protected View createContentView() {
        // Inflated with the application context and no parent view. ButterKnife binds the fields
        // straight away, so the title can be set on the next lines.
        View view = LayoutInflater.from(App.getInstance()).inflate(R.layout.activity_apply_detail, null);
        unbinder4 = ButterKnife.bind(this, view);
        mTvTitle.setText(R.string.apply_detail_title);
        rootView = view;
        return view;
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.tv_see_1, R.id.tv_see_2, R.id.tv_see_3, R.id.tv_see_4, R.id.tv_see_5,
            R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_tuikuan, R.id.iv_fapiao, R.id.iv_hint,
            R.id.tv_more, R.id.iv_open, R.id.lin_back})
    public void onViewClicked(View view) {
        // One Bundle is shared by all branches. Each branch that starts an activity fills it with
        // just the extras that target needs.
        Bundle data = new Bundle();
        switch (view.getId()) {
            case R.id.tv_see_1:
                // Nothing happens until this group's adapter exists, that is, until the files have
                // been parsed at least once. The presenter gets the adapter's item count with the
                // grid and label it shows or hides.
                if (fileAdapter401 != null && !ClickUtil.isFastDoubleClick()) {
                    presenter.toggleGridVisibility(mRv401, mTvSee1, fileAdapter401.getCount());
                }
                break;
            case R.id.tv_see_2:
                if (fileAdapter402 != null && !ClickUtil.isFastDoubleClick()) {
                    presenter.toggleGridVisibility(mRv402, mTvSee2, fileAdapter402.getCount());
                }
                break;
            case R.id.tv_see_3:
                if (fileAdapter403 != null && !ClickUtil.isFastDoubleClick()) {
                    presenter.toggleGridVisibility(mRv403, mTvSee3, fileAdapter403.getCount());
                }
                break;
            case R.id.tv_see_4:
                if (fileAdapter404 != null && !ClickUtil.isFastDoubleClick()) {
                    presenter.toggleGridVisibility(mRv404, mTvSee4, fileAdapter404.getCount());
                }
                break;
            case R.id.tv_see_5:
                if (fileAdapterOther != null && !ClickUtil.isFastDoubleClick()) {
                    presenter.toggleGridVisibility(mRvOther, mTvSee5, fileAdapterOther.getCount());
                }
                break;
            case R.id.tv_tuikuan:
                if (!ClickUtil.isFastDoubleClick()) {
                    // The refund popup gets the current order info and is anchored to the root
                    // view.
                    presenter.showRefundPopup(letterInfo, rootView);
                }
                break;
            case R.id.tv_more:
                // Uses the keyed double-click check with an 800 ms window instead of the default
                // check.
                if (!ClickUtil.isFastDoubleClick(R.id.tv_more, 800L)) {
                    showTimeLine(nodeInfos, rootView);
                }
                break;
            case R.id.tv_1:
                // The action is chosen from the label that applyStatusStyle gave this button. Any
                // other text leaves type at -1, so the tap does nothing.
                String status = mTv1.getText().toString().trim();
                if (!ClickUtil.isFastDoubleClick()) {
                    int type = -1;
                    switch (status) {
                        case "取消订单":
                            type = 0;
                            break;
                        case "查看邮寄地址":
                            type = 1;
                            break;
                    }
                    switch (type) {
                        case 0:  //取消订单
                            showCancelDialog(letterInfo);
                            break;
                        case 1:  //查看邮寄地址
                            // Requests the insurer's address by company id. The answer returns as
                            // onEvent2 type 1 and opens showMailAddressDialog.
                            presenter.loadCompanyAddress(letterInfo.getGc_id());
                            break;
                    }
                }
                break;
            case R.id.tv_2:
                // Routed by the second button's label, which depends on the order status.
                String tv2 = mTv2.getText().toString().trim();
                if (!ClickUtil.isFastDoubleClick()) {
                    switch (tv2) {
                        case "支付":
                            String payType = "";
                            // The order status picks the payment path. Status "2" sets payType
                            // "2", which opens the sign-type dialog. Status "5" sets payType "1",
                            // which opens the pay screen with tag "1" and the order bean. Any
                            // other status leaves payType empty, and nothing happens.
                            switch (letterStatus) {
                                case "2":
                                    payType = "2";
                                    break;
                                case "5":
                                    payType = "1";
                                    break;
                            }
                            switch (payType) {
                                case "1":
                                    Intent intent = new Intent(this, OrdPayActivity.class);
                                    data.putString("tag", "1");
                                    data.putSerializable("bean", letterInfo);
                                    intent.putExtras(data);
                                    startActivity(intent);
                                    break;
                                case "2":
                                    showSignTypeDialog();
                                    break;
                            }
                            break;
                        case "签署保单":
                            // The order bean itself is handed to the signing screen, with no tag
                            // extra.
                            Intent intent = new Intent(this, SignPolicyActivity.class);
                            data.putSerializable("bean", letterInfo);
                            intent.putExtras(data);
                            startActivity(intent);
                            break;
                        case "补充材料":
                            // The edit screen for supplementary material gets only the order id.
                            Intent intent2 = new Intent(this, ApplyEditDetailActivity.class);
                            data.putString("id", letterInfo.getId());
                            intent2.putExtras(data);
                            startActivity(intent2);
                            break;
                        case "查看材料":
                            // The materials screen always gets the order id. It gets the mail type
                            // only when the detail carries mail info, so that extra may be absent.
                            Intent intent3 = new Intent(this, MeterialsSeeActivity.class);
                            data.putString("id", letterInfo.getId());
                            MyApplyDetailBean.DataBean.Mail_InfoBean mail_info = detailData.getMail_info();
                            if (mail_info != null) {
                                String mail_type = mail_info.getMail_type();
                                data.putString("type", mail_type);
                            }
                            intent3.putExtras(data);
                            startActivity(intent3);
                            break;
                        case "上传邮寄凭证":
                            // Opens the courier-receipt dialog for the current order.
                            showUploadMailDialog(letterInfo);
                            break;
                    }
                }
                break;
            case R.id.tv_3:
                String tv3 = mTv3.getText().toString().trim();
                if (!ClickUtil.isFastDoubleClick()) {
                    switch (tv3) {
                        case "查看投保单":
                            break;
                    }
                }
                break;
            case R.id.iv_fapiao:
                // Uses a keyed 500 ms double-click window. The invoice screen gets moneyDetail as
                // it stands at tap time, which depends on whether the fee answer has arrived.
                if (!ClickUtil.isFastDoubleClick(R.id.iv_fapiao, 500L)) {
                    Intent intent = new Intent(context, OrderInvoiceActivity.class);
                    data.putSerializable("bean", moneyDetail);
                    intent.putExtras(data);
                    startActivity(intent);
                }
                break;
            case R.id.iv_hint:
                if (!ClickUtil.isFastDoubleClick()) {
                    // Opens the fee breakdown dialog, which reads moneyDetail.
                    showPriceDialog();
                }
                break;
            case R.id.lin_back:
                if (!ClickUtil.isFastDoubleClick()) {
                    // Leaves the screen through the back bar.
                    finish();
                }
                break;
            case R.id.iv_open:
                // The double-click check here is keyed on R.id.iv_spread1, not on the id of the
                // arrow that was tapped.
                if (!ClickUtil.isFastDoubleClick(R.id.iv_spread1, 500L)) {
                    expanded = !expanded;
                    // The collapse icon is shown while the block is expanded, and the expand icon
                    // after it is collapsed.
                    int res = R.mipmap.spread_black;
                    if (expanded) {
                        res = R.mipmap.pack_up;
                        QMUIViewHelper.fadeIn(mLinContentFile, 500, null, true);
                        // The scroll is posted so that it runs after the current click handling,
                        // not inside it, letting the fade-in take effect before the view scrolls
                        // down.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                // 滚动到尾部
                                mScrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        });
                    } else {
                        // Collapsing only fades the block out, without scrolling.
                        QMUIViewHelper.fadeOut(mLinContentFile, 500, null, true);
                    }
                    mIvOpen.setImageResource(res);
                }
                break;
        }
    }

    /**
     * 设置每个图片item
     */
    private void setupFileGrid(int flag) {
        // Fills one file grid. The flag is compared with each file's action type and also picks
        // the set of views. Flag 405 uses the fourth set of views, and 255 uses the "other" set.
        // Only the five values passed by setupFileGrids are mapped.
        ImageGridAdapter adapter = null;
        NoScrollGridView gridView = null;
        TextView count = null;
        TextView see = null;
        ImageView icon = null;
        //按资料类型分组显示，255为其他资料
        switch (flag) {
            case 401:
                gridView = mRv401;
                if (fileAdapter401 == null) {
                    fileAdapter401 = new ImageGridAdapter(this);
                }
                adapter = fileAdapter401;
                count = mTvFileCount1;
                see = mTvSee1;
                icon = mIvIcon1;
                break;
            case 402:
                gridView = mRv402;
                if (fileAdapter402 == null) {
                    fileAdapter402 = new ImageGridAdapter(this);
                }
                adapter = fileAdapter402;
                count = mTvFileCount2;
                see = mTvSee2;
                icon = mIvIcon2;
                break;
            case 403:
                gridView = mRv403;
                if (fileAdapter403 == null) {
                    fileAdapter403 = new ImageGridAdapter(this);
                }
                adapter = fileAdapter403;
                count = mTvFileCount3;
                see = mTvSee3;
                icon = mIvIcon3;
                break;
            case 405:
                gridView = mRv404;
                if (fileAdapter404 == null) {
                    fileAdapter404 = new ImageGridAdapter(this);
                }
                adapter = fileAdapter404;
                count = mTvFileCount4;
                see = mTvSee4;
                icon = mIvIcon4;
                break;
            case 255:
                gridView = mRvOther;
                if (fileAdapterOther == null) {
                    fileAdapterOther = new ImageGridAdapter(this);
                }
                adapter = fileAdapterOther;
                count = mTvFileCount5;
                see = mTvSee5;
                icon = mIvIcon5;
                break;
        }
        assert gridView != null;
        // urlList holds the matching beans for the adapter. bigUrlList holds their full image URLs
        // in the same order, so an adapter position also indexes the preview list.
        List<FileBean> urlList = new ArrayList<>();
        List<String> bigUrlList = new ArrayList<>();
        if (fileList != null) {
            for (int i = 0; i < fileList.size(); i++) {
                // Matching compares strings, so a file's action type must be exactly the flag's
                // decimal text. For example, with files typed "401", "401" and "255", flag 401
                // collects two files.
                if (fileList.get(i).getAction_type().equals(String.valueOf(flag))) {
                    urlList.add(fileList.get(i));
                    String filePath = fileList.get(i).getFile_path();
                    // Full URL = host from NetworkManager.getHost + Constant.PATH_URL + the file's
                    // relative path.
                    String path = NetworkManager.getHost("http://api.service.example/") + Constant.PATH_URL + filePath;
                    bigUrlList.add(path);
                }
            }
        } else {
            // Without a file list, the grid is still set up, with an empty list and a count of 0.
            Log.e(className, "setRvAdapter: err");
        }
        // The count label shows the number of matches, for example "2".
        int recordCount = urlList.size();
        count.setText(recordCount + "");
        int res;
        int bluA;
        // An empty group gets a grey "see" label and a plain arrow. A group with files gets a blue
        // label and a blue arrow.
        if (recordCount == 0) {
            res = R.color.gray_aaa;
            bluA = R.mipmap.right_icon;
        } else {
            res = R.color.blue_def_color;
            bluA = R.mipmap.right_blue;
        }
        see.setTextColor(getResources().getColor(res));
        icon.setImageResource(bluA);
        // The adapter is refilled and attached to its grid on every call, so binding the detail
        // again replaces the old contents.
        adapter.setFiles(urlList);
        gridView.setAdapter(adapter);
        // The adapter reports taps with a type. Type 1 previews the image list starting at the
        // tapped position. Type 2 opens the signing screen with tag "2" and that file's id.
        adapter.setOnDeleteClickListener(new ImageGridAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(FileBean fileBean, int position, int type) {
                switch (type) {
                    case 1:   //预览图片
                        // bigUrlList was captured from this call, so previews show the files from
                        // the latest binding of this grid.
                        presenter.openImageBrowser(bigUrlList, position);
                        break;
                    case 2:   //签署保单
                        Intent intent = new Intent(context, SignPolicyActivity.class);
                        Bundle data = new Bundle();
                        data.putString("tag", "2");
                        data.putString("fid", fileBean.getFile_id());
                        intent.putExtras(data);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * 节点信息
     */
    private void bindNodeInfo(MyApplyDetailBean.DataBean.Letter_node_infoBean bean) {
        // Builds the timeline list and the status header from the order's progress nodes. Only
        // non-null nodes are added, always in the order close, complete, pay, ready_pay, audit.
        if (nodeInfos == null) {
            nodeInfos = new ArrayList<>();
        } else {
            nodeInfos.clear();
        }
        if (bean.getClose() != null) {
            nodeInfos.add(bean.getClose());
        }
        if (bean.getComplete() != null) {
            nodeInfos.add(bean.getComplete());
        }
        if (bean.getPay() != null) {
            nodeInfos.add(bean.getPay());
        }
        if (bean.getReady_pay() != null) {
            nodeInfos.add(bean.getReady_pay());
        }
        if (bean.getAudit() != null) {
            nodeInfos.add(bean.getAudit());
        }
        // The current status picks one node to fill the header. letterStatus must already be set,
        // which bindDetail does before calling this method.
        String title = null, create_at = null, marktext = null;
        if (letterStatus != null) {
            // Statuses "1" and "3" read the audit node. For example, status "3" shows the audit
            // title, its time and its mark text.
            if (letterStatus.equals("1") || letterStatus.equals("3")) {  //1： 审核
                title = bean.getAudit().getTitle();
                create_at = bean.getAudit().getCreate_at();
                marktext = bean.getAudit().getMarktxt();
            } else if (letterStatus.equals("2") || letterStatus.equals("5")) { //2：待支付
                title = bean.getReady_pay().getTitle();
                create_at = bean.getReady_pay().getCreate_at();
                marktext = bean.getReady_pay().getMarktxt();
            } else if (letterStatus.equals("6")) {  //6：已支付
                title = bean.getPay().getTitle();
                create_at = bean.getPay().getCreate_at();
                marktext = bean.getPay().getMarktxt();
            } else if (letterStatus.equals("10")) {  //10：已完成
                title = bean.getComplete().getTitle();
                create_at = bean.getComplete().getCreate_at();
                marktext = bean.getComplete().getMarktxt();
            } else if (letterStatus.equals("4") || letterStatus.equals("12")) {  //4：已关闭
                title = bean.getClose().getTitle();
                create_at = bean.getClose().getCreate_at();
                marktext = bean.getClose().getReason();
            } else {
                // For every other status the "more" link is hidden here. bindDetail sets that
                // link's visibility again right after this call, so bindDetail's choice is the one
                // that stands.
                mTvMore.setVisibility(View.GONE);
                // Statuses "7", "8", "9" and "11" each read their own node. A code not listed
                // leaves title, time and mark null, and they are passed on as null.
                switch (letterStatus) {
                    case "7":   //7：申请退款
                        title = bean.getApply_refund().getTitle();
                        create_at = bean.getApply_refund().getCreate_at();
                        marktext = bean.getApply_refund().getMarktxt();
                        break;
                    case "8":   //8：已退款
                        title = bean.getRefund().getTitle();
                        create_at = bean.getRefund().getCreate_at();
                        marktext = bean.getRefund().getMarktxt();
                        break;
                    case "9":   //9：同意退款
                        title = bean.getAgree_refund().getTitle();
                        create_at = bean.getAgree_refund().getCreate_at();
                        marktext = bean.getAgree_refund().getMarktxt();
                        break;
                    case "11":   //11：已邮寄资料
                        title = bean.getMail_materials().getTitle();
                        create_at = bean.getMail_materials().getCreate_at();
                        marktext = bean.getMail_materials().getMarktxt();
                        break;
                }
            }
        }
        setTextOrDefault(mTvStatus, title);
        // The time label is updated only when the chosen node has a creation time, formatted by
        // AppUtils.getTime. Otherwise it keeps its previous text.
        if (create_at != null) {
            String time = AppUtils.getTime(create_at);
            setTextOrDefault(mTvCreateTime, time);
        }
        setTextOrDefault(mTvDes, marktext);
    }

    /***
     * 获取数据填充到UI
     */
    private void bindDetail(MyApplyDetailBean.DataBean bean) {
        // Fills the whole screen from one detail answer. A null bean leaves the screen unchanged.
        if (bean != null) {
            MyApplyDetailBean.DataBean.Letter_node_infoBean letter_node_info = bean.getLetter_node_info();
            // Order info is processed before the nodes, because bindNodeInfo and the click
            // handlers rely on letterStatus being set here.
            letterInfo = bean.getLetter_info();
            if (letterInfo != null) {
                letterStatus = letterInfo.getStatus();
                if (letterStatus != null) {
                    // Only statuses "6" and "10" reveal the paid amount row. It must become
                    // visible before bindLetterInfo, which fills the amount only when the row is
                    // visible.
                    if (letterStatus.equals("6") || letterStatus.equals("10")) {  //支付和完成两种状态显示支付金额
                        mLinMoney.setVisibility(View.VISIBLE);
                    }
                }
                bindLetterInfo(letterInfo);  //订单信息
                applyStatusStyle(letterStatus);  //设置按钮可见性和样式
                // When all four action buttons are hidden, for example for status "4", the whole
                // button bar is hidden. Nothing here shows it again.
                if (mTv1.getVisibility() == View.GONE && mTv2.getVisibility() == View.GONE
                        && mTv3.getVisibility() == View.GONE && mTvTuikuan.getVisibility() == View.GONE) {
                    mLinBt.setVisibility(View.GONE);
                }
            }
            if (letter_node_info != null) {
                bindNodeInfo(letter_node_info);   //节点信息
                // The timeline link is shown exactly when a ready-to-pay node exists, whatever the
                // status code.
                if (letter_node_info.getReady_pay() != null) {
                    mTvMore.setVisibility(View.VISIBLE);
                } else {
                    mTvMore.setVisibility(View.GONE);
                }
            }
            // The file groups arrive untyped and are converted into FileBeans by parseFileList,
            // which then rebuilds the grids.
            Object letter_file = bean.getLetter_file();  //资料文件
            parseFileList(letter_file);
        }
    }

    /**
     * 设置各类资料的图片列表
     */
    private void setupFileGrids() {
        // Builds all five grids from the current fileList. The flags must match the cases handled
        // in setupFileGrid.
        setupFileGrid(401);
        setupFileGrid(402);
        setupFileGrid(403);
        setupFileGrid(405);
        setupFileGrid(255);
    }

    /**
     * Shows the preset cancel reasons in a two-column grid. A new adapter is made for each dialog,
     * over the shared reasonList.
     */
    private void setupReasonList(NoScrollRecyclerView recyclerView, CheckBox checkBox) {
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(manager);
        reasonAdapter = new ChooseReasonAdapter(context);
        reasonAdapter.setItems(reasonList);
        recyclerView.setAdapter(reasonAdapter);
        reasonAdapter.setOnItemClickLitener(new ChooseReasonAdapter.ChooseItemClickListener() {
            @Override
            public void onItemClick(CheckBox itemBox, String name, int position) {
                // Picking a preset reason stores it and clears the custom-reason box, hiding its
                // text field and icon. The box's own listener does the reverse, so only one source
                // of the reason is active at a time.
                cancelReason = name;
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    reasonIcon.setVisibility(View.GONE);
                    reasonEdit.setVisibility(View.GONE);
                }
                Log.e(className, "onItemClick: " + name);
            }
        });
    }

    /***
     * 资料文件
     */
    private void parseFileList(Object o) {
        // Flattens the grouped file map into fileList. Gson turns the untyped object back into
        // JSON text, and org.json walks its keys. Each value is parsed by fastjson as an array of
        // FileBean. For example, {"401":[a,b],"255":[c]} yields three beans. The group keys are
        // dropped, so later grouping relies on each bean's own action type.
        fileList = new ArrayList<>();
        Gson gson = new Gson();
        String str = gson.toJson(o);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(str);
            Iterator iris = jsonObject.keys();
            while (iris.hasNext()) {
                String key = (String) iris.next();
                String value = jsonObject.getString(key);
                List<FileBean> fileBeans = JSON.parseArray(value, FileBean.class);
                fileList.addAll(fileBeans);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The grids are built even after a parse error, from whatever entries were collected.
        if (fileList != null) {
            setupFileGrids();
        }
    }

    /***
     * 被保人信息
     */
    private void showInsuredList(List<InsuredDatasBean> insuredDatas) {
        // Nested scrolling is turned off so the outer scroll view handles scrolling. A new adapter
        // is made for each binding.
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(manager);
        mRecyclerview.setNestedScrollingEnabled(false);
        PolicyHolderDetailAdapter adapter = new PolicyHolderDetailAdapter(context);
        adapter.setData(insuredDatas);
        mRecyclerview.setAdapter(adapter);
    }

    /**
     * 订单跟踪细节
     */
    private void showTimeLine(List<NodeInfoBean> nodeInfos, View rootView) {
        // Shows the order timeline in a full-width popup at the top of the root view, with a
        // translucent black backdrop.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_view_time_line, null, false);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final RelativeLayout layout = contentView.findViewById(R.id.re_content);
        layout.setBackgroundColor(Color.parseColor("#55000000"));
        // The popup is neither focusable nor closed by outside touches, so only the close button
        // inside it dismisses it.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        // 显示窗口
        popupWindow.showAtLocation(rootView, Gravity.TOP, 0, 0);
        NoScrollRecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        TimeLineAdapter adapter = new TimeLineAdapter(this);
        // The adapter gets the shared nodeInfos list, as bindNodeInfo last filled it.
        adapter.setNodes(nodeInfos);
        recyclerView.setAdapter(adapter);
        contentView.findViewById(R.id.iv_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The backdrop is made transparent before dismissing the popup.
                layout.setBackgroundColor(Color.parseColor("#00000000"));
                popupWindow.dismiss();
            }
        });
    }

    /***
     * 订单信息
     */
    private void bindLetterInfo(Letter_InfoBean bean) {
        // The paid amount is filled only when bindDetail has already revealed its row, that is,
        // for status "6" or "10".
        if (mLinMoney.getVisibility() == View.VISIBLE) {
            setTextOrDefault(mTvPayMoney, bean.getActual_pay_money());
        }
        setTextOrDefault(mTvOrderNumber, bean.getLetter_number());
        String url = bean.getLogo_img();
        // The logo URL is built like the file URLs: host + Constant.PATH_URL + relative image
        // path. A placeholder shows until Glide loads it.
        String path = NetworkManager.getHost("http://api.service.example/") + Constant.PATH_URL + url;
        Glide.with(App.getInstance()).load(path).placeholder(R.drawable.banner_default).into(mIvIcon);
        setTextOrDefault(mTvCompanyName, bean.getCompany_name());
        setTextOrDefault(mTvBaohanName, bean.getGoods_name());
        String actual_money = bean.getActual_money();
        if (actual_money != null) {
            // The negotiable-price label "面议" is shown as it is. Any other value gets a yuan sign,
            // so "1200" is shown as "￥1200". A null price leaves the label unchanged.
            switch (actual_money) {
                case "面议":
                    setTextOrDefault(mTvPrice, actual_money);
                    break;
                default:
                    setTextOrDefault(mTvPrice, "￥" + actual_money);
                    break;
            }
        }
        String upload_type = bean.getUpload_type();
        if (upload_type != null) {
            // The upload type maps to an index. "0" shows the self-upload label and background and
            // hides the hint. "1" shows the customer-service label and background and shows the
            // hint. Any other value leaves these views as they were.
            int index = -1;
            switch (upload_type) {
                case "0": //自助
                    index = 0;
                    break;
                case "1":  //客服
                    index = 1;
                    break;
            }
            switch (index) {
                case -1:
                    break;
                case 0:
                    mTvUploadType.setText(R.string.upload_type_1);
                    mTvUploadType.setBackground(getResources().getDrawable(R.mipmap.zizhushangc));
                    if (mTvUploadHint.getVisibility() == View.VISIBLE) {
                        mTvUploadHint.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    mTvUploadType.setText(R.string.upload_type_2);
                    mTvUploadType.setBackground(getResources().getDrawable(R.mipmap.kefushangc));
                    if (mTvUploadHint.getVisibility() == View.GONE) {
                        mTvUploadHint.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
        setTextOrDefault(mTvCourt, bean.getCourt_name());
        setTextOrDefault(mTvObject, bean.getObjects());
        // The preservation amount is always prefixed with the yuan sign, whatever value it holds.
        setTextOrDefault(mTvPreservationAmount, "￥" + bean.getPreservation_amount());
        setTextOrDefault(mTvActualRate, bean.getActual_rate());
        List<InsuredDatasBean> insuredDatas = bean.getInsuredDatas();
        // The insured list is rebuilt only when the order carries insured data.
        if (insuredDatas != null) {
            showInsuredList(insuredDatas);
        }
    }

    /**
     * 取消订单对话框
     */
    private void showCancelDialog(Letter_InfoBean bean) {
        // Builds a new non-cancelable cancel dialog on each call. The reason views are stored in
        // fields, replacing those of any earlier dialog.
        View view = getLayoutInflater().inflate(R.layout.dialog_cancel_order, (ViewGroup) findViewById(R.id.dialog1));
        NoScrollRecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        reasonEdit = view.findViewById(R.id.et_msg);
        reasonCheckBox = view.findViewById(R.id.ck_name);
        reasonIcon = view.findViewById(R.id.iv_icon);
        LinearLayout layout = view.findViewById(R.id.lin_content);
        Button bt1 = view.findViewById(R.id.btn_cancle);
        Button bt2 = view.findViewById(R.id.btn_ok);
        // The two preset reasons are added only while the shared list is empty, so reopening the
        // dialog does not duplicate them.
        if (reasonList.size() == 0) {
            reasonList.add("法院不承认该保函");
            reasonList.add("换一家保险公司");
        }
        setupReasonList(recyclerView, reasonCheckBox);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        cancelDialog = builder.setView(view).create();
        Window win = cancelDialog.getWindow();
        if (win != null) {
            win.setWindowAnimations(R.style.dialogWindowAnim);
            win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Not cancelable, so only the cancel button or a successful cancellation (onEvent2 type 3)
        // closes it.
        cancelDialog.setCancelable(false);
        cancelDialog.show();
        reasonCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking the custom-reason box unchecks every preset item, then shows the text
                // field and its icon.
                if (reasonAdapter != null) {
                    reasonAdapter.setAllChecked(false);
                }
                reasonCheckBox.setChecked(true);
                reasonIcon.setVisibility(View.VISIBLE);
                reasonEdit.setVisibility(View.VISIBLE);
            }
        });
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideKeyboard(reasonEdit);
                cancelDialog.dismiss();
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before it is checked, so text made only of spaces counts as
                // empty.
                String msg = reasonEdit.getText().toString().trim();
                if (!ClickUtil.isFastDoubleClick(R.id.btn_ok, 800L)) {
                    // With the custom box checked, empty text shows a hint toast and the dialog
                    // stays open. Otherwise the custom text, if checked, replaces cancelReason,
                    // and the cancel request is sent. Its result arrives as onEvent2 type 3.
                    if (reasonCheckBox.isChecked() && msg.equals("")) {
                        ToastUtils.makeText(context, getString(R.string.cancle_reason_hint), R.mipmap.shibai)
                                .show(1200);
                    } else {
                        if (reasonCheckBox.isChecked()) {
                            cancelReason = msg;
                        }
                        presenter.cancelOrder(bean.getId(), cancelReason);
                    }
                    // The keyboard is hidden after every accepted tap, including when the toast
                    // was shown.
                    AppUtils.hideKeyboard(reasonEdit);
                }
            }
        });
    }

    /***
     * 按钮状态
     */
    private void applyStatusStyle(String status) {
        // Sets the action buttons and the status text colour for a status code. The labels written
        // here are the exact strings that onViewClicked switches on. For example, status "9" shows
        // tv_1 labelled "查看邮寄地址" and tv_2 labelled "上传邮寄凭证". Status "6" shows only the refund
        // button and uses green.
        int resId = R.color.orgFF9000;
        // A status string is switched on here, so a null status would throw before any case is
        // reached.
        switch (status) {
            case "1":
                mTv1.setVisibility(View.VISIBLE);
                mTv2.setVisibility(View.GONE);
                mTv3.setVisibility(View.GONE);
                mTvTuikuan.setVisibility(View.GONE);
                mTv1.setText("取消订单");
                break;
            case "2":
                mTv1.setVisibility(View.VISIBLE);
                mTv2.setVisibility(View.VISIBLE);
                mTv3.setVisibility(View.GONE);
                mTvTuikuan.setVisibility(View.GONE);
                mIv1.setVisibility(View.VISIBLE);
                mTv1.setText("取消订单");
                mTv2.setText("支付");
                resId = R.color.blue_def_color;
                break;
            case "3":
                mTv1.setVisibility(View.VISIBLE);
                mTv2.setVisibility(View.VISIBLE);
                mTv3.setVisibility(View.GONE);
                mTvTuikuan.setVisibility(View.GONE);
                mIv1.setVisibility(View.VISIBLE);
                mTv1.setText("取消订单");
                mTv2.setText("补充材料");
                break;
            case "4":
                mTv1.setVisibility(View.GONE);
                mTv2.setVisibility(View.GONE);
                mTv3.setVisibility(View.GONE);
                mTvTuikuan.setVisibility(View.GONE);
                resId = R.color.gray_aaa;
                break;
            case "5":
                mTv1.setVisibility(View.VISIBLE);
                mTv2.setVisibility(View.VISIBLE);
                mTv3.setVisibility(View.GONE);
                mTvTuikuan.setVisibility(View.GONE);
                mIv1.setVisibility(View.VISIBLE);
                mTv1.setText("取消订单");
                mTv2.setText("支付");
                resId = R.color.blue_def_color;
                break;
            case "6":
                mTv1.setVisibility(View.GONE);
                mTv2.setVisibility(View.GONE);
                mTv3.setVisibility(View.GONE);
                mTvTuikuan.setVisibility(View.VISIBLE);
                resId = R.color.green06CB4D;
                break;
            case "7":  //7：申请退款
                mTv1.setVisibility(View.GONE);
                mTv2.setVisibility(View.GONE);
                mTv3.setVisibility(View.GONE);
                mTvTuikuan.setVisibility(View.GONE);
                break;
            case "8":
                mTv1.setVisibility(View.GONE);
                mTv2.setVisibility(View.GONE);
                mTv3.setVisibility(View.GONE);
                mTvTuikuan.setVisibility(View.GONE);
                resId = R.color.green06CB4D;
                break;
            case "9":
                mTv1.setVisibility(View.VISIBLE);
                mTv2.setVisibility(View.VISIBLE);
                mTv3.setVisibility(View.GONE);
                mTvTuikuan.setVisibility(View.GONE);
                mIv1.setVisibility(View.VISIBLE);
                mTv1.setText("查看邮寄地址");
                mTv2.setText("上传邮寄凭证");
                break;
            case "10":
                mTv1.setVisibility(View.GONE);
                mTv2.setVisibility(View.VISIBLE);
                mTv3.setVisibility(View.GONE);
                mTvTuikuan.setVisibility(View.VISIBLE);
                mIv2.setVisibility(View.VISIBLE);
                mTv2.setText("查看材料");
                mTvTuikuan.setVisibility(View.VISIBLE);
                resId = R.color.green06CB4D;
                break;
            case "11":
                mTv1.setVisibility(View.GONE);
                mTv2.setVisibility(View.GONE);
                mTv3.setVisibility(View.GONE);
                mTvTuikuan.setVisibility(View.GONE);
                break;
            case "12":
                mTv1.setVisibility(View.GONE);
                mTv2.setVisibility(View.GONE);
                mTv3.setVisibility(View.GONE);
                mTvTuikuan.setVisibility(View.GONE);
                resId = R.color.gray_aaa;
                break;
            // An unknown status leaves the buttons as they were. resId 0 then skips the colour
            // change.
            default:
                resId = 0;
                break;
        }
        // The colour starts as orange and is replaced per status. It is applied to the status
        // header filled in bindNodeInfo.
        if (resId != 0) {
            mTvStatus.setTextColor(getResources().getColor(resId));
        }
    }

    //签署方式选择：签署和复制链接签署
    private void showSignTypeDialog() {
        // Offers two signing modes. Both buttons call the presenter's handSign with the current
        // order and this dialog, using mode "1" for direct signing and "2" for copy-link signing.
        View view = getLayoutInflater().inflate(R.layout.dialog_sign_type_choose, (ViewGroup) findViewById(R.id.dialog));
        ImageView closeIcon = view.findViewById(R.id.iv_close);
        Button bt1 = view.findViewById(R.id.bt_sign);
        Button bt2 = view.findViewById(R.id.bt_copy_sign);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog dialog = builder.setView(view).create();
        Window win = dialog.getWindow();
        if (win != null) {
            win.setWindowAnimations(R.style.dialogWindowAnim);
            win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.handSign(letterInfo, dialog, "1");
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.handSign(letterInfo, dialog, "2");
            }
        });
    }

    /***
     * 详情价格弹出框
     */
    private void showPriceDialog() {
        // Fills the fee dialog from moneyDetail. If the fee answer has not arrived, the dialog
        // opens with the layout's default texts.
        View view = getLayoutInflater().inflate(R.layout.dialog_price_detail, (ViewGroup) findViewById(R.id.dialog));
        TextView tvPrice = view.findViewById(R.id.tv_price);
        TextView tvRate = view.findViewById(R.id.tv_feilv);
        TextView tvMoney = view.findViewById(R.id.tv_pay_money);
        TextView tvTotal = view.findViewById(R.id.tv_total);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog priceDialog = builder.setView(view).create();
        Window win = priceDialog.getWindow();
        if (win != null) {
            win.setWindowAnimations(R.style.dialogWindowAnim);
            win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (moneyDetail != null) {
            String preservation_amount = moneyDetail.getPreservation_amount();
            // A "元" unit suffix is stripped before display, so "5000元" is shown as "5000". The
            // total is treated the same way below.
            if (preservation_amount.contains("元")) {
                preservation_amount = preservation_amount.replace("元", "");
            }
            setTextOrDefault(tvPrice, preservation_amount);
            setTextOrDefault(tvRate, moneyDetail.getActual_rate());
            // The total label gets the actual money, while the pay-money label gets the stripped
            // total.
            setTextOrDefault(tvTotal, moneyDetail.getActual_money());
            String total = moneyDetail.getTotal();
            if (total.contains("元")) {
                total = total.replace("元", "");
            }
            setTextOrDefault(tvMoney, total);
        }
        priceDialog.show();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceDialog.cancel();
            }
        });
    }

    /**
     * 邮寄地址弹窗
     */
    public void showMailAddressDialog(InsuranceCompAddBean.DataBean bean) {
        // Called from onEvent2 type 1 with the insurer's contact details. The address parts are
        // joined with no separators, in province, city, area, street order.
        View view = getLayoutInflater().inflate(R.layout.dialog_mail_address, (ViewGroup) findViewById(R.id.dialog));
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView mobile = view.findViewById(R.id.tv_mobile);
        TextView address = view.findViewById(R.id.tv_address);
        TextView button = view.findViewById(R.id.bt_ok);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog dialog = builder.setView(view).create();
        Window win = dialog.getWindow();
        if (win != null) {
            win.setWindowAnimations(R.style.dialogWindowAnim);
            win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        tvName.setText(bean.getContact_person());
        mobile.setText(bean.getContact_number());
        address.setText(bean.getProvince() + bean.getCity() + bean.getArea() + bean.getAddress());
        dialog.show();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 上传快递图片
     */
    public void showUploadMailDialog(Letter_InfoBean bean) {
        // Collects a courier number and one receipt image, then uploads them. The dialog and its
        // image views are kept in fields so onActivityResult can show the chosen picture. It is
        // not cancelable and closes through its close icon or onEvent2 type 2.
        View view = getLayoutInflater().inflate(R.layout.dialog_upload_mail, (ViewGroup) findViewById(R.id.dialog));
        ImageView closeIcon = view.findViewById(R.id.iv_close);
        EditText etNumber = view.findViewById(R.id.et_mail_number);
        mailDeleteIcon = view.findViewById(R.id.iv_delete);
        mailAddIcon = view.findViewById(R.id.iv_add);
        mailImage = view.findViewById(R.id.iv_img);
        Button button = view.findViewById(R.id.bt_ok);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        mailDialog = builder.setView(view).create();
        Window win = mailDialog.getWindow();
        if (win != null) {
            win.setWindowAnimations(R.style.dialogWindowAnim);
            win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mailDialog.setCancelable(false);
        mailDialog.show();
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input disables the submit button and stops before any reformatting.
                String num = etNumber.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    button.setEnabled(false);
                    return;
                }

                // The number is rewritten in the spaced form that InputNumSpaceUtils produces.
                // When that differs from the typed text, the field is replaced and the cursor
                // moved to the end. The replacement fires this watcher again.
                String result = InputNumSpaceUtils.addSpeaceByCredit(num);
                if (!num.equals(result)) {
                    etNumber.setText(result);
                    etNumber.setSelection(result.length());
                }
                // The button is enabled only when something other than spaces remains.
                String s1 = result.replaceAll(" ", "");
                if (!s1.equals("")) {
                    button.setEnabled(true);
                } else {
                    button.setEnabled(false);
                }
            }
        });
        mailAddIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtil.isFastDoubleClick()) {
                    openAlbum();
                }
            }
        });
        mailImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtil.isFastDoubleClick()) {
                    Intent intent = new Intent(context, ImageBrowseActivity.class);
                    Bundle data = new Bundle();
                    ArrayList<String> uris = new ArrayList<>();
                    // Each picked URI is converted to a file path for the image browser, which
                    // opens at the first image.
                    for (int i = 0; imageUris != null && i < imageUris.size(); i++) {
                        Uri uri = imageUris.get(i);
                        String imgPath = PhotoUtils.getPath(context, uri);
                        uris.add(imgPath);
                    }
                    data.putStringArrayList("imageList", uris);
                    data.putInt("index", 0);
                    intent.putExtras(data);
                    startActivity(intent);
                }
            }
        });
        mailDeleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtil.isFastDoubleClick()) {
                    // Deleting clears the chosen images and restores the add icon, so submitting
                    // afterwards asks for a picture again.
                    imageUris = null;
                    mailDeleteIcon.setVisibility(View.GONE);
                    mailImage.setVisibility(View.GONE);
                    mailAddIcon.setVisibility(View.VISIBLE);
                }
            }
        });
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtil.isFastDoubleClick()) {
                    // Closing clears imageUris as well, so the next dialog starts with no image.
                    imageUris = null;
                    mailDialog.dismiss();
                    AppUtils.hideKeyboard(etNumber);
                }
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mailNum = etNumber.getText().toString().trim();
                // Length is counted after blanks are removed. "1234 5678 90" has 10 characters and
                // passes, while "1234 5678" has 8 and shows the length toast.
                String s = StringUtil.replaceBlank(mailNum);
                int numLength = s.length();
                if (mailNum.equals("")) {
                    ToastUtils.makeText(context, "请输入快递单号", R.mipmap.shibai).show(1200);
                } else if (numLength < 10) {
                    ToastUtils.makeText(context, "快递单号长度不能少于10", R.mipmap.shibai).show(1200);
                } else {
                    // Only the first chosen image is uploaded, with type "503" and a parameter map
                    // carrying the order id and the blank-free number. A missing image shows a
                    // toast instead.
                    if (imageUris != null && imageUris.size() != 0) {
                        Uri uri = imageUris.get(0);
                        Map<String, Object> map = AppUtils.getTreeMap(context);
                        map.put("letter_id", bean.getId());
                        map.put("mail_number", s);
                        presenter.uploadImage(uri, "503", map);
                    } else {
                        ToastUtils.makeText(context, "请选择快递截图", R.mipmap.shibai).show(1200);
                    }
                }
                // The keyboard is hidden after every tap, whether or not the checks passed.
                AppUtils.hideKeyboard(etNumber);
            }
        });
    }

    /**
     * 申请权限后打开相册选取图片
     */
    public void openAlbum() {
        // Camera and storage permissions are requested together. RxPermissions emits true only
        // when all of them are granted. The album result then comes back through onActivityResult.
        if (permissionHelper == null) {
            permissionHelper = new RxPermissions(this);
        }
        permissionHelper.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            PhotoUtils.toAlbum(ApplyDetailActivity.this, 1, 100);
                        } else {
                            ToastUtils.makeText(context, "权限申请失败", R.mipmap.shibai).show(2000);
                            LogUtil.e(className, "permission is denied");
                        }
                    }
                });
    }

    @Override
    public <T> void onEvent2(T obj, int type) {
        // Presenter answers arrive here, sorted by type. Type 0 is the order detail, 1 the insurer
        // address, 2 the finished receipt upload, 3 the finished cancellation and 4 the fee
        // breakdown.
        super.onEvent2(obj, type);
        switch (type) {
            case 0:
                detailData = (MyApplyDetailBean.DataBean) obj;
                // Kept in detailData before binding, because the "view materials" button reads its
                // mail info later.
                bindDetail(detailData);
                break;
            case 1:  //邮寄地址
                showMailAddressDialog((InsuranceCompAddBean.DataBean) obj);
                break;
            case 2: //上传快递单号成功
                mailDialog.dismiss();
                finish();
                break;
            case 3: //取消订单
                // The screen is finished only when a cancel dialog exists, that is, when the
                // cancellation started from this screen.
                if (cancelDialog != null) {
                    cancelDialog.dismiss();
                    finish();
                }
                break;
            case 4: //费用细节
                // Only stored. The price and invoice actions read it when tapped.
                moneyDetail = (MoneyDetailBean.DataBean) obj;
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result is read as a Matisse pick, whatever the request code.
        if (resultCode == RESULT_OK) {
            imageUris = Matisse.obtainResult(data);
            // The preview is shown only while a mail dialog exists. It shows a half-size thumbnail
            // of the first image and swaps the add icon for the delete icon.
            if (imageUris.size() != 0 && mailDialog != null) {
                mailImage.setVisibility(View.VISIBLE);
                mailAddIcon.setVisibility(View.GONE);
                mailDeleteIcon.setVisibility(View.VISIBLE);
                Glide.with(this).load(imageUris.get(0)).thumbnail(0.5f).into(mailImage);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // References are dropped after the base teardown, and the views are unbound so the bound
        // fields release the layout. The final gc call is only a request to the runtime.
        super.onDestroy();
        context = null;
        presenter = null;
        fileAdapter401 = null;
        fileAdapter402 = null;
        fileAdapter403 = null;
        fileAdapter404 = null;
        fileAdapterOther = null;
        if (mailDialog != null) {
            mailDialog = null;
        }
        if (unbinder4 != null) {
            unbinder4.unbind();
        }
        Runtime.getRuntime().gc();
    }
}
