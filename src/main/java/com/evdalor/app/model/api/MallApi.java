package com.evdalor.app.model.api;

import a.ab;
import a.w;

import c.b.d;
import c.b.e;
import c.b.f;
import c.b.l;
import c.b.o;
import c.b.q_2;
import c.b.r;
import c.b.t;
import c.b.u;
import c.b_2;

import com.b.a.m;
import com.evdalor.app.model.entity.BaiduEnity;
import com.evdalor.app.model.entity.JuHeID;

import java.util.HashMap;
import java.util.Map;

public interface MallApi {
    String indexUrl = ApiUrls.baseUrl + "api.php?c=Index&cate_id=";

    /**
     * 获取指定城市开店授权书
     *
     * @return {@link b_2}
     */
    @o(a = "/Mall/partnerContract/getPartnerContractList.do")
    b_2<m> getPartnerContractList();

    /**
     * 获取预授权订单信息
     *
     * @param token token
     * @return getMyContractOrder
     */
    @e
    @o(a = "/Mall/partnerContract/searchMyContractOrder.do")
    b_2<m> searchMyContractOrder(@d Map<String, Object> token);

    /**
     * 确认预授权信息
     *
     * @param data data
     * @return confirmOrder
     */
    @e
    @o(a = "/Mall/partnerContract/confirm_info.do")
    b_2<m> confirmContractOrder(@d Map<String, Object> data);

    /**
     * 发送订单
     *
     * @param data data
     * @return senodorder
     */
    @e
    @o(a = "/logistics/expressNew/SendKDOrderAF.do")
    b_2<m> senodorder(@d Map<String, Object> data);

    /**
     * 发布物流订单
     *
     * @param data data
     * @return sendWlOrder
     */
    @e
    @o(a = "/logistics/expressNew/SendWLOrderJT.do")
    b_2<m> sendWlOrder(@d Map<String, Object> data);

    /**
     * 提交服务协议
     *
     * @param file file
     * @param data data
     * @return contract
     */
    @l
    @o(a = "/Mall/partnerContract/submit_contract.do")
    b_2<m> contract(@q_2 w.b_2 file, @u Map<String, Object> data);

    /**
     * 获取正在派送订单
     *
     * @param data data
     * @return getsandy
     */
    @e
    @o(a = "/logistics/express/searchOrderCurJTF.do")
    b_2<m> getsendingnow(@d Map<String, Object> data);

    /**
     * 获取配送详情
     *
     * @param data data
     * @return orderdetail
     */
    @e
    @o(a = "/logistics/express/searchOrderOneByOId.do")
    b_2<m> orderdetail(@d Map<String, Object> data);

    /**
     * 取消订单
     *
     * @param data data
     * @return cancelOrder
     */
    @e
    @o(a = "/logistics/express/cancleOrder.do")
    b_2<m> cancelOrder(@d Map<String, Object> data);

    /**
     * 获取配送员详情
     *
     * @param data data
     * @return getSenderInfo
     */
    @e
    @o(a = "/logistics/express/searchSenderAddress.do")
    b_2<m> getsenderInfo(@d Map<String, Object> data);

    /**
     * 获取所有未评价订单数
     *
     * @param data data
     * @return unEvaluationOrderSum
     */
    @e
    @o(a="/logistics/express/searchNotEvaluate.do")
    b_2<m> unEvaluationOrderSum(@d Map<String,Object> data);

    /**
     * 获取指定城市物流价格
     *
     * @param params data
     * @return findLogisticsPrice
     */
    @e
    @o(a = "/logistics/other/getLogisticsPrice.do")
    b_2<m> findLogisticsPrice(@d Map<String, Object> params);

    /**
     * 获取同城快递价格
     *
     * @param params data
     * @return findCityWidePrice
     */
    @e
    @o(a = "/logistics/other/getExpressPriceCityWide.do")
    b_2<m> findCityWidePrice(@d Map<String, Object> params);

