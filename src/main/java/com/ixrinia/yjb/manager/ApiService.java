/*
 * Declares a Retrofit service interface in which each method stands for one HTTP endpoint of the
 * backend, relative to the base URL of the Retrofit instance that creates it. Calling a method
 * sends nothing; it returns a Call that the caller must execute or enqueue, and the response body
 * is converted into the named bean type. Most endpoints are POST form posts whose fields come
 * entirely from the caller's map, while three are multipart uploads and three are GETs driven by a
 * query map. Every path carries the fixed query sfix=json, so the backend sees that flag on every
 * request.
 */
package com.ixrinia.yjb.manager;

import com.ixrinia.yjb.model.PolicyPayBean;
import com.ixrinia.yjb.model.WxPayInfo;
import com.ixrinia.yjb.model.bean.AddressBean;
import com.ixrinia.yjb.model.bean.BankCardBean;
import com.ixrinia.yjb.model.bean.CauseBean;
import com.ixrinia.yjb.model.bean.CityBean;
import com.ixrinia.yjb.model.bean.CouponListBean;
import com.ixrinia.yjb.model.bean.CouponOrderBean;
import com.ixrinia.yjb.model.bean.CourtBean;
import com.ixrinia.yjb.model.bean.ErrorCountsInfo;
import com.ixrinia.yjb.model.bean.FinanceBean;
import com.ixrinia.yjb.model.bean.FinanceDetailBean;
import com.ixrinia.yjb.model.bean.HandSignBean;
import com.ixrinia.yjb.model.bean.InsuranceCompAddBean;
import com.ixrinia.yjb.model.bean.IntegralBean;
import com.ixrinia.yjb.model.bean.IntegralGoodsListBean;
import com.ixrinia.yjb.model.bean.IntegralRecordBean;
import com.ixrinia.yjb.model.bean.InvitationCodeBean;
import com.ixrinia.yjb.model.bean.LoginBean;
import com.ixrinia.yjb.model.bean.MaterialBean;
import com.ixrinia.yjb.model.bean.MoneyDetailBean;
import com.ixrinia.yjb.model.bean.MsgListBean;
import com.ixrinia.yjb.model.bean.MyApplyDetailBean;
import com.ixrinia.yjb.model.bean.MyApplyListBean;
import com.ixrinia.yjb.model.bean.ObjectBean;
import com.ixrinia.yjb.model.bean.OrderDetailBean;
import com.ixrinia.yjb.model.bean.OrderListBean;
import com.ixrinia.yjb.model.bean.OrderrefundInfo;
import com.ixrinia.yjb.model.bean.ProvinceBean;
import com.ixrinia.yjb.model.bean.QuotesBean;
import com.ixrinia.yjb.model.bean.RefundInfo;
import com.ixrinia.yjb.model.bean.ResponseInfo;
import com.ixrinia.yjb.model.bean.SignPolicyBean;
import com.ixrinia.yjb.model.bean.StatusBean;
import com.ixrinia.yjb.model.bean.SupMaterialCountBean;
import com.ixrinia.yjb.model.bean.TimeLineBean;
import com.ixrinia.yjb.model.bean.UploadBean;
import com.ixrinia.yjb.model.bean.UserinfoBean;
import com.ixrinia.yjb.model.bean.VerSionBean;
import com.ixrinia.yjb.model.bean.WxLoginBean;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

/**
 * Retrofit builds an implementation of this interface at runtime, and it validates each method's
 * annotations when that method is first used, so a bad combination fails there rather than at
 * compile time. Paths without a leading slash are appended to the base URL's path. A path that
 * begins with a slash, as appRefund's does, resolves from the host root instead and drops any path
 * segments the base URL carries. The streaming download is not buffered in memory, so its caller
 * has to read the ResponseBody and close it.
 */
public interface ApiService {

