/*
 * Holds a spec-definition reply: a list of spec groups (DATABean), each carrying its selectable
 * details (DetailListBean). Groups use int and String fields, while the details keep every field,
 * including ids, price and state, as Strings. Every member only stores or returns a field, so
 * converting or matching across types is left to callers. For example, checking a detail against
 * Inventory.DATABean.hasSpecDetail(int) first needs Integer.parseInt on its c_spec_detail_id,
 * turning "12" into 12.
 */
package com.evdalor.app.model.entity.wall;

import java.util.List;

public class Spec {

    private String STATUS;
    private String MESSAGE;
    private String CODE;
    /**
     * Null until set. setDATA keeps the caller's list reference.
     */
    private List<DATABean> DATA;

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public String getCODE() {
        return CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public List<DATABean> getDATA() {
        return DATA;
    }

    public void setDATA(List<DATABean> DATA) {
        this.DATA = DATA;
    }

    /**
     * One spec group. Its ints default to 0, so an unset sort or flag reads as 0.
     */
    public static class DATABean {

        private int c_spec_id;//编辑规格id

        private int c_main_id;//商品id

        private String c_spec_name;//编辑的标签

        private int c_spec_sort;//排序

        private int c_is_main_pic;//是否以该标签来作为主图的标签

        private int c_spec_state;//状态

        private String c_create_time;//添加时间

        /**
         * An int flag with no range enforced, stored as given.
         */
        private int c_is_main_price;

        /**
         * Null until set. The getter returns this same list, so changes made through it reach the
         * group.
         */
        private List<DetailListBean> detail_list;

        public int getC_spec_id() {
            return c_spec_id;
        }

        public void setC_spec_id(int c_spec_id) {
            this.c_spec_id = c_spec_id;
        }

        public int getC_main_id() {
            return c_main_id;
        }

        public void setC_main_id(int c_main_id) {
            this.c_main_id = c_main_id;
        }

        public String getC_spec_name() {
            return c_spec_name;
        }

        public void setC_spec_name(String c_spec_name) {
            this.c_spec_name = c_spec_name;
        }

        public int getC_spec_sort() {
            return c_spec_sort;
        }

        public void setC_spec_sort(int c_spec_sort) {
            this.c_spec_sort = c_spec_sort;
        }

        public int getC_is_main_pic() {
            return c_is_main_pic;
        }

        public void setC_is_main_pic(int c_is_main_pic) {
            this.c_is_main_pic = c_is_main_pic;
        }

        public int getC_spec_state() {
            return c_spec_state;
        }

        public void setC_spec_state(int c_spec_state) {
            this.c_spec_state = c_spec_state;
        }

        public String getC_create_time() {
            return c_create_time;
        }

        public void setC_create_time(String c_create_time) {
            this.c_create_time = c_create_time;
        }

        public int getC_is_main_price() {
            return c_is_main_price;
        }

        public void setC_is_main_price(int c_is_main_price) {
            this.c_is_main_price = c_is_main_price;
        }

        public List<DetailListBean> getDetail_list() {
            return detail_list;
        }

        public void setDetail_list(List<DetailListBean> detail_list) {
            this.detail_list = detail_list;
        }

        /**
         * One detail within a group. Every field is a String, including c_spec_id and c_main_id,
         * which the enclosing group holds as ints. Nothing keeps the two copies equal.
         */
        public static class DetailListBean {

            /**
             * Holds the same name as the group's int c_spec_id but as text. Comparing them needs
             * conversion, such as String.valueOf on the int.
             */
            private String c_spec_id;

            private String c_main_id;

            private String c_spec_name;

            private String c_spec_state;

            private String c_spec_detail_id;//规格明细id

            private String c_spec_detail_name;//规格明细名称

            /**
             * Kept as text, unlike the double of the same name in OrderSpec.DataBean. Arithmetic
             * needs Double.parseDouble or a BigDecimal, and both throw on null or non-numeric
             * text.
             */
            private String c_spec_detail_price; //规格明细金额

            /**
             * Text, so comparing states needs string equality, not ==.
             */
            private String c_spec_detail_state;//规格明细状态

            public String getC_spec_id() {
                return c_spec_id;
            }

            public void setC_spec_id(String c_spec_id) {
                this.c_spec_id = c_spec_id;
            }

            public String getC_main_id() {
                return c_main_id;
            }

            public void setC_main_id(String c_main_id) {
                this.c_main_id = c_main_id;
            }

            public String getC_spec_name() {
                return c_spec_name;
            }

            public void setC_spec_name(String c_spec_name) {
                this.c_spec_name = c_spec_name;
            }

            public String getC_spec_state() {
                return c_spec_state;
            }

            public void setC_spec_state(String c_spec_state) {
                this.c_spec_state = c_spec_state;
            }

            public String getC_spec_detail_id() {
                return c_spec_detail_id;
            }

            public void setC_spec_detail_id(String c_spec_detail_id) {
                this.c_spec_detail_id = c_spec_detail_id;
            }

            public String getC_spec_detail_name() {
                return c_spec_detail_name;
            }

            public void setC_spec_detail_name(String c_spec_detail_name) {
                this.c_spec_detail_name = c_spec_detail_name;
            }

            public String getC_spec_detail_price() {
                return c_spec_detail_price;
            }

            public void setC_spec_detail_price(String c_spec_detail_price) {
                this.c_spec_detail_price = c_spec_detail_price;
            }

            public String getC_spec_detail_state() {
                return c_spec_detail_state;
            }

            public void setC_spec_detail_state(String c_spec_detail_state) {
                this.c_spec_detail_state = c_spec_detail_state;
            }
        }
    }
}