    /**
     * 获取经济快递价格
     *
     * @param params data
     * @return findExpressPrice
     */
    @e
    @o(a = "/logistics/other/getExpressPrice.do")
    b_2<m> findExpressPrice(@d Map<String, Object> params);

    /**
     * 获取商品导航
     *
     * @param params data
     * @return getCommodityNav
     */
    @e
    @o(a = "/Mall/storeapp/getCommodityNav.do")
    b_2<m> getCommodityNav(@d HashMap<String, Object> params);

    /**
     * 获取广告图片
     *
     * @param params data
     * @return getAdsPic
     */
    @e
    @o(a = "/Mall/storeapp/searchAdsPic.do")
    b_2<m> getAdsPic(@d HashMap<String, Object> params);

    /**
     * 获取收货列表
     *
     * @param params data
     * @return getReceivingAddresses
     */
    @e
    @o(a = "/Mall/storeapp/getAddressNew.do")
    b_2<m> getReceivingAddresses2(@d HashMap<String, Object> params);

    /**
     * 选择地址，标记已选择地址
     *
     * @param params data
     * @return selectAddress
     */
    @e
    @o(a = "/Mall/storeapp/getFiveForSelect.do")
    b_2<m> selectAddress(@d HashMap<String, Object> params);

    /**
     * 删除地址
     *
     * @param params data
     * @return saveSelectedAddress
     */
    @e
    @o(a = "/Mall/storeapp/deleteAddressNew.do")
    b_2<m> saveSelectedAddress(@d HashMap<String, Object> params);

    /**
     * 新增地址
     *
     * @param params data
     * @return addAddress
     */
    @e
    @o(a = "/Mall/storeapp/addAddressNew.do")
    b_2<m> addAddress(@d HashMap<String, Object> params);

    /**
     * 根据ID获取type
     *
     * @param params data
     * @return findTypeById
     */
    @e
    @o(a = "/Mall/storeapp/searchType.do")
    b_2<m> searchType(@d HashMap<String, Object> params);

    /**
     * 获取城市列表
     *
     * @return getCityList
     */
    @o(a = "Mall/pay/searchGsBank.do")
    b_2<m> searchGsBank();

    /**
     * 商品搜索
     *
     * @param params data
     * @return searchCommodities
     */
    @e
    @o(a = "/Mall/storeapp/searchCommoditys.do")
    b_2<m> searchCommodities(@d HashMap<String, Object> params);

    /**
     * 获取商品详情
     *
     * @param params data
     * @return getCommodityDetails
     */
    @e
    @o(a = "/Mall/storeapp/searchCommodityByCId.do")
    b_2<m> getCommodityDetails(@d HashMap<String, Object> params);

    /**
     * 获取商品详情轮播图
     *
     * @param params data
     * @return getCarouselPic
     */
    @e
    @o(a = "/Mall/storeapp/searchCommodityPicByCId.do")
    b_2<m> getCarouselPic(@d HashMap<String, Object> params);

    /**
     * 获取商品详情规格选择列表
     *
     * @param params data
     * @return getSptcificationSelectList
     */
    @e
    @o(a = "/Mall/storeapp/searchCommoditySpecMainByCId.do")
    b_2<m> getSptcificationSelectList(@d HashMap<String, Object> params);

    /**
     * 获取商品详情规格选择
     *
     * @param params data
     * @return getSpecificationSelect
     */
    @e
    @o(a = "/Mall/storeapp/searchCommoditySkuByCId.do")
    b_2<m> getSpecificationSelect(@d HashMap<String, Object> params);

    /**
     * 获取购物车列表
     *
     * @param params data
     * @return getCartGoodsList
     */
    @e
    @o(a = "/Mall/storeapp/getGoodsCar.do")
    b_2<m> getCartGoodsList(@d HashMap<String, Object> params);

    /**
     * 添加商品到购物车
     *
     * @param params data
     * @return addGoodsToCart
     */
    @e
    @o(a = "/Mall/storeapp/addGoodsCar.do")
    b_2<m> addGoodsToCart(@d HashMap<String, Object> params);

