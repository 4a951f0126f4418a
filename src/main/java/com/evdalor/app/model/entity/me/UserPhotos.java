/*
 * Read-only response with CODE, MESSAGE and a DATA block holding an image_path and a url for one
 * image.
 */
package com.evdalor.app.model.entity.me;

public class UserPhotos {

    private String CODE;
    private String MESSAGE;
    private DATABean DATA;

    public String getCODE() {
        return CODE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    /**
     * Returns null when DATA was not populated, so check it before reading image_path or url.
     */
    public DATABean getDATA() {
        return DATA;
    }

    public static class DATABean {

        private String image_path;
        private String url;

        public String getImage_path() {
            return image_path;
        }

        public String getUrl() {
            return url;
        }
    }
}
