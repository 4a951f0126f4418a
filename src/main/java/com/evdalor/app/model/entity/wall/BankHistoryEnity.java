/*
 * The outer class holds no fields. Its DATABean describes one entry with a type name, two time
 * strings, a money amount and a state name.
 */
package com.evdalor.app.model.entity.wall;

public class BankHistoryEnity {

    public static class DATABean {

        private String sn_type_name;
        private String bank_adopt_time;
        private String adopt_time;
        /**
         * sn_money is a double while both times are strings, so this class neither parses nor
         * orders the times.
         */
        private double sn_money;
        private String state_name;

        public String getSn_type_name() {
            return sn_type_name;
        }

        public String getBank_adopt_time() {
            return bank_adopt_time;
        }

        public String getAdopt_time() {
            return adopt_time;
        }

        public double getSn_money() {
            return sn_money;
        }

        public String getState_name() {
            return state_name;
        }
    }
}
