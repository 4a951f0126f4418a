/*
 * Stores a courier lookup as a greenDAO entity row: the courier company name and code, the
 * tracking number, and two extra text columns. Each getter and setter maps one to one onto a
 * field.
 */
package com.evdalor.app.model.entity.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class LogisticsHistoryBean {

    /**
     * With autoincrement, an entity saved with a null id gets a key assigned by the database, so a
     * new record can be built with id left null.
     */
    @Id(autoincrement = true)
    private Long id;
    private String name;//快递公司名称
    private String mun;//快递单号
    private String code;//快递公司编码
    private String text;
    private String text2;

    /**
     * Sets every column in declaration order, id included; passing null for id leaves key
     * assignment to the database on insert.
     */
    public LogisticsHistoryBean(Long id, String name, String mun, String code, String text, String text2) {
        this.id = id;
        this.name = name;
        this.mun = mun;
        this.code = code;
        this.text = text;
        this.text2 = text2;
    }

    /**
     * Leaves every field null, including id.
     */
    public LogisticsHistoryBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMun() {
        return this.mun;
    }

    public void setMun(String mun) {
        this.mun = mun;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText2() {
        return this.text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }
}
