/*
 * Gathers everything one page hands to the goods detail page into a single Serializable object: an
 * image path, a list of express entries, contact and place strings, goods descriptors, money
 * amounts, an order number, several time strings and a set of int state flags. The class has only
 * the implicit no-argument constructor, so a sender creates it empty and fills it through setters.
 * Any field that is never set reads back as null, 0 or 0.0. Every accessor stores or returns its
 * field as is, with no validation or conversion.
 */
package com.evdalor.app.model.entity.logistics;

import java.io.Serializable;
import java.util.List;

/**
 * 功    能：上个页面发送到商品详情页面的实体类
 */
public class GoodsDetailsPageInfoBean implements Serializable{
    /**
     * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
     * removing or retyping a field stops older serialized copies from being read back.
     */
    private String img_url;//图片路径
    /**
     * Serializing the bean also writes this list, so it throws NotSerializableException unless the
     * list object and each of its elements are Serializable.
     */
    private List<SearchPendOrderCursorBean.DATABean.EdEPOPLBean> edEPOPLBeanList;//快递信息列表
    /**
     * Int state code stored as given; no set of allowed values is checked here.
     */
    private int state;
    private String goods_remark;
    private String s_name_phone;
    private String s_place;
    private String r_name_phone;
    private String r_place;
    private String goods_type;
    private String goods_weight;
    private String send_type;
    /**
     * A double, so amounts carry binary rounding, for example 0.1 + 0.2 yields
     * 0.30000000000000004, and values should be rounded before they are displayed or compared.
     */
    private double pay_money;
    private String phone;
    /**
     * A long, so numbers beyond the int limit of 2,147,483,647 still fit, up to
     * 9,223,372,036,854,775,807.
     */
    private long order_num;
    /**
     * Kept as text, so leading zeros and non-digit characters survive, unlike order_num.
     */
    private String waybill_num;
    /**
     * All the time fields are strings with no parsing, so the page receives whatever format the
     * sender used.
     */
    private String release_time;
    private String pay_time;
    /**
     * An int id, separate from order_id, which is a String, and from order_num, which is a long.
     */
    private int id;
    /**
     * pageState and position are stored as given; this class attaches no meaning to either.
     */
    private int pageState;
    /**
     * The dimensions are whole ints, so lenght, width and height cannot hold a fractional size.
     */
    private int lenght;
    private int width;
    private int height;
    /**
     * Separate from state and pri_diff_state; each int flag is set independently through its own
     * setter.
     */
    private int payState;
    private int position;
    private String drawback_tiem;
    private String order_id;
    /**
     * A double like pay_money; a negative value is accepted because no sign is checked.
     */
    private double price_diff;
    private String pri_diff_time;
    private int pri_diff_state;
    private int express_type;
    private String refuse_time;
    private String pri_modify_time;
    private String cancel_time;

    public int getExpress_type() {
        return express_type;
    }

    public void setExpress_type(int express_type) {
        this.express_type = express_type;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public String getRefuse_time() {
        return refuse_time;
    }

    public void setRefuse_time(String refuse_time) {
        this.refuse_time = refuse_time;
    }

    public String getDrawback_tiem() {
        return drawback_tiem;
    }

    public void setDrawback_tiem(String drawback_tiem) {
        this.drawback_tiem = drawback_tiem;
    }

    public double getPrice_diff() {
        return price_diff;
    }

    public void setPrice_diff(double price_diff) {
        this.price_diff = price_diff;
    }

    public int getPri_diff_state() {
        return pri_diff_state;
    }

    public void setPri_diff_state(int pri_diff_state) {
        this.pri_diff_state = pri_diff_state;
    }

    public String getPri_diff_time() {
        return pri_diff_time;
    }

    public void setPri_diff_time(String pri_diff_time) {
        this.pri_diff_time = pri_diff_time;
    }

    public String getPri_modify_time() {
        return pri_modify_time;
    }

    public void setPri_modify_time(String pri_modify_time) {
        this.pri_modify_time = pri_modify_time;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getLenght() {
        return lenght;
    }

    public void setLenght(int lenght) {
        this.lenght = lenght;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPageState() {
        return pageState;
    }

    public void setPageState(int pageState) {
        this.pageState = pageState;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public List<SearchPendOrderCursorBean.DATABean.EdEPOPLBean> getEdEPOPLBeanList() {
        return edEPOPLBeanList;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * getEdEPOPLBeanList.
     */
    public void setEdEPOPLBeanList(List<SearchPendOrderCursorBean.DATABean.EdEPOPLBean> edEPOPLBeanList) {
        this.edEPOPLBeanList = edEPOPLBeanList;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getGoods_remark() {
        return goods_remark;
    }

    public void setGoods_remark(String goods_remark) {
        this.goods_remark = goods_remark;
    }

    public String getS_name_phone() {
        return s_name_phone;
    }

    public void setS_name_phone(String s_name_phone) {
        this.s_name_phone = s_name_phone;
    }

    public String getS_place() {
        return s_place;
    }

    public void setS_place(String s_place) {
        this.s_place = s_place;
    }

    public String getR_name_phone() {
        return r_name_phone;
    }

    public void setR_name_phone(String r_name_phone) {
        this.r_name_phone = r_name_phone;
    }

    public String getR_place() {
        return r_place;
    }

    public void setR_place(String r_place) {
        this.r_place = r_place;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getGoods_weight() {
        return goods_weight;
    }

    public void setGoods_weight(String goods_weight) {
        this.goods_weight = goods_weight;
    }

    public String getSend_type() {
        return send_type;
    }

    public void setSend_type(String send_type) {
        this.send_type = send_type;
    }

    public double getPay_money() {
        return pay_money;
    }

    public void setPay_money(double pay_money) {
        this.pay_money = pay_money;
    }

    public long getOrder_num() {
        return order_num;
    }

    public void setOrder_num(long order_num) {
        this.order_num = order_num;
    }

    public String getWaybill_num() {
        return waybill_num;
    }

    public void setWaybill_num(String waybill_num) {
        this.waybill_num = waybill_num;
    }

    public String getRelease_time() {
        return release_time;
    }

    public void setRelease_time(String release_time) {
        this.release_time = release_time;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getEmbrace_time() {
        return embrace_time;
    }

    public void setEmbrace_time(String embrace_time) {
        this.embrace_time = embrace_time;
    }

    public String getCompletion_time() {
        return completion_time;
    }

    public void setCompletion_time(String completion_time) {
        this.completion_time = completion_time;
    }

    /**
     * Declared after the accessors but part of the state like the fields above, so they are also
     * written when the bean is serialized.
     */
    private String receive_time;
    private String embrace_time;
    private String completion_time;
}
