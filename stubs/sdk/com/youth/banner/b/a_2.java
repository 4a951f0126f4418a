// Stand-in for youth Banner's image loader (com.youth.banner.loader.ImageLoader, scrambled as b.a_2; not served): puts one banner picture into its ImageView.
package com.youth.banner.b;

import android.content.Context;
import android.widget.ImageView;

public abstract class a_2 {

    public abstract void a(Context context, Object path, ImageView imageView);
}
