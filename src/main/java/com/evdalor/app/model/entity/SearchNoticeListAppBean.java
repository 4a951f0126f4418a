/*
 * Response whose DATA lists notices, each with a title, content, a head_img string, a gs_name and
 * an update_time kept as text. No status code is kept, and the fields are read-only.
 */
package com.evdalor.app.model.entity;

import java.util.List;

public class SearchNoticeListAppBean {

    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    public static class DATABean {

        private String title;
        private String content;
        private String head_img;
        private String gs_name;
        private String update_time;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getGs_name() {
            return gs_name;
        }

        public String getUpdate_time() {
            return update_time;
        }
    }
}
