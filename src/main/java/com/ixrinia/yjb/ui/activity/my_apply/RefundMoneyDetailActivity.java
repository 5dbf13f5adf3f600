/*
 * Shows the detail of one refund application and drives the user's next refund step. The id read
 * in initData is sent by loadData to the presenter, and results come back through onEvent2: code 0
 * fills the page through showDetail and updateStatusUi, code 1 opens the mailing-address dialog,
 * and code 2 closes the mail-proof dialog. The status string in the response decides which action
 * buttons show, and onViewClicked picks the action from each button's current text. The mail-proof
 * dialog shares mailDialog, its image views and mailImageUris with openAlbum and onActivityResult,
 * so a picked image is previewed only while that dialog exists.
 */
package com.ixrinia.yjb.ui.activity.my_apply;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.presenter.OrderPresenter;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.model.Constant;
import com.ixrinia.yjb.model.bean.InsuranceCompAddBean;
import com.ixrinia.yjb.model.bean.Letter_InfoBean;
import com.ixrinia.yjb.model.bean.MyApplyDetailBean;
import com.ixrinia.yjb.model.bean.NodeInfoBean;
import com.ixrinia.yjb.ui.activity.ImageBrowseActivity;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.ClickUtil;
import com.ixrinia.yjb.utils.InputNumSpaceUtils;
import com.ixrinia.yjb.utils.LogUtil;
import com.ixrinia.yjb.utils.OpenFilesTypeUtils;
import com.ixrinia.yjb.utils.PhotoUtils;
import com.ixrinia.yjb.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RefundMoneyDetailActivity extends BaseActivity {

    @BindView(R.id.lin_back)
    LinearLayout mLinBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_des)
    TextView mTvDes;
    @BindView(R.id.lin_status)
    LinearLayout mLinStatus;
    @BindView(R.id.pay_money)
    TextView mPayMoney;
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.lin_money)
    LinearLayout mLinMoney;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.baohan_icon)
    ImageView mBaohanIcon;
    @BindView(R.id.tv_baohan_name)
    TextView mTvBaohanName;
    @BindView(R.id.tv_baohan_num)
    TextView mTvBaohanNum;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_kefu_num)
    TextView mTvKefuNum;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.iv_1)
    ImageView mIv1;
    @BindView(R.id.tv_tuikuan)
    TextView mTvTuikuan;
    @BindView(R.id.lin_bt)
    LinearLayout mLinBt;
    /**
     * Key for both presenter requests; stays null when initData receives no bundle.
     */
    private String applyId;
    private OrderPresenter presenter;

    /**
     * Set by showDetail and read later by updateStatusUi and the click handlers, so those handlers
     * act on the most recently loaded detail and see null before any detail arrives.
     */
    private MyApplyDetailBean.DataBean.Letter_node_infoBean nodeInfo;
    private Letter_InfoBean letterInfo;


    /**
     * 页面数据初始化，如果Bundle不为空，做一些初始化的工作
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // The id is read only when a bundle is given; otherwise applyId keeps its previous value.
        if (savedInstanceState != null) {
            applyId = savedInstanceState.getString("id");
        }
    }

    /**
     * 加载数据
     */
    @Override
    protected void loadData(boolean isLazy) {
        // A new presenter is created on every loadData call, and both requests are sent at once;
        // their results arrive later through onEvent2.
        presenter = new OrderPresenter(this);
        presenter.loadPolicyHolderDetail(applyId);
        presenter.loadMoneyDetails(applyId);
    }

    /**
     * Does nothing when dataBean or its letter info is null. Both fields are stored first because
     * updateStatusUi reads them.
     */
    private void showDetail(MyApplyDetailBean.DataBean dataBean) {
        if (dataBean != null) {
            letterInfo = dataBean.getLetter_info();
            nodeInfo = dataBean.getLetter_node_info();
            if (letterInfo != null) {
                setTextOrDefault(mTvPayMoney, letterInfo.getRefund_money());
                mTvOrderNumber.setText(letterInfo.getLetter_number());

                // Logo URL is the host + Constant.PATH_URL + the logo path from the response,
                // joined with no separator added.
                String urlStr = NetworkManager.getHost("http://api.app.example/") + Constant.PATH_URL + letterInfo.getLogo_img();
                Glide.with(context).load(urlStr).placeholder(R.mipmap.default_image).into(mIvIcon);

                setTextOrDefault(mTvCompanyName, letterInfo.getCompany_name());
                setTextOrDefault(mTvBaohanName, letterInfo.getGoods_name());
                // The concatenation means the argument is never null, even when the pay amount
                // itself is null.
                setTextOrDefault(mTvPrice, "￥" + letterInfo.getActual_pay_money());

                String status = letterInfo.getStatus();
                // Must run before the check below, because that check reads the button
                // visibilities set here.
                updateStatusUi(status);

                // The whole button bar is hidden when neither action shows. For example, statuses
                // "7", "11" and "8" hide both buttons, while "13" keeps the refund button and
                // therefore the bar. An unlisted status leaves the layout's own visibilities in
                // place.
                if (mTv1.getVisibility() == View.GONE && mTvTuikuan.getVisibility() == View.GONE) {
                    mLinBt.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Maps a status code to button visibility, status colour, amount label and the node of
     * nodeInfo that supplies the status title, time and description. status must be non-null
     * because a switch on a null String throws NullPointerException, and nodeInfo must be non-null
     * for every listed case. Any other code leaves nodeInfoBean null, so the status texts are not
     * written.
     */
    private void updateStatusUi(String status) {
        NodeInfoBean nodeInfoBean = null;
        switch (status) {
            //退款失败
            case "13":
                mTv1.setVisibility(View.GONE);
                mTvTuikuan.setVisibility(View.VISIBLE);
                mTvStatus.setTextColor(context.getResources().getColor(R.color.gray_aaa));
                mPayMoney.setText("实际/可退款金额（元）");
                setTextOrDefault(mTvPayMoney, letterInfo.getRefund_money());
                nodeInfoBean = nodeInfo.getRefund_fail();
                break;
            //预约退款
            case "7":
                mTv1.setVisibility(View.GONE);
                mTvTuikuan.setVisibility(View.GONE);
                mTvStatus.setTextColor(context.getResources().getColor(R.color.orgFF9000));
                nodeInfoBean = nodeInfo.getApply_refund();
                mPayMoney.setText("可退款金额（元）");
                break;
            //同意退款
            case "9":
                // These two button texts are the exact strings onViewClicked matches, so a change
                // here must also be made there.
                mTv1.setVisibility(View.VISIBLE);
                mTvTuikuan.setVisibility(View.VISIBLE);

                mIv1.setVisibility(View.VISIBLE);
                mTv1.setText("查看邮寄地址");
                mTvTuikuan.setText("上传邮寄凭证");

                mTvStatus.setTextColor(context.getResources().getColor(R.color.orgFF9000));
                nodeInfoBean = nodeInfo.getAgree_refund();
                mPayMoney.setText("实际退款金额（元）");
                break;
            //邮寄材料
            case "11":
                mTv1.setVisibility(View.GONE);
                mTvTuikuan.setVisibility(View.GONE);
                mTvStatus.setTextColor(context.getResources().getColor(R.color.orgFF9000));
                nodeInfoBean = nodeInfo.getMail_materials();
                mPayMoney.setText("实际退款金额（元）");
                break;
            //退款完成
            case "8":
                mTv1.setVisibility(View.GONE);
                mTvTuikuan.setVisibility(View.GONE);
                mTvStatus.setTextColor(context.getResources().getColor(R.color.green06CB4D));
                nodeInfoBean = nodeInfo.getRefund();
                mPayMoney.setText("实际退款金额（元）");
                break;
        }
        if (nodeInfoBean != null) {
            setTextOrDefault(mTvStatus, nodeInfoBean.getTitle());
            // The time is formatted only when create_at is present; otherwise null is passed on.
            setTextOrDefault(mTvCreateTime, nodeInfoBean.getCreate_at() == null ? null : AppUtils.getTime(nodeInfoBean.getCreate_at()));
            // The description comes from the node's reason when the node's own status is "13", and
            // from marktxt otherwise. getStatus must not return null here.
            if (nodeInfoBean.getStatus().equals("13")) {
                setTextOrDefault(mTvDes, nodeInfoBean.getReason());
            } else {
                setTextOrDefault(mTvDes, nodeInfoBean.getMarktxt());
            }
        }
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected void onContentShown() {
        super.onContentShown();
        mTvTitle.setText(R.string.apply_detail_title);
    }

    private View rootView;
    private Unbinder unbinder6;
    /**
     * 创建主视图View
     */
    @Override
    protected View createContentView() {
        // Inflated without a parent and bound here. The Unbinder is released in onDestroy, and
        // rootView is kept as the anchor for the refund popup.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_refund_money_detail, null);
        unbinder6 = ButterKnife.bind(this, view);
        this.rootView = view;
        return view;
    }

    /**
     * Requests the camera and both storage permissions together. granted is true only when all
     * three are allowed, and only then is the album opened. The picked images come back in
     * onActivityResult.
     */
    public void openAlbum() {
        if (permissions == null) {
            permissions = new RxPermissions(this);
        }
        permissions.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe((Consumer<Boolean>) granted -> {
                    if (granted) {
                        //申请的权限全部允许
                        PhotoUtils.toAlbum(this, 1, 100);
                    } else {
                        ToastUtils.makeText(context, "权限申请失败", R.mipmap.shibai).show(2000);
                        LogUtil.e(className,"permission is denied");
                    }
                });
    }

    /**
     * Created on the first openAlbum call and reused after that.
     */
    private RxPermissions permissions;

    /**
     * Every RESULT_OK result is read as a Matisse selection, whatever the requestCode. The
     * selection is stored even when no dialog exists, but only the first image is previewed, and
     * only into the current mailDialog's views.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            mailImageUris = Matisse.obtainResult(data);
            if (mailImageUris.size() != 0) {
                if (mailDialog != null) {
                    mailImageView.setVisibility(View.VISIBLE);
                    addImageView.setVisibility(View.GONE);
                    deleteImageView.setVisibility(View.VISIBLE);
                    Glide.with(this).load(mailImageUris.get(0)).thumbnail(0.5f).into(mailImageView);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing mailDialog before the activity goes keeps its window from outliving the
        // activity. Unbinding then drops the bound view references.
        context = null;
        presenter = null;
        if (mailDialog != null) {
            mailDialog.dismiss();
            mailDialog = null;
        }
        if (unbinder6 != null) {
            unbinder6.unbind();
        }
        Runtime.getRuntime().gc();
    }

    /**
     * The two action views are dispatched by the text they show, so the same view does different
     * things depending on the status that last set its text. Back, the refund action and tv_1
     * ignore fast double clicks through ClickUtil, but the phone number does not.
     */
    @OnClick({R.id.lin_back, R.id.tv_tuikuan, R.id.tv_kefu_num, R.id.tv_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_back:
                if (!ClickUtil.isFastDoubleClick()) {
                    finish();
                }
                break;
            case R.id.tv_tuikuan:
                String tuikuan = mTvTuikuan.getText().toString().trim();
                if (!ClickUtil.isFastDoubleClick()) {
                    switch (tuikuan) {
                        //申请退款
                        case "申请退款":
                            // The popup is anchored to rootView, which is stored in
                            // createContentView.
                            presenter.showRefundPopup(letterInfo,rootView);
                            break;
                        //上传邮寄凭证
                        case "上传邮寄凭证":
                            showUploadMailDialog(letterInfo);
                            break;
                    }
                }
                break;
            case R.id.tv_kefu_num:
                String phoneNum = mTvKefuNum.getText().toString().trim();
                // Dials whatever number the view currently shows, trimmed.
                OpenFilesTypeUtils.openPhone(context, phoneNum);
                break;
            case R.id.tv_1:
                String tv1 = mTv1.getText().toString().trim();
                if (!ClickUtil.isFastDoubleClick()) {
                    switch (tv1) {
                        case "查看邮寄地址":
                            // Looks up the address by the company id of the loaded letter. The
                            // result returns through onEvent2 with code 1.
                            presenter.loadCompanyAddress(letterInfo.getGc_id());
                            break;
                    }
                }
                break;
        }
    }


    /**
     * 接收到事件回调
     */
    @Override
    public <T> void onEvent2(T data,int code) {
        // data is cast according to code, so the presenter must send the matching bean type for
        // each code or the cast throws ClassCastException.
        super.onEvent2(data,code);
        switch (code) {
            case 0://申请详情数据
                MyApplyDetailBean.DataBean dataBean = (MyApplyDetailBean.DataBean) data;
                showDetail(dataBean);
                break;
            case 1://获取邮寄地址接口返回通知
                InsuranceCompAddBean.DataBean addressBean = (InsuranceCompAddBean.DataBean) data;
                showMailAddressDialog(addressBean);
                break;
            case 2://关闭上传邮寄信息对话框
                // Expects showUploadMailDialog to have created mailDialog before this event
                // arrives.
                mailDialog.dismiss();
        }
    }


    /*
        邮寄凭证相关
     */
    private ImageView deleteImageView;
    /**
     * The album selection. Only index 0 is previewed and uploaded, and the delete and close
     * actions set it back to null.
     */
    private List<Uri> mailImageUris;

    /**
     * Holds the most recent upload dialog. Each showUploadMailDialog call replaces it along with
     * the three image-view fields.
     */
    private AlertDialog mailDialog;
    private ImageView mailImageView;
    private ImageView addImageView;

    /**
     * Builds a non-cancelable dialog where the user enters a tracking number and picks one
     * screenshot. The submit button uploads both through presenter.uploadImage, and the dialog is
     * dismissed when onEvent2 receives code 2.
     */
    public void showUploadMailDialog(Letter_InfoBean letter_info) {
        View view = getLayoutInflater().inflate(R.layout.dialog_upload_mail, (ViewGroup) findViewById(R.id.dialog));
        ImageView iv_close = view.findViewById(R.id.iv_close);
        EditText editText = view.findViewById(R.id.et_mail_number);
        deleteImageView = view.findViewById(R.id.iv_delete);
        addImageView = view.findViewById(R.id.iv_add);
        mailImageView = view.findViewById(R.id.iv_img);
        Button bt = view.findViewById(R.id.bt_ok);

        mailDialog = new AlertDialog.Builder(RefundMoneyDetailActivity.this).setView(view).create();
        Window window = mailDialog.getWindow();
        if (window != null) {
            // A transparent window background lets the dialog layout's own background show.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // Back and outside taps cannot close it; only the close icon or the code 2 event do.
        mailDialog.setCancelable(false);
        mailDialog.show();

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable Text) {
                String updateUrl = editText.getText().toString();
                if (TextUtils.isEmpty(updateUrl)) {
                    bt.setEnabled(false);
                } else {
                    String newStr = InputNumSpaceUtils.addSpeaceByCredit(updateUrl);
                    if (!updateUrl.equals(newStr)) {
                        editText.setText(newStr);
                        // setText resets the selection, so the cursor is moved back to the end.
                        editText.setSelection(newStr.length());
                    }
                    String s = newStr.replaceAll(" ", "");
                    if (!s.equals("")) {
                        bt.setEnabled(true);
                    } else {
                        bt.setEnabled(false);
                    }
                }
            }
        });

        addImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RefundMoneyDetailActivity.this.openAlbum();
            }
        });

        mailImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the image browser at index 0 with file paths resolved from every selected
                // URI. The list is empty when nothing is selected.
                Intent intent1 = new Intent(context, ImageBrowseActivity.class);
                Bundle bundle = new Bundle();
                ArrayList<String> ims = new ArrayList<>();
                if (mailImageUris != null) {
                    for (int i = 0; i < mailImageUris.size(); i++) {
                        String compressPath = PhotoUtils.getPath(context, mailImageUris.get(i));
                        ims.add(compressPath);
                    }
                }
                bundle.putStringArrayList("imageList", ims);
                bundle.putInt("index", 0);
                intent1.putExtras(bundle);
                startActivity(intent1);
            }
        });

        deleteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the selection and swaps the preview back for the add button.
                mailImageUris = null;

                deleteImageView.setVisibility(View.GONE);
                mailImageView.setVisibility(View.GONE);
                addImageView.setVisibility(View.VISIBLE);
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Discards the selection so a later submit cannot reuse it.
                mailImageUris = null;
                mailDialog.dismiss();
            }
        });

        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: empty input is rejected, then fewer than 10 characters
                // after spaces are removed (for example "1234 5678 9" gives 9 and fails), then a
                // missing screenshot. Only when all pass is the request map built.
                String old = editText.getText().toString().trim();
                String number = old.replaceAll(" ", "");
                if (old.equals("")) {
                    ToastUtils.makeText(context, "请输入快递单号", R.mipmap.shibai).show(1200);
                } else if (number.length() < 10) {
                    ToastUtils.makeText(context, "快递单号长度不能少于10", R.mipmap.shibai).show(1200);
                } else {
                    if ((mailImageUris != null&&mailImageUris.size()!=0)){
                        Map<String, Object> map = AppUtils.getTreeMap(RefundMoneyDetailActivity.this.context);
                        map.put("letter_id",letter_info.getId());
                        map.put("mail_number",number);
                        Uri uri = mailImageUris.get(0);
                        // Only the first selected image is uploaded, along with the space-free
                        // tracking number and the letter id.
                        presenter.uploadImage(uri, "503",map);
                    }else {
                        ToastUtils.makeText(context, "请选择快递截图", R.mipmap.shibai).show(1200);
                    }
                }
            }
        });
    }

    /**
     * Shows the company's contact and address in a dialog that stays cancelable by default. The
     * address parts are joined with no separator, and the dialog is local, so onDestroy does not
     * dismiss it.
     */
    public void showMailAddressDialog(InsuranceCompAddBean.DataBean addressBean) {
        View view = getLayoutInflater().inflate(R.layout.dialog_mail_address, (ViewGroup) findViewById(R.id.dialog));
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_mobile = view.findViewById(R.id.tv_mobile);
        TextView tv_address = view.findViewById(R.id.tv_address);
        TextView bt = view.findViewById(R.id.bt_ok);

        AlertDialog dialog = new AlertDialog.Builder(RefundMoneyDetailActivity.this).setView(view).create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        tv_name.setText(addressBean.getContact_person());
        tv_mobile.setText(addressBean.getContact_number());

        String address = addressBean.getProvince() + addressBean.getCity() + addressBean.getArea() + addressBean.getAddress();
        tv_address.setText(address);

        dialog.show();

        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }
}
