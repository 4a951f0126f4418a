/*
 * Read-only list of navigation entries under a CODE string, each an int id with a nav_name.
 */
package com.evdalor.app.model.entity.wall;

import java.util.List;

public class CommodityNav {

    private String CODE;
    private List<DATABean> DATA;

    public String getCODE() {
        return CODE;
    }

    public List<DATABean> getDATA() {
        return DATA;
    }

    public static class DATABean {

        /**
         * An unset id reads as 0.
         */
        private int id;
        private String nav_name;

        public int getId() {
            return id;
        }

        public String getNav_name() {
            return nav_name;
        }
    }
}
