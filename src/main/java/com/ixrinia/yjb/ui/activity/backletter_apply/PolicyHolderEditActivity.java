/*
 * Screen for adding or editing one policyholder/insured entry, which is either an individual or a
 * company. initData takes the operation type, the original bean and its list position from the
 * launching bundle. onContentShown registers the listeners, sets the title and, when editing,
 * fills in the form. The radio buttons keep userType in step with which of the two input blocks is
 * visible, and userType picks both the validation branch in submitInfo and the fields that
 * buildInsuredBean copies. A submit that passes validation returns the bean, the operation type
 * and the position with result code 200, then closes the screen.
 */
package com.ixrinia.yjb.ui.activity.backletter_apply;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.model.bean.InsuredDatasBean;
import com.ixrinia.yjb.ui.costumview.CostMaterialEditText;
import com.ixrinia.yjb.utils.ClickUtil;
import com.ixrinia.yjb.utils.IdCardVerification;
import com.ixrinia.yjb.utils.StringUtil;

import java.text.ParseException;

/**
 * 文件描述：投保人/被保险人信息的添加与修改
 */
public class PolicyHolderEditActivity extends BaseActivity implements RadioButton.OnCheckedChangeListener {

    @BindView(R.id.iv_icon)
    ImageButton mIvIcon;                              //返回按钮
    @BindView(R.id.lin_back)
    LinearLayout mLinBack;                            //返回按钮布局
    @BindView(R.id.tv_title)
    TextView mTvTitle;                                //标题
    @BindView(R.id.toolbar)
    Toolbar mToolbar;                                 //标题栏
    @BindView(R.id.rbt_1)
    RadioButton mRbt1;                                //个人投保
    @BindView(R.id.rbt_2)
    RadioButton mRbt2;                                //公司投保
    @BindView(R.id.et_name1)
    CostMaterialEditText mEtName1;                    //个人姓名
    @BindView(R.id.et_cert_no1)
    CostMaterialEditText mEtCertNo1;                  //身份证号码
    @BindView(R.id.et_mobile1)
    CostMaterialEditText mEtMobile1;                  //手机号码
    @BindView(R.id.lin_content1)
    LinearLayout mLinContent1;                        //个人投保布局
    @BindView(R.id.et_company_name)
    CostMaterialEditText mEtCompanyName;              //企业名称
    @BindView(R.id.et_credit_code)
    CostMaterialEditText mEtCreditCode;               //统一信用代码
    @BindView(R.id.et_name2)
    CostMaterialEditText mEtName2;                    //法人/经办人姓名
    @BindView(R.id.et_cert_no2)
    CostMaterialEditText mEtCertNo2;                  //法人/经办人身份证号码
    @BindView(R.id.et_mobile2)
    CostMaterialEditText mEtMobile2;                  //法人/经办人手机号码
    @BindView(R.id.lin_content2)
    LinearLayout mLinContent2;                        //企业投保布局
    @BindView(R.id.bt_ok)
    Button mBtOk;                                     //确定按钮

    /**
     * Key for the switches in submitInfo and buildInsuredBean; it is set in onContentShown and
     * again on every radio change.
     */
    private String userType;     //类型(1.自然人2.企业)
    /**
     * Compared as a string, so only "1" and "2" give a title and a preset user type.
     */
    private String operationType;   //操作类型（1：新增 2：编辑）
    /**
     * Null when adding or when no bean was passed; when present, its is_policyholder value is
     * copied into the rebuilt bean.
     */
    private InsuredDatasBean originalBean;   //传递过来的初始数据
    /**
     * Put back unchanged into the result intent; it stays 0 when initData got no bundle.
     */
    private int position;   //修改的角标

