/*
 * A serializable list of courier companies, with each entry pairing a shipper code with a shipper
 * name.
 */
package com.evdalor.app.model.entity.mainpage;

import java.io.Serializable;
import java.util.List;

public class CourierShipperCodeBean implements Serializable {

    /**
     * Null until setDATA is called; the passed list is stored without copying.
     */
    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    public void setDATA(List<DATABean> DATA) {
        this.DATA = DATA;
    }

    public static class DATABean implements Serializable {

        /**
         * Code and name are stored separately, and nothing here checks that a code is unique
         * across the list.
         */
        private String ShipperCode;
        private String ShipperName;

        public String getShipperCode() {
            return ShipperCode;
        }

        public void setShipperCode(String ShipperCode) {
            this.ShipperCode = ShipperCode;
        }

        public String getShipperName() {
            return ShipperName;
        }

        public void setShipperName(String ShipperName) {
            this.ShipperName = ShipperName;
        }
    }
}
