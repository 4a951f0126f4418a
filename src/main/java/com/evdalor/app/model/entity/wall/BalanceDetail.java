/*
 * Read-only list of balance changes, each with a type, an add_time and a money amount, all
 * strings.
 */
package com.evdalor.app.model.entity.wall;

import java.util.List;

public class BalanceDetail {

    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    public static class DATABean {

        private String type;
        private String add_time;
        /**
         * Because money is a string, it must be parsed before totals can be computed.
         */
        private String money;

        public String getType() {
            return type;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getMoney() {
            return money;
        }
    }
}