    /**
     * Form endpoints need FormUrlEncoded alongside FieldMap, or Retrofit rejects the method. Each
     * map entry becomes one form field whose value is the entry's toString(), and a null key or
     * null value throws IllegalArgumentException when the request is built. This method and
     * loginCall both decode their result into LoginBean, so registering and logging in give
     * callers the same result shape.
     */
    @POST("Register/getUCRegister.json?sfix=json")
    @FormUrlEncoded
    Call<LoginBean> registerCall(@FieldMap Map<String, Object> params);

    /**
     * Same form-post pattern as registerCall, but the reply is decoded into ResponseInfo, the type
     * that most of the action endpoints in this interface return. A Call can be executed only
     * once, so sending the code again needs a fresh call from this method or a clone of the old
     * Call.
     */
    @POST("Login/getUserCenterSms.json?sfix=json")
    @FormUrlEncoded
    Call<ResponseInfo> zhuceMsgCall(@FieldMap Map<String, Object> params);

    //登录接口
    @POST("Login/getUCLoginData.json?sfix=json")
    @FormUrlEncoded
    Call<LoginBean> loginCall(@FieldMap Map<String, Object> params);

    //手机号是否可用
    @POST("Register/getUCAccountIsUse.json?sfix=json")
    @FormUrlEncoded
    Call<ResponseInfo> check_registerCall(@FieldMap Map<String, Object> params);

    //发短信验证码
    @POST("Password/forgetPwdSms.json?sfix=json")
    @FormUrlEncoded
    Call<ResponseInfo> send_psd_msg(@FieldMap Map<String, Object> params);

    //校验短信验证码
    @POST("Password/checkUCFPCode.json?sfix=json")
    @FormUrlEncoded
    Call<ResponseInfo> check_codeCall(@FieldMap Map<String, Object> params);

    //修改密码
    @POST("Password/upUCPwdData.json?sfix=json")
    @FormUrlEncoded
    Call<ResponseInfo> change_password(@FieldMap Map<String, Object> params);

    //查询案由
    @POST("index/getCause?sfix=json")
    @FormUrlEncoded
    Call<CauseBean> getCause(@FieldMap Map<String, Object> params);

    //查询可录入案件范围内的法庭
    @POST("index/getCourt?sfix=json")
    @FormUrlEncoded
    Call<CourtBean> getCourt(@FieldMap Map<String, Object> params);

    //查询可录入对象的地区
    @POST("index/getProvince?sfix=json")
    @FormUrlEncoded
    Call<ProvinceBean> getProvince(@FieldMap Map<String, Object> params);

    //查询可录入对象的城市
    @POST("index/getCity?sfix=json")
    @FormUrlEncoded
    Call<CityBean> getCity(@FieldMap Map<String, Object> params);

    //查询可录入对象的城市的报价情况
    @POST("index/getPrice?sfix=json")
    @FormUrlEncoded
    Call<QuotesBean> getPrice(@FieldMap Map<String, Object> params);

    //查询录入用户类别
    @POST("index/getObject?sfix=json")
    @FormUrlEncoded
    Call<ObjectBean> getObject(@FieldMap Map<String, Object> params);

    //提交信息
    @POST("letters/application?sfix=json")
    @FormUrlEncoded
    Call<ResponseInfo> policyHolder(@FieldMap Map<String, Object> params);

    //订单状态
    @POST("letters/getStatus?sfix=json")
    @FormUrlEncoded
    Call<StatusBean> getStatus(@FieldMap Map<String, Object> params);

    //我的申请（客户）
    @POST("letters/getList?sfix=json")
    @FormUrlEncoded
    Call<MyApplyListBean> policyHolderList(@FieldMap Map<String, Object> params);

    //我的申请页面详情（客户）
    @POST("letters/all_details?sfix=json")
    @FormUrlEncoded
    Call<MyApplyDetailBean> policyHolderDetail(@FieldMap Map<String, Object> params);

