/*
 * Carries two int values, esgo_id and to_page, through accessors; both read 0 until set, so 0 also
 * means unset.
 */
package com.evdalor.app.model.entity;

public class NoficationLogit {

    private int esgo_id;
    private int to_page;


    public int getEsgo_id() {
        return esgo_id;
    }

    public void setEsgo_id(int esgo_id) {
        this.esgo_id = esgo_id;
    }

    public int getTo_page() {
        return to_page;
    }

    public void setTo_page(int to_page) {
        this.to_page = to_page;
    }

}
