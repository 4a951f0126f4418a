/*
 * Holds a role name and address string plus four doubles: two with a c prefix and two with an m
 * prefix, each split into an overall total and a today value. All are plain fields with accessors
 * and no arithmetic, so no total is derived from its today value here. An unset double reads 0.0.
 */
package com.evdalor.app.model.entity;

import java.io.Serializable;

public class MyEaringEnity implements Serializable{

    private String roleName;
    private String roleAddress;
    private double cTotal;
    private double cToday;
    private double mTotal;
    private double mToday;

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleAddress() {
        return roleAddress;
    }

    public void setRoleAddress(String roleAddress) {
        this.roleAddress = roleAddress;
    }

    public double getCTotal() {
        return cTotal;
    }

    public void setCTotal(double cTotal) {
        this.cTotal = cTotal;
    }

    public double getCToday() {
        return cToday;
    }

    public void setCToday(double cToday) {
        this.cToday = cToday;
    }

    public double getMTotal() {
        return mTotal;
    }

    public void setMTotal(double mTotal) {
        this.mTotal = mTotal;
    }

    public double getMToday() {
        return mToday;
    }

    public void setMToday(double mToday) {
        this.mToday = mToday;
    }
}
