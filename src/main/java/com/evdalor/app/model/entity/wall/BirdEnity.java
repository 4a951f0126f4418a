/*
 * Read-only response with CODE and a DATA block of three parts: egg with a rebate, feeding with no
 * fields, and plume with sum_count and sum_day.
 */
package com.evdalor.app.model.entity.wall;

import java.io.Serializable;

public class BirdEnity {

    private String CODE;
    private DATABean DATA;

    public String getCODE() {
        return CODE;
    }

    public DATABean getDATA() {
        return DATA;
    }

    public static class DATABean {

        private EggBean egg;
        private FeedingBean feeding;
        private PlumeBean plume;

        public EggBean getEgg() {
            return egg;
        }

        public FeedingBean getFeeding() {
            return feeding;
        }

        public PlumeBean getPlume() {
            return plume;
        }

        /**
         * EggBean is the only one of these classes that implements Serializable; the outer
         * DATABean and the other parts do not.
         */
        public static class EggBean implements Serializable {

            private double rebate;

            public double getRebate() {
                return rebate;
            }
        }

        /**
         * Declares no members, so getFeeding returns either null or an object with no readable
         * values.
         */
        public static class FeedingBean {

        }

        public static class PlumeBean {

            /**
             * Both totals are doubles and read as 0.0 when unset.
             */
            private double sum_count;
            private double sum_day;

            public double getSum_count() {
                return sum_count;
            }

            public double getSum_day() {
                return sum_day;
            }
        }
    }
}