    /**
     * 删除购物车已选商品
     *
     * @param params data
     * @return deleteCartSelectedGoods
     */
    @e
    @o(a = "/Mall/storeapp/deleteGoodsCar.do")
    b_2<m> deleteCartSelectedGoods(@d HashMap<String, Object> params);

    /**
     * 编辑购物车商品信息
     *
     * @param params data
     * @return editGoodsOfCart
     */
    @e
    @o(a = "/Mall/storeapp/updateGoodsCar.do")
    b_2<m> editGoodsOfCart(@d HashMap<String, Object> params);

    /**
     * 购物车内商品数量
     *
     * @param params data
     * @return getGoodsNumOfCart
     */
    @e
    @o(a = "/Mall/storeapp/getGoodsCarNum.do")
    b_2<m> getGoodsNumOfCart(@d HashMap<String, Object> params);

    /**
     * 获取评论列表
     *
     * @param params data
     * @return getEstimate
     */
    @e
    @o(a = "/Mall/storeapp/searchGoodsAppraisesByCId.do")
    b_2<m> getEstimate(@d HashMap<String, Object> params);

    /**
     * 获取评价内容
     *
     * @param params data
     * @return getAppraisesDetail
     */
    @e
    @o(a = "/Mall/storeapp/searchForAppraises.do")
    b_2<m> getAppraisesDetail(@d HashMap<String, Object> params);

    /**
     * 个人主页-确认收货
     *
     * @param params data
     * @return confirmReceiving
     */
    @e
    @o(a = "/Mall/storeapp/AffirmReceiving.do")
    b_2<m> confirmReceiving(@d HashMap<String, Object> params);

    /**
     * 个人主页-删除订单
     *
     * @param params data
     * @return deleteOrder2
     */
    @e
    @o(a = "/Mall/storeapp/deleteOrder.do")
    b_2<m> deleteOrder2(@d HashMap<String, Object> params);

    /**
     * 评论页上传的图片
     *
     * @param json  json
     * @param token token
     * @param parts {@link r}
     * @return uploadAppraisesImages
     */
    @l
    @o(a = "Mall/storeapp/saveAppraises.do")
    b_2<m> uploadAppraisesImages(@q_2(a = "json") ab json,
                                  @q_2(a = "token") String token, @r Map<String, ab> parts);

    /**
     * 评论
     *
     * @param params data
     * @return upoloadAppraises
     */
    @e
    @o(a = "Mall/storeapp/saveAppraises.do")
    b_2<m> upoloadAppraises(@d HashMap<String, Object> params);

    /**
     * 微聚公告
     *
     * @param params data
     * @return getInfoQuildNotice
     */
    @e
    @o(a = "/Mall/notice/searchNoticeListApp.do")
    b_2<m> getInfoQuildNotice(@d Map<String, Object> params);

    /**
     * 选择配送员金额
     *
     * @param params data
     * @return getSelectSenderPrice
     */
    @e
    @o(a = "/Mall/pay/searchUserMoney.do")
    b_2<m> getSelectSenderPrice(@d HashMap<String, Object> params);

    /**
     * 鸟
     *
     * @param params data
     * @return getBird
     */
    @e
    @o(a = "/JNameCard/card/searchBird.do")
    b_2<m> getBird(@d Map<String, Object> params);

    /**
     * 羽毛统计
     *
     * @param params data
     * @return getBriefSenderInfo
     */
    @e
    @o(a = "JNameCard/card/searchPlumeByUserIDAndDateSum.do")
    b_2<m> getPlumeCount(@d Map<String, Object> params);

    /**
     * 简易推荐信息
     *
     * @param params data
     * @return getBriefSenderInfo
     */
    @e
    @o(a = "/JNameCard/card/callback.do")
    b_2<m> getBriefSenderInfo(@d Map<String, Object> params);