    //校验短信验证码
    @POST("letters/check_code?sfix=json")
    @FormUrlEncoded
    Call<ResponseInfo> check_code(@FieldMap Map<String, Object> params);

    //重发短信验证码
    @POST("letters/send_msg?sfix=json")
    @FormUrlEncoded
    Call<ResponseInfo> send_msg(@FieldMap Map<String, Object> params);

    //　查询邮寄地址(保险公司)
    @POST("address/getCompanyAddress.json?sfix=json")
    @FormUrlEncoded
    Call<InsuranceCompAddBean> getCompanyAddress(@FieldMap Map<String, Object> params);

    //　添加邮寄信息(保险公司)
    @POST("letters/upMailProof?sfix=json")
    @FormUrlEncoded
    Call<ResponseInfo> upMailProof(@FieldMap Map<String, Object> params);

    //补充材料(客户)
    @POST("letters/supMaterial?sfix=json")
    @FormUrlEncoded
    Call<ResponseInfo> supMaterial(@FieldMap Map<String, Object> params);

    //补充材料详情(客户)
    @POST("letters/checkMaterial?sfix=json")
    @FormUrlEncoded
    Call<MaterialBean> checkMaterial(@FieldMap Map<String, Object> params);

    //点击电子保函签章(客户)
    @POST("letters/hand_sign?sfix=json")
    @FormUrlEncoded
    Call<HandSignBean> hand_sign(@FieldMap Map<String, Object> params);

    //电子保函下载链接
    @GET("ugf/preview?sfix=json")
    @Streaming
    Call<ResponseBody> downbaohan(@QueryMap Map<String, Object> params);

    //电子签名(单位公章)(保险公司)
    @Multipart
    @POST("letters/sign_policy?sfix=json")
    Call<SignPolicyBean> sign_policy(
            @Part MultipartBody.Part file, @PartMap Map<String, RequestBody> params);

    //消息列表
    @POST("Notices/getList.json?sfix=json")
    @FormUrlEncoded
    Call<MsgListBean> msgList(@FieldMap Map<String, Object> params);

    //消息状态是否已读
    @POST("Notices/changeStatus?sfix=json")
    @FormUrlEncoded
    Call<ResponseInfo> changeStatus(@FieldMap Map<String, Object> params);

    //邀请码(用户)
    @POST("Invitation/getInvitationCode.json?sfix=json")
    @FormUrlEncoded
    Call<InvitationCodeBean> getInvitationCode(@FieldMap Map<String, Object> params);

    //修改用户密码
    @POST("user/change_password?sfix=json")
    @FormUrlEncoded
    Call<ResponseInfo> user_change_password(@FieldMap Map<String, Object> params);

    //获取用户信息(客户)
    @GET("user/get_userinfo?sfix=json")
    Call<UserinfoBean> get_userinfo(@QueryMap Map<String, Object> params);

    /**
     * For GET endpoints the map goes through QueryMap. Its entries are appended as query
     * parameters after the sfix=json already in the path, and a null key or value throws just as
     * it does with FieldMap. No body is sent, and the result is decoded into ResponseInfo.
     */
    @GET("user/user_login_out?sfix=json")
    Call<ResponseInfo> user_login_out(@QueryMap Map<String, Object> params);

    /**
     * Plain form post with no file part. Any images are expected to travel as ordinary field
     * values in the map, because this method declares no multipart part. The outcome comes back as
     * ResponseInfo.
     */
    @POST("user/real_name_auth?sfix=json")
    @FormUrlEncoded
    Call<ResponseInfo> real_name(@FieldMap Map<String, Object> params);

    /**
     * Same shape as real_name: one form-encoded map in, one ResponseInfo out, at a different path
     * under user/.
     */
    @POST("user/lawyer_auth?sfix=json")
    @FormUrlEncoded
    Call<ResponseInfo> lawyer_auth(@FieldMap Map<String, Object> params);

