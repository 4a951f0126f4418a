/*
 * Wraps each backend call of the app in a method that prepares the request parameters and hands
 * the service call to the inherited request routine. A method does one of three things: it
 * forwards a caller-built HashMap unchanged, it builds a fresh map from typed arguments such as
 * token, ids and paging values, or it wraps files as OkHttp request bodies for a multipart upload.
 * It then passes four things to request on the superclass: the call object obtained from
 * getService(), the caller's ResultCallback, an integer tag and an entity class. The class
 * declares no fields, so every call is independent and no call order is required. Several integer
 * tags are used by more than one method, so the tag alone does not always identify which method
 * issued a request.
 */
package com.evdalor.app.model.api;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import android.content.Context;

import com.google.gson.Gson;
import com.evdalor.app.model.entity.AddIntegralBean;
import com.evdalor.app.model.entity.AddressForNet;
import com.evdalor.app.model.entity.Balance;
import com.evdalor.app.model.entity.Bank;
import com.evdalor.app.model.entity.BankHtmlEnity;
import com.evdalor.app.model.entity.BankOpenBackEnity;
import com.evdalor.app.model.entity.Bean;
import com.evdalor.app.model.entity.BirdPlumeEnity;
import com.evdalor.app.model.entity.CommonBean;
import com.evdalor.app.model.entity.EIntegral;
import com.evdalor.app.model.entity.EIntegralDetail;
import com.evdalor.app.model.entity.FriendsId;
import com.evdalor.app.model.entity.GetIntegralBean;
import com.evdalor.app.model.entity.GetIntegralLogBean;
import com.evdalor.app.model.entity.HeTong;
import com.evdalor.app.model.entity.HomeCountNum;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.LogisticsPrice;
import com.evdalor.app.model.entity.MailOrderNewEnity;
import com.evdalor.app.model.entity.MyOrderDetails;
import com.evdalor.app.model.entity.NewBankEnity;
import com.evdalor.app.model.entity.PhoneCode;
import com.evdalor.app.model.entity.PriceCityWide;
import com.evdalor.app.model.entity.Recharge;
import com.evdalor.app.model.entity.RegUserEnity;
import com.evdalor.app.model.entity.Register;
import com.evdalor.app.model.entity.SearchNoticeListAppBean;
import com.evdalor.app.model.entity.ShopNumber;
import com.evdalor.app.model.entity.ShoppingCar;
import com.evdalor.app.model.entity.WechatBean;
import com.evdalor.app.model.entity.WuLiuNameEnity;
import com.evdalor.app.model.entity.WuliuLine;
import com.evdalor.app.model.entity.WuliuPrice;
import com.evdalor.app.model.entity.WuliuSource;
import com.evdalor.app.model.entity.alipay.AlipayBean;
import com.evdalor.app.model.entity.logistics.LogisticUploadImgBean;
import com.evdalor.app.model.entity.logistics.LogisticsGetEnterpriseBean;
import com.evdalor.app.model.entity.logistics.SearchOrderCursorBean;
import com.evdalor.app.model.entity.logistics.SearchUnpaidCursorBean;
import com.evdalor.app.model.entity.logistics.SendGoodsOrderJTBean;
import com.evdalor.app.model.entity.logistics.UpdataExpressOrderBean;
import com.evdalor.app.model.entity.mainpage.AppVersionBean;
import com.evdalor.app.model.entity.mainpage.CourierDetailsBean;
import com.evdalor.app.model.entity.mainpage.CourierShipperCodeBean;
import com.evdalor.app.model.entity.mainpage.HomeBannerBean;
import com.evdalor.app.model.entity.me.EarningEnity;
import com.evdalor.app.model.entity.me.ImageLoading;
import com.evdalor.app.model.entity.me.SearchAddressNew;
import com.evdalor.app.model.entity.me.SearchEP;
import com.evdalor.app.model.entity.me.UserPhotos;
import com.evdalor.app.model.entity.transaction.BusinessInfoBean;
import com.evdalor.app.model.entity.transaction.BuyAndSellPageInfoBean;
import com.evdalor.app.model.entity.transaction.BuyOrSellBean;
import com.evdalor.app.model.entity.transaction.SearchByIdUserBean;
import com.evdalor.app.model.entity.transaction.SearchConsumptionDetailBean;
import com.evdalor.app.model.entity.transaction.SearchFriendsCircleBean;
import com.evdalor.app.model.entity.transaction.SearchSubsidyUserMoneyBean;
import com.evdalor.app.model.entity.transaction.SeasrchEntrustBean;
import com.evdalor.app.model.entity.transaction.SeasrchUserBusinessBean;
import com.evdalor.app.model.entity.transaction.TransferAccountsBean;
import com.evdalor.app.model.entity.treasure.ContractConfirmInfoBean;
import com.evdalor.app.model.entity.treasure.ContractListBean;
import com.evdalor.app.model.entity.treasure.SearchMyContractOrderBean;
import com.evdalor.app.model.entity.treasure.SearchUserMoneyBean;
import com.evdalor.app.model.entity.treasure.SubmitContractBean;
import com.evdalor.app.model.entity.wall.AllOrder;
import com.evdalor.app.model.entity.wall.Appraises;
import com.evdalor.app.model.entity.wall.BalanceDetail;
import com.evdalor.app.model.entity.wall.BanderEnity;
import com.evdalor.app.model.entity.wall.BankHistoryEnity;
import com.evdalor.app.model.entity.wall.BirdEnity;
import com.evdalor.app.model.entity.wall.CommodityNav;
import com.evdalor.app.model.entity.wall.GoodsAllAppraises;
import com.evdalor.app.model.entity.wall.GoodsAppraises;
import com.evdalor.app.model.entity.wall.GoodsBanderEnity;
import com.evdalor.app.model.entity.wall.GoodsType;
import com.evdalor.app.model.entity.wall.Inventory;
import com.evdalor.app.model.entity.wall.MallTypeGoods;
import com.evdalor.app.model.entity.wall.SaveOrderNew;
import com.evdalor.app.model.entity.wall.SearchEshopUserMoneyBean;
import com.evdalor.app.model.entity.wall.ShoppingPay;
import com.evdalor.app.model.entity.wall.Spec;
import com.evdalor.app.util.PasswordUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Thin facade over ProtocolClient: every public method ends in exactly one super.request call,
 * with the tag and entity class hard-coded per method, so changing a tag or class here changes
 * what the shared callback receives.
 */
public class ApiClient extends ProtocolClient {

    /**
     * Holds no state of its own; the context goes straight to the superclass, which supplies
     * getService() and request.
     */
    public ApiClient(Context context) {
        super(context);
    }

    public void login(ResultCallback callback, HashMap<String, Object> map) {
        // The caller's map is sent as-is, so the caller must already have put every login field
        // under the exact key the service expects; the response is paired with tag 300 and
        // Login.class.
        super.request(getService().login(map), callback, 300,
                Login.class);
    }

    public void resetPassword(ResultCallback callback, HashMap<String, Object> map) {
        // Calls the same service method, resetLoginPassword, as resetLoginPassword below, but with
        // tag 103 instead of 303, so the callback can tell the two entry points apart by tag.
        super.request(getService().resetLoginPassword(map), callback, 103,
                Bean.class);
    }

    public void requestPhoneCode(ResultCallback callback, HashMap<String, Object> map) {
        // Forwards the map unchanged with tag 302; no field is added here, so phone number and any
        // type flag must come from the caller.
        super.request(getService().getVerificationCode(map), callback, 302,
                PhoneCode.class);
    }

    public void register(ResultCallback callback, HashMap<String, Object> map) {
        // Tag 301 and Register.class; the map is forwarded without validation, so empty or missing
        // fields reach the service as given.
        super.request(getService().register(map), callback, 301,
                Register.class);
    }

    public void getBalance(ResultCallback callback, HashMap<String, Object> map) {
        // Balance lookup with tag 304; everything identifying the user, including any token, must
        // be in the caller's map.
        super.request(getService().getUserBalance(map), callback, 304,
                Balance.class);
    }

    public void getBalanceDetail(ResultCallback callback, HashMap<String, Object> map) {
        // Tag 305 with BalanceDetail.class; any paging fields must be supplied by the caller
        // because none are added here.
        super.request(getService().getBalanceList(map), callback, 305,
                BalanceDetail.class);
    }

