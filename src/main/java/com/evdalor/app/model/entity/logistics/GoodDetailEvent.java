/*
 * Carries two ints, a position and a page state, set together by the constructor and changeable
 * through setters.
 */
package com.evdalor.app.model.entity.logistics;

public class GoodDetailEvent {

    private int position;

    private int pageState;

    /**
     * There is no no-argument constructor, so every instance starts with both values supplied.
     */
    public GoodDetailEvent(int position, int pageState) {
        this.position = position;
        this.pageState = pageState;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPageState() {
        return pageState;
    }

    public void setPageState(int pageState) {
        this.pageState = pageState;
    }
}
