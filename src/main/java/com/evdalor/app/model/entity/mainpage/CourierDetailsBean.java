/*
 * Holds courier tracking details: data wraps a list of CourierInfoBean entries, and each entry
 * pairs an acceptance time with a station description. Every level implements Serializable, so the
 * whole tree serializes together.
 */
package com.evdalor.app.model.entity.mainpage;

import java.io.Serializable;
import java.util.List;

public class CourierDetailsBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * The list keeps the order in which it was set; nothing here sorts entries by time.
         */
        private List<CourierInfoBean> courierInfo;

        public List<CourierInfoBean> getCourierInfo() {
            return courierInfo;
        }

        public void setCourierInfo(List<CourierInfoBean> courierInfo) {
            this.courierInfo = courierInfo;
        }

        public static class CourierInfoBean implements Serializable {

            /**
             * The capitalized field names are kept as they stand, and their getters and setters
             * follow the same spelling.
             */
            private String AcceptTime;
            private String AcceptStation;

            public String getAcceptTime() {
                return AcceptTime;
            }

            public void setAcceptTime(String AcceptTime) {
                this.AcceptTime = AcceptTime;
            }

            public String getAcceptStation() {
                return AcceptStation;
            }

            public void setAcceptStation(String AcceptStation) {
                this.AcceptStation = AcceptStation;
            }
        }
    }
}
