// Stands in for Baidu speech's recognition dialog: recognises nothing, so it closes at once with no results.
package com.evdalor.app.util.voice;

import android.app.Activity;
import android.os.Bundle;

public class BaiduASRDigitalDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
