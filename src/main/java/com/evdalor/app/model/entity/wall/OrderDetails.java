/*
 * Holds an order-detail reply in three levels. The reply carries a list of orders (DATABean), and
 * each order carries its line items (DetailListBean). Every member is a plain accessor with no
 * checks, so no totals, states or ids are worked out or kept consistent here. An order's line
 * items are reached by calling getDATA, then getDetail_list on each order. Each line item repeats
 * its order's order_no as a separate copy that nothing keeps in step.
 */
package com.evdalor.app.model.entity.wall;

import java.util.List;

public class OrderDetails {

    /**
     * The reply fields come in a different order from the other classes, but they are the same
     * three Strings that Inventory and Spec use.
     */
    private String CODE;
    private String MESSAGE;
    private String STATUS;
    /**
     * Null until set, so callers must check for null before looping over it.
     */
    private List<DATABean> DATA;

    public String getCODE() {
        return CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public List<DATABean> getDATA() {
        return DATA;
    }

    public void setDATA(List<DATABean> DATA) {
        this.DATA = DATA;
    }

    /**
     * One order. Its money fields, ids, address fields and state sit side by side. Nothing here
     * checks that order_price matches the sum of the line items or that the money parts add up.
     */
    public static class DATABean {

        private int order_id;
        private String order_no;

        /**
         * Held as double, so any sums built from these fields follow binary floating-point
         * rounding. For example, 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double order_price;
        private double order_freight;

        private int user_id;
        private int address_id;

        /**
         * The ratio and the paid amount are kept as given. This class never applies the ratio to
         * the amount.
         */
        private double integral_ratio;
        private double integral_pay_num;
        private double consume_money;
        private double prestore_money;
        private double subsidy_money;
        private double ready_money;
        /**
         * Kept as raw text and never parsed here, so any format the value arrives in is stored
         * unchanged.
         */
        private String order_create_time;
        /**
         * An int with no allowed range enforced. Any value, including the default 0 when it is
         * never set, is accepted.
         */
        private int is_special_type;
        private String order_remarks;
        /**
         * The contact fields are copied into each order rather than taken from the address_id
         * record, so they can differ from it.
         */
        private String name;
        private String address;
        private String phone;
        private int is_default;
        /**
         * Any int is accepted, and no change between states is checked.
         */
        private int order_state;
        /**
         * Null until set. getDetail_list hands back this same list, so adding to the returned list
         * changes the order.
         */
        private List<DetailListBean> detail_list;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public double getOrder_price() {
            return order_price;
        }

        public void setOrder_price(double order_price) {
            this.order_price = order_price;
        }

        public double getOrder_freight() {
            return order_freight;
        }

        public void setOrder_freight(double order_freight) {
            this.order_freight = order_freight;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getAddress_id() {
            return address_id;
        }

        public void setAddress_id(int address_id) {
            this.address_id = address_id;
        }

        public double getIntegral_ratio() {
            return integral_ratio;
        }

        public void setIntegral_ratio(double integral_ratio) {
            this.integral_ratio = integral_ratio;
        }

        public double getIntegral_pay_num() {
            return integral_pay_num;
        }

        public void setIntegral_pay_num(double integral_pay_num) {
            this.integral_pay_num = integral_pay_num;
        }

        public double getConsume_money() {
            return consume_money;
        }

        public void setConsume_money(double consume_money) {
            this.consume_money = consume_money;
        }

        public double getPrestore_money() {
            return prestore_money;
        }

        public void setPrestore_money(double prestore_money) {
            this.prestore_money = prestore_money;
        }

        public double getSubsidy_money() {
            return subsidy_money;
        }

        public void setSubsidy_money(double subsidy_money) {
            this.subsidy_money = subsidy_money;
        }

        public double getReady_money() {
            return ready_money;
        }

        public void setReady_money(double ready_money) {
            this.ready_money = ready_money;
        }

        public String getOrder_create_time() {
            return order_create_time;
        }

        public void setOrder_create_time(String order_create_time) {
            this.order_create_time = order_create_time;
        }

        public int getIs_special_type() {
            return is_special_type;
        }

        public void setIs_special_type(int is_special_type) {
            this.is_special_type = is_special_type;
        }

        public String getOrder_remarks() {
            return order_remarks;
        }

        public void setOrder_remarks(String order_remarks) {
            this.order_remarks = order_remarks;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public int getOrder_state() {
            return order_state;
        }

        public void setOrder_state(int order_state) {
            this.order_state = order_state;
        }

        public List<DetailListBean> getDetail_list() {
            return detail_list;
        }

        public void setDetail_list(List<DetailListBean> detail_list) {
            this.detail_list = detail_list;
        }

        /**
         * One line item. Its spec identity is held both as the text order_detail_spec and as the
         * int pair c_spec_id / c_spec_detail_id, and nothing ties the two together.
         */
        public static class DetailListBean {

            private int order_detail_id;
            private String order_detail_spec;
            private int order_detail_num;
            private int c_id;
            /**
             * A copy of the parent order's number. Nothing updates it if the parent's order_no is
             * changed.
             */
            private String order_no;
            /**
             * Held as a double per item. Whether it is a unit price or a line total is not settled
             * by this class, and nothing multiplies it by order_detail_num.
             */
            private double order_detail_price;
            private String c_name;
            /**
             * Typed int here, while ShopCarBeanNew and Spec.DetailListBean hold fields of the same
             * names as Strings. Comparing across them needs a conversion such as Integer.parseInt.
             */
            private int c_spec_id;
            private int c_spec_detail_id;
            private String s_url;

            public int getOrder_detail_id() {
                return order_detail_id;
            }

            public void setOrder_detail_id(int order_detail_id) {
                this.order_detail_id = order_detail_id;
            }

            public int getC_id() {
                return c_id;
            }

            public void setC_id(int c_id) {
                this.c_id = c_id;
            }

            public int getOrder_detail_num() {
                return order_detail_num;
            }

            public void setOrder_detail_num(int order_detail_num) {
                this.order_detail_num = order_detail_num;
            }

            public String getOrder_detail_spec() {
                return order_detail_spec;
            }

            public void setOrder_detail_spec(String order_detail_spec) {
                this.order_detail_spec = order_detail_spec;
            }

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public double getOrder_detail_price() {
                return order_detail_price;
            }

            public void setOrder_detail_price(double order_detail_price) {
                this.order_detail_price = order_detail_price;
            }


            public String getC_name() {
                return c_name;
            }
            public void setC_name(String c_name) {
                this.c_name = c_name;
            }

            public int getC_spec_id() {
                return c_spec_id;
            }

            public void setC_spec_id(int c_spec_id) {
                this.c_spec_id = c_spec_id;
            }

            public int getC_spec_detail_id() {
                return c_spec_detail_id;
            }

            public void setC_spec_detail_id(int c_spec_detail_id) {
                this.c_spec_detail_id = c_spec_detail_id;
            }

            public String getS_url() {
                return s_url;
            }

            public void setS_url(String s_url) {
                this.s_url = s_url;
            }
        }
    }
}
