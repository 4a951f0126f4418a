/*
 * Declares the server endpoints as a Retrofit interface. Each method pairs a path with the way its
 * arguments are sent (form fields, URL query parameters or multipart parts) and returns an
 * unexecuted Call. ApiClient2.getApi() turns these into live requests through its shared OkHttp
 * client and interceptors. All but two methods parse the reply into a generic Gson JsonObject;
 * queryIdCard and getPoiDetail map to their own entity types. Paths that start with a slash
 * resolve from the host root of the base URL, and the others resolve relative to its path. Each
 * Call runs once, and clone() gives a fresh copy for a retry.
 */
package com.evdalor.app.model.api;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.Call;

import com.google.gson.JsonObject;
import com.evdalor.app.model.entity.BaiduEnity;
import com.evdalor.app.model.entity.JuHeID;

import java.util.HashMap;
import java.util.Map;

/**
 * Retrofit's create() builds the implementation at runtime from these annotations. ApiClient2 does
 * not enable eager validation, so a method whose annotations conflict fails only when that method
 * is first called.
 */
public interface MallApi {
    /**
     * Interface fields are implicitly public static final. The string ends with an empty cate_id
     * value so that callers append an id; with an id of 7 it ends in "api.php?c=Index&cate_id=7".
     * No annotation in this interface uses it.
     */
    String indexUrl = ApiUrls.baseUrl + "api.php?c=Index&cate_id=";

    /**
     * 获取指定城市开店授权书
     *
     * @return {@link Call}
     */
    @POST("/Mall/partnerContract/getPartnerContractList.do")
    Call<JsonObject> getPartnerContractList();

    /**
     * 获取预授权订单信息
     *
     * @param token token
     * @return getMyContractOrder
     */
    @FormUrlEncoded
    @POST("/Mall/partnerContract/searchMyContractOrder.do")
    Call<JsonObject> searchMyContractOrder(@FieldMap Map<String, Object> token);

    /**
     * 确认预授权信息
     *
     * @param data data
     * @return confirmOrder
     */
    @FormUrlEncoded
    @POST("/Mall/partnerContract/confirm_info.do")
    Call<JsonObject> confirmContractOrder(@FieldMap Map<String, Object> data);

    /**
     * 发送订单
     *
     * @param data data
     * @return sendKDOrder
     */
    @FormUrlEncoded
    @POST("/logistics/expressNew/SendKDOrderAF.do")
    Call<JsonObject> sendKDOrder(@FieldMap Map<String, Object> data);

    /**
     * 发布物流订单
     *
     * @param data data
     * @return sendWlOrder
     */
    @FormUrlEncoded
    @POST("/logistics/expressNew/SendWLOrderJT.do")
    Call<JsonObject> sendWlOrder(@FieldMap Map<String, Object> data);

    /**
     * 提交服务协议
     *
     * @param file file
     * @param data data
     * @return submitContract
     */
    @Multipart
    @POST("/Mall/partnerContract/submit_contract.do")
    Call<JsonObject> submitContract(@Part MultipartBody.Part file, @QueryMap Map<String, Object> data);

    /**
     * 获取正在派送订单
     *
     * @param data data
     * @return getsandy
     */
    @FormUrlEncoded
    @POST("/logistics/express/searchOrderCurJTF.do")
    Call<JsonObject> getsendingnow(@FieldMap Map<String, Object> data);

    /**
     * 获取配送详情
     *
     * @param data data
     * @return orderdetail
     */
    @FormUrlEncoded
    @POST("/logistics/express/searchOrderOneByOId.do")
    Call<JsonObject> orderdetail(@FieldMap Map<String, Object> data);

    /**
     * 取消订单
     *
     * @param data data
     * @return cancelOrder
     */
    @FormUrlEncoded
    @POST("/logistics/express/cancleOrder.do")
    Call<JsonObject> cancelOrder(@FieldMap Map<String, Object> data);

    /**
     * 获取配送员详情
     *
     * @param data data
     * @return getSenderInfo
     */
    @FormUrlEncoded
    @POST("/logistics/express/searchSenderAddress.do")
    Call<JsonObject> getsenderInfo(@FieldMap Map<String, Object> data);

    /**
     * 获取所有未评价订单数
     *
     * @param data data
     * @return unEvaluationOrderSum
     */
    @FormUrlEncoded
    @POST("/logistics/express/searchNotEvaluate.do")
    Call<JsonObject> unEvaluationOrderSum(@FieldMap Map<String,Object> data);

    /**
     * 获取指定城市物流价格
     *
     * @param params data
     * @return findLogisticsPrice
     */
    @FormUrlEncoded
    @POST("/logistics/other/getLogisticsPrice.do")
    Call<JsonObject> findLogisticsPrice(@FieldMap Map<String, Object> params);