    /**
     * JNameCard
     *
     * @param params data
     * @return getBriefSenderInfo
     */
    @e
    @o(a = "/JNameCard/card/apply.do")
    b_2<m> applyJNameCard(@d Map<String, Object> params);

    /**
     * 支付快递单
     *
     * @param params data
     * @return getPayKDOrder
     */
    @e
    @o(a = "/logistics/pay/gatPay.do")
    b_2<m> getPayKDOrder(@d Map<String, Object> params);

    /**
     * 审核订单
     *
     * @param params data
     * @return auditOrder
     */
    @e
    @o(a = "/logistics/express/updateSGOrderJTF.do")
    b_2<m> auditOrder(@d Map<String, Object> params);

    /**
     * 上传图片
     *
     * @param parts {@link r}
     * @return sendJoinMail
     */
    @l
    @o(a = "logistics/express/imageFileLoad.do")
    b_2<m> sendJoinMail(@r Map<String, ab> parts);

    /**
     * 创建同城订单
     *
     * @param params data
     * @return createCityWideOrder
     */
    @e
    @o(a = "/logistics/cityWide/CityWideOrderJTF.do")
    b_2<m> createCityWideOrder(@d Map<String, Object> params);

    /**
     * 确认取货
     *
     * @param params data
     * @return confirmGetGoods
     */
    @e
    @o(a = "/logistics/express/updateOrderCompleteByT.do")
    b_2<m> confirmGetGoods(@d Map<String, Object> params);

    /**
     * 提交投诉
     *
     * @param content content
     * @param params  data
     * @param parts   {@link r}
     * @return uploadComplain
     */
    @l
    @o(a = "/Mall/notice/saveComplainApp.do")
    b_2<m> uploadComplain(@t(a = "content2") String content, @u HashMap<String, Object> params,
                           @r Map<String, ab> parts);

    /**
     * 首页个人统计
     *
     * @param params data
     * @return getUserStatistics
     */
    @e
    @o(a = "/Mall/other/searchIndexCountNum.do")
    b_2<m> getUserStatistics(@d Map<String, Object> params);

    /**
     * 发送验证码
     *
     * @param params data
     * @return getVerificationCode
     */
    @e
    @o(a = "/Mall/other/sendScode.do")
    b_2<m> getVerificationCode(@d HashMap<String, Object> params);

    /**
     * 注册
     *
     * @param params data
     * @return register
     */
    @e
    @o(a = "/Mall/user/reg.do")
    b_2<m> register(@d HashMap<String, Object> params);

    /**
     * 登录
     *
     * @param params data
     * @return login
     */
    @e
    @o(a = "/Mall/user/login.do")
    b_2<m> login(@d HashMap<String, Object> params);

    /**
     * 退出
     *
     * @param token token
     * @return logout
     */
    @e
    @o(a = "/Mall/user/logout.do")
    b_2<m> logout(@d HashMap<String, Object> token);

    /**
     * 重置登录密码
     *
     * @param params data
     * @return resetLoginPassword
     */
    @e
    @o(a = "/Mall/user/reset_new_password.do")
    b_2<m> resetLoginPassword(@d HashMap<String, Object> params);

    /**
     * 重置支付密码
     *
     * @param params data
     * @return resetPayPassword
     */
    @e
    @o(a = "/Mall/user/reset_security_password.do")
    b_2<m> resetPayPassword(@d HashMap<String, Object> params);

    /**
     * 获取应用版本信息
     */
    @f(a = "Mall/other/searchAppVersion.do")
    b_2<m> getAppVersion();

    /**
     * 获取快递公司
     *
     * @return getLogisticsAllCompany
     */
    @c.b.e
    @o(a = "/ApiService/api/integral/getCourierShipperCode")
    b_2<m> getLogisticsAllCompany(@c.b.d Map<String, Object> params);

    /**
     * 获取快递
     *
     * @param params params
     * @return getLogisticsOrderDetail
     */
    @c.b.e
    @o(a = "/ApiService/api/integral/getCourierDetails")
    b_2<m> getLogisticsOrderDetail(@c.b.d Map<String, Object> params);

