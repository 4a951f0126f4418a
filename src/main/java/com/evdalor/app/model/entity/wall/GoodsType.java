/*
 * Carries a list of type entries, each pairing an id string with a display name string.
 */
package com.evdalor.app.model.entity.wall;

import java.io.Serializable;
import java.util.List;

public class GoodsType {

    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    /**
     * Entries implement Serializable so a single entry can be written out on its own; the outer
     * wrapper does not implement it.
     */
    public static class DATABean implements Serializable {

        private String c_type_id;
        private String c_type_name;

        public String getC_type_id() {
            return c_type_id;
        }

        public String getC_type_name() {
            return c_type_name;
        }
    }
}