    /**
     * 获取同城快递价格
     *
     * @param params data
     * @return findCityWidePrice
     */
    @FormUrlEncoded
    @POST("/logistics/other/getExpressPriceCityWide.do")
    Call<JsonObject> findCityWidePrice(@FieldMap Map<String, Object> params);

    /**
     * 获取经济快递价格
     *
     * @param params data
     * @return findExpressPrice
     */
    @FormUrlEncoded
    @POST("/logistics/other/getExpressPrice.do")
    Call<JsonObject> findExpressPrice(@FieldMap Map<String, Object> params);

    /**
     * 获取商品导航
     *
     * @param params data
     * @return getCommodityNav
     */
    @FormUrlEncoded
    @POST("/Mall/storeapp/getCommodityNav.do")
    Call<JsonObject> getCommodityNav(@FieldMap HashMap<String, Object> params);

    /**
     * 获取广告图片
     *
     * @param params data
     * @return getAdsPic
     */
    @FormUrlEncoded
    @POST("/Mall/storeapp/searchAdsPic.do")
    Call<JsonObject> getAdsPic(@FieldMap HashMap<String, Object> params);

    /**
     * 获取收货列表
     *
     * @param params data
     * @return getReceivingAddresses
     */
    @FormUrlEncoded
    @POST("/Mall/storeapp/getAddressNew.do")
    Call<JsonObject> getReceivingAddresses2(@FieldMap HashMap<String, Object> params);

    /**
     * 选择地址，标记已选择地址
     *
     * @param params data
     * @return getFiveForSelect
     */
    @FormUrlEncoded
    @POST("/Mall/storeapp/getFiveForSelect.do")
    Call<JsonObject> getFiveForSelect(@FieldMap HashMap<String, Object> params);

    /**
     * 删除地址
     *
     * @param params data
     * @return deleteAddress
     */
    @FormUrlEncoded
    @POST("/Mall/storeapp/deleteAddressNew.do")
    Call<JsonObject> deleteAddress(@FieldMap HashMap<String, Object> params);

    /**
     * 新增地址
     *
     * @param params data
     * @return addAddress
     */
    @FormUrlEncoded
    @POST("/Mall/storeapp/addAddressNew.do")
    Call<JsonObject> addAddress(@FieldMap HashMap<String, Object> params);

    /**
     * 根据ID获取type
     *
     * @param params data
     * @return findTypeById
     */
    @FormUrlEncoded
    @POST("/Mall/storeapp/searchType.do")
    Call<JsonObject> searchType(@FieldMap HashMap<String, Object> params);

    /**
     * 获取城市列表
     *
     * @return getCityList
     */
    @POST("Mall/pay/searchGsBank.do")
    Call<JsonObject> searchGsBank();

    /**
     * 商品搜索
     *
     * @param params data
     * @return searchCommodities
     */
    @FormUrlEncoded
    @POST("/Mall/storeapp/searchCommoditys.do")
    Call<JsonObject> searchCommodities(@FieldMap HashMap<String, Object> params);

    /**
     * 获取商品详情
     *
     * @param params data
     * @return getCommodityDetails
     */
    @FormUrlEncoded
    @POST("/Mall/storeapp/searchCommodityByCId.do")
    Call<JsonObject> getCommodityDetails(@FieldMap HashMap<String, Object> params);

    /**
     * 获取商品详情轮播图
     *
     * @param params data
     * @return getCarouselPic
     */
    @FormUrlEncoded
    @POST("/Mall/storeapp/searchCommodityPicByCId.do")
    Call<JsonObject> getCarouselPic(@FieldMap HashMap<String, Object> params);

    /**
     * 获取商品详情规格选择列表
     *
     * @param params data
     * @return getSptcificationSelectList
     */
    @FormUrlEncoded
    @POST("/Mall/storeapp/searchCommoditySpecMainByCId.do")
    Call<JsonObject> getSptcificationSelectList(@FieldMap HashMap<String, Object> params);

    /**
     * 获取商品详情规格选择
     *
     * @param params data
     * @return getSpecificationSelect
     */
    @FormUrlEncoded
    @POST("/Mall/storeapp/searchCommoditySkuByCId.do")
    Call<JsonObject> getSpecificationSelect(@FieldMap HashMap<String, Object> params);

    /**
     * 获取购物车列表
     *
     * @param params data
     * @return getCartGoodsList
     */
    @FormUrlEncoded
    @POST("/Mall/storeapp/getGoodsCar.do")
    Call<JsonObject> getCartGoodsList(@FieldMap HashMap<String, Object> params);

    /**
     * 添加商品到购物车
     *
     * @param params data
     * @return addGoodsToCart
     */
    @FormUrlEncoded
    @POST("/Mall/storeapp/addGoodsCar.do")
    Call<JsonObject> addGoodsToCart(@FieldMap HashMap<String, Object> params);

    /**
     * 删除购物车已选商品
     *
     * @param params data
     * @return deleteCartSelectedGoods
     */
    @FormUrlEncoded
    @POST("/Mall/storeapp/deleteGoodsCar.do")
    Call<JsonObject> deleteCartSelectedGoods(@FieldMap HashMap<String, Object> params);