    /**
     * 积分申请
     *
     * @param params data
     * @return applyIntegral
     */
    @c.b.e
    @o(a = "/ApiService/api/integral/addIntegral")
    b_2<m> applyIntegral(@c.b.d Map<String, Object> params);

    /**
     * 积分变动记录
     *
     * @param params params
     * @return integralVariationRecord
     */
    @c.b.e
    @o(a = "/ApiService/api/integral/getIntegralLog")
    b_2<m> integralVariationRecord(@c.b.d Map<String, Object> params);

    /**
     * 枫叶累计
     *
     * @param params params
     * @return queryIntegral
     */
    @c.b.e
    @o(a = "/ApiService/api/integral/getIntegral")
    b_2<m> queryIntegral(@c.b.d Map<String, Object> params);//获取积分总量

    /**
     * 获取中心订单
     *
     * @param data data
     * @return getCenterOrder
     */
    @e
    @o(a = "/logistics/expressNew/searchOrderCurAS.do")
    b_2<m> getCenterOrder(@d Map<String, Object> data);

    /**
     * 获取详情快递订单
     *
     * @param data data
     * @return getSurroundCenter
     */
    @e
    @o(a = "/logistics/expressNew/searchOrderDetailAS.do")
    b_2<m> getSurroundCenterOrderDetail(@d Map<String, Object> data);

    /**
     * 单号自动识别
     *
     * @param data data
     * @return createANLOrder
     */
    @e
    @o(a = "/expressage/base/autonumber.do")
    b_2<m> createANLOrder(@d Map<String, Object> data);

    /**
     * 快递查询
     *
     * @param data data
     * @return orderSubmit
     */
    @e
    @o(a = "expressage/base/query.do")
    b_2<m> orderSubmit(@d Map<String, Object> data);

    @e
    @o(a = "/logistics/express/searchOnTheWay.do")
    b_2<m> searchOnTheWay(@d Map<String, Object> params);

    @e
    @o(a = "/Mall/storeapp/getOrderDetail.do")
    b_2<m> getOrderDetail(@d HashMap<String, Object> params);

    @e
    @o(a = "/Mall/pay/gatPayNew.do")
    b_2<m> payNew(@d HashMap<String, Object> params);

    @e
    @o(a = "/logistics/express/confirmInvite.do")
    b_2<m> confirmInvite(@d Map<String, Object> params);

    @e
    @o(a = "/Mall/pay/saveNews.do")
    b_2<m> saveNews(@d HashMap<String, Object> params);

    @e
    @o(a = "/logistics/express/updateEvaluate.do")
    b_2<m> updateEvaluate(@d Map<String, Object> params);

    @e
    @o(a = "/logistics/express/deleteOrderByTId.do")
    b_2<m> deleteOrderByTId(@d Map<String, Object> params);

    @e
    @o(a = "/Mall/storeapp/getAppraises.do")
    b_2<m> getAppraises(@d HashMap<String, Object> params);

    @e
    @o(a = "/logistics/express/revokeOrder.do")
    b_2<m> revokeOrder(@d Map<String, Object> params);

    @e
    @o(a = "/logistics/pay/searchUserMoney.do")
    b_2<m> searchLogisticsUserMoney(@d Map<String, Object> params);

    @e
    @o(a = "/logistics/express/searchUnpaidCursor.do")
    b_2<m> searchUnpaidCursor(@d Map<String, Object> params);

    @e
    @o(a = "/logistics/express/searchPendOrderCurJTF.do")
    b_2<m> searchPendOrderCur(@d Map<String, Object> params);

    @e
    @o(a = "/Mall/user/updateUserPhone.do")
    b_2<m> updateUserPhone(@d HashMap<String, Object> params);

    @e
    @o(a = "/Mall/earnings/getEarnings.do")
    b_2<m> getEarnings(@d Map<String, Object> params);

