/*
 * Holds a list of spec options. Each option pairs a spec group (c_spec_id, name, state) with one
 * detail of that group (c_spec_detail_id, name, state, price) for a c_main_id. Both the outer
 * class and DataBean implement Serializable, so whole instances can go through Java serialization.
 * Nothing here computes values.
 */
package com.evdalor.app.model.entity.wall;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding or removing
 * fields changes it, and bytes written before the change then fail to deserialize.
 */
public class OrderSpec implements Serializable {
    /**
     * Named in lowercase, unlike the DATA field in the sibling reply classes. Java serialization
     * writes the list's elements too, so they must stay serializable.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Has to be Serializable as well. Otherwise serializing a non-empty outer list throws
     * NotSerializableException.
     */
    public static class DataBean implements Serializable{
        private int c_main_id;


        private int c_spec_detail_id;

        private int c_spec_detail_state;

        public int getC_main_id() {
            return c_main_id;
        }

        public void setC_main_id(int c_main_id) {
            this.c_main_id = c_main_id;
        }

        public int getC_spec_detail_state() {
            return c_spec_detail_state;
        }

        public void setC_spec_detail_state(int c_spec_detail_state) {
            this.c_spec_detail_state = c_spec_detail_state;
        }

        /**
         * Declared after some accessors, but Java field order here affects neither behaviour nor
         * serialization.
         */
        private String c_spec_detail_name;

        private int c_spec_id;
        private int c_spec_state;

        private String c_spec_name;
        /**
         * A double here, whereas Spec.DetailListBean keeps c_spec_detail_price as a String.
         */
        private double c_spec_detail_price;

        public String getC_spec_detail_name() {
            return c_spec_detail_name;
        }

        public void setC_spec_detail_name(String c_spec_detail_name) {
            this.c_spec_detail_name = c_spec_detail_name;
        }

        public int getC_spec_id() {
            return c_spec_id;
        }

        public void setC_spec_id(int c_spec_id) {
            this.c_spec_id = c_spec_id;
        }

        public int getC_spec_state() {
            return c_spec_state;
        }

        public void setC_spec_state(int c_spec_state) {
            this.c_spec_state = c_spec_state;
        }

        public int getC_spec_detail_id() {
            return c_spec_detail_id;
        }

        public void setC_spec_detail_id(int c_spec_detail_id) {
            this.c_spec_detail_id = c_spec_detail_id;
        }

        public String getC_spec_name() {
            return c_spec_name;
        }

        public void setC_spec_name(String c_spec_name) {
            this.c_spec_name = c_spec_name;
        }

        public double getC_spec_detail_price() {
            return c_spec_detail_price;
        }

        public void setC_spec_detail_price(double c_spec_detail_price) {
            this.c_spec_detail_price = c_spec_detail_price;
        }

    }
}