    /**
     * 编辑购物车商品信息
     *
     * @param params data
     * @return editGoodsOfCart
     */
    @FormUrlEncoded
    @POST("/Mall/storeapp/updateGoodsCar.do")
    Call<JsonObject> editGoodsOfCart(@FieldMap HashMap<String, Object> params);

    /**
     * 购物车内商品数量
     *
     * @param params data
     * @return getGoodsNumOfCart
     */
    @FormUrlEncoded
    @POST("/Mall/storeapp/getGoodsCarNum.do")
    Call<JsonObject> getGoodsNumOfCart(@FieldMap HashMap<String, Object> params);

    /**
     * 获取评论列表
     *
     * @param params data
     * @return getEstimate
     */
    @FormUrlEncoded
    @POST("/Mall/storeapp/searchGoodsAppraisesByCId.do")
    Call<JsonObject> getGoodsAppraises(@FieldMap HashMap<String, Object> params);

    /**
     * 获取评价内容
     *
     * @param params data
     * @return getAppraisesDetail
     */
    @FormUrlEncoded
    @POST("/Mall/storeapp/searchForAppraises.do")
    Call<JsonObject> getAppraisesDetail(@FieldMap HashMap<String, Object> params);

    /**
     * 个人主页-确认收货
     *
     * @param params data
     * @return confirmReceiving
     */
    @FormUrlEncoded
    @POST("/Mall/storeapp/AffirmReceiving.do")
    Call<JsonObject> confirmReceiving(@FieldMap HashMap<String, Object> params);

    /**
     * 个人主页-删除订单
     *
     * @param params data
     * @return deleteOrder2
     */
    @FormUrlEncoded
    @POST("/Mall/storeapp/deleteOrder.do")
    Call<JsonObject> deleteOrder2(@FieldMap HashMap<String, Object> params);

    /**
     * 评论页上传的图片
     *
     * @param json  json
     * @param token token
     * @param parts {@link PartMap}
     * @return uploadAppraisesImages
     */
    @Multipart
    @POST("Mall/storeapp/saveAppraises.do")
    Call<JsonObject> uploadAppraisesImages(@Part("json") RequestBody json,
                                  @Part("token") String token, @PartMap Map<String, RequestBody> parts);

    /**
     * 评论
     *
     * @param params data
     * @return upoloadAppraises
     */
    @FormUrlEncoded
    @POST("Mall/storeapp/saveAppraises.do")
    Call<JsonObject> upoloadAppraises(@FieldMap HashMap<String, Object> params);

    /**
     * 微聚公告
     *
     * @param params data
     * @return searchNoticeList
     */
    @FormUrlEncoded
    @POST("/Mall/notice/searchNoticeListApp.do")
    Call<JsonObject> searchNoticeList(@FieldMap Map<String, Object> params);

    /**
     * 选择配送员金额
     *
     * @param params data
     * @return searchEshopUserMoney
     */
    @FormUrlEncoded
    @POST("/Mall/pay/searchUserMoney.do")
    Call<JsonObject> searchEshopUserMoney(@FieldMap HashMap<String, Object> params);

    /**
     * 鸟
     *
     * @param params data
     * @return getBird
     */
    @FormUrlEncoded
    @POST("/JNameCard/card/searchBird.do")
    Call<JsonObject> getBird(@FieldMap Map<String, Object> params);

    /**
     * 羽毛统计
     *
     * @param params data
     * @return getPlumeCount
     */
    @FormUrlEncoded
    @POST("JNameCard/card/searchPlumeByUserIDAndDateSum.do")
    Call<JsonObject> getPlumeCount(@FieldMap Map<String, Object> params);

    /**
     * 简易推荐信息
     *
     * @param params data
     * @return jNameCardCallback
     */
    @FormUrlEncoded
    @POST("/JNameCard/card/callback.do")
    Call<JsonObject> jNameCardCallback(@FieldMap Map<String, Object> params);

    /**
     * JNameCard
     *
     * @param params data
     * @return applyJNameCard
     */
    @FormUrlEncoded
    @POST("/JNameCard/card/apply.do")
    Call<JsonObject> applyJNameCard(@FieldMap Map<String, Object> params);

    /**
     * 支付快递单
     *
     * @param params data
     * @return getPayKDOrder
     */
    @FormUrlEncoded
    @POST("/logistics/pay/gatPay.do")
    Call<JsonObject> getPayKDOrder(@FieldMap Map<String, Object> params);

    /**
     * 审核订单
     *
     * @param params data
     * @return auditOrder
     */
    @FormUrlEncoded
    @POST("/logistics/express/updateSGOrderJTF.do")
    Call<JsonObject> auditOrder(@FieldMap Map<String, Object> params);

