/*
 * Immutable pair of a pager number and a position, both fixed at construction and exposed only
 * through getters.
 */
package com.evdalor.app.model.entity.logistics;

public class DetailPaySucceedEvent {

    private int pagerNum;

    private int position;

    public DetailPaySucceedEvent(int pagerNum, int position) {
        this.pagerNum = pagerNum;
        this.position = position;
    }

    public int getPagerNum() {
        return pagerNum;
    }

    public int getPosition() {
        return position;
    }
}
