/*
 * Lets the user pick a city and then a court, and returns the court's id and name with result code
 * 100. onCreate checks phone, storage and location permissions, starting AMap location when
 * allowed, and opens a CityPicker straight away. The location listener writes province, city,
 * district and cityCode and passes the located city to the picker. Picking a city sends a signed
 * court request. A successful reply opens a menu of court names; choosing one looks up its id by
 * name and finishes the activity.
 */
package com.ixrinia.yjb.ui.activity.backletter_apply;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.application.App;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.bean.CourtBean;
import com.ixrinia.yjb.ui.activity.login_regist.LoginActivity;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.SPUtil;
import com.ixrinia.yjb.utils.ToastUtils;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourtListActivity extends AppCompatActivity {
    private String logTag = "CourtListActivity";
    /**
     * Set by the dialog's lookup; if no court name matches, it keeps its earlier value, which is
     * null at first.
     */
    private String courtId;
    /**
     * Latest court list; the dialog's item handler searches it by name, so it must stay the list
     * the dialog was built from.
     */
    private List<CourtBean.DataBean> courts;
    private String province;
    private String city;
    private String district;
    private String cityCode;
    /**
     * Assigned in showCityPicker; the location listener passes results to the picker only once
     * this field is set.
     */
    private CityPicker cityPicker;
    private Context context;

    /**
     * The request runs asynchronously with both callbacks on the main thread. Result 0 opens the
     * court menu, or a toast when data is null. Result 10000 clears the session and opens
     * LoginActivity. Any other result shows the server message.
     */
    private void requestCourts(Map<String, Object> resultMap) {
        NetworkManager.getApi().getCourt(resultMap).enqueue(new Callback<CourtBean>() {
            @Override
            public void onResponse(Call<CourtBean> call, Response<CourtBean> response) {
                CourtBean courtBean = response.body();
                assert courtBean != null;
                // body() is null for a non-2xx response; the status code is logged and a toast
                // shown instead of reading fields.
                if (courtBean == null) {
                    Log.e(logTag, "onResponse: empty body, code " + response.code());
                    ToastUtils.makeText(context, "请求失败", R.mipmap.shibai).show();
                    return;
                }
                switch (courtBean.getResult()) {
                    case 0:
                        courts = courtBean.getData();
                        if (courts !=null){
                            List<String> coutList = new ArrayList<>();
                            for (int i = 0; i < courts.size(); i++) {
                                coutList.add(courts.get(i).getCourt_name());
                            }
                            // Names keep the server order, so index i of courtNames is court i. An
                            // empty data list still opens the dialog, with no items.
                            String[] courtNames = coutList.toArray(new String[coutList.size()]);
                            showCourtDialog(courtNames, "选择法院");
                        }else {
                         ToastUtils.makeText(context, "当前地区暂无法院", R.mipmap.shibai).show();
                        }

                        break;
                    case 10000:
                        // User info and the stored encrypt_str are cleared before the login screen
                        // is opened.
                        App.setUserInfo(null);
                        SPUtil.setString("encrypt_str", null);
                        ToastUtils.makeText(context, courtBean.getRes_info()+ ",2s后跳转到登录页面", R.mipmap.shibai).show(2000);
                        // The Handler is created inside a main-thread callback, so it posts to the
                        // main looper. The delay is 2 * 600 = 1200 ms, and this activity is not
                        // finished.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                Intent intent = new Intent(CourtListActivity.this, LoginActivity.class);
                                startActivity(intent);
                            }
                        }, 2 * 600);

                        break;
                    default:
                        ToastUtils.makeText(context, courtBean.getRes_info(), R.mipmap.shibai).show();
                        break;
                }
            }

            @Override
            public void onFailure(Call<CourtBean> call, Throwable t) {
                // A failure is logged and a message is shown; the screen stays.
                Log.e(logTag, "onFailure: " + t.getLocalizedMessage());
                ToastUtils.makeText(context, "请求失败", R.mipmap.shibai).show();
            }
        });
    }

    /**
     * setCancelable(false) blocks both back and outside taps, so the dialog closes only through an
     * item. Courts are matched by name with no break, so with a repeated name the last match wins.
     * Example: courts X (id 1) and Y (id 2); tapping index 1 gives name Y and courtId "2".
     */
    private void showCourtDialog(String[] courtName, String s) {
        new QMUIDialog.MenuDialogBuilder(context)
                .setTitle(s)
                .setCancelable(false)
                .addItems(courtName, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (courts != null) {
                            for (int i = 0; i < courts.size(); i++) {
                                if (courts.get(i).getCourt_name().equals(courtName[which])) {
                                    courtId = String.valueOf(courts.get(i).getId());
                                }
                            }
                        }
                        Intent data = new Intent();
                        data.putExtra("id",courtId);
                        data.putExtra("name",courtName[which]);
                        // Result code 100 with extras "id" and "name" is what the caller reads;
                        // the dialog is dismissed before finish.
                        setResult(100,data);
                        dialog.dismiss();
                        finish();
                    }
                }).create(R.style.QMUI_Dialog).show();
    }

    /**
     * No layout is set; the screen consists of the picker fragment and dialogs. The picker opens
     * whatever the outcome of the permission check.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
        checkPermissions();
        showCityPicker();
    }

    /**
     * If all four permissions are granted, location starts now. Otherwise all four are requested
     * with code 100, and the answer arrives later in onRequestPermissionsResult.
     */
    private void checkPermissions() {
        //权限检查
        int phoneInfoPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        int writePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int fineLocationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseLocationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);

        if (phoneInfoPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED
                && fineLocationPermission == PackageManager.PERMISSION_GRANTED && coarseLocationPermission == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results follow the requested order: 0 phone state, 1 storage, 2 fine location, 3 coarse
        // location. An empty array, which Android returns when the request is interrupted, is
        // skipped. Example: phone granted, storage denied, both location granted gives false for
        // the first pair and true for the second, so location starts.
        if (requestCode == 100 && grantResults.length >= 1) {
            boolean phoneAndStorageGranted = (grantResults[0] == PackageManager.PERMISSION_GRANTED) & (grantResults[1] == PackageManager.PERMISSION_GRANTED);
            boolean locationGranted = (grantResults[2] == PackageManager.PERMISSION_GRANTED) & (grantResults[3] == PackageManager.PERMISSION_GRANTED);
            if (phoneAndStorageGranted) {
                Toast.makeText(this, "权限申请成功", Toast.LENGTH_SHORT).show();
                startLocation();
            } else if (locationGranted) {
                Toast.makeText(this, "权限申请成功", Toast.LENGTH_SHORT).show();
                startLocation();
            } else {
                // A denial asks again for all four permissions while the system still allows
                // asking, so the prompt repeats until one pair is granted or asking is blocked.
                boolean canAskAgain = false;
                for (String permission : permissions) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        canAskAgain = true;
                    }
                }
                if (canAskAgain) {
                    checkPermissions();
                }
                // This toast appears on every denial, including one that has just triggered a new
                // request.
                Toast.makeText(this, "权限申请失败，如有需要请到手机设置中开启权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;

    /**
     * Any earlier client is stopped and destroyed first, so only one client reports at a time. The
     * new client uses the application context and high-accuracy mode with the SignIn purpose. It
     * is called from the permission path and from the picker's locate request.
     */
    private void startLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        //初始化
        locationClient = new AMapLocationClient(getApplicationContext());
        //设置定位监听
        locationClient.setLocationListener(locationListener);
        locationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != locationClient) {
            locationClient.setLocationOption(locationOption);
            locationClient.stopLocation();
            //开始定位
            locationClient.startLocation();
        }
    }

    /**
     * The client is stopped and released before super.onDestroy, and nulled so a later
     * startLocation does not touch it again.
     */
    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    //声明定位回调监听器
    AMapLocationListener locationListener = new AMapLocationListener() {
        // Each update overwrites all four fields. When the picker exists, the city is passed to it
        // with state SUCCESS; a later picker setup also reads these fields.
        public void onLocationChanged(AMapLocation aMapLocation) {
            province = aMapLocation.getProvince();
            city = aMapLocation.getCity();
            district = aMapLocation.getDistrict();
            cityCode = aMapLocation.getCityCode();
            if (cityPicker != null) {
                cityPicker.locateComplete(new LocatedCity(city, province, cityCode), LocateState.SUCCESS);
            }
            Log.e(logTag, "onLocationChanged " + aMapLocation);
        }
    };

    /**
     * The five hot cities are fixed entries. The located city uses whatever city, province and
     * cityCode hold right now, which may still be null because location reports asynchronously;
     * the listener updates the picker later.
     */
    private void showCityPicker() {
        List<HotCity> hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
        cityPicker = CityPicker.getInstance();
        cityPicker
                .setFragmentManager(getSupportFragmentManager())
                .enableAnimation(true)
                .setAnimationStyle(R.style.DefaultCityPickerAnimation)
                .setLocatedCity(new LocatedCity(city, province, cityCode))
                .setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // 按所选城市请求法院列表
                        Map<String, Object> map = AppUtils.getTreeMap(context);
                        String city = AppUtils.URLEncoderString(data.getName());
                        map.put("city", city);
                        String encryStr = AppUtils.getEncrypt(map);
                        map.put("signature", encryStr);
                        requestCourts(map);
                    }

                    @Override
                    public void onLocate() {
                        // The picker's locate request restarts location, which tears down and
                        // rebuilds the client.
                        startLocation();
                    }
                })
                .show();
    }

}