    @e
    @o(a = "/Mall/user/updateUserAddress.do")
    b_2<m> updateUserAddress(@d HashMap<String, Object> params);

    @e
    @o(a = "/logistics/expressNew/searchUnpaidPendCurAS.do")
    b_2<m> searchUnpaidPendCur(@d Map<String, Object> params);

    @e
    @o(a = "/Mall/user/changIsRealName.do")
    b_2<m> changeIsRealName(@d HashMap<String, Object> params);

    @e
    @o(a = "/logistics/expressNew/searchUnpaidPendDetailAS.do")
    b_2<m> searchUnpaidPendDetail(@d Map<String, Object> params);

    @e
    @o(a = "logistics/edUserAuthen/saveUserAuthen.do")
    b_2<m> saveUserAuthen(@d HashMap<String, Object> params);

    @e
    @o(a = "/Mall/notice/saveComplainApp.do")
    b_2<m> saveComplain(@d HashMap<String, Object> params);

    @e
    @o(a = "/Mall/user/updateEmail.do")
    b_2<m> updateEmail(@d HashMap<String, Object> params);

    @e
    @o(a = "/Delivery/user/searchDeliveryUser.do")
    b_2<m> searchDeliveryUser(@d Map<String, Object> params);

    @l
    @o(a = "/enterprise/edEPAuthen/imageFileLoad.do")
    b_2<m> uploadEnterpriseImage(@q_2 w.b_2 file);

    @l
    @o(a = "/Mall/user/updateUserPhoto.do")
    b_2<m> updateUserPhoto(@q_2 w.b_2 file, @u Map<String, Object> params);

    @o(a = "/idcard/query")
    b_2<JuHeID> queryIdCard(@t(a = "key") String key, @t(a = "idcard") String idCard, @t(a = "realname") String realName);

    @l
    @o(a = "/Delivery/user/regUser.do")
    b_2<m> registerDeliveryUser(@q_2(a = "user_name") String userName, @q_2(a = "user_phone") String userPhone,
                                 @q_2(a = "cert_number") String certNumber, @q_2(a = "unique_code") String uniqueCode,
                                 @q_2(a = "dispa_tool") int dispatchTool, @q_2(a = "token") String token,
                                 @q_2(a = "type") int type, @r Map<String, ab> parts);

    @l
    @o(a = "Mall/pay/saveBankPay.do")
    b_2<m> saveBankPay(@u HashMap<String, Object> params, @r Map<String, ab> parts);

    @e
    @o(a = "/logistics/edUserAuthen/searchUserAuthenStatus.do")
    b_2<m> searchUserAuthenStatus(@d HashMap<String, Object> params);

    @e
    @o(a = "/Mall/storeapp/getFourForSelect.do")
    b_2<m> getFourForSelect(@d HashMap<String, Object> params);

    @l
    @o(a = "logistics/express/imageFileLoad.do")
    b_2<m> uploadExpressImage(@q_2 w.b_2 file);

    @f(a = "/geodata/v3/poi/detail")
    b_2<BaiduEnity> getPoiDetail(@t(a = "geotable_id") String geotableId, @t(a = "ak") String ak, @t(a = "id") String id);

    @l
    @o(a = "/Mall/card/add.do")
    b_2<m> addCard(@u HashMap<String, Object> params, @r Map<String, ab> parts);

    @e
    @o(a = "/Mall/storeapp/searchAdsPic.do")
    b_2<m> searchAdsPic(@d Map<String, Object> params);

    @e
    @o(a = "/Mall/user/getUserBalance.do")
    b_2<m> getUserBalance(@d HashMap<String, Object> params);

    @e
    @o(a = "/Mall/pay/searchUserMoney.do")
    b_2<m> searchUserMoney(@d Map<String, Object> params);

    @e
    @o(a = "/Mall/contract/balancelist.do")
    b_2<m> getBalanceList(@d HashMap<String, Object> params);

    @e
    @o(a = "/Mall/contract/rechargelist.do")
    b_2<m> getRechargeList(@d HashMap<String, Object> params);

