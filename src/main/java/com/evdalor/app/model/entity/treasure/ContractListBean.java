/*
 * Read-only list of contracts, each with an int id, a name, a price string, a percent flag and
 * partner_percent.
 */
package com.evdalor.app.model.entity.treasure;

import java.util.List;

public class ContractListBean {

    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    public static class DATABean {

        private int id;
        private String contract_name;
        private String price;
        /**
         * An unset percent reads as false and an unset partner_percent reads as 0; price stays a
         * string that callers must parse.
         */
        private boolean percent;
        private int partner_percent;

        public int getId() {
            return id;
        }

        public String getContract_name() {
            return contract_name;
        }

        public String getPrice() {
            return price;
        }

        public boolean isPercent() {
            return percent;
        }

        public int getPartner_percent() {
            return partner_percent;
        }
    }
}
