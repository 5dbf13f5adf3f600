/*
 * Runs the quote screen for a preservation request. The user picks a court (through a city picker,
 * an optional location fix and a court list fetched by city, or a court id and name returned from
 * another screen), one or more subject-matter types from a popup grid, an optional cause and an
 * amount. handleAction checks these values and passes them to QuotesPresenter. Results and user
 * status come back through onEvent2 under an integer code, which fills the quote list, the
 * subject-matter list, userInfo or userState. Tapping a quote either forwards the filled-in quote
 * bean to PolicyHolderActivity or sends the user to verification, login or phone binding, and
 * onResume relies on loadData having created the presenter first.
 */
package com.ixrinia.yjb.ui.activity.backletter_apply;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.adapter.ObjectAdapter;
import com.ixrinia.yjb.adapter.QuotesAdapter;
import com.ixrinia.yjb.application.App;
import com.ixrinia.yjb.presenter.QuotesPresenter;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.bean.CourtBean;
import com.ixrinia.yjb.model.bean.ObjectBean;
import com.ixrinia.yjb.model.bean.QuotesBean;
import com.ixrinia.yjb.model.bean.UserinfoBean;
import com.ixrinia.yjb.ui.activity.me.setting.RealnameActivity;
import com.ixrinia.yjb.ui.costumview.CostMaterialEditText;
import com.ixrinia.yjb.ui.costumview.NoScrollRecyclerView;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.ClickUtil;
import com.ixrinia.yjb.utils.LogUtil;
import com.ixrinia.yjb.utils.ToastUtils;
import com.ixrinia.yjb.utils.ViewUitls;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 报价页面
 */

