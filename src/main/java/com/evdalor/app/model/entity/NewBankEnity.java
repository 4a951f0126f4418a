/*
 * Wraps status, message and code strings around one DATABean describing a card record: holder
 * details, state codes, freeze, unfreeze, create and success times, and an amount. Both the outer
 * class and DATABean implement Serializable, and every field is a String, an int or that DATABean,
 * so the whole object can go through Java serialization as it is. Accessors store and return
 * values without checks.
 */
package com.evdalor.app.model.entity;

import java.io.Serializable;

public class NewBankEnity implements Serializable {

    private String STATUS;
    private String MESSAGE;
    private String CODE;
    /**
     * DATA holds a single record and is null until setDATA runs; setDATA keeps the passed
     * reference rather than a copy.
     */
    private DATABean DATA;

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public String getCODE() {
        return CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public DATABean getDATA() {
        return DATA;
    }

    public void setDATA(DATABean DATA) {
        this.DATA = DATA;
    }

    /**
     * No serialVersionUID is declared here or in the outer class, so the runtime computes one from
     * each class's shape. Adding or removing a field makes previously serialized copies fail to
     * load with InvalidClassException.
     */
    public static class DATABean  implements Serializable{

        /**
         * freeze_time, unfreeze_time, create_time and success_time are Strings, and nothing here
         * orders them, so a freeze_time later than unfreeze_time is stored without complaint.
         */
        private String unfreeze_time;
        /**
         * apply_state, card_state and is_valid are ints with no range check, so every integer is
         * stored as given and an unset one reads 0.
         */
        private int apply_state;
        /**
         * card_money is a String, so an amount keeps its text form; for example, "100.50" keeps
         * its trailing zero. Convert with new BigDecimal(card_money) for exact arithmetic; that
         * constructor throws NumberFormatException on an empty or non-numeric string.
         */
        private String card_money;
        private String create_time;
        private int card_state;
        private String jnino;
        private String card_name;
        private String e_protocol_ac_no;
        private String id_card;
        private int is_valid;
        private String freeze_time;
        private String phone;
        private String user_name;
        private String protocal_no;
        private String success_time;

        public String getFreeze_time() {
            return freeze_time;
        }

        public void setFreeze_time(String freeze_time) {
            this.freeze_time = freeze_time;
        }

        public String getUnfreeze_time() {
            return unfreeze_time;
        }

        public void setUnfreeze_time(String unfreeze_time) {
            this.unfreeze_time = unfreeze_time;
        }

        public int getApply_state() {
            return apply_state;
        }

        public void setApply_state(int apply_state) {
            this.apply_state = apply_state;
        }

        public String getCard_money() {
            return card_money;
        }

        public void setCard_money(String card_money) {
            this.card_money = card_money;
        }

        public String getCard_name() {
            return card_name;
        }

        public void setCard_name(String card_name) {
            this.card_name = card_name;
        }

        public int getCard_state() {
            return card_state;
        }

        public void setCard_state(int card_state) {
            this.card_state = card_state;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getE_protocol_ac_no() {
            return e_protocol_ac_no;
        }

        public void setE_protocol_ac_no(String e_protocol_ac_no) {
            this.e_protocol_ac_no = e_protocol_ac_no;
        }

        public String getId_card() {
            return id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public int getIs_valid() {
            return is_valid;
        }

        public void setIs_valid(int is_valid) {
            this.is_valid = is_valid;
        }

        public String getJnino() {
            return jnino;
        }

        public void setJnino(String jnino) {
            this.jnino = jnino;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }


        public String getProtocal_no() {
            return protocal_no;
        }

        public void setProtocal_no(String protocal_no) {
            this.protocal_no = protocal_no;
        }

        public String getSuccess_time() {
            return success_time;
        }

        public void setSuccess_time(String success_time) {
            this.success_time = success_time;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }


    }
}