    public void getRechargeList(ResultCallback callback, HashMap<String, Object> map) {
        // Tag 306 with Recharge.class; the map passes through untouched.
        super.request(getService().getRechargeList(map), callback, 306, Recharge.class);
    }

    public void getFriendsId(ResultCallback callback, HashMap<String, Object> map) {
        // The service method is selectFriendsTransfer, and the result is read as FriendsId.class
        // under tag 307.
        super.request(getService().selectFriendsTransfer(map), callback, 307, FriendsId.class);
    }

    public void friendsTransfer(ResultCallback callback, HashMap<String, Object> map) {
        // Performs the transfer itself with tag 308; the response only maps to the generic
        // Bean.class, so any result detail beyond that class is not parsed here.
        super.request(getService().friendsTransfer(map), callback, 308, Bean.class);
    }

    public void transmitSubsidyMoney(ResultCallback callback, HashMap<String, Object> map) {
        // Tag 310 with Bean.class; the caller's map carries the amount and credentials.
        super.request(getService().updateUserTransmitSubsidyMoney(map), callback, 310, Bean.class);
    }

    public void getBankList(ResultCallback callback) {
        // The only bank-list call, and it takes no parameters at all, so the service method is
        // called with no arguments and tag 311.
        super.request(getService().searchGsBank(), callback, 311, Bank.class);
    }

    public void getWechatUnifiedOrder(ResultCallback callback, HashMap<String, Object> map) {
        // Tag 312 with WechatBean.class; the caller's map must hold the order fields the
        // unified-order service needs.
        super.request(getService().getUnifiedOrder(map), callback, 312, WechatBean.class);
    }

    public void payGateway(ResultCallback callback, HashMap<String, Object> map) {
        // Tag 313 with AlipayBean.class; the map is forwarded untouched.
        super.request(getService().payGateway(map), callback, 313, AlipayBean.class);
    }