    /**
     * 上传图片
     *
     * @param parts {@link PartMap}
     * @return uploadExpressImages
     */
    @Multipart
    @POST("logistics/express/imageFileLoad.do")
    Call<JsonObject> uploadExpressImages(@PartMap Map<String, RequestBody> parts);

    /**
     * 创建同城订单
     *
     * @param params data
     * @return createCityWideOrder
     */
    @FormUrlEncoded
    @POST("/logistics/cityWide/CityWideOrderJTF.do")
    Call<JsonObject> createCityWideOrder(@FieldMap Map<String, Object> params);

    /**
     * 确认取货
     *
     * @param params data
     * @return confirmGetGoods
     */
    @FormUrlEncoded
    @POST("/logistics/express/updateOrderCompleteByT.do")
    Call<JsonObject> confirmGetGoods(@FieldMap Map<String, Object> params);

    /**
     * 提交投诉
     *
     * @param content content
     * @param params  data
     * @param parts   {@link PartMap}
     * @return uploadComplain
     */
    @Multipart
    @POST("/Mall/notice/saveComplainApp.do")
    Call<JsonObject> uploadComplain(@Query("content2") String content, @QueryMap HashMap<String, Object> params,
                           @PartMap Map<String, RequestBody> parts);

    /**
     * 首页个人统计
     *
     * @param params data
     * @return getUserStatistics
     */
    @FormUrlEncoded
    @POST("/Mall/other/searchIndexCountNum.do")
    Call<JsonObject> getUserStatistics(@FieldMap Map<String, Object> params);

    /**
     * 发送验证码
     *
     * @param params data
     * @return getVerificationCode
     */
    @FormUrlEncoded
    @POST("/Mall/other/sendScode.do")
    Call<JsonObject> getVerificationCode(@FieldMap HashMap<String, Object> params);

    /**
     * 注册
     *
     * @param params data
     * @return register
     */
    @FormUrlEncoded
    @POST("/Mall/user/reg.do")
    Call<JsonObject> register(@FieldMap HashMap<String, Object> params);

    /**
     * 登录
     *
     * @param params data
     * @return login
     */
    @FormUrlEncoded
    @POST("/Mall/user/login.do")
    Call<JsonObject> login(@FieldMap HashMap<String, Object> params);

    /**
     * 退出
     *
     * @param token token
     * @return logout
     */
    @FormUrlEncoded
    @POST("/Mall/user/logout.do")
    Call<JsonObject> logout(@FieldMap HashMap<String, Object> token);

    /**
     * 重置登录密码
     *
     * @param params data
     * @return resetLoginPassword
     */
    @FormUrlEncoded
    @POST("/Mall/user/reset_new_password.do")
    Call<JsonObject> resetLoginPassword(@FieldMap HashMap<String, Object> params);

    /**
     * 重置支付密码
     *
     * @param params data
     * @return resetPayPassword
     */
    @FormUrlEncoded
    @POST("/Mall/user/reset_security_password.do")
    Call<JsonObject> resetPayPassword(@FieldMap HashMap<String, Object> params);

    /**
     * 获取应用版本信息
     */
    @GET("Mall/other/searchAppVersion.do")
    Call<JsonObject> getAppVersion();

    /**
     * 获取快递公司
     *
     * @return getLogisticsAllCompany
     */
    @FormUrlEncoded
    @POST("/ApiService/api/integral/getCourierShipperCode")
    Call<JsonObject> getCourierShipperCode(@FieldMap Map<String, Object> params);

    /**
     * 获取快递
     *
     * @param params params
     * @return getLogisticsOrderDetail
     */
    @FormUrlEncoded
    @POST("/ApiService/api/integral/getCourierDetails")
    Call<JsonObject> getCourierDetails(@FieldMap Map<String, Object> params);

    /**
     * 积分申请
     *
     * @param params data
     * @return applyIntegral
     */
    @FormUrlEncoded
    @POST("/ApiService/api/integral/addIntegral")
    Call<JsonObject> addIntegral(@FieldMap Map<String, Object> params);

    /**
     * 积分变动记录
     *
     * @param params params
     * @return integralVariationRecord
     */
    @FormUrlEncoded
    @POST("/ApiService/api/integral/getIntegralLog")
    Call<JsonObject> getIntegralLog(@FieldMap Map<String, Object> params);

    /**
     * 枫叶累计
     *
     * @param params params
     * @return queryIntegral
     */
    @FormUrlEncoded
    @POST("/ApiService/api/integral/getIntegral")
    Call<JsonObject> getIntegral(@FieldMap Map<String, Object> params);//获取积分总量

    /**
     * 获取中心订单
     *
     * @param data data
     * @return getCenterOrder
     */
    @FormUrlEncoded
    @POST("/logistics/expressNew/searchOrderCurAS.do")
    Call<JsonObject> getCenterOrder(@FieldMap Map<String, Object> data);