    // 文件上传
    @Multipart
    @POST("upload/uploadFile?sfix=json")
    Call<UploadBean> uploadFile(
            @Part MultipartBody.Part file, @PartMap Map<String, RequestBody> params);

    /**
     * Multipart cannot be combined with FormUrlEncoded on one method. The file Part is declared
     * without a name, so the MultipartBody.Part passed in must carry its own form name and
     * filename, as one built with createFormData does. Each PartMap entry becomes a further part
     * named by its key, with its RequestBody as content. uploadFile and sign_policy share this
     * signature and differ only in path and, for sign_policy, the result type.
     */
    @Multipart
    @POST("feedback/uploadFeedback?sfix=json")
    Call<UploadBean> uploadFeedback(
            @Part MultipartBody.Part file, @PartMap Map<String, RequestBody> params);

    // base64图片上传
    @POST("upload/uploadBase64?sfix=json")
    @FormUrlEncoded
    Call<ResponseInfo> uploadBase64(@FieldMap Map<String, Object> params);

    //意见反馈
    @POST("feedback/feedback?sfix=json")
    @FormUrlEncoded
    Call<ResponseInfo> feedback(@FieldMap Map<String, Object> params);

    //获取订单状态和时间节点(公共)
    @POST("letters/getLetterNodeList.json?sfix=json")
    @FormUrlEncoded
    Call<TimeLineBean> getLetterNodeList(@FieldMap Map<String, Object> params);

    //查看补充材料（客户、保险公司）
    @POST("letters/getSupMaterialCount.json?sfix=json")
    @FormUrlEncoded
    Call<SupMaterialCountBean> getSupMaterialCount(@FieldMap Map<String, Object> params);

    //我的收益
    @POST("finance/getList?sfix=json")
    @FormUrlEncoded
    Call<FinanceBean> getFinance(@FieldMap Map<String, Object> params);

    //收益详情
    @POST("finance/getDetail?sfix=json")
    @FormUrlEncoded
    Call<FinanceDetailBean> financeDetail(@FieldMap Map<String, Object> params);

    //查询银行卡
    @POST("bank/getCard?sfix=json")
    @FormUrlEncoded
    Call<BankCardBean> getBankCard(@FieldMap Map<String, Object> params);

    //添加修改银行卡
    @POST("bank/addCard?sfix=json")
    @FormUrlEncoded
    Call<ResponseInfo> addBankCard(@FieldMap Map<String, Object> params);

    //提现
    @POST("finance/apply_refund?sfix=json")
    @FormUrlEncoded
    Call<ResponseInfo> tixian(@FieldMap Map<String, Object> params);

    //提现短信验证码
    @POST("finance/send_msg?sfix=json")
    @FormUrlEncoded
    Call<ResponseInfo> finance_send_msg(@FieldMap Map<String, Object> params);

    //签收资金明细
    @POST("letters/money_details?sfix=json")
    @FormUrlEncoded
    Call<MoneyDetailBean> money_details(@FieldMap Map<String, Object> params);

    //订单详情
    @POST("order/getDetail?sfix=json")
    @FormUrlEncoded
    Call<OrderDetailBean> getOrderDetail(@FieldMap Map<String, Object> params);

    //订单列表
    @POST("order/getList?sfix=json")
    @FormUrlEncoded
    Call<OrderListBean> getOrderList(@FieldMap Map<String, Object> params);

    //退款信息
    @POST("order/getRefundInfo?sfix=json")
    @FormUrlEncoded
    Call<RefundInfo> getRefundInfo(@FieldMap Map<String, Object> params);

    //查询收货地址
    @POST("address/getList?sfix=json")
    @FormUrlEncoded
    Call<AddressBean> addressList(@FieldMap Map<String, Object> params);

    //添加收货地址
    @POST("address/addAddress?sfix=json")
    @FormUrlEncoded
    Call<ResponseInfo> addAddress(@FieldMap Map<String, Object> params);

