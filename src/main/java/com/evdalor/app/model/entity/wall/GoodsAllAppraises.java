/*
 * Serializable review statistics. Each DATABean holds counts of all reviews, of reviews with
 * pictures, and of satisfied, ordinary and dejected ratings, plus countRate.
 */
package com.evdalor.app.model.entity.wall;

import java.io.Serializable;
import java.util.List;

public class GoodsAllAppraises implements Serializable {

    private String CODE;
    private List<DATABean> DATA;

    public String getCODE() {
        return CODE;
    }

    public List<DATABean> getDATA() {
        return DATA;
    }

    public static class DATABean implements Serializable {

        /**
         * Unset counts read as 0, and nothing checks that the three rating counts add up to count.
         */
        private int count;
        private int countPic;
        private int countSatisfaction;
        private int countOrdinary;
        private int countDejected;
        /**
         * countRate is an int, so any rate it carries is a whole number, and nothing here computes
         * it from the other counts.
         */
        private int countRate;

        public int getCount() {
            return count;
        }

        public int getCountPic() {
            return countPic;
        }

        public int getCountSatisfaction() {
            return countSatisfaction;
        }

        public int getCountOrdinary() {
            return countOrdinary;
        }

        public int getCountDejected() {
            return countDejected;
        }

        public int getCountRate() {
            return countRate;
        }
    }
}