    /**
     * 获取详情快递订单
     *
     * @param data data
     * @return getSurroundCenter
     */
    @FormUrlEncoded
    @POST("/logistics/expressNew/searchOrderDetailAS.do")
    Call<JsonObject> getSurroundCenterOrderDetail(@FieldMap Map<String, Object> data);

    /**
     * 单号自动识别
     *
     * @param data data
     * @return autoNumber
     */
    @FormUrlEncoded
    @POST("/expressage/base/autonumber.do")
    Call<JsonObject> autoNumber(@FieldMap Map<String, Object> data);

    /**
     * 快递查询
     *
     * @param data data
     * @return queryExpress
     */
    @FormUrlEncoded
    @POST("expressage/base/query.do")
    Call<JsonObject> queryExpress(@FieldMap Map<String, Object> data);

    /**
     * Posts the map as form fields, and each value is sent as its toString() text. A null key or
     * value makes Retrofit reject the request with an IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("/logistics/express/searchOnTheWay.do")
    Call<JsonObject> searchOnTheWay(@FieldMap Map<String, Object> params);

    /**
     * The parameter is declared as HashMap rather than Map, so callers must pass a HashMap; a
     * plain Map reference will not compile here.
     */
    @FormUrlEncoded
    @POST("/Mall/storeapp/getOrderDetail.do")
    Call<JsonObject> getOrderDetail(@FieldMap HashMap<String, Object> params);