    @e
    @o(a = "/Mall/user/selectFriendsTransfer.do")
    b_2<m> selectFriendsTransfer(@d HashMap<String, Object> params);

    @e
    @o(a = "/Business/business/searchAll.do")
    b_2<m> searchAllBusiness(@d Map<String, Object> params);

    @e
    @o(a = "/Mall/user/friendsTransfer.do")
    b_2<m> friendsTransfer(@d HashMap<String, Object> params);

    @e
    @o(a = "/Business/business/buyOrBusiness.do")
    b_2<m> buyOrBusiness(@d Map<String, Object> params);

    @e
    @o(a = "Mall/user/updateUserTransmitSubsidyMoney.do")
    b_2<m> updateUserTransmitSubsidyMoney(@d HashMap<String, Object> params);

    @e
    @o(a = "/Business/business/seasrchEntrust.do")
    b_2<m> searchEntrust(@d Map<String, Object> params);

    @e
    @o(a = "Mall/pay/getUnifiedOrder.do")
    b_2<m> getUnifiedOrder(@d HashMap<String, Object> params);

    @e
    @o(a = "/Business/business/seasrchUserBusiness.do")
    b_2<m> searchUserBusiness(@d Map<String, Object> params);

    @e
    @o(a = "Mall/pay/gateway.do")
    b_2<m> payGateway(@d HashMap<String, Object> params);

    @e
    @o(a = "/Business/business/searchBuyOrSellBusinness.do")
    b_2<m> searchBuyOrSellBusiness(@d Map<String, Object> params);

    @e
    @o(a = "Mall/user/searchAppIndexIntegral.do")
    b_2<m> searchAppIndexIntegral(@d HashMap<String, Object> params);

    @e
    @o(a = "/Business/business/updateCancel.do")
    b_2<m> updateBusinessCancel(@d Map<String, Object> params);

    @e
    @o(a = "/Mall/card/yidiRecharge.do")
    b_2<m> yidiRecharge(@d HashMap<String, Object> params);

    @e
    @o(a = "/Mall/subsidy/searchSubsidyUserMoney.do")
    b_2<m> searchSubsidyUserMoney(@d Map<String, Object> params);

    @e
    @o(a = "/JNameCard/card/searchJoinNamecard.do")
    b_2<m> searchJoinNamecard(@d HashMap<String, Object> params);

    @e
    @o(a = "/Mall/subsidy/transfer_accounts.do")
    b_2<m> transferAccounts(@d Map<String, Object> params);

    @e
    @o(a = "/Mall/cardOther/searchRechargeList.do")
    b_2<m> searchRechargeList(@d HashMap<String, Object> params);

    @e
    @o(a = "/Mall/subsidy/searchConsumptionDetail.do")
    b_2<m> searchConsumptionDetail(@d Map<String, Object> params);

    @e
    @o(a = "Mall/user/searchIntegralDetail.do")
    b_2<m> searchIntegralDetail(@d HashMap<String, Object> params);

    @e
    @o(a = "/Mall/subsidy/searchFriendsCircle.do")
    b_2<m> searchFriendsCircle(@d Map<String, Object> params);

    @e
    @o(a = "/Mall/subsidy/searchByIdUser.do")
    b_2<m> searchByIdUser(@d Map<String, Object> params);

    @e
    @o(a = "/Mall/subsidy/transfer_user_banlan.do")
    b_2<m> transferUserBalance(@d Map<String, Object> params);

    @e
    @o(a = "/logistics/express/searchSourceGoods.do")
    b_2<m> searchSourceGoods(@d Map<String, Object> params);

    @e
    @o(a = "/logistics/edUserAuthen/searchEpList.do")
    b_2<m> searchEpList(@d Map<String, Object> params);

    @e
    @o(a = "/Mall/storeapp/getTypeOrder.do")
    b_2<m> getTypeOrder(@d HashMap<String, Object> params);
}
