// Stand-in for MPAndroidChart (not served): a part of a chart; e(boolean) shows or hides it.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void e(boolean enabled) {
        this.enabled = enabled;
    }
}