    //删除收货地址
    @POST("address/delAddress?sfix=json")
    @FormUrlEncoded
    Call<ResponseInfo> delAddress(@FieldMap Map<String, Object> params);

    //获取抄告函订单详情(保险公司)
    @POST("order/refundInfo?sfix=json")
    @FormUrlEncoded
    Call<OrderrefundInfo> refundInfo(@FieldMap Map<String, Object> params);

    //申请售后（保险公司）
    @POST("/letters/addRefund.json?sfix=json")
    @FormUrlEncoded
    Call<ResponseInfo> appRefund(@FieldMap Map<String, Object> params);

    //保单测算
    @POST("Letters/policy_payment?sfix=json")
    @FormUrlEncoded
    Call<PolicyPayBean> policy_payment(@FieldMap Map<String, Object> params);

    //申请充值
    @POST("finance/apply_charge?sfix=json")
    @FormUrlEncoded
    Call<WxPayInfo> apply_charge(@FieldMap Map<String, Object> params);

    //绑定手机号
    @POST("register/bind_phone?sfix=json")
    @FormUrlEncoded
    Call<WxLoginBean> bind_phone(@FieldMap Map<String, Object> params);

    //获取微信用户信息
    @POST("register/oauth_info?sfix=json")
    @FormUrlEncoded
    Call<WxLoginBean> oauth_info(@FieldMap Map<String, Object> params);

    //绑定手机号发送短信验证码
    @POST("register/send_msg?sfix=json")
    @FormUrlEncoded
    Call<ResponseInfo> bind_phone_msg(@FieldMap Map<String, Object> params);

    //开具发票
    @POST("order/appInvoice?sfix=json")
    @FormUrlEncoded
    Call<ResponseInfo> appInvoice(@FieldMap Map<String, Object> params);

    // 积分明细
    @POST("integral/getList?sfix=json")
    @FormUrlEncoded
    Call<IntegralBean> getIntegral(@FieldMap Map<String, Object> params);

    // 商品列表
    @POST("goods/getGoodsList.json?sfix=json")
    @FormUrlEncoded
    Call<IntegralGoodsListBean> getGoodsList(@FieldMap Map<String, Object> params);

    // 兑换商品
    @POST("goods/exchangeGoods.json?sfix=json")
    @FormUrlEncoded
    Call<ResponseInfo> exchangeGoods(@FieldMap Map<String, Object> params);

    // 兑换列表
    @POST("goods/exchangGoodsList.json?sfix=json")
    @FormUrlEncoded
    Call<IntegralRecordBean> exchangGoodsList(@FieldMap Map<String, Object> params);

    // 查询报错次数
    @POST("user/get_error_counts?sfix=json")
    @FormUrlEncoded
    Call<ErrorCountsInfo> get_error_counts(@FieldMap Map<String, Object> params);

    //订单套用的优惠券
    @POST("Coupon/getCouponToOrderList.json?sfix=json")
    @FormUrlEncoded
    Call<CouponOrderBean> getCouponToOrderList(@FieldMap Map<String, Object> params);

    //优惠券列表
    @POST("Coupon/getCouponList.json?sfix=json")
    @FormUrlEncoded
    Call<CouponListBean> getCouponList(@FieldMap Map<String, Object> params);

    //检查版本
    @POST("index/version.json?sfix=json")
    @FormUrlEncoded
    Call<VerSionBean> version(@FieldMap Map<String, Object> params);

    //取消订单
    @POST("letters/cancel_order.json?sfix=json")
    @FormUrlEncoded
    Call<ResponseInfo> cancel_order(@FieldMap Map<String, Object> params);

    //取消支付
    @POST("letters/cancel_pay.json?sfix=json")
    @FormUrlEncoded
    Call<ResponseInfo> cancel_pay(@FieldMap Map<String, Object> params);
}
