/*
 * Holds one int position, set through the constructor or the setter; the no-argument constructor
 * leaves it at 0.
 */
package com.evdalor.app.model.entity.logistics;

public class UpdateOredrBean {

    int position;
    public UpdateOredrBean(int position){
        this.position=position;
    }
  public   UpdateOredrBean(){}

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