public class QuotesActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.bt_ok)
    Button mBtOk;
    @BindView(R.id.icon1)
    ImageView mIcon1;
    @BindView(R.id.icon2)
    ImageView mIcon2;
    @BindView(R.id.icon3)
    ImageView mIcon3;
    @BindView(R.id.re_1)
    RelativeLayout mRe1;
    @BindView(R.id.re_2)
    RelativeLayout mRe2;
    @BindView(R.id.re_3)
    RelativeLayout mRe3;
    @BindView(R.id.tv_company_num)
    TextView mTvCompanyNum;
    @BindView(R.id.court)
    TextView mCourt;
    @BindView(R.id.tv_court)
    TextView mTvCourt;
    @BindView(R.id.object)
    TextView mObject;
    @BindView(R.id.tv_object)
    TextView mTvObject;
    @BindView(R.id.et_price)
    CostMaterialEditText mEtPrice;
    @BindView(R.id.lin_court)
    LinearLayout mLinCourt;
    @BindView(R.id.lin_object)
    LinearLayout mLinObject;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.nest_scrollview)
    NestedScrollView mNestScrollview;
    @BindView(R.id.lin_back)
    LinearLayout mLinBack;
    @BindView(R.id.tv_cause)
    TextView mTvCause;
    @BindView(R.id.iv_empty_img)
    ImageView mIvEmptyImg;
    @BindView(R.id.tv_empty_msg)
    TextView mTvEmptyMsg;
    @BindView(R.id.lin_empty_data)
    LinearLayout mLinEmptyData;
    @BindView(R.id.recycler_view)
    NoScrollRecyclerView mRecyclerView;
    @BindView(R.id.iv_icon)
    ImageButton mIvIcon;

    /**
     * Built on the first showObjectPopup call and then reused by later calls.
     */
    private PopupWindow objectPopup;
    private QuotesPresenter presenter;
    private QuotesAdapter quotesAdapter;

    private CityPicker cityPicker;
    private List<CourtBean.DataBean> courts;           //所有法院
    private List<ObjectBean.DataBean> objects;         //标的物类型
    private List<ObjectBean.DataBean> selectedObjects; //已选择的标的物
    private List<QuotesBean.DataBean.ListBean> quotes; //保险公司列表
    private UserinfoBean.DataBean userInfo;            //当前用户信息
    /**
     * Stays 0 until the first quote request sets it to 1. showQuotes replaces the adapter items
     * when it is 1 and appends them otherwise.
     */
    private int requestType = 0;
    /**
     * Starts as the default set in createContentView. It is later replaced from the court dialog
     * or from a result code of 100.
     */
    private String courtId;           //当前选中法院Id
    /**
     * May still be null when quotes are requested. In that case loadQuotes gets null and the
     * tapped quote bean keeps its own cause id.
     */
    private String causeId;           //当前选中案由Id
    /**
     * Can hold several ids joined by commas, as built by the popup's confirm button, for example
     * "1,3".
     */
    private String objectId;          //当前选中标的物Id
    private RxPermissions permissionHelper;
    /**
     * Created on the first startLocation call and released and cleared in onDestroy.
     */
    private AMapLocationClient mlocationClient;
    /**
     * Stays 0 until onEvent2 reports code 4 or 5. The quote click reads it only when userInfo is
     * null.
     */
    private int userState;            //用户状态

    /**
     * 定位监听
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Error code 0 counts as success. Any other code is reported as a failure but still
            // passes along whatever city fields the location carries.
            int state = location.getErrorCode() == 0 ? LocateState.SUCCESS : LocateState.FAILURE;
            cityPicker.locateComplete(new LocatedCity(location.getCity(), location.getProvince(), location.getAdCode()), state);
            // Stopping after the first callback makes the request one-shot; tapping locate again
            // restarts it through startLocation.
            if (mlocationClient != null)
                mlocationClient.stopLocation();
            Log.e(className, "onLocationChanged " + location);
        }
    };

    /**
     * 平滑滚动到指定位置
     * @param x
     * @param y
     */
    private void animateScroll(int x, int y) {
        ObjectAnimator anim1 = ObjectAnimator.ofInt(mNestScrollview, "scrollX", x);
        ObjectAnimator anim2 = ObjectAnimator.ofInt(mNestScrollview, "scrollY", y);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(500);
        set.playTogether(anim1, anim2);
        set.start();
    }

    /**
     * 设置标的物列表的在PopupWindow里显示
     *
     * @param recyclerView
     */
    private void setupObjectList(RecyclerView recyclerView) {
        // Lays the subject-matter types out in two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        ObjectAdapter adapter = new ObjectAdapter(context);
        adapter.setData(objects);
        recyclerView.setAdapter(adapter);
        // The adapter reports the whole current selection on each tap. The activity only stores
        // that list here; the popup's confirm button is what turns it into objectId and the label.
        adapter.setOnItemClickLitener(new ObjectAdapter.OnReasonSelectListener() {
            @Override
            public void onItemClick(CheckBox view, List<ObjectBean.DataBean> selectedObjects, int position) {
                QuotesActivity.this.selectedObjects = selectedObjects;
                Log.e(className, "onItemClick: " + selectedObjects.size() + "-------------" + position);
            }
        });
    }

    /**
     * 加载所有法院
     * @param params
     */
    private void requestCourts(final Map<String, Object> params) {
        // The params must already carry their signature. A missing body gets the network-error
        // toast, the same as a transport failure.
        NetworkManager.getApi().getCourt(params).enqueue(new retrofit2.Callback<CourtBean>() {
            @Override
            public void onFailure(Call<CourtBean> call, Throwable t) {
                ToastUtils.makeText(context, "网络出现问题，请检查或联系客服", R.mipmap.shibai).show();
                Log.e(className, "onFailure: " + t.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call<CourtBean> call, Response<CourtBean> response) {
                CourtBean courtBean = response.body();
                if (courtBean == null) {
                    ToastUtils.makeText(context, "网络出现问题，请检查或联系客服", R.mipmap.shibai).show();
                    return;
                }
                assert courtBean != null;
                switch (courtBean.getResult()) {
                    case 0:
                        // Kept in a field so showCourtDialog can map the picked name back to its
                        // id.
                        courts = courtBean.getData();
                        if (courts != null) {
                            List<String> names = new ArrayList<>();
                            for (int i = 0; i < courts.size(); i++) {
                                names.add(courts.get(i).getCourt_name());
                            }
                            // The names stay in the same order as courts; for example, two courts
                            // give a two-item menu.
                            String[] courtNames = names.toArray(new String[names.size()]);
                            showCourtDialog(courtNames, "选择法院");
                        } else
                            ToastUtils.makeText(context, "当前地区暂无法院", R.mipmap.shibai).show();
                        break;
                    // Result 10000 logs the user out and shows the server's message. Any other
                    // non-zero result is only toasted.
                    case 10000:
                        logoutWithMessage(courtBean.getRes_info());
                        break;
                    default:
                        ToastUtils.makeText(context, courtBean.getRes_info(), R.mipmap.shibai).show();
                        break;
                }
            }
        });
    }

    /**
     * 法院选择对话框
     *
     * @param strings
     * @param title
     */
    private void showCourtDialog(final String[] strings, String title) {
        // The menu can't be cancelled, so it closes only when a court is picked. The pick looks
        // the id up by name, so if two courts share a name the later one's id wins. If courts is
        // null, courtId keeps its previous value while the label still changes.
        new QMUIDialog.MenuDialogBuilder(context)
                .setTitle(title)
                .setCancelable(false)
                .addItems(strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (courts != null) {
                            for (int i = 0; i < courts.size(); i++) {
                                if(courts.get(i).getCourt_name().equals(strings[which])){
                                    courtId = String.valueOf(courts.get(i).getId());
                                }
                            }
                        }
                        // Closes the city picker that sits behind the dialog, so the pick returns
                        // straight to the quote form.
                        cityPicker.dismiss();
                        mTvCourt.setVisibility(View.VISIBLE);
                        mTvCourt.setText(strings[which]);
                        dialog.dismiss();
                    }
                }).create(R.style.QMUI_Dialog).show();
    }

    /**
     * 1: 请求标的物  2: 获取报价
     * @param code
     */
    private void handleAction(int code) {
        // Fresh parameter map for each action. In case 1 the signature is added after the other
        // entries because it is computed from them.
        Map<String, Object> params = AppUtils.getTreeMap(context);
        switch (code) {
            case 1:
                params.put("signature", AppUtils.getEncrypt(params));
                presenter.loadObject(params);
                break;
            case 2:
                // Read before validation. Case 2 passes these values straight to loadQuotes rather
                // than through the signed map.
                String money = mEtPrice.getText().trim();
                String object = mTvObject.getText().toString().trim();
                // The fields are checked in order and only the first failure is toasted. For
                // example, with a court set and objectId null, only the subject-matter toast shows
                // and the amount isn't checked.
                if(courtId == null){
                    ToastUtils.makeText(context,"请选择法院",R.mipmap.shibai).show(1200);
                }else if(objectId == null){
                    ToastUtils.makeText(context,"请选择标的物",R.mipmap.shibai).show(1200);
                }else if(money.equals("")){
                    ToastUtils.makeText(context,"请输入保全金额",R.mipmap.shibai).show(1200);
                }else{
                    // Marks this as a fresh search so showQuotes replaces the list instead of
                    // appending to it.
                    requestType = 1;
                    presenter.loadQuotes(courtId,objectId,money,requestType,causeId);
                }
                break;
        }
    }

    /**
     * 城市选择器
     */
    private void showCityPicker() {
        // Builds a new picker on each call with five fixed hot cities. When App has a cached
        // location, that location is preset as the located city. onLocate leads to the permission
        // request, then startLocation, then locationListener. onPick fetches courts for the chosen
        // city.
        String cityName = null;
        String province = null;
        String cityCode = null;
        AMapLocation mapLocation = App.getMapLocation();
        List<HotCity> temp = new ArrayList<>();
        temp.add(new HotCity("北京", "北京", "101010100"));
        temp.add(new HotCity("上海", "上海", "101020100"));
        temp.add(new HotCity("广州", "广东", "101280101"));
        temp.add(new HotCity("深圳", "广东", "101280601"));
        temp.add(new HotCity("杭州", "浙江", "101210101"));

        // The cached location can be null. The picker then opens without a located city until the
        // user taps locate.
        if (mapLocation != null) {
            cityName = mapLocation.getCity();
            province = mapLocation.getProvince();
            cityCode = mapLocation.getAdCode();
        }

        //初始化控件
        cityPicker = CityPicker.getInstance();
        cityPicker.setFragmentManager(getSupportFragmentManager())
                .enableAnimation(true)
                .setAnimationStyle(R.style.DefaultCityPickerAnimation)
                .setHotCities(temp)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onLocate() {
                        requestLocationPermission();
                    }

                    @Override
                    public void onPick(int position, City cityBean) {
                        if (cityBean != null){
                            Map<String, Object> params = AppUtils.getTreeMap(context);
                            // The city name is URL-encoded before signing, so the signature is
                            // computed over the encoded value.
                            params.put("city", AppUtils.URLEncoderString(cityBean.getName()));
                            params.put("signature", AppUtils.getEncrypt(params));
                            requestCourts(params);
                        }
                    }
                });

        //绑定定位城市
        if (mapLocation != null)
            cityPicker.setLocatedCity(new LocatedCity(cityName, province, cityCode));
        cityPicker.show();
    }

    /**
     * 请求定位权限
     */
    private void requestLocationPermission() {
        // Created once and reused. request emits a single Boolean, which is true only when all
        // four permissions are granted.
        if (permissionHelper == null)
            permissionHelper = new RxPermissions(this);
        permissionHelper
                .request(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // Location starts only on a full grant. A partial grant gets the same hint
                        // toast as a refusal.
                        if (granted) {
                            startLocation();
                        } else {
                            ToastUtils.makeText(context, getString(R.string.location_permission_hint),
                                    R.mipmap.shibai).show(2000);
                            LogUtil.e(className, "permission is denied");
                        }
                    }
                });
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // One client is made on the first grant and reused, and every fix it reports goes to the
        // location listener.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getApplicationContext());
            //设置定位监听
            mlocationClient.setLocationListener(locationListener);
        }
        //设置为高精度定位模式
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // The options object is rebuilt and set again on every call, so each start uses
        // high-accuracy mode with the sign-in purpose.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setLocationPurpose(
                AMapLocationClientOption.AMapLocationPurpose.SignIn);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // Stopping first restarts any request still running, so the new options apply and a second
        // tap doesn't stack requests.
        mlocationClient.stopLocation();
        mlocationClient.startLocation();
    }

    /**
     * 初始化报价列表
     */
    private void initQuotesList(){
        // Vertical quote list inside the NestedScrollView.
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(llm);
        quotesAdapter = new QuotesAdapter(context);
        mRecyclerView.setAdapter(quotesAdapter);
        // With nested scrolling off, the outer NestedScrollView handles all scrolling, and
        // animateScroll can position the list as one block.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * 绑定数据
     */
    private void showQuotes(){
        // requestType is 1 for every search made through handleAction, so each result set replaces
        // the previous one.
        if(requestType == 1){
            quotesAdapter.setItems(quotes);
        }else{
            quotesAdapter.addItems(quotes);
        }
        // The click listener is set again after each bind.
        setQuoteClickListener();
    }

    /**
     * 设置点击监听器
     */
    private void setQuoteClickListener(){
        // Taps are debounced. With userInfo loaded, the user may go on when real_name is non-null
        // and either non-empty or user_type is "1". The form's current values are then copied into
        // the tapped bean, which is sent to PolicyHolderActivity under key "data". With userInfo
        // null, userState 4 logs out, 5 asks for phone binding, and any other value does nothing.
        quotesAdapter.setOnItemClickLitener(new QuotesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, QuotesBean.DataBean.ListBean bean) {
                if(!ClickUtil.isFastDoubleClick()){
                    if(userInfo != null){
                        String realname = userInfo.getReal_name();
                        String userType = userInfo.getUser_type();
                        // For example, a real_name of "" with user_type "1" passes, while a null
                        // real_name fails whatever the type.
                        if (realname != null && (!realname.equals("") || userType.equals("1"))){
                            String courtName = mTvCourt.getText().toString().trim();
                            // The amount and labels are read at tap time, so edits made after the
                            // search are what get sent, not the values used for the search.
                            String baoquan_price = mEtPrice.getText().trim();
                            String object_name = mTvObject.getText().toString().trim();
                            bean.setCourt_name(courtName);
                            // A null id leaves the bean's own value in place rather than writing
                            // null.
                            if(courtId != null){
                                bean.setCourt_id(courtId);
                            }
                            if(causeId != null){
                                bean.setCause_id(causeId);
                            }
                            bean.setObject_name(object_name);
                            // An empty amount blocks navigation, marks the field with an error and
                            // leaves the user on this screen.
                            if(!baoquan_price.equals("")){
                                bean.setBaoquan_price(baoquan_price);
                                Intent intent = new Intent(context,PolicyHolderActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data",bean);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }else{
                                mEtPrice.setError("请输入保全金额");
                                ToastUtils.makeText(context,"请先输入保全金额",R.mipmap.shibai).show();
                            }
                        }else{
                            ToastUtils.makeText(context,"当前账户未实名，正在跳转认证页面",R.mipmap.shibai).show(1200);
                            // The 1200 ms delay matches the toast's display time, so the message
                            // shows before the verification screen opens.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(context,RealnameActivity.class);
                                    startActivity(intent);
                                }
                            },1200);
                        }
                    }else if(userState == 4){
                        logoutWithMessage("请先登录");
                    }else if(userState == 5){
                        showBindPhoneTip(getString(R.string.bind_phone));
                    }
                    Log.e(className, "onItemClick: " + position);
                }
            }
        });
    }

    /**
     * 展示标的物弹出框
     *
     */
    private void showObjectPopup() {
        // Dims the activity to half alpha while the popup is shown; the dismiss listener restores
        // full alpha. The popup is anchored at the bottom of the window that holds mRe1.
        View objectView = View.inflate(QuotesActivity.this,R.layout.item_obj_popwindow,null);
        //初始化PopupWindow
        if(objectPopup == null) {
            objectPopup = new PopupWindow(objectView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        ViewUitls.setBackgroundAlpha(this,0.5f);
        // The background drawable together with outside-touchable and focusable lets a tap outside
        // or the back key close the popup.
        objectPopup.setBackgroundDrawable(new BitmapDrawable());
        objectPopup.setOutsideTouchable(true);
        objectPopup.setFocusable(true);
        objectPopup.setAnimationStyle(R.style.popwin_bottom_anim_style);
        objectPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        objectPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //PopupWindow数据
        setupObjectList((RecyclerView) objectView.findViewById(R.id.recycler_view));
        objectView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(objectPopup.isShowing())
                    objectPopup.dismiss();
            }
        });
        objectView.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the selected ids and names with commas, in selection order. For example,
                // ids 1 and 3 named A and B give objectId "1,3" and the label "A,B". An empty
                // selection is toasted and the popup stays open.
                if(selectedObjects != null && selectedObjects.size() != 0){
                    if (selectedObjects != null){
                        String obj = null;
                        for (int i = 0; i < selectedObjects.size(); i++) {
                            // The first item starts both strings, which avoids a leading comma and
                            // also overwrites any earlier objectId instead of appending to it.
                            if(obj == null){
                                objectId = selectedObjects.get(i).getId();
                                obj = selectedObjects.get(i).getName();
                            }else{
                                objectId += "," + selectedObjects.get(i).getId();
                                obj += "," + selectedObjects.get(i).getName();
                            }

                        }
                        mTvObject.setVisibility(View.VISIBLE);
                        mTvObject.setText(obj);
                        Log.e(className, "onClick: " + obj);
                    }
                    if(objectPopup.isShowing())
                        objectPopup.dismiss();
                }else{
                    ToastUtils.makeText(context,"请选择标的物",R.mipmap.shibai).show();
                }
            }
        });
        // Runs on every dismissal, including outside taps and the back key, so the dim is always
        // undone.
        objectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUitls.setBackgroundAlpha(QuotesActivity.this,1f);
            }
        });
        objectPopup.showAtLocation(mRe1, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    /**
     * 显示申请说明对话框
     *
     * @param type 1: 流程  2: 信息  3: 费率
     */
    public void showApplyDialog(int type) {
        // Type 1, 2 or 3 picks the process, information or rate layout.
        int layoutId = 0;
        switch (type) {
            case 1:
                layoutId = R.layout.dialog_apply_liuchen;
                break;
            case 2:
                layoutId = R.layout.dialog_apply_information;
                break;
            case 3:
                layoutId = R.layout.dialog_apply_feilv;
                break;
            default:
                break;
        }
        View view = getLayoutInflater().inflate(layoutId, (ViewGroup) findViewById(R.id.dialog));
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialogWindowAnim); //添加动画
            // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
            // shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // Back and outside taps close the dialog as well as the close icon.
        dialog.setCancelable(true);
        dialog.show();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public <T> void onEvent2(T event, int code) {
        // The event's runtime type depends on code: 0 is the quote data, 1 means no results, 2 is
        // the subject-matter list, 3 is user info, and 4 or 5 is a user state. The casts are
        // unchecked, so the sender must match code and type. Other codes are ignored.
        switch (code){
            case 0:
                QuotesBean.DataBean allQuotesBean = (QuotesBean.DataBean) event;
                String total = allQuotesBean.getTotal();
                // A null total and a total of "0" both show the empty state. For example, a total
                // of "12" shows 12 and the list.
                if(total != null){
                    if(!total.equals("0")){
                        mTvCompanyNum.setText(total + "");
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mLinEmptyData.setVisibility(View.GONE);
                        quotes = allQuotesBean.getList();
                        showQuotes();
                        // Posting defers the scroll until after layout, so mRecyclerView.getTop is
                        // measured with the new items in place.
                        mNestScrollview.post(new Runnable() {
                            @Override
                            public void run() {
                                animateScroll(0,mRecyclerView.getTop());
                            }
                        });
                    }else{
                        mTvCompanyNum.setText("0");
                        mRecyclerView.setVisibility(View.GONE);
                        mLinEmptyData.setVisibility(View.VISIBLE);
                        mTvEmptyMsg.setText("没有查询到符合条件的保险公司\n请重新选择查询条件");
                    }
                }else{
                    mTvCompanyNum.setText("0");
                    mRecyclerView.setVisibility(View.GONE);
                    mLinEmptyData.setVisibility(View.VISIBLE);
                    mTvEmptyMsg.setText("没有查询到符合条件的保险公司\n请重新选择查询条件");
                }
                break;
            case 1:
                mTvCompanyNum.setText("0");
                mRecyclerView.setVisibility(View.GONE);
                mLinEmptyData.setVisibility(View.VISIBLE);
                mTvEmptyMsg.setText("没有查询到符合条件的保险公司\n请重新选择查询条件");
                break;
            case 2:
                // The list is cached, so later taps on the subject-matter row open the popup
                // without loading again.
                objects = (List<ObjectBean.DataBean>) event;
                showObjectPopup();
                break;
            case 3:
                userInfo = (UserinfoBean.DataBean) event;
                break;
            case 4:
                userState = 4;
                break;
            case 5:
                userState = 5;
                break;
        }
    }

    @Override
    protected void loadData(boolean lazyload) {
        // The presenter must exist before onResume calls loadUserInfo.
        presenter = new QuotesPresenter(QuotesActivity.this);
        showContent(null);
    }

    @Override
    protected View createContentView() {
        // Binds the views and shows a default court and subject matter. Each label is set together
        // with its matching id, so a quote can be requested without opening either picker.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_quotes, null);
        unbinder = ButterKnife.bind(this, view);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.blue_def_color));
        mTvTitle.setTextColor(getResources().getColor(R.color.white));
        mTvTitle.setText("获取报价");
        mTvCourt.setText("北京市第一中级人民法院");
        courtId = "2";//默认——
        mTvObject.setText("房产");
        objectId = "1";//默认——
        initQuotesList();
        mEtPrice.setTextStyle(2);
        return view;
    }

    @OnClick({R.id.bt_ok, R.id.lin_back, R.id.lin_court, R.id.lin_object, R.id.re_1, R.id.re_2, R.id.re_3,R.id.tv_cause})
    public void onClick(View view) {
        // Most buttons use the default debounce. The quote button uses a 2000 ms window keyed by
        // its own id. The court row uses 1200 ms keyed by the tv_court id.
        switch (view.getId()) {
            case R.id.lin_back:
                if (!ClickUtil.isFastDoubleClick())
                    finish();
                break;
            case R.id.bt_ok: //获取报价
                if (!ClickUtil.isFastDoubleClick(R.id.bt_ok, 2000)){
                    handleAction(2);
                    // The keyboard is hidden after the request is sent, so the amount field's text
                    // is already read.
                    AppUtils.hideKeyboard(mEtPrice);
                }
                break;
            case R.id.re_1: //流程
                if (!ClickUtil.isFastDoubleClick())
                    showApplyDialog(1);
                break;
            case R.id.re_2: //信息
                if (!ClickUtil.isFastDoubleClick())
                    showApplyDialog(2);
                break;
            case R.id.re_3: //费率
                if (!ClickUtil.isFastDoubleClick())
                    showApplyDialog(3);
                break;
            case R.id.lin_court: //选择法院
                if (!ClickUtil.isFastDoubleClick(R.id.tv_court, 1200))
                    showCityPicker();
                break;
            case R.id.lin_object: //标的物
                AppUtils.hideKeyboard(mEtPrice);
                if (!ClickUtil.isFastDoubleClick()) {
                    // The first tap loads the list, and the popup opens once onEvent2 receives
                    // code 2. Later taps reuse the cached list.
                    if (objects == null)
                        handleAction(1);
                    else
                        showObjectPopup();
                }
                break;
            case R.id.tv_cause:
                if (!ClickUtil.isFastDoubleClick()) {
                    // Uses request code 2, but onActivityResult switches only on the result code.
                    startActivityForResult(new Intent(this,CauseActivity.class),2);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 100 sets the court id and name, and 200 sets the cause id and name. Any other
        // result, including a cancel, leaves the form as it is.
        switch (resultCode){
            case 100:
                if(data != null){
                    mTvCourt.setVisibility(View.VISIBLE);
                    courtId = data.getStringExtra("id");
                    mTvCourt.setText(data.getStringExtra("name"));
                }
                break;
            case 200:
                if(data != null){
                    causeId = data.getStringExtra("id");
                    mTvCause.setText(data.getStringExtra("name"));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the location client and clears the field, so no fix is delivered to
        // this activity after it is destroyed.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        presenter = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads user info each time the screen resumes, for example on return from
        // RealnameActivity, so the quote click checks fresh verification data.
        presenter.loadUserInfo();
    }
}
