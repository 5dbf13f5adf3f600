/*
 * Shows one points-mall item, lets the user pick a quantity with the minus and plus buttons or the
 * quantity field, and sends the exchange to the server. The item comes only from the saved-state
 * bundle read in initData. createContentView binds the views and calls showGoods, which fills
 * them, reads the user's points and the item's unit price, and adds a watcher to the quantity
 * field. goodsNum, userIntegral and goodsIntegral are shared by the watcher and the click handler,
 * and the buttons change the quantity through setText so that the watcher reads the number again.
 * The confirm button checks points and quantity before exchangeGoods2 sends a signed request and
 * handles the result code.
 */
package com.ixrinia.yjb.ui.activity.me;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.application.App;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.Constant;
import com.ixrinia.yjb.model.bean.IntegralGoodsListBean;
import com.ixrinia.yjb.model.bean.ResponseInfo;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.ClickUtil;
import com.ixrinia.yjb.utils.ToastUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 积分商城 详情
 */
public class IntegralGoodsDetailActivity extends BaseActivity {
    @BindView(R.id.lin_back)
    LinearLayout mLinBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_goods_integral)
    TextView mTvGoodsIntegral;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.et_goods_num)
    TextView mEtGoodsNum;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_goods_describe)
    TextView mTvGoodsDescribe;
    @BindView(R.id.bt_ok)
    Button mBtOk;

    /**
     * Set only from the saved-state bundle under the key "bean". When that bundle is absent it
     * stays null, showGoods leaves the item views as they are, and the unit price becomes 0.
     */
    private IntegralGoodsListBean.DataBean.ListBean goodsBean;      //商品JavaBean
    /**
     * Selected quantity. It starts at 0, the buttons change it, and the text watcher reads it back
     * whenever the quantity field's text changes.
     */
    private int goodsNum = 0;           //商品数量
    /**
     * Read once in showGoods; every points check compares it with goodsNum times goodsIntegral.
     */
    private Integer userIntegral;       //用户当前积分
    private Integer goodsIntegral;      //当前商品积分值


    @Override
    public void initData(Bundle savedInstanceState) {
        // Only a recreated activity gets a bundle here, so the item is read back from it;
        // otherwise goodsBean is left as it is.
        if (savedInstanceState != null) {
            goodsBean = (IntegralGoodsListBean.DataBean.ListBean) savedInstanceState.getSerializable("bean");
        }
    }

    @Override
    protected void loadData(boolean isRefreshed) {
        // No data is fetched here: the content view is shown at once, and showGoods has already
        // filled it from goodsBean during createContentView.
        showContent(null);
    }

    @Override
    protected View createContentView() {
        View root = LayoutInflater.from(context).inflate(R.layout.activity_integral_goods_detail, null);
        // The binding must happen before showGoods, because that method writes to
        // the bound views and adds the text watcher to them.
        unbinder = ButterKnife.bind(this, root);
        showGoods();
        return root;
    }

    /**
     * 显示商品信息并监听数量输入
     */
    private void showGoods() {
        if (goodsBean != null) {
            mTvGoodsName.setText(goodsBean.getGoods_name());                    //设置商品标题名字
            mTvGoodsIntegral.setText("所需积分：" + goodsBean.getGoods_integral());     //设置商品所需积分
            // The image address is the host, then Constant.PATH_URL, then the item's file path;
            // Glide shows the default image until the load finishes.
            String path = NetworkManager.getHost("http://api.example/") + Constant.PATH_URL + goodsBean.getFile_path();
            Glide.with(context).load(path)
                    .placeholder(R.mipmap.default_image)
                    .into(mIvIcon);
            mTvGoodsDescribe.setText(goodsBean.getGoods_describe());             //设置商品描述
        }
        //获取用户积分
        userIntegral = Integer.valueOf(App.getUserInfo().getIntegral());
        //获取商品积分
        goodsIntegral = goodsBean != null ? Integer.valueOf(goodsBean.getGoods_integral()) : 0;

        //监听输入框变化
        mEtGoodsNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Runs both for typing and for setText from the plus and minus buttons, so
                // goodsNum follows the field's text. Empty text leaves goodsNum unchanged.
                String num = mEtGoodsNum.getText().toString().trim();
                if (!num.equals("")) {
                    Integer goodsCount = Integer.valueOf(num);
                    goodsNum = goodsCount;
                    //判断购买总金额是否超过用户积分
                    if (userIntegral < goodsCount * goodsIntegral) {
                        ToastUtils.makeText(context, "您的积分不足,请重新设置", R.mipmap.shibai).show(1200);
                    }
                }
                //根据数量切换减号图标
                if (goodsNum == 0) {
                    mIvLeft.setImageResource(R.mipmap.jian);
                } else {
                    mIvLeft.setImageResource(R.mipmap.jian_5);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 商品兑换
     */
    private void exchangeGoods2() {
        //获取必要参数
        Map params = AppUtils.getTreeMap(context);
        // goods_id and goods_num go into the map before getEncrypt receives it, and the signature
        // entry is added last, after the fields it is computed from.
        params.put("goods_id", goodsBean.getGoods_id());
        params.put("goods_num", String.valueOf(goodsNum));
        params.put("signature", AppUtils.getEncrypt(params));

        NetworkManager.getApi()
                .exchangeGoods(params)
                .enqueue(new Callback<ResponseInfo>() {
                    @Override
                    public void onResponse(Call<ResponseInfo> call, Response<ResponseInfo> response) {
                        ResponseInfo info = response.body();
                        if (info != null) {
                            // A null body shows nothing at all. Otherwise the server message goes
                            // to showContent before the result code is checked.
                            showContent(info.getRes_info());
                            // Result code 0 opens the success dialog, -10001 logs the user out
                            // with the server message, 10000 shows a bind-phone prompt, and any
                            // other code is shown as an error toast.
                            switch (info.getResult()) {
                                case 0:
                                    //兑换商品成功
                                    showExchangeSuccessDialog();
                                    break;
                                case -10001:
                                    logoutWithMessage(info.getRes_info());
                                    break;
                                case 10000:
                                    showBindPhoneTip(info.getRes_info());
                                    break;
                                default:
                                    ToastUtils.makeText(context, info.getRes_info(), R.mipmap.shibai).show();
                                    break;
                            }
                            Log.e(className, "exchangeGoods onResponse: " + info.getRes_info());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseInfo> call, Throwable t) {
                        // Retrofit calls this for transport errors only; server error codes arrive
                        // in onResponse.
                        ToastUtils.makeText(context, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
                        Log.e(className, "exchangeGoods onFailure: " + t.getLocalizedMessage());
                    }
                });
    }

    //自定义dialog
    public void showExchangeSuccessDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_integral_success,
                (ViewGroup) findViewById(R.id.dialog));

        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        Button bt_ok = (Button) view.findViewById(R.id.bt_ok);

        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .create();
        // Cancelable, so back closes it like the close icon; only the OK button also finishes the
        // activity.
        dialog.setCancelable(true);
        dialog.show();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                finish();
            }
        });
    }

    @OnClick({R.id.lin_back, R.id.iv_left, R.id.iv_right, R.id.bt_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            //减
            case R.id.iv_left:

                // Each button has its own 500 ms double-click guard, keyed by its view id.
                if (!ClickUtil.isFastDoubleClick(R.id.iv_left, 500L)) {
                    //根据数量切换减号图标
                    if (goodsNum == 0) {
                        mIvLeft.setImageResource(R.mipmap.jian);
                    } else {
                        mIvLeft.setImageResource(R.mipmap.jian_5);
                    }
                    // The quantity never goes below 0; at 0 a click only updates the icon.
                    if (goodsNum > 0) {
                        goodsNum--;
                        mEtGoodsNum.setText(goodsNum + "");
                    }
                }
                break;
            //加
            case R.id.iv_right:
                if (!ClickUtil.isFastDoubleClick(R.id.iv_right, 500L)) {
                    //根据数量切换减号图标
                    if (goodsNum == 0) {
                        mIvLeft.setImageResource(R.mipmap.jian);
                    } else {
                        mIvLeft.setImageResource(R.mipmap.jian_5);
                    }
                    //判断购买总金额是否超过用户积分
                    if (userIntegral >= (goodsNum + 1) * goodsIntegral) {
                        goodsNum++;
                        mEtGoodsNum.setText(goodsNum + "");
                        // Restores the normal plus icon after a successful step.
                        mIvRight.setImageResource(R.mipmap.jia);
                    } else {
                        mIvRight.setImageResource(R.mipmap.jia_20);
                        ToastUtils.makeText(context, "您的积分不足,请重新设置", R.mipmap.shibai).show();
                    }
                }
                break;
            //兑换
            case R.id.bt_ok:
                if (!ClickUtil.isFastDoubleClick()) {
                    //判断购买总金额是否超过用户积分
                    if (userIntegral >= goodsIntegral * goodsNum) {
                        // A quantity of 0 never sends a request.
                        if (goodsNum > 0) {
                            exchangeGoods2();
                        } else {
                            ToastUtils.makeText(context, "请先选择商品数量", R.mipmap.shibai).show();
                        }
                    } else {
                        ToastUtils.makeText(context, "您的积分不足,请重新设置", R.mipmap.shibai).show();
                    }
                }
                break;
            //后退
            case R.id.lin_back:
                if (!ClickUtil.isFastDoubleClick()) {
                    finish();
                }
                break;

        }
    }


}
