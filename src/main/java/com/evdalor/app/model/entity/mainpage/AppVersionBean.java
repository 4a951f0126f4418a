/*
 * Read-only holder for a version string and a download URL, nested under a DATA field that has no
 * setter.
 */
package com.evdalor.app.model.entity.mainpage;

public class AppVersionBean {

    private DATABean DATA;

    /**
     * Returns null when no DATA value was populated.
     */
    public DATABean getDATA() {
        return DATA;
    }

    public static class DATABean {

        private String version;
        private String down_url;

        public String getVersion() {
            return version;
        }

        public String getDown_url() {
            return down_url;
        }
    }
}