    public void saveBankPay(ResultCallback callback, HashMap<String, Object> map, List<File> files) {
        // Collects one RequestBody per file, keyed so that the key also carries the filename; an
        // empty list sends an empty map.
        Map<String, RequestBody> map_img = new HashMap<>();
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            // Every file is labelled image/png whatever its real content is, so the service sees
            // that media type for all parts.
            RequestBody requestFile = RequestBody.create(
                    MediaType.parse("image/png"),
                    files.get(i));
            // The key closes the part name "files" early and appends a filename attribute, so when
            // the key is written into a quoted name="..." disposition header each part carries the
            // file's own name; two files with the same name produce the same key and the later one
            // replaces the earlier.
            map_img.put("files\"; filename=\"" + file.getName(), requestFile);
        }
        // The scalar fields stay in the caller's map and travel alongside the file parts; tag 314
        // with Bean.class.
        super.request(getService().saveBankPay(map, map_img), callback, 314, Bean.class);
    }

    public void uploadIdentityCard(ResultCallback callback, HashMap<String, Object> map, List<File> files) {
        // Unlike saveBankPay, the form field name depends on list position rather than being
        // shared by every file.
        Map<String, RequestBody> map_img = new HashMap<>();
        // Only positions 0 and 1 are used: index 0 becomes front_path, index 1 becomes
        // opposite_path, and any further files are skipped. With one file only front_path is sent;
        // with none the map is empty.
        for (int i = 0; i < files.size(); i++) {
            if (i == 0) {
                File file = files.get(i);
                RequestBody requestFile = RequestBody.create(
                        MediaType.parse("image/png"),
                        files.get(i));
                // Same filename trick as in saveBankPay, but under the field name front_path.
                map_img.put("front_path\"; filename=\"" + file.getName(), requestFile);
            } else if (i == 1) {
                File file = files.get(i);
                RequestBody requestFile = RequestBody.create(
                        MediaType.parse("image/png"),
                        files.get(i));
                // The second file goes under opposite_path with the same image/png label.
                map_img.put("opposite_path\"; filename=\"" + file.getName(), requestFile);
            }
        }
        // Tag 317 and ShoppingPay.class; yidiRecharge uses the same tag and class.
        super.request(getService().addCard(map, map_img), callback, 317, ShoppingPay.class);
    }

    public void yidiRecharge(ResultCallback callback, HashMap<String, Object> map) {
        // Shares tag 317 and ShoppingPay.class with uploadIdentityCard, so the tag alone does not
        // distinguish these two responses.
        super.request(getService().yidiRecharge(map), callback, 317, ShoppingPay.class);
    }

    public void queryBankCard(ResultCallback callback, HashMap<String, Object> map) {
        // Service searchJoinNamecard, tag 319, read as NewBankEnity.class.
        super.request(getService().searchJoinNamecard(map), callback, 319, NewBankEnity.class);
    }

    public void queryBankHistory(ResultCallback callback, HashMap<String, Object> map) {
        // Service searchRechargeList, tag 320, read as BankHistoryEnity.class; paging and filter
        // fields come from the caller.
        super.request(getService().searchRechargeList(map), callback, 320, BankHistoryEnity.class);
    }


    /**
     * 查询我的积分
     * @param callback
     * @param map
     */
    public void queryIntegral(ResultCallback callback, HashMap<String, Object> map) {
        // Tag 315 with EIntegral.class; the map is forwarded without changes.
        super.request(getService().searchAppIndexIntegral(map), callback, 315, EIntegral.class);
    }

    /**
     * 查询积分交易
     * @param callback
     * @param map
     */
    public void queryIntegralDetail(ResultCallback callback, HashMap<String, Object> map) {
        // Tag 316, one above queryIntegral, with EIntegralDetail.class.
        super.request(getService().searchIntegralDetail(map), callback, 316, EIntegralDetail.class);
    }

    public void getCommodityNav(ResultCallback callback) {
        // The service method takes a map but this endpoint needs no parameters, so a fresh empty
        // map is created on each call.
        HashMap<String, Object> map = new HashMap<>();
        // Tag 129 with CommodityNav.class.
        super.request(getService().getCommodityNav(map), callback, 129, CommodityNav.class);
    }

    /**
     * 商城首页广告
     *
     * @param callback
     * @param map
     */
    public void queryBanner(ResultCallback callback, HashMap<String, Object> map) {
        // Tag 104 with BanderEnity.class; the map should carry whatever ad position or type the
        // service filters on.
        super.request(getService().getAdsPic(map), callback, 104, BanderEnity.class);
    }

    /**
     * 商城首页热门推荐，精品商品，商品列表
     *
     * @param callback
     * @param map
     */
    public void queryMallTypeGoods(ResultCallback callback, HashMap<String, Object> map) {
        // One service method, searchCommodities, serves several listings; the caller's map alone
        // decides which listing comes back, and all arrive under tag 105.
        super.request(getService().searchCommodities(map), callback, 105, MallTypeGoods.class);
    }

    /**
     * 商品分类
     *
     * @param callback
     */
    public void getGoodsType(ResultCallback callback) {
        // Empty map again, since the category list takes no parameters.
        HashMap<String, Object> map = new HashMap<>();
        // Tag 107 with GoodsType.class.
        super.request(getService().searchType(map), callback, 107, GoodsType.class);
    }

    /**
     * 根据分类切换广告
     *
     * @param callback
     * @param map
     */
    public void getGoodsBanner(ResultCallback callback, HashMap<String, Object> map) {
        // Tag 108 with GoodsBanderEnity.class; the map would normally carry the selected category.
        super.request(getService().getCarouselPic(map), callback, 108, GoodsBanderEnity.class);
    }

    /**
     * @param callback
     * @param array
     */
    public void getMallGoods(ResultCallback callback, HashMap<String, Object> array) {
        // Reuses MallTypeGoods.class from queryMallTypeGoods but with service getCommodityDetails
        // and its own tag 109, so the callback must use the tag to know which screen the data is
        // for.
        super.request(getService().getCommodityDetails(array), callback, 109, MallTypeGoods.class);
    }

    /**
     * 商品评论，近期评论
     *
     * @param callback
     * @param array
     */
    public void getGoodsAppraises(ResultCallback callback, HashMap<String, Object> array) {
        // Shares the service method getGoodsAppraises with getGoodsAppraisesPage; only the tag
        // differs, 110 here.
        super.request(getService().getGoodsAppraises(array), callback, 110, GoodsAppraises.class);
    }

    /**
     * @param callback
     * @param array
     */
    public void getGoodsAppraisesPage(ResultCallback callback, HashMap<String, Object> array) {
        // Same service and entity as getGoodsAppraises, tag 112, so the only thing separating
        // these responses is the tag.
        super.request(getService().getGoodsAppraises(array), callback, 112, GoodsAppraises.class);
    }

    /**
     * 全部评论
     *
     * @param callback
     * @param array
     */
    public void getAllGoodsAppraises(ResultCallback callback, HashMap<String, Object> array) {
        // A different service, getAppraisesDetail, and a different class, GoodsAllAppraises, under
        // tag 111.
        super.request(getService().getAppraisesDetail(array), callback, 111, GoodsAllAppraises.class);
    }

    /**
     * 查找用户订单
     *
     * @param callback
     * @param map
     */
    public void getAllOrders(ResultCallback callback, HashMap<String, Object> map) {
        // Service getTypeOrder with tag 113; the map chooses which order type is listed.
        super.request(getService().getTypeOrder(map), callback, 113, AllOrder.class);
    }

    /**
     * 确认收货
     * @param callback
     * @param map
     */
    public void confirmReceiving(ResultCallback callback, HashMap<String, Object> map) {
        // Tag 114 with Bean.class; the map must identify the order being confirmed.
        super.request(getService().confirmReceiving(map), callback, 114, Bean.class);
    }

    /**
     * 获得商城用户订单列表
     * @param callback
     * @param map
     */
    public void getOrderList(ResultCallback callback, HashMap<String, Object> map) {
        // Uses service getOrderDetail but parses the result with AllOrder.class, the same class as
        // getAllOrders, under tag 115.
        super.request(getService().getOrderDetail(map), callback, 115, AllOrder.class);
    }

    /**
     * 获得商家规格
     *
     * @param callback
     * @param map
     */
    public void getSpec(ResultCallback callback, HashMap<String, Object> map) {
        // Service getSptcificationSelectList under tag 116 with Spec.class.
        super.request(getService().getSptcificationSelectList(map), callback, 116, Spec.class);
    }

    /**
     * 获得商家规格后返回的Inventory对象
     *
     * @param callback
     * @param map
     */
    public void getInventory(ResultCallback callback, HashMap<String, Object> map) {
        // Service getSpecificationSelect, tag 117, Inventory.class; it is a separate service from
        // the one getSpec calls.
        super.request(getService().getSpecificationSelect(map), callback, 117, Inventory.class);
    }

    /**
     * 查询商城用户余额
     * @param callback
     * @param map
     */
    public void getEshopUserMoney(ResultCallback callback, HashMap<String, Object> map) {
        // Tag 118 with SearchEshopUserMoneyBean.class, the same class searchLogisticsUserMoney
        // uses with tag 240.
        super.request(getService().searchEshopUserMoney(map), callback, 118, SearchEshopUserMoneyBean.class);
    }


    /**
     * 获取购物车
     *
     * @param callback
     * @param map
     */
    public void getShoppingCar(ResultCallback callback, HashMap<String, Object> map) {
        // Tag 124 with ShoppingCar.class.
        super.request(getService().getCartGoodsList(map), callback, 124, ShoppingCar.class);
    }

    /**
     * 添加商品到购物车
     *
     * @param callback
     * @param map
     */
    public void addGoodsToCart(ResultCallback callback, HashMap<String, Object> map) {
        // Tag 125 with Bean.class; the map carries the goods and quantity fields.
        super.request(getService().addGoodsToCart(map), callback, 125, Bean.class);
    }

    /**
     * 保存订单
     *
     * @param callback
     * @param map
     */
    public void saveOrder(ResultCallback callback, HashMap<String, Object> map) {
        // The service method is saveNews and the result is SaveOrderNew.class under tag 120.
        super.request(getService().saveNews(map), callback, 120, SaveOrderNew.class);
    }

    /**
     * 支付订单
     *
     * @param callback
     * @param map
     */
    public void payOrder(ResultCallback callback, HashMap<String, Object> map) {
        // Service payNew, tag 119, ShoppingPay.class.
        super.request(getService().payNew(map), callback, 119, ShoppingPay.class);
    }

    /**
     * 编辑购物车商品信息
     *
     * @param callback
     * @param map
     */
    public void editGoodsOfCart(ResultCallback callback, HashMap<String, Object> map) {
        // Tag 126 with Bean.class.
        super.request(getService().editGoodsOfCart(map), callback, 126, Bean.class);
    }

    /**
     * 删除购物车已选商品
     *
     * @param callback
     * @param map
     */
    public void deleteCartSelectedGoods(ResultCallback callback, HashMap<String, Object> map) {
        // Tag 127 with Bean.class; the map decides which cart items are removed.
        super.request(getService().deleteCartSelectedGoods(map), callback, 127, Bean.class);
    }

    /**
     * 购物车内商品数量
     *
     * @param callback
     * @param map
     */
    public void getGoodsNumOfCart(ResultCallback callback, HashMap<String, Object> map) {
        // Tag 128 with ShopNumber.class.
        super.request(getService().getGoodsNumOfCart(map), callback, 128, ShopNumber.class);
    }

    /**
     * 评价
     *
     * @param callback
     * @param map
     */
    public void getAppraises(ResultCallback callback, HashMap<String, Object> map) {
        // Tag 123 with Appraises.class.
        super.request(getService().getAppraises(map), callback, 123, Appraises.class);
    }


    /**
     * 上传带多张图片的内容
     *  @param callback
     * @param files
     * @param map
     */
    public void uploadFilesWithJson(ResultCallback callback, List<File> files, HashMap<String, Object> map) {
        // Builds the file parts first, then picks one of two service methods depending on whether
        // any file was given.
        Map<String, RequestBody> map_img = new HashMap<>();
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            RequestBody requestFile = RequestBody.create(
                    MediaType.parse("image/png"),
                    files.get(i));
            // Same filename-in-key trick as saveBankPay; duplicate filenames collapse into one
            // entry.
            map_img.put("files\"; filename=\"" + file.getName(), requestFile);
        }
        // With at least one file, the multipart service is used, and the map is read for two
        // entries instead of being sent whole.
        if (files.size() > 0) {
            // The map's "json" value is cast to String and sent as an application/json body; a
            // value of any other type fails the cast with ClassCastException.
            RequestBody json = RequestBody.create(MediaType.parse("application/json"), (String) map.get("json"));
            // The token is pulled out of the map and passed as its own argument, so it must be a
            // String stored under "token".
            String token = (String) map.get("token");
            // Other entries in the map besides json and token are not sent on this branch.
            super.request(getService().uploadAppraisesImages(json, token, map_img), callback, 121, Bean.class);
        } else {
            // With no files, the literal text "null" is stored under "files" in the caller's own
            // map, so the caller sees that entry afterwards.
            map.put("files", "null");
            // The map-only service is used here, with the same tag 121, so both branches report
            // under one tag.
            super.request(getService().upoloadAppraises(map), callback, 121, Bean.class);
        }
    }

    /**
     * 删除订单
     *
     * @param callback
     * @param map
     */
    public void deleteOrder(ResultCallback callback, HashMap<String, Object> map) {
        // Service deleteOrder2 with tag 122.
        super.request(getService().deleteOrder2(map), callback, 122, Bean.class);
    }

    /**
     * 获取地区列表
     *
     * @param callback
     * @param map
     */
    public void getFourForSelect(ResultCallback callback, HashMap<String, Object> map) {
        // Tag 416 with AddressForNet.class.
        super.request(getService().getFourForSelect(map), callback, 416, AddressForNet.class);
    }

    /**
     * 获取地区列表
     *
     * @param callback
     * @param map
     */
    public void getFiveForSelect(ResultCallback callback, HashMap<String, Object> map) {
        // Uses AddressForNet.class like getFourForSelect but tag 260, which getBankHtml also uses.
        super.request(getService().getFiveForSelect(map), callback, 260, AddressForNet.class);

    }

    /**
     * 重置支付密码
     *
     * @param callback
     * @param map
     */
    public void resetPayPassword(ResultCallback callback, HashMap<String, Object> map) {
        // Tag 400 with Bean.class; the map is forwarded as given, and no PasswordUtil.encrypt step
        // is applied here, unlike confirmContract and the wallet methods.
        super.request(getService().resetPayPassword(map), callback, 400, Bean.class);
    }

    /**
     * 获得用户所有收货地址
     *
     * @param callback
     * @param map
     */
    public void getAddressList(ResultCallback callback, HashMap<String, Object> map) {
        // Service getReceivingAddresses2, tag 401, SearchAddressNew.class.
        super.request(getService().getReceivingAddresses2(map), callback, 401, SearchAddressNew.class);
    }

    /**
     * 新增地址
     *
     * @param callback
     * @param map
     */
    public void addAddress(ResultCallback callback, HashMap<String, Object> map) {
        // Adding an address also parses its response as SearchAddressNew.class, under tag 402.
        super.request(getService().addAddress(map), callback, 402, SearchAddressNew.class);
    }

    /**
     * 删除地址
     *
     * @param callback
     * @param map
     */
    public void deleteAddress(ResultCallback callback, HashMap<String, Object> map) {
        // Tag 403 with Bean.class.
        super.request(getService().deleteAddress(map), callback, 403, Bean.class);
    }

    /**
     * 上传图片
     *
     * @param callback
     * @param file
     * @param token
     */
    public void uploadUserPhoto(ResultCallback callback, File file, String token) {
        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part  和后端约定好Key

        MultipartBody.Part body = MultipartBody.Part.createFormData("photo", file.getName(), requestFile);
        // The token travels in a separate map next to the single "photo" file part rather than
        // inside the part.
        Map<String, Object> maps = new HashMap<>();
        maps.put("token",token);
        // Tag 404 with UserPhotos.class.
        super.request(getService().updateUserPhoto(body, maps), callback, 404, UserPhotos.class);
    }

    /**
     *
     * 修改手机号
     *
     * @param callback
     * @param map
     */
    public void updateUserPhone(ResultCallback callback, HashMap<String, Object> map) {
        // Tag 405 with Bean.class.
        super.request(getService().updateUserPhone(map), callback, 405, Bean.class);
    }

    /**
     *
     * 商户认证
     *
     * @param callback
     * @param map
     */
    public void submitBusinessInfo(ResultCallback callback, HashMap<String, Object> map) {
        // Tag 406 with Bean.class.
        super.request(getService().submitBusinessInfo(map), callback, 406, Bean.class);
    }

    /**
     *
     * 企业认证
     *
     * @param callback
     * @param map
     */
    public void submitCompanyInfo(ResultCallback callback, HashMap<String, Object> map) {
        // Tag 408 with Bean.class.
        super.request(getService().submitCompanyInfo(map), callback, 408, Bean.class);
    }

    /**
     * @param callback
     * @param map
     */
    public void changeIsRealName(ResultCallback callback, HashMap<String, Object> map) {
        // Tag 409 with Bean.class.
        super.request(getService().changeIsRealName(map), callback, 409, Bean.class);
    }

    /**
     * 上传图片
     * @param callback
     * @param file
     */
    public void uploadImage(ResultCallback callback,File file) {
        // Unlike the map-based uploads, this body is labelled multipart/form-data rather than
        // image/png.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // One part named "files" built with createFormData, so the filename comes from the
        // standard form-data helper instead of the key trick.
        MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
        // No token or other field is sent with this upload; tag 410 with ImageLoading.class.
        super.request(getService().uploadEnterpriseImage(body), callback, 410, ImageLoading.class);
    }

    /**
     * 提交企业认证
     * @param callback
     * @param map 请求参数
     */
    public void saveUserAuthen(ResultCallback callback, HashMap<String, Object> map) {
        // Tag 411 with Bean.class.
        super.request(getService().saveUserAuthen(map),callback,411, Bean.class);
    }

    /**
     * 提交投诉
     * @param callback
     * @param files
     * @param map
     */
    public void saveComplain(ResultCallback callback, List<File> files, HashMap<String, Object> map,String token) {
        // The token is a separate argument here, not a map entry, and is used only on the
        // multipart branch.
        Map<String, RequestBody> map_img = new HashMap<>();
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            RequestBody requestFile = RequestBody.create(
                    MediaType.parse("image/png"),
                    files.get(i));
            // Same filename-in-key scheme as the other multi-file uploads.
            map_img.put("files\"; filename=\"" + file.getName(), requestFile);
        }
        // Branch mirrors uploadFilesWithJson but tests for an empty list first.
        if (files.size() == 0) {
            // Stores the text "null" under "files" in the caller's map and drops the token
            // argument, so on this branch the token must already be in the map if the service
            // needs it.
            map.put("files", "null");
            super.request(getService().saveComplain(map), callback, 412, Bean.class);
        } else {
            // On the upload branch "type" is set to the string "1" in the caller's map,
            // overwriting any value the caller put there.
            map.put("type", "1");
            // Both branches report under tag 412 with Bean.class.
            super.request(getService().uploadComplain(token, map, map_img), callback, 412, Bean.class);
        }
    }


    /**
     * 查询企业认证状态
     * @param callback
     * @param map 请求参数
     */
    public void searchUserAuthenStatus(ResultCallback callback, HashMap<String, Object> map) {
        // Tag 415 with SearchEP.class.
        super.request(getService().searchUserAuthenStatus(map),callback,415,SearchEP.class);
    }

    /**
     * 修改邮箱
     * @param callback
     * @param map 请求参数
     */
    public void updateEmail(ResultCallback callback, HashMap<String, Object> map) {
        // Tag 414 with Bean.class.
        super.request(getService().updateEmail(map),callback,414,Bean.class);
    }

    public void resetLoginPassword(ResultCallback callback,HashMap<String,Object> map) {
        // Same service method as resetPassword but tag 303.
        super.request(getService().resetLoginPassword(map),callback,303,Bean.class);
    }
    /**
     * 获取商城 订单 订单数量
     */
    public void getHomeCount(ResultCallback callback, HashMap<String,Object> map) {
        // Service getUserStatistics with tag 245 and HomeCountNum.class.
        super.request(getService().getUserStatistics(map),callback,245, HomeCountNum.class);
    }

    // 以下为App首页中的内容

    /**
     * Android检查新版本
     */
    public void checkAppVersion(ResultCallback callback) {
        // No parameters are sent; tag 200 with AppVersionBean.class.
        super.request(getService().getAppVersion(),callback,200, AppVersionBean.class);
    }

    /**
     * APP首页-快递查询-详情
     */
    public void getCourierDetails(ResultCallback callback, String LogisticCode, int ShipperCode) {
        // Builds the map from typed arguments, so the caller does not need to know the key names.
        Map<String, Object> maps = new HashMap<>();
        maps.put("courierNumber",LogisticCode);
        // The ShipperCode argument is sent under the key "type", boxed as an Integer.
        maps.put("type",ShipperCode);
        // Tag 201 with CourierDetailsBean.class.
        super.request(getService().getCourierDetails(maps),callback,201, CourierDetailsBean.class);
    }

    /**
     * APP首页-快递查询-获取物流公司的编号
     */
    public void getCourierShipperCode(ResultCallback callback, String LogisticCode) {
        // Only the tracking number is sent, under "courierNumber", the same key getCourierDetails
        // uses.
        Map<String, Object> maps = new HashMap<>();
        maps.put("courierNumber",LogisticCode);
        // Tag 225 with CourierShipperCodeBean.class.
        super.request(getService().getCourierShipperCode(maps),callback,225, CourierShipperCodeBean.class);
    }

    /**
     * 获取Banner
     * @param callback
     * @param ads_type 类型
     */
    public void getHomeBanner(ResultCallback callback, int ads_type) {
        Map<String, Object> maps = new HashMap<>();
        // The int ads_type is boxed into the map; no token is sent.
        maps.put("ads_type",ads_type);
        // Tag 202 with HomeBannerBean.class.
        super.request(getService().searchAdsPic(maps),callback,202, HomeBannerBean.class);
    }

    /**
     * 获取合同列表
     * @param callback
     */
    public void getContractList(ResultCallback callback) {
        // No arguments beyond the callback; tag 204 with ContractListBean.class.
        super.request(getService().getPartnerContractList(),callback,204, ContractListBean.class);
    }

    /**
     * 查询定向补贴余额
     * @param callback
     */
    public void getContractUserMoney(ResultCallback callback, String token) {
        Map<String, Object> maps = new HashMap<>();
        // The token is the only parameter.
        maps.put("token",token);
        // Tag 205 with SearchUserMoneyBean.class.
        super.request(getService().searchUserMoney(maps),callback,205, SearchUserMoneyBean.class);
    }

    /**
     * 电子合同确认法律条款
     * @param callback
     */
    public void confirmContract(ResultCallback callback,String token, int cid, String security_password,String zfFs,String price, String address, HeTong heTong, String partnerPercent) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token",token);
        maps.put("cid",cid);
        // The raw security password is passed through PasswordUtil.encrypt before it enters the
        // map; callers hand in the password as typed.
        maps.put("security_password",PasswordUtil.encrypt(security_password));
        maps.put("zf_fs",zfFs);
        maps.put("address", address);
        maps.put("price", price);
        maps.put("partnerPercent",partnerPercent);
        // A new Gson is created per call to serialize the HeTong object; a null heTong serializes
        // to the text "null".
        Gson gson = new Gson();
        String route = gson.toJson(heTong);
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        // The JSON text is stored as an ordinary string value under "addressJson", so it is sent
        // as a field rather than a separate body.
        maps.put("addressJson",route);
        // Tag 206 with ContractConfirmInfoBean.class.
        super.request(getService().confirmContractOrder(maps),callback,206, ContractConfirmInfoBean.class);
    }

    public void submitContract(ResultCallback callback, File file, String token, int cid, String order_sn) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file); // 创建 RequestBody，用于封装构建RequestBody
        // The image goes under the part name "pictures" via the form-data helper.
        MultipartBody.Part body = MultipartBody.Part.createFormData("pictures", file.getName(), requestFile);
        // token, cid and order_sn travel in a separate map beside the file part.
        Map<String, Object> maps = new HashMap<>();
        maps.put("token",token);
        maps.put("cid",cid);
        maps.put("order_sn",order_sn);
        // Tag 207 with SubmitContractBean.class.
        super.request(getService().submitContract(body,maps), callback, 207, SubmitContractBean.class);    // 执行请求
    }

    /**
     * 获取我的合同
     * @param callback
     * @param token
     * @param page
     */
    public void getMyContractOrders(ResultCallback callback,String token,int page) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token",token);
        // The page number is passed through unchanged; the service defines whether paging starts
        // at 0 or 1.
        maps.put("page",page);
        // Tag 208 with SearchMyContractOrderBean.class.
        super.request(getService().searchMyContractOrder(maps),callback,208, SearchMyContractOrderBean.class);
    }

    /**
     * 获取发布积分规则或者扶持规则
     * @param callback
     * @param business_type
     */
    public void getBusinessInfo(ResultCallback callback,String business_type,String token,String history_id) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("business_type",business_type);
        maps.put("token",token);
        // history_id is put even when null, since HashMap accepts null values.
        maps.put("history_id",history_id);
        // Tag 209 with BusinessInfoBean.class.
        super.request(getService().searchAllBusiness(maps),callback,209, BusinessInfoBean.class);
    }

    /**
     * 买入或卖出积分
     * @param callback
     * @param integral_num 积分数量
     * @param integral_price 价格
     * @param business_type 交易类型
     */
    public void buyOrSellIntegral(ResultCallback callback,String integral_num,String integral_price,String business_type,String token) {
        Map<String, Object> maps = new HashMap<>();
        // Quantity and price arrive as strings and are sent without parsing, so any number
        // formatting is the caller's job.
        maps.put("integral_num",integral_num);
        maps.put("integral_price",integral_price);
        maps.put("business_type",business_type);
        maps.put("token",token);
        // Tag 211 with BuyOrSellBean.class.
        super.request(getService().buyOrBusiness(maps),callback,211, BuyOrSellBean.class);
    }


    /**
     * 获取定向服务费列表
     * @param callback
     * @param business_id
     * @param type 交易类型
     */
    public void getEntrustList(ResultCallback callback,String business_id,String type,String token) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("business_id",business_id);
        // The type argument is sent under the key "business_type", not "type".
        maps.put("business_type",type);
        maps.put("token",token);
        // Tag 212 with SeasrchEntrustBean.class.
        super.request(getService().searchEntrust(maps),callback,212, SeasrchEntrustBean.class);
    }


    /**
     * 买入或者卖出记录
     * @param callback
     * @param type 交易类型
     */
    public void getUserBusinessList(ResultCallback callback,String type,String token,int page) {
        Map<String, Object> maps = new HashMap<>();
        // Here the same concept is sent under the key "type", unlike getEntrustList.
        maps.put("type",type);
        maps.put("token",token);
        maps.put("page",page);
        // Tag 213 with SeasrchUserBusinessBean.class.
        super.request(getService().searchUserBusiness(maps),callback,213, SeasrchUserBusinessBean.class);
    }


    /**
     * 交易买卖
     * @param callback
     */
    public void getBuyAndSellPageInfo(ResultCallback callback,String token) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token",token);
        // Tag 214 with BuyAndSellPageInfoBean.class.
        super.request(getService().searchBuyOrSellBusiness(maps),callback,214, BuyAndSellPageInfoBean.class);
    }
    /**
     * 撤销
     * @param callback
     */
    public void cancelBusiness(ResultCallback callback,String integral_price,String business_id,String token) {
        Map<String, Object> maps = new HashMap<>();
        // The price is sent alongside the business id when cancelling.
        maps.put("integral_price",integral_price);
        maps.put("business_id",business_id);
        maps.put("token",token);
        // Tag 215 with CommonBean.class.
        super.request(getService().updateBusinessCancel(maps),callback,215, CommonBean.class);
    }

    /**
     *
     * @param callback
     * @param token
     */
    public void getSubsidyUserMoney(ResultCallback callback,String token) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token",token);
        // Tag 216 with SearchSubsidyUserMoneyBean.class.
        super.request(getService().searchSubsidyUserMoney(maps),callback,216, SearchSubsidyUserMoneyBean.class);
    }


    /**
     * 转账
     * @param callback
     * @param token
     * @param security_password
     * @param to_user_id
     * @param money
     */
    public void transferAccounts(ResultCallback callback,String token,String security_password,String to_user_id,String money) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token",token);
        // The security password is encrypted with PasswordUtil.encrypt before sending, as in
        // confirmContract and withdrawMoney.
        maps.put("security_password",PasswordUtil.encrypt(security_password));
        maps.put("to_user_id",to_user_id);
        // The amount is sent as the caller's string, with no parsing or range check here.
        maps.put("money",money);
        // Tag 217 with TransferAccountsBean.class.
        super.request(getService().transferAccounts(maps),callback,217, TransferAccountsBean.class);
    }

    /**
     * 获取朋友圈
     * @param callback
     * @param token
     */
    public void getFriendsCircle(ResultCallback callback,String token) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token",token);
        // Tag 219 with SearchFriendsCircleBean.class.
        super.request(getService().searchFriendsCircle(maps),callback,219, SearchFriendsCircleBean.class);
    }

    /**
     * 获取消费明细
     * @param callback
     * @param token
     * @param page
     */
    public void getConsumptionDetails(ResultCallback callback,String token,int page) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token",token);
        maps.put("page",page);
        // Tag 218, one below getFriendsCircle, with SearchConsumptionDetailBean.class.
        super.request(getService().searchConsumptionDetail(maps),callback,218, SearchConsumptionDetailBean.class);
    }

    /**
     * 获取用户信息
     * @param callback
     * @param token 用户
     * @param to_user_id 要查询人的UserID
     */
    public void getUserById(ResultCallback callback,String token,String to_user_id) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token",token);
        // The caller's own token and the target user's id are both sent.
        maps.put("to_user_id",to_user_id);
        // Tag 220 with SearchByIdUserBean.class.
        super.request(getService().searchByIdUser(maps),callback,220, SearchByIdUserBean.class);
    }

    /**
     * 提现
     * @param callback
     * @param token
     * @param security_password 安全密码
     * @param money 提现金额
     */
    public void withdrawMoney(ResultCallback callback,String token,String security_password,String money) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token",token);
        // Password encrypted like the other money-moving calls.
        maps.put("security_password",PasswordUtil.encrypt(security_password));
        maps.put("money",money);
        // The service is transferUserBalance; the result uses CommonBean.class under tag 221.
        super.request(getService().transferUserBalance(maps),callback,221, CommonBean.class);
    }

    /**
     * 添加积分
     * @param callback
     * @param userId 用户ID
     * @param token 用户令牌
     * @param integral 积分数量
     * @param type 类型
     */
    public void addIntegral(ResultCallback callback,int userId,String token,int integral,int type) {
        Map<String, Object> maps = new HashMap<>();
        // This endpoint uses camelCase "userId", while rateService and revokeExpressOrder use
        // "user_id", so keys must be copied exactly per endpoint.
        maps.put("userId",userId);
        maps.put("token",token);
        maps.put("integral",integral);
        maps.put("type",type);
        // Tag 222 with AddIntegralBean.class.
        super.request(getService().addIntegral(maps),callback,222, AddIntegralBean.class);
    }

    /**
     * 获取积分记录
     * @param callback
     * @param userId 用户ID
     * @param token 用户令牌
     * @param pageNum 当前页
     * @param pageSize 每页个数
     */
    public void getIntegralLog(ResultCallback callback,int userId,String token,int pageNum,int pageSize) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("userId",userId);
        maps.put("token",token);
        // pageNum is sent as "page" and pageSize as "length".
        maps.put("page",pageNum);
        maps.put("length",pageSize);
        // Tag 223 with GetIntegralLogBean.class.
        super.request(getService().getIntegralLog(maps),callback,223, GetIntegralLogBean.class);
    }

    /**
     * 获取积分
     * @param callback
     * @param userId 用户ID
     * @param token 用户令牌
     */
    public void getIntegral(ResultCallback callback,int userId,String token) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("userId",userId);
        maps.put("token",token);
        // Tag 224 with GetIntegralBean.class.
        super.request(getService().getIntegral(maps),callback,224, GetIntegralBean.class);
    }

    /**
     * 上传物流相关图片
     * @param callback
     * @param file
     */
    public void uploadLogisticsImage(ResultCallback callback,File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Single image under the part name "files" via the form-data helper, labelled
        // multipart/form-data.
        MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
        // Tag 226 with LogisticUploadImgBean.class, shared with uploadLogisticsImages.
        super.request(getService().uploadExpressImage(body), callback, 226, LogisticUploadImgBean.class);
    }

    /**
     * 上传物流相关图片
     * @param callback
     * @param files
     */
    public void uploadLogisticsImages(ResultCallback callback,List<File> files) {
        Map<String, RequestBody> map_img = new HashMap<>();
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            RequestBody requestFile = RequestBody.create(
                    MediaType.parse("image/png"),
                    files.get(i));
            // Multi-file variant uses the filename-in-key scheme and image/png, unlike the
            // single-file version.
            map_img.put("files\"; filename=\"" + file.getName(), requestFile);
        }
        // Only file parts are sent, with no token; same tag 226 and class as uploadLogisticsImage.
        super.request(getService().uploadExpressImages(map_img), callback, 226, LogisticUploadImgBean.class);
    }

    /**
     *根据经纬度获取货源信息
     * @param callback
     * @param sg_xh
     */
    public void getWuliuSource(ResultCallback callback,int sg_xh) {
        Map<String, Object> maps = new HashMap<>();
        // The only parameter is sg_xh, boxed as an Integer.
        maps.put("sg_xh",sg_xh);
        // Tag 250 with WuliuSource.class.
        super.request(getService().searchSourceGoods(maps),callback,250,WuliuSource.class);
    }

    /**
     * 查询物流平台可用物流商
     * @param callback
     * @param token
     * @param type
     * @param senderId
     * @param recipId
     */
    public void getLogisticsEnterprise(ResultCallback callback,String token,int type,int senderId,int recipId) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token",token);
        maps.put("type",type);
        // Sender and recipient ids go under snake_case keys sender_id and recip_id.
        maps.put("sender_id",senderId);
        maps.put("recip_id",recipId);
        // Tag 227 with LogisticsGetEnterpriseBean.class.
        super.request(getService().searchEpList(maps),callback,227, LogisticsGetEnterpriseBean.class);
    }

    /**
     * 极兔物流下单
     * @param callback
     * @param token
     * @param senderId
     * @param recipId
     * @param goodsType
     * @param goodsWeight
     */
    public void sendGoodsOrderJT(ResultCallback callback,String token,int senderId,int recipId,String goodsType,String goodsWeight,
                                 String goodsDetail,String goodsImage,double expressPrice, int expQtId) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token",token);
        maps.put("sender_id",senderId);
        maps.put("recip_id",recipId);
        maps.put("goods_type",goodsType);
        maps.put("goods_weight",goodsWeight);
        maps.put("goods_detail",goodsDetail);
        maps.put("goods_image",goodsImage);
        // The price is a double boxed into the map; no rounding is done here.
        maps.put("express_price",expressPrice);
        // exp_qt_id is sent only by this order method, not by sendGoodsOrderWithSize or
        // createCityWideOrder.
        maps.put("exp_qt_id",expQtId);
        // Service sendWlOrder under tag 228, which sendGoodsOrderWithSize and createCityWideOrder
        // also use with the same class.
        super.request(getService().sendWlOrder(maps),callback,228, SendGoodsOrderJTBean.class);
    }

    /**
     * 极兔物流下单
     * @param callback
     * @param token
     * @param senderId
     * @param recipId
     * @param goodsType
     * @param goodsWeight
     */
    public void sendGoodsOrderWithSize(ResultCallback callback,String token,int senderId,int recipId,String goodsType,String goodsWeight,int goodsLength,int goodsWidth,int goodsHeight,
                                 String goodsDetail,String goodsImage,double expressPrice) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token",token);
        maps.put("sender_id",senderId);
        maps.put("recip_id",recipId);
        maps.put("goods_type",goodsType);
        maps.put("goods_weight",goodsWeight);
        // Adds length, width and height as ints on top of the fields sendGoodsOrderJT sends.
        maps.put("goods_length",goodsLength);
        maps.put("goods_width",goodsWidth);
        maps.put("goods_height",goodsHeight);
        maps.put("goods_detail",goodsDetail);
        maps.put("goods_image",goodsImage);
        maps.put("express_price",expressPrice);
        // Different service, sendKDOrder, but the same tag 228 and SendGoodsOrderJTBean.class as
        // sendGoodsOrderJT.
        super.request(getService().sendKDOrder(maps),callback,228, SendGoodsOrderJTBean.class);
    }

    /**
     * 查询在途订单
     * @param callback
     * @param token
     * @param orderId
     */
    public void searchOnTheWay(ResultCallback callback,String token,long orderId,int pageSize) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token",token);
        // orderId is a long, boxed as Long, and is sent with pageSize exactly as given.
        maps.put("order_id",orderId);
        maps.put("pageSize",pageSize);
        // Tag 229 with SearchOrderCursorBean.class.
        super.request(getService().searchOnTheWay(maps),callback,229, SearchOrderCursorBean.class);
    }

    /**
     * 未评价的物流订单列表
     * @param callback
     * @param token
     * @param orderId
     */
    public void searchNotEvaluate(ResultCallback callback,String token,long orderId,int pageSize) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token",token);
        maps.put("order_id",orderId);
        maps.put("pageSize",pageSize);
        // Service unEvaluationOrderSum with tag 230 and the same entity as searchOnTheWay.
        super.request(getService().unEvaluationOrderSum(maps),callback,230, SearchOrderCursorBean.class);
    }

    /**
     * 物流订单列表根据状态筛选
     * @param callback
     * @param token
     * @param complete_state 送达状态
     * @param pageSize
     */
    public void getOrderCursorByState(ResultCallback callback,String token,int complete_state,int id,int pageSize) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token",token);
        maps.put("complete_state",complete_state);
        // Here the position value is sent under "id" rather than "order_id".
        maps.put("id",id);
        maps.put("pageSize",pageSize);
        // Service getsendingnow, tag 231, SearchOrderCursorBean.class.
        super.request(getService().getsendingnow(maps),callback,231, SearchOrderCursorBean.class);
    }

    /**
     * 协同下单编辑快递订单
     * @param callback
     * @param token
     * @param id
     */
    public void updateExpressOrder(ResultCallback callback,String token,
                                   int id,int senderId,String senderProvince,String senderCity,String senderDistrict,
                                   String longitude,String latitude,int recipId,int expressType,String goodsType,int billingMethod,String goodsWeight,
                                   int goodsLength,int goodsWidth,int goodsHeight,String goodsDetail,
                                   String goodsImage,String expressCompany,int isAppoint,int enterpriseUserId,
                                   double expressPrice) {
        // Maps all twenty-two arguments one-to-one onto keys; the method does no checks, so every
        // value reaches the service as given.
        Map<String, Object> maps = new HashMap<>();
        maps.put("token",token);
        maps.put("id",id);
        maps.put("sender_id",senderId);
        maps.put("sender_province",senderProvince);
        maps.put("sender_city",senderCity);
        maps.put("sender_district",senderDistrict);
        // Longitude and latitude are strings and are sent without parsing.
        maps.put("longitude",longitude);
        maps.put("latitude",latitude);
        maps.put("recip_id",recipId);
        maps.put("express_type",expressType);
        maps.put("goods_type",goodsType);
        maps.put("billing_method",billingMethod);
        maps.put("goods_weight",goodsWeight);
        maps.put("goods_length",goodsLength);
        maps.put("goods_width",goodsWidth);
        maps.put("goods_height",goodsHeight);
        maps.put("goods_detail",goodsDetail);
        maps.put("goods_image",goodsImage);
        maps.put("express_company",expressCompany);
        maps.put("is_appoint",isAppoint);
        // This key is camelCase "enterpriseUserId" among otherwise snake_case keys; it must match
        // the service exactly.
        maps.put("enterpriseUserId",enterpriseUserId);
        maps.put("express_price",expressPrice);
        // Service auditOrder with tag 232 and UpdataExpressOrderBean.class.
        super.request(getService().auditOrder(maps),callback,232, UpdataExpressOrderBean.class);
    }


    /**
     * 取消订单
     * @param callback
     * @param token
     * @param id
     */
    public void cancelExpressOrder(ResultCallback callback,String token,int id) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token",token);
        maps.put("id",id);
        // Service cancelOrder, tag 233, CommonBean.class.
        super.request(getService().cancelOrder(maps),callback,233, CommonBean.class);
    }

    /**
     * 物流货源报价
     * @param callback
     * @param token
     * @param id  货源ID
     * @param oplId 物流信息Id
     * @param offerPrice 报价金额
     */
    public void offerPrice(ResultCallback callback,String token,int id,int oplId,double offerPrice) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token",token);
        maps.put("id",id);
        // The logistics info id goes under "opl_id" and the amount under "offer_price".
        maps.put("opl_id",oplId);
        maps.put("offer_price",offerPrice);
        // Service confirmInvite, tag 234, CommonBean.class.
        super.request(getService().confirmInvite(maps),callback,234, CommonBean.class);
    }

    /**
     * 物流客服评论
     * @param callback
     * @param userId 用户ID
     * @param token 用户令牌
     * @param orderId 订单号
     * @param starLevel 客服星级
     * @param serviceLabel 客服标签
     * @param serviceFeeling 客服感受
     */
    public void rateService(ResultCallback callback,int userId,String token,long orderId,int starLevel,String serviceLabel,String serviceFeeling) {
        Map<String, Object> maps = new HashMap<>();
        // Uses "user_id" here, unlike addIntegral's "userId".
        maps.put("user_id",userId);
        maps.put("token",token);
        maps.put("order_id",orderId);
        maps.put("star_level",starLevel);
        maps.put("service_label",serviceLabel);
        maps.put("service_feeling",serviceFeeling);
        // Service updateEvaluate, tag 235, CommonBean.class.
        super.request(getService().updateEvaluate(maps),callback,235, CommonBean.class);
    }


    /**
     * 删除订单
     * @param callback
     * @param token 用户令牌
     * @param id  货源ID
     */
    public void deleteExpressOrder(ResultCallback callback,String token,int id) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token",token);
        maps.put("id",id);
        // Service deleteOrderByTId, tag 236, CommonBean.class.
        super.request(getService().deleteOrderByTId(maps),callback,236, CommonBean.class);
    }

    /**
     * 物流撤销订单
     * @param callback
     * @param userId 用户ID
     * @param token 用户令牌
     * @param orderId 订单号
     */
    public void revokeExpressOrder(ResultCallback callback,int userId,String token,long orderId) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("user_id",userId);
        maps.put("token",token);
        // orderId is a long here, while cancelExpressOrder and deleteExpressOrder take an int id.
        maps.put("order_id",orderId);
        // Service revokeOrder, tag 237, CommonBean.class.
        super.request(getService().revokeOrder(maps),callback,237, CommonBean.class);
    }

    /**
     * 查询物流用户余额
     * @param callback
     * @param token
     */
    public void searchLogisticsUserMoney(ResultCallback callback,String token) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token",token);
        // Same entity class as getEshopUserMoney but tag 240.
        super.request(getService().searchLogisticsUserMoney(maps),callback,240, SearchEshopUserMoneyBean.class);
    }


    /**
     * 查询寄件地址
     *
     * @param callback
     * @param map
     */
    public void searchSenderAddress(ResultCallback callback, HashMap<String, Object> map) {
        // Tag 246 with Bean.class; getOrderCursorDetail also uses tag 246, with a different class.
        super.request(getService().getsenderInfo(map), callback, 246, Bean.class);
    }

    /**
     * 获取物流价格
     *
     * @param callback
     * @param map
     */
    public void getWuliuPrice(ResultCallback callback, HashMap<String, Object> map) {
        // Service findExpressPrice, tag 253, WuliuPrice.class.
        super.request(getService().findExpressPrice(map), callback, 253, WuliuPrice.class);
    }

    /**
     * 钱包系统支付订单
     * @param callback
     * @param token
     * @param zfFs
     * @param bodyDesc
     * @param attach
     * @param security_password
     * @param order_no
     */
    public void payOrderByWallet(ResultCallback callback,String token,String zfFs,String bodyDesc,String attach,String security_password,String order_no) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token",token);
        // The payment method string goes under "zf_fs", the same key confirmContract uses.
        maps.put("zf_fs",zfFs);
        maps.put("body_desc",bodyDesc);
        maps.put("attach",attach);
        // The password is encrypted before sending, as in the other wallet calls.
        maps.put("security_password",PasswordUtil.encrypt(security_password));
        maps.put("order_no",order_no);
        // Service getPayKDOrder, tag 239, ShoppingPay.class.
        super.request(getService().getPayKDOrder(maps),callback,239, ShoppingPay.class);
    }

    /**
     * 广播列表
     * @param callback
     */
    public void getNoticeList(ResultCallback callback,int page_size,int type) {
        Map<String,Object> maps = new HashMap<>();
        // No token is sent; only page size and type.
        maps.put("page_size",page_size);
        maps.put("type",type);
        // Tag 242 with SearchNoticeListAppBean.class.
        super.request(getService().searchNoticeList(maps),callback,242, SearchNoticeListAppBean.class);
    }

    /**
     * 确认取货
     * @param callback
     * @param token
     * @param orderId 订单号
     */
    public void confirmGetGoods(ResultCallback callback,String token,long orderId) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token",token);
        maps.put("order_id",orderId);
        // Service confirmGetGoods, tag 243, CommonBean.class.
        super.request(getService().confirmGetGoods(maps),callback,243, CommonBean.class);
    }

    /**
     * 物流的实时定位
     *
     * @param callback
     * @param id  物流ID  或者货源ID
     */
    public void getOrderCursorDetail(ResultCallback callback, String token, int id) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token",token);
        // The single id is sent under "id" whichever kind of id the caller passes.
        maps.put("id",id);
        // Service orderdetail under tag 246, shared with searchSenderAddress, parsed as
        // SearchOrderCursorBean.class.
        super.request(getService().orderdetail(maps), callback, 246, SearchOrderCursorBean.class);
    }



    /**
     * 未支付订单列表
     * @param callback
     * @param token
     * @param id
     */
    public void getUnpaidCursor(ResultCallback callback,String token,int id,int pageSize) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token",token);
        maps.put("id",id);
        maps.put("pageSize",pageSize);
        // Service searchUnpaidCursor, tag 248.
        super.request(getService().searchUnpaidCursor(maps),callback,248, SearchUnpaidCursorBean.class);
    }

    /**
     * 未支付订单列表
     * @param callback
     * @param token
     * @param id
     * @param pageSize
     */
    public void getUnpaidCursorNext(ResultCallback callback,String token,int id,int pageSize) {
        // Builds exactly the same map as getUnpaidCursor; only the service method and tag differ.
        Map<String, Object> maps = new HashMap<>();
        maps.put("token",token);
        maps.put("id",id);
        maps.put("pageSize",pageSize);
        // Service searchPendOrderCur, tag 249, with the same entity class as getUnpaidCursor.
        super.request(getService().searchPendOrderCur(maps),callback,249, SearchUnpaidCursorBean.class);
    }


    /**
     * 同城快运计算价格
     * @param callback
     * @param start_address 起点
     * @param end_address 终点
     * @param weight 重量
     * @param goods_value 货物类型
     * @param traffic_type 运输方式
     */
    public void getCityWidePrice(ResultCallback callback,String start_address,String end_address,double weight,int goods_value,int traffic_type) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("start_address",start_address);
        maps.put("end_address",end_address);
        // Weight is a double here, whereas the order methods take goods_weight as a string.
        maps.put("weight",weight);
        maps.put("goods_value",goods_value);
        maps.put("traffic_type",traffic_type);
        // No token is sent for this price calculation; tag 251 with PriceCityWide.class.
        super.request(getService().findCityWidePrice(maps),callback,251, PriceCityWide.class);
    }


    /**
     * 同城快运创建物流货源
     * @param callback
     * @param traffic_type 运输方式
     * @param goods_value 货物类型
     */
    public void createCityWideOrder(ResultCallback callback,String token,int senderId,int recipId,String goodsType,String goodsDetail,String goodsWeight,String goodsImage
    ,double expressPrice, int traffic_type, int goods_value) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token",token);
        maps.put("sender_id",senderId);
        maps.put("recip_id",recipId);
        maps.put("goods_type",goodsType);
        maps.put("goods_weight",goodsWeight);
        maps.put("goods_detail",goodsDetail);
        maps.put("goods_image",goodsImage);
        maps.put("express_price",expressPrice);
        maps.put("goods_detail",goodsDetail);
        // traffic_type and goods_value match the keys getCityWidePrice uses, so a quote and an
        // order can share the same values.
        maps.put("traffic_type",traffic_type);
        maps.put("goods_value",goods_value);
        // Service createCityWideOrder, but the same tag 228 and SendGoodsOrderJTBean.class as the
        // other order methods.
        super.request(getService().createCityWideOrder(maps),callback,228, SendGoodsOrderJTBean.class);
    }
    /**
     * 获取注册用户信息
     *
     * @param callback
     * @param map
     */
    public void getRegUserInfo(ResultCallback callback, HashMap<String, Object> map) {
        // Service searchDeliveryUser, tag 259, RegUserEnity.class.
        super.request(getService().searchDeliveryUser(map), callback, 259, RegUserEnity.class);
    }

    /**
     * 获取到当前的费用
     * @param callback
     */
    public void getLogisticsPrice(ResultCallback callback, HashMap<String, Object> map) {
        // Shares tag 259 with getRegUserInfo but parses LogisticsPrice.class.
        super.request(getService().findLogisticsPrice(map), callback, 259, LogisticsPrice.class);
    }



    /**
     * 注册用户
     * @param callback
     * @param user_name  用户名
     * @param user_phone  手机号
     * @param cert_number    证件号码
     * @param unique_code     唯一码
     * @param dispa_tool  配送工具
     * @param token 用户令牌
     * @param type 类型
     * @param cert_license  执照
     * @param card_front_path  正面身份证
     * @param card_reverse_path 反面身份证
     */
    public void submitUserRegistration(ResultCallback callback,String user_name,String user_phone,String cert_number,String unique_code,int dispa_tool,
                                       String token,int type, File cert_license,File card_front_path,File card_reverse_path){
        // Every file argument is dereferenced for its name, so all three files must be non-null or
        // a NullPointerException is thrown before any request is made.
        Map<String, RequestBody> map_img = new HashMap<>();
        // Each image is labelled image/png and keyed with its form field name plus the filename
        // trick.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), cert_license);
        map_img.put("cert_license_path\"; filename=\"" + cert_license.getName(), requestFile);
        RequestBody requestFiles = RequestBody.create(MediaType.parse("image/png"), card_front_path);
        map_img.put("card_front_path\"; filename=\"" + card_front_path.getName(), requestFiles);
        map_img.put("cert_license_path\"; filename=\"" + cert_license.getName(), requestFile);
        RequestBody requestFid = RequestBody.create(MediaType.parse("image/png"), card_reverse_path);
        map_img.put("card_reverse_path\"; filename=\"" + card_reverse_path.getName(), requestFid);
        // Scalar fields go as separate service arguments rather than in a map; tag 254 with
        // RegUserEnity.class.
        super.request(getService().registerDeliveryUser(user_name,user_phone,cert_number,unique_code,dispa_tool,token,
                type,map_img), callback, 254, RegUserEnity.class);
    }

    /**
     * 查询推广费
     * @param callback
     * @param map
     */
    public void getEarnings(ResultCallback callback, HashMap<String, Object> map) {
        // Tag 254, the same number submitUserRegistration uses, with EarningEnity.class.
        super.request(getService().getEarnings(map), callback, 254, EarningEnity.class);
    }

    /**
     * 获取物流的订单列表
     *
     * @param callback
     * @param map
     */
    public void getMailOrderList(ResultCallback callback, HashMap<String, Object> map) {
        // Service searchUnpaidPendCur, tag 255, MailOrderNewEnity.class.
        super.request(getService().searchUnpaidPendCur(map), callback, 255, MailOrderNewEnity.class);
    }

    /**
     *查询鸟币订单付款详情
     *
     * @param callback
     * @param map
     */
    public void getMyOrderDetails(ResultCallback callback, HashMap<String, Object> map) {
        // Service searchUnpaidPendDetail, tag 256, MyOrderDetails.class.
        super.request(getService().searchUnpaidPendDetail(map), callback, 256, MyOrderDetails.class);
    }


    /**
     * 获取物流的订单
     *
     * @param callback
     * @param map
     */
    public void getCenterOrder(ResultCallback callback, HashMap<String, Object> map) {
        // Same entity class as getMailOrderList but service getCenterOrder and tag 257.
        super.request(getService().getCenterOrder(map), callback, 257, MailOrderNewEnity.class);
    }

    /**
     * 通过订单ID查询鸟币支付流程
     *
     * @param callback
     * @param map
     */
    public void getMyOrderDetailsById(ResultCallback callback, HashMap<String, Object> map) {
        // Same MyOrderDetails.class as getMyOrderDetails, but service getSurroundCenterOrderDetail
        // and tag 258.
        super.request(getService().getSurroundCenterOrderDetail(map), callback, 258, MyOrderDetails.class);
    }

    /**
     * @param callback
     * @param map
     */
    public void getBankHtml(ResultCallback callback, HashMap<String, Object> map) {
        // Service jNameCardCallback under tag 260, shared with getFiveForSelect, parsed as
        // BankHtmlEnity.class.
        super.request(getService().jNameCardCallback(map), callback, 260, BankHtmlEnity.class);
    }

    /**
     * 获取物流公司名称
     *
     * @param callback
     */
    public void getWuLiuNames(ResultCallback callback, HashMap<String, Object> map) {
        // Service autoNumber, tag 261, WuLiuNameEnity.class.
        super.request(getService().autoNumber(map), callback, 261, WuLiuNameEnity.class);
    }

    /**
     * 得到新的线路信息
     *
     * @param callback
     * @param map
     */
    public void getWuliuLine(ResultCallback callback, HashMap<String, Object> map){
        // Service queryExpress, tag 262, WuliuLine.class.
        super.request(getService().queryExpress(map), callback, 262, WuliuLine.class);
    }


    /**
     * 得开通银行账户
     * @param callback
     */
    public void getBankOpenBack(ResultCallback callback, HashMap<String, Object> map){
        // Service applyJNameCard, tag 263, BankOpenBackEnity.class.
        super.request(getService().applyJNameCard(map), callback, 263, BankOpenBackEnity.class);
    }

    /**
     * 取得鸟事雀圈的记录
     * @param callback
     */
    public void getBirdEnity(ResultCallback callback, HashMap<String, Object> map){
        // Service getBird, tag 265, BirdEnity.class.
        super.request(getService().getBird(map), callback, 265, BirdEnity.class);
    }

    /**
     * 取得鸟事雀羽的记录
     * @param callback
     */
    public void getBirdPlume(ResultCallback callback, HashMap<String, Object> map){
        // Service getPlumeCount, tag 266, BirdPlumeEnity.class; the map passes through unchanged
        // like the other forwarding methods.
        super.request(getService().getPlumeCount(map), callback, 266, BirdPlumeEnity.class);
    }


}
