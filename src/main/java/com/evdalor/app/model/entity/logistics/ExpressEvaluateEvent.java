/*
 * Bundles one evaluation's flag, star count, free text, label and a list position into an event
 * object. The constructor needs all five values, and the setters let a receiver change them
 * afterwards.
 */
package com.evdalor.app.model.entity.logistics;

public class ExpressEvaluateEvent {

    /**
     * Held as an int, not a boolean, so any integer is accepted.
     */
    private int is_evaluate;
    /**
     * No range is enforced; whatever int the caller passes is returned unchanged.
     */
    private int star_level;
    private String service_feeling;
    private String service_label;


    /**
     * Index the event refers to, stored as given with no bounds check.
     */
    private int position;

    public ExpressEvaluateEvent(int is_evaluate, int star_level, String service_feeling, String service_label, int position) {
        this.is_evaluate = is_evaluate;
        this.star_level = star_level;
        this.service_feeling = service_feeling;
        this.service_label = service_label;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
    public int getIs_evaluate() {
        return is_evaluate;
    }

    public void setIs_evaluate(int is_evaluate) {
        this.is_evaluate = is_evaluate;
    }

    public int getStar_level() {
        return star_level;
    }

    public void setStar_level(int star_level) {
        this.star_level = star_level;
    }

    public String getService_feeling() {
        return service_feeling;
    }

    public void setService_feeling(String service_feeling) {
        this.service_feeling = service_feeling;
    }

    public String getService_label() {
        return service_label;
    }

    public void setService_label(String service_label) {
        this.service_label = service_label;
    }
}
