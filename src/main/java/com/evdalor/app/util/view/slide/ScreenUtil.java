/*
 * Returns the device display height in pixels from system-wide resources.
 */
package com.evdalor.app.util.view.slide;

import android.content.res.Resources;

public class ScreenUtil {

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
