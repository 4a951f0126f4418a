package com.evdalor.app.model.entity.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.io.Serializable;

@Entity
public class ShopCarBean implements Serializable{

    static final long serialVersionUID = 42L;
    @Id(autoincrement = true)
    private Long id;
    private String ct_id;//购物车ID
    private String imgUrl;//商品图
    private String c_id;//商品ID
    private String goodTitle;//商品标题
    private String c_spec_id;//规格ID
    private String c_detail_name;//规格详细
    private String c_spec_detail_id;//规格ID,规格ID
    private String order_detail_price;//商品总额
    private int order_detail_num;//购买商品数量
    private String order_detail_spec_data;//规格id数组
    private String s_id;//商家ID

    public int getOnly_money() {
        return only_money;
    }

    public void setOnly_money(int only_money) {
        this.only_money = only_money;
    }

    public int getC_only_money() {
        return c_only_money;
    }

    public void setC_only_money(int c_only_money) {
        this.c_only_money = c_only_money;
    }

    private int only_money;//是否商家是否是只送货
    private int c_only_money;//是否商品只送货



    public String getS_id() {
        return s_id;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    private String orderType;//订单类型

    private String c_total;//商品范围
    private String userId;//用户id

    @Transient//暂时忽略
    private boolean selectState;

    @Generated(hash = 1418015080)
    public ShopCarBean(Long id, String ct_id, String imgUrl, String c_id, String goodTitle, String c_spec_id, String c_detail_name,
                       String c_spec_detail_id, String order_detail_price, int order_detail_num,
                       String order_detail_spec_data, String c_total, String userId, boolean selectState) {
        this.id = id;
        this.ct_id = ct_id;
        this.imgUrl = imgUrl;
        this.c_id = c_id;
        this.goodTitle = goodTitle;
        this.c_spec_id = c_spec_id;
        this.c_detail_name = c_detail_name;
        this.c_spec_detail_id = c_spec_detail_id;
        this.order_detail_price = order_detail_price;
        this.order_detail_num = order_detail_num;
        this.order_detail_spec_data = order_detail_spec_data;
        this.c_total = c_total;
        this.userId = userId;
        this.selectState = selectState;
    }

    @Generated(hash = 240048653)
    public ShopCarBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCt_id() {
        return this.ct_id;
    }

    public void setCt_id(String ct_id) {
        this.ct_id = ct_id;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getC_id() {
        return this.c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getGoodTitle() {
        return this.goodTitle;
    }

    public void setGoodTitle(String goodTitle) {
        this.goodTitle = goodTitle;
    }

    public String getC_spec_id() {
        return this.c_spec_id;
    }

    public void setC_spec_id(String c_spec_id) {
        this.c_spec_id = c_spec_id;
    }

    public String getC_detail_name() {
        return this.c_detail_name;
    }

    public void setC_detail_name(String c_detail_name) {
        this.c_detail_name = c_detail_name;
    }

    public String getC_spec_detail_id() {
        return this.c_spec_detail_id;
    }

    public void setC_spec_detail_id(String c_spec_detail_id) {
        this.c_spec_detail_id = c_spec_detail_id;
    }

    public String getOrder_detail_price() {
        return this.order_detail_price;
    }

    public void setOrder_detail_price(String order_detail_price) {
        this.order_detail_price = order_detail_price;
    }

    public int getOrder_detail_num() {
        return this.order_detail_num;
    }

    public void setOrder_detail_num(int order_detail_num) {
        this.order_detail_num = order_detail_num;
    }

    public String getOrder_detail_spec_data() {
        return this.order_detail_spec_data;
    }

    public void setOrder_detail_spec_data(String order_detail_spec_data) {
        this.order_detail_spec_data = order_detail_spec_data;
    }

    public String getC_total() {
        return this.c_total;
    }

    public void setC_total(String c_total) {
        this.c_total = c_total;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean getSelectState() {
        return this.selectState;
    }

    public void setSelectState(boolean selectState) {
        this.selectState = selectState;
    }
}