    private void initViews() {
        mRbt1.setOnCheckedChangeListener(this);
        mRbt2.setOnCheckedChangeListener(this);

        //[1]个人姓名-输入框
        mEtName1.addTextWatcher(new TextWatcher() {
            // Holds the trimmed field text from the last change, which is compared against its
            // filtered form.
            String temp;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Reads the whole trimmed field rather than the changed range and filters it. The
                // field is rewritten only when the filter removed something, so a value that is
                // already valid is not set again. The cursor is moved to the end because the whole
                // text was replaced.
                temp = mEtName1.getText().trim();
                String chinese = CostMaterialEditText.filterChinese(temp);  //过滤非法字符
                if (!temp.equals(chinese)){
                    mEtName1.setText(chinese);
                    mEtName1.setSelection(chinese.length());
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //[2]企业法人/经办人姓名-输入框
        mEtName2.addTextWatcher(new TextWatcher() {
            String temp;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Same filtering as the individual name field, applied here to the legal person or
                // agent name.
                temp = mEtName2.getText().trim();
                String chinese = CostMaterialEditText.filterChinese(temp);  //过滤非法字符
                if (!temp.equals(chinese)){
                    mEtName2.setText(chinese);
                    mEtName2.setSelection(chinese.length());
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //[3]企业名称
        mEtCompanyName.addTextWatcher(new TextWatcher() {
            String temp;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                temp = mEtCompanyName.getText().trim();
                // Company names keep letters as well as Chinese characters, so this uses
                // filterChineseAndLetters instead of filterChinese.
                String chinese = CostMaterialEditText.filterChineseAndLetters(temp);  //过滤非法字符
                if (!temp.equals(chinese)){
                    mEtCompanyName.setText(chinese);
                    mEtCompanyName.setSelection(chinese.length());
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });



    }



    /**
     * 提交保单信息
     */
    private void submitInfo() {
        // All eight fields are read, but each branch below uses only the values from its own
        // block.
        String name1 = mEtName1.getText().trim();
        String certNo1 = mEtCertNo1.getText().trim();
        String mobile1 = mEtMobile1.getText().trim();
        String comName = mEtCompanyName.getText().trim();
        String comCode = mEtCreditCode.getText().trim();
        String name2 = mEtName2.getText().trim();
        String certNo2 = mEtCertNo2.getText().trim();
        String mobile2 = mEtMobile2.getText().trim();
        // Stays empty if the ID check throws ParseException, so the later comparison with the
        // success message fails and the ID is reported as invalid.
        String result = "";
        switch (userType){
            case "1" :
                //身份证验证
                try {
                    // The ID is validated before the empty-name check, but its result is only
                    // looked at once the name passes.
                    result = IdCardVerification.IDCardValidate(certNo1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Checking stops at the first failure and puts an error on that field only. The
                // order is name, then ID (empty, validity, at least 18 characters), then mobile.
                if (name1.equals("")){
                    mEtName1.setError("请输入姓名");
                    return;
                }

                if (certNo1.equals("")){
                    mEtCertNo1.setError("请输入身份证号码");
                    return;
                }else if (!result.equals("该身份证有效！")){
                    mEtCertNo1.setError("请输入有效的身份证号码");
                    return;
                }else if (certNo1.length() < 18){
                    // The length test runs after the validity test, so an ID shorter than 18
                    // characters is still rejected here even when the validator accepted it.
                    mEtCertNo1.setError("请输入18位长度的身份证号码");
                    return;
                }

                if (mobile1.equals("")){
                    mEtMobile1.setError("请输入手机号码");
                    return;
                }else if (!StringUtil.isPhone(mobile1)){
                    mEtMobile1.setError("请输入正确的手机号码");
                    return;
                }

                // buildInsuredBean reads the fields again, so the bean holds the same trimmed
                // values that were just checked.
                InsuredDatasBean bean1 = buildInsuredBean();
                Intent intent = new Intent();        //携带数据
                intent.putExtra("bean",bean1);
                intent.putExtra("type",operationType);
                intent.putExtra("position",position);
                // Result code 200 together with the bean, the type and the position are what the
                // calling screen receives.
                setResult(200, intent);
                finish();
                // Returns so control does not fall through into the company branch.
                return;

            // Company branch: checks company name, credit code (empty, then isLicense18), legal
            // person name, ID and mobile, in that order.
            case "2" :
                //身份证验证
                try {
                    result = IdCardVerification.IDCardValidate(certNo2);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (comName.equals("")){
                    mEtCompanyName.setError("请输入企业名称");
                    return;
                }
                if (comCode.equals("")){
                    mEtCreditCode.setError("请输入统一信用代码");
                    return;
                }else if (!StringUtil.isLicense18(comCode)){
                    mEtCreditCode.setError("统一信用代码有误(数字/大写字母)");
                    return;
                }

                if (name2.equals("")){
                    mEtName2.setError("请输入法人或经办人姓名");
                    return;
                }
                if (certNo2.equals("")){
                    mEtCertNo2.setError("请输入法人或经办人身份证号码");
                    return;
                }else if (!result.equals("该身份证有效！")){
                    mEtCertNo2.setError("请输入有效的身份证号码");
                    return;
                }else if (certNo2.length() < 18){
                    mEtCertNo2.setError("请输入正确的法人或经办人身份证号码");
                    return;
                }

                if (mobile2.equals("")){
                    mEtMobile2.setError("请输入法人或经办人手机号码");
                    return;
                }else if (!StringUtil.isPhone(mobile2)){
                    mEtMobile2.setError("请输入正确的法人或经办人手机号码");
                    return;
                }

                InsuredDatasBean bean2 = buildInsuredBean();
                Intent intent2 = new Intent();        //携带数据
                intent2.putExtra("bean",bean2);
                intent2.putExtra("type",operationType);
                intent2.putExtra("position",position);
                setResult(200, intent2);
                // This is the last branch, so no return is needed after finish.
                finish();

        }
    }

    //生成数据
    private InsuredDatasBean buildInsuredBean(){
        String name1 = mEtName1.getText().trim();
        String certNo1 = mEtCertNo1.getText().trim();
        String mobile1 = mEtMobile1.getText().trim();
        String comName = mEtCompanyName.getText().trim();
        String comCode = mEtCreditCode.getText().trim();
        String name2 = mEtName2.getText().trim();
        String certNo2 = mEtCertNo2.getText().trim();
        String mobile2 = mEtMobile2.getText().trim();
        InsuredDatasBean bean = new InsuredDatasBean();
        // A new entry is marked "0"; an edited entry keeps the flag it came with.
        if (originalBean == null){
            bean.setIs_policyholder("0");
        }else {
            bean.setIs_policyholder(originalBean.getIs_policyholder());
        }
        bean.setUser_type(userType);
        switch (userType){
            case "1" :
                bean.setInsured_name(name1);
                bean.setMobile(mobile1);
                bean.setIdentity(certNo1);
                break;
            case "2" :
                bean.setReg_code(comCode);
                bean.setLegal_name(name2);
                // The company name goes into insured_name, the same field that holds a person's
                // name; onContentShown uses user_type to decide which input reads it back.
                bean.setInsured_name(comName);
                bean.setMobile(mobile2);
                bean.setIdentity(certNo2);
                break;
        }
        return bean;
    }

    @Override
    public void initData(Bundle bundle) {
        // With no bundle, operationType and originalBean stay null and position stays 0.
        if (bundle != null){
            operationType = bundle.getString("type");
            originalBean = (InsuredDatasBean) bundle.getSerializable("bean");
            position = bundle.getInt("position");
        }
    }

    @Override
    protected void loadData(boolean isshow) {
        // Shows the content at once, because nothing has to be loaded.
        showContent(null);
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected void onContentShown() {
        super.onContentShown();
        // Listeners are registered before the form is filled, so setChecked below also runs
        // onCheckedChanged, and setText on the name fields goes through their filters.
        initViews();
        String operationTitle = null;
        if (operationType != null){
            switch (operationType){
                case "1" :
                    operationTitle = "添加";
                    // When adding, no radio button is checked in code; only userType defaults to
                    // the individual type.
                    userType = "1"; //新增默认个人信息
                    break;
                case "2" :
                    operationTitle = "修改";
                    if (originalBean != null){
                        // The edited entry's own type decides which block is shown and filled.
                        userType = originalBean.getUser_type();
                        switch (userType){
                            case "1" :
                                mRbt1.setChecked(true);
                                mLinContent1.setVisibility(View.VISIBLE);
                                mLinContent2.setVisibility(View.GONE);
                                mEtName1.setText(originalBean.getInsured_name());
                                mEtCertNo1.setText(originalBean.getIdentity());
                                mEtMobile1.setText(originalBean.getMobile());
                                break;
                            case "2" :
                                mRbt2.setChecked(true);
                                    mLinContent1.setVisibility(View.GONE);
                                    mLinContent2.setVisibility(View.VISIBLE);
                                mEtCompanyName.setText(originalBean.getInsured_name());
                                mEtCreditCode.setText(originalBean.getReg_code());
                                mEtName2.setText(originalBean.getLegal_name());
                                mEtCertNo2.setText(originalBean.getIdentity());
                                mEtMobile2.setText(originalBean.getMobile());
                                break;
                        }
                    }
                    break;
            }
        }
        // The title and button text start with the operation word, for example "修改" when editing.
        mTvTitle.setText(operationTitle+"投保人/被保险人信息");
        mBtOk.setText(operationTitle);
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_policy_holder_edit,null);
        unbinder = ButterKnife.bind(this,view);
        // Gives the shared toolbar a white background with black title and a dark back icon for
        // this screen.
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mTvTitle.setTextColor(getResources().getColor(R.color.black));
        mIvIcon.setImageResource(R.mipmap.left_hei);
        return view;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()){
            case R.id.rbt_1 : //个人投保
                if (isChecked){
                    userType = "1";
                    mLinContent1.setVisibility(View.VISIBLE);
                    mLinContent2.setVisibility(View.GONE);
                }else {
                    userType = "2";
                }
                break;
            case R.id.rbt_2 : //企业投保
                if (isChecked) {
                    userType = "2";
                    mLinContent1.setVisibility(View.GONE);
                    mLinContent2.setVisibility(View.VISIBLE);
                }else {
                    userType = "1";
                }
                break;
        }
    }

    @OnClick({R.id.lin_back, R.id.bt_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.bt_ok:
                // The submit is skipped when ClickUtil reports a fast repeat click on the OK
                // button, so one tap cannot return twice.
                if (!ClickUtil.isFastDoubleClick(R.id.bt_ok)){
                    submitInfo();
                }
                break;
        }
    }
}
