/*
 * Adapts a dialog cancel, a dialog button click or a posted task into one action: finishing the
 * Activity given to the constructor.
 */
package com.evdalor.app.activity;

import android.app.Activity;
import android.content.DialogInterface;

public final class ActivityFinisher implements DialogInterface.OnCancelListener,
        DialogInterface.OnClickListener, Runnable {
    private final Activity activity;

    public ActivityFinisher(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.run();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.run();
    }

    /**
     * Both dialog callbacks route here, so every button index finishes the Activity.
     */
    @Override
    public void run() {
        this.activity.finish();
    }
}
