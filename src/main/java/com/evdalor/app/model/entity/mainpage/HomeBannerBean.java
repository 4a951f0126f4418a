/*
 * Holds a list of banner entries, each exposing a single ads_url string through a getter only.
 */
package com.evdalor.app.model.entity.mainpage;

import java.util.List;

public class HomeBannerBean {

    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    public static class DATABean {

        private String ads_url;

        public String getAds_url() {
            return ads_url;
        }
    }
}
