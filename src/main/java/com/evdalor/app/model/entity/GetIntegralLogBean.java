/*
 * Response nested as data, then balanceLog, a list of entries. Each entry holds a createTime
 * string and an int integral amount. Unlike most responses here, the keys are lower camel case,
 * with no CODE or DATA.
 */
package com.evdalor.app.model.entity;

import java.util.List;

public class GetIntegralLogBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<BalanceLogBean> balanceLog;

        public List<BalanceLogBean> getBalanceLog() {
            return balanceLog;
        }

        public static class BalanceLogBean {

            private String createTime;
            private int integral;

            public String getCreateTime() {
                return createTime;
            }

            public int getIntegral() {
                return integral;
            }
        }
    }
}
