// Stand-in for the picture selector's starter (scrambled eo.cn.pictureselectortoll.g): opens the system's image picker.
package eo.cn.pictureselectortoll;

import android.app.Activity;
import android.content.Intent;

public class g {

    // the configuration of the pick under way, read by PickActivity
    static e current;

    public static void a(Activity activity, e config) {
        current = config;
        activity.startActivityForResult(new Intent(activity, PickActivity.class), config.requestCode);
    }
}
