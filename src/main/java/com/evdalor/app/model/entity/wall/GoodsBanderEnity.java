/*
 * Wraps a list of entries that each carry one detail picture URL string, read through getters
 * only, with no setters.
 */
package com.evdalor.app.model.entity.wall;

import java.util.List;

public class GoodsBanderEnity {

    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    public static class DATABean {

        private String c_detail_pic_url;

        public String getC_detail_pic_url() {
            return c_detail_pic_url;
        }
    }
}
