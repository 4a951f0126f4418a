// Stand-in for the picture selector's starter: opens the system's image picker.
package eo.cn.pictureselectortoll;

import android.app.Activity;
import android.content.Intent;

public class Picker {

    // the configuration of the pick under way, read by PickActivity
    static PickConfig current;

    public static void open(Activity activity, PickConfig config) {
        current = config;
        activity.startActivityForResult(new Intent(activity, PickActivity.class), config.requestCode);
    }
}