    /**
     * Form POST under /Mall/pay. Gson parses the reply into a generic JsonObject, so field names
     * are checked only where callers read them.
     */
    @FormUrlEncoded
    @POST("/Mall/pay/gatPayNew.do")
    Call<JsonObject> payNew(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("/logistics/express/confirmInvite.do")
    Call<JsonObject> confirmInvite(@FieldMap Map<String, Object> params);

    /**
     * Form POST to /Mall/pay/saveNews.do. The HashMap parameter type limits what callers may pass.
     */
    @FormUrlEncoded
    @POST("/Mall/pay/saveNews.do")
    Call<JsonObject> saveNews(@FieldMap HashMap<String, Object> params);

    /**
     * The Map parameter accepts any implementation, including an unmodifiable one, because
     * Retrofit only reads its entries.
     */
    @FormUrlEncoded
    @POST("/logistics/express/updateEvaluate.do")
    Call<JsonObject> updateEvaluate(@FieldMap Map<String, Object> params);

    /**
     * The path string alone sets the route; the method name has no effect on the request.
     */
    @FormUrlEncoded
    @POST("/logistics/express/deleteOrderByTId.do")
    Call<JsonObject> deleteOrderByTId(@FieldMap Map<String, Object> params);

    /**
     * Differs from getGoodsAppraises and getAppraisesDetail only by path. All three send form
     * fields and return raw JSON.
     */
    @FormUrlEncoded
    @POST("/Mall/storeapp/getAppraises.do")
    Call<JsonObject> getAppraises(@FieldMap HashMap<String, Object> params);

    /**
     * The returned Call is lazy: nothing is sent until execute() or enqueue() is called on it.
     */
    @FormUrlEncoded
    @POST("/logistics/express/revokeOrder.do")
    Call<JsonObject> revokeOrder(@FieldMap Map<String, Object> params);

    /**
     * Uses the same file name as searchUserMoney and searchEshopUserMoney, but it sits under
     * /logistics/pay and so reaches a different route.
     */
    @FormUrlEncoded
    @POST("/logistics/pay/searchUserMoney.do")
    Call<JsonObject> searchLogisticsUserMoney(@FieldMap Map<String, Object> params);

    /**
     * OkHttp's cache stores only GET responses, so this POST always needs the network despite the
     * cache headers that ApiClient2 sets.
     */
    @FormUrlEncoded
    @POST("/logistics/express/searchUnpaidCursor.do")
    Call<JsonObject> searchUnpaidCursor(@FieldMap Map<String, Object> params);

    /**
     * The method name leaves out part of the path's file name. Only the annotation value decides
     * which route is called.
     */
    @FormUrlEncoded
    @POST("/logistics/express/searchPendOrderCurJTF.do")
    Call<JsonObject> searchPendOrderCur(@FieldMap Map<String, Object> params);

    /**
     * Form POST under /Mall/user. It takes a HashMap, like most /Mall methods here.
     */
    @FormUrlEncoded
    @POST("/Mall/user/updateUserPhone.do")
    Call<JsonObject> updateUserPhone(@FieldMap HashMap<String, Object> params);

    /**
     * Map-typed form POST to /Mall/earnings/getEarnings.do. Executing the same Call a second time
     * throws, so use clone() for a retry.
     */
    @FormUrlEncoded
    @POST("/Mall/earnings/getEarnings.do")
    Call<JsonObject> getEarnings(@FieldMap Map<String, Object> params);

    /**
     * Form POST under /Mall/user. Map values are turned into text with toString(), so a number and
     * its string form send the same field.
     */
    @FormUrlEncoded
    @POST("/Mall/user/updateUserAddress.do")
    Call<JsonObject> updateUserAddress(@FieldMap HashMap<String, Object> params);

    /**
     * Form POST under /logistics/expressNew, the same module as searchUnpaidPendDetail below.
     */
    @FormUrlEncoded
    @POST("/logistics/expressNew/searchUnpaidPendCurAS.do")
    Call<JsonObject> searchUnpaidPendCur(@FieldMap Map<String, Object> params);

    /**
     * The path file name and the method name are spelled differently. Only the path string reaches
     * the server, so keep it as it is when renaming the method.
     */
    @FormUrlEncoded
    @POST("/Mall/user/changIsRealName.do")
    Call<JsonObject> changeIsRealName(@FieldMap HashMap<String, Object> params);

    /**
     * Form POST under /logistics/expressNew. It takes any Map.
     */
    @FormUrlEncoded
    @POST("/logistics/expressNew/searchUnpaidPendDetailAS.do")
    Call<JsonObject> searchUnpaidPendDetail(@FieldMap Map<String, Object> params);

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path instead
     * of the host root. The two give the same URL only while the base URL has no path, as with the
     * default in ApiClient2.
     */
    @FormUrlEncoded
    @POST("logistics/edUserAuthen/saveUserAuthen.do")
    Call<JsonObject> saveUserAuthen(@FieldMap HashMap<String, Object> params);

    /**
     * Uses the same path as uploadComplain, but sends a URL-encoded form with no file parts.
     */
    @FormUrlEncoded
    @POST("/Mall/notice/saveComplainApp.do")
    Call<JsonObject> saveComplain(@FieldMap HashMap<String, Object> params);

    /**
     * Form POST under /Mall/user with a HashMap of fields.
     */
    @FormUrlEncoded
    @POST("/Mall/user/updateEmail.do")
    Call<JsonObject> updateEmail(@FieldMap HashMap<String, Object> params);

    /**
     * Form POST under /Delivery/user. It pairs with registerDeliveryUser, which shares that module
     * path.
     */
    @FormUrlEncoded
    @POST("/Delivery/user/searchDeliveryUser.do")
    Call<JsonObject> searchDeliveryUser(@FieldMap Map<String, Object> params);

    @Multipart
    @POST("/enterprise/edEPAuthen/imageFileLoad.do")
    Call<JsonObject> uploadEnterpriseImage(@Part MultipartBody.Part file);

    /**
     * The file part goes in the multipart body and the map goes into the URL query string. A null
     * map value makes Retrofit reject the request.
     */
    @Multipart
    @POST("/Mall/user/updateUserPhoto.do")
    Call<JsonObject> updateUserPhoto(@Part MultipartBody.Part file, @QueryMap Map<String, Object> params);

    /**
     * Sends the three values as URL query parameters with an empty POST body. A null argument is
     * left out of the URL rather than sent. The reply is parsed into JuHeID, not JsonObject.
     */
    @POST("/idcard/query")
    Call<JuHeID> queryIdCard(@Query("key") String key, @Query("idcard") String idCard, @Query("realname") String realName);

    @Multipart
    @POST("/Delivery/user/regUser.do")
    Call<JsonObject> registerDeliveryUser(@Part("user_name") String userName, @Part("user_phone") String userPhone,
                                 @Part("cert_number") String certNumber, @Part("unique_code") String uniqueCode,
                                 @Part("dispa_tool") int dispatchTool, @Part("token") String token,
                                 @Part("type") int type, @PartMap Map<String, RequestBody> parts);

    /**
     * The query map goes into the URL and the part map into the multipart body. Like the other
     * paths without a leading slash, this one follows the base URL's path.
     */
    @Multipart
    @POST("Mall/pay/saveBankPay.do")
    Call<JsonObject> saveBankPay(@QueryMap HashMap<String, Object> params, @PartMap Map<String, RequestBody> parts);

    /**
     * Form POST under /logistics/edUserAuthen, the same module path as saveUserAuthen and
     * searchEpList.
     */
    @FormUrlEncoded
    @POST("/logistics/edUserAuthen/searchUserAuthenStatus.do")
    Call<JsonObject> searchUserAuthenStatus(@FieldMap HashMap<String, Object> params);

    /**
     * Same /Mall/storeapp form pattern as getFiveForSelect, but it calls a different route.
     */
    @FormUrlEncoded
    @POST("/Mall/storeapp/getFourForSelect.do")
    Call<JsonObject> getFourForSelect(@FieldMap HashMap<String, Object> params);

    /**
     * Uses the same path as uploadExpressImages, but sends one prebuilt part instead of a map of
     * request bodies.
     */
    @Multipart
    @POST("logistics/express/imageFileLoad.do")
    Call<JsonObject> uploadExpressImage(@Part MultipartBody.Part file);

    /**
     * This is a GET, so unlike the POST calls its response can be stored in and served from
     * ApiClient2's disk cache. Null arguments are left out of the query string, and the reply maps
     * to BaiduEnity.
     */
    @GET("/geodata/v3/poi/detail")
    Call<BaiduEnity> getPoiDetail(@Query("geotable_id") String geotableId, @Query("ak") String ak, @Query("id") String id);

    /**
     * Splits the request the same way as saveBankPay: text fields go in the query string, and the
     * body parts are keyed by part name.
     */
    @Multipart
    @POST("/Mall/card/add.do")
    Call<JsonObject> addCard(@QueryMap HashMap<String, Object> params, @PartMap Map<String, RequestBody> parts);

    /**
     * Uses the same path as getAdsPic; this version accepts any Map, while getAdsPic requires a
     * HashMap.
     */
    @FormUrlEncoded
    @POST("/Mall/storeapp/searchAdsPic.do")
    Call<JsonObject> searchAdsPic(@FieldMap Map<String, Object> params);

    /**
     * Form POST under /Mall/user with a HashMap of fields.
     */
    @FormUrlEncoded
    @POST("/Mall/user/getUserBalance.do")
    Call<JsonObject> getUserBalance(@FieldMap HashMap<String, Object> params);

    /**
     * Uses the same path as searchEshopUserMoney, with a Map parameter instead of a HashMap.
     */
    @FormUrlEncoded
    @POST("/Mall/pay/searchUserMoney.do")
    Call<JsonObject> searchUserMoney(@FieldMap Map<String, Object> params);

    /**
     * Form POST under /Mall/contract. Its path differs from getRechargeList below only in the file
     * name.
     */
    @FormUrlEncoded
    @POST("/Mall/contract/balancelist.do")
    Call<JsonObject> getBalanceList(@FieldMap HashMap<String, Object> params);

    /**
     * Form POST under /Mall/contract. Do not mix it up with searchRechargeList, which calls
     * /Mall/cardOther.
     */
    @FormUrlEncoded
    @POST("/Mall/contract/rechargelist.do")
    Call<JsonObject> getRechargeList(@FieldMap HashMap<String, Object> params);

    /**
     * Form POST under /Mall/user with a HashMap of fields.
     */
    @FormUrlEncoded
    @POST("/Mall/user/selectFriendsTransfer.do")
    Call<JsonObject> selectFriendsTransfer(@FieldMap HashMap<String, Object> params);

    /**
     * First of several /Business/business routes here, all of which take a plain Map of form
     * fields.
     */
    @FormUrlEncoded
    @POST("/Business/business/searchAll.do")
    Call<JsonObject> searchAllBusiness(@FieldMap Map<String, Object> params);

    /**
     * Form POST under /Mall/user. Each entry becomes one URL-encoded field.
     */
    @FormUrlEncoded
    @POST("/Mall/user/friendsTransfer.do")
    Call<JsonObject> friendsTransfer(@FieldMap HashMap<String, Object> params);

    /**
     * Form POST under /Business/business with any Map of fields.
     */
    @FormUrlEncoded
    @POST("/Business/business/buyOrBusiness.do")
    Call<JsonObject> buyOrBusiness(@FieldMap Map<String, Object> params);

    /**
     * This path has no leading slash, so it resolves relative to the base URL's path.
     */
    @FormUrlEncoded
    @POST("Mall/user/updateUserTransmitSubsidyMoney.do")
    Call<JsonObject> updateUserTransmitSubsidyMoney(@FieldMap HashMap<String, Object> params);

    /**
     * Path strings must match the server route character for character; the method name may differ
     * from them freely.
     */
    @FormUrlEncoded
    @POST("/Business/business/seasrchEntrust.do")
    Call<JsonObject> searchEntrust(@FieldMap Map<String, Object> params);

    /**
     * This path has no leading slash. The reply is a generic JsonObject, so Gson applies no
     * schema.
     */
    @FormUrlEncoded
    @POST("Mall/pay/getUnifiedOrder.do")
    Call<JsonObject> getUnifiedOrder(@FieldMap HashMap<String, Object> params);

    /**
     * Form POST under /Business/business. Its file name is spelled the same way as the one in
     * searchEntrust's path.
     */
    @FormUrlEncoded
    @POST("/Business/business/seasrchUserBusiness.do")
    Call<JsonObject> searchUserBusiness(@FieldMap Map<String, Object> params);

    /**
     * This path has no leading slash; it is a form POST under Mall/pay with a HashMap of fields.
     */
    @FormUrlEncoded
    @POST("Mall/pay/gateway.do")
    Call<JsonObject> payGateway(@FieldMap HashMap<String, Object> params);

    /**
     * Form POST under /Business/business with any Map of fields.
     */
    @FormUrlEncoded
    @POST("/Business/business/searchBuyOrSellBusinness.do")
    Call<JsonObject> searchBuyOrSellBusiness(@FieldMap Map<String, Object> params);

    /**
     * This path has no leading slash; it is a form POST under Mall/user.
     */
    @FormUrlEncoded
    @POST("Mall/user/searchAppIndexIntegral.do")
    Call<JsonObject> searchAppIndexIntegral(@FieldMap HashMap<String, Object> params);

    /**
     * Form POST under /Business/business. Like every call here, it runs through ApiClient2's
     * header interceptor.
     */
    @FormUrlEncoded
    @POST("/Business/business/updateCancel.do")
    Call<JsonObject> updateBusinessCancel(@FieldMap Map<String, Object> params);

    /**
     * Form POST under /Mall/card, the same module as addCard, which sends multipart instead.
     */
    @FormUrlEncoded
    @POST("/Mall/card/yidiRecharge.do")
    Call<JsonObject> yidiRecharge(@FieldMap HashMap<String, Object> params);

    /**
     * First of the /Mall/subsidy routes, each of which takes a plain Map of form fields.
     */
    @FormUrlEncoded
    @POST("/Mall/subsidy/searchSubsidyUserMoney.do")
    Call<JsonObject> searchSubsidyUserMoney(@FieldMap Map<String, Object> params);

    /**
     * Form POST under /JNameCard/card with a HashMap, while the other JNameCard methods take a
     * Map.
     */
    @FormUrlEncoded
    @POST("/JNameCard/card/searchJoinNamecard.do")
    Call<JsonObject> searchJoinNamecard(@FieldMap HashMap<String, Object> params);

    /**
     * Form POST under /Mall/subsidy. A null key or value in the map makes the request fail before
     * it is sent.
     */
    @FormUrlEncoded
    @POST("/Mall/subsidy/transfer_accounts.do")
    Call<JsonObject> transferAccounts(@FieldMap Map<String, Object> params);

    /**
     * Form POST under /Mall/cardOther with a HashMap of fields.
     */
    @FormUrlEncoded
    @POST("/Mall/cardOther/searchRechargeList.do")
    Call<JsonObject> searchRechargeList(@FieldMap HashMap<String, Object> params);

    /**
     * Form POST under /Mall/subsidy with any Map of fields.
     */
    @FormUrlEncoded
    @POST("/Mall/subsidy/searchConsumptionDetail.do")
    Call<JsonObject> searchConsumptionDetail(@FieldMap Map<String, Object> params);

    /**
     * This path has no leading slash, so it resolves relative to the base URL's path.
     */
    @FormUrlEncoded
    @POST("Mall/user/searchIntegralDetail.do")
    Call<JsonObject> searchIntegralDetail(@FieldMap HashMap<String, Object> params);

    /**
     * Form POST under /Mall/subsidy. An empty map sends an empty form body.
     */
    @FormUrlEncoded
    @POST("/Mall/subsidy/searchFriendsCircle.do")
    Call<JsonObject> searchFriendsCircle(@FieldMap Map<String, Object> params);

    /**
     * Form POST under /Mall/subsidy with any Map of fields.
     */
    @FormUrlEncoded
    @POST("/Mall/subsidy/searchByIdUser.do")
    Call<JsonObject> searchByIdUser(@FieldMap Map<String, Object> params);

    /**
     * Form POST under /Mall/subsidy. The path's file name must stay exactly as written to reach
     * the route.
     */
    @FormUrlEncoded
    @POST("/Mall/subsidy/transfer_user_banlan.do")
    Call<JsonObject> transferUserBalance(@FieldMap Map<String, Object> params);

    /**
     * Form POST under /logistics/express with any Map of fields.
     */
    @FormUrlEncoded
    @POST("/logistics/express/searchSourceGoods.do")
    Call<JsonObject> searchSourceGoods(@FieldMap Map<String, Object> params);

    /**
     * Form POST under /logistics/edUserAuthen with any Map of fields.
     */
    @FormUrlEncoded
    @POST("/logistics/edUserAuthen/searchEpList.do")
    Call<JsonObject> searchEpList(@FieldMap Map<String, Object> params);

    /**
     * Form POST under /Mall/storeapp with a HashMap, like the other storeapp methods.
     */
    @FormUrlEncoded
    @POST("/Mall/storeapp/getTypeOrder.do")
    Call<JsonObject> getTypeOrder(@FieldMap HashMap<String, Object> params);

    /**
     * Form POST under /Mall/user. It differs from submitCompanyInfo below only in the path file
     * name.
     */
    @FormUrlEncoded
    @POST("/Mall/user/submitBusinessInfo.do")
    Call<JsonObject> submitBusinessInfo(@FieldMap HashMap<String, Object> params);

    /**
     * Form POST under /Mall/user with a HashMap of fields. The Call it returns is unexecuted until
     * the caller runs it.
     */
    @FormUrlEncoded
    @POST("/Mall/user/submitCompanyInfo.do")
    Call<JsonObject> submitCompanyInfo(@FieldMap HashMap<String, Object> params);
}
