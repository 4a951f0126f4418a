// Stand-in for the youth Banner page transformer that GoodsActivity names as c.b_2 (not served): keeps the plain sliding of the pages.
package com.youth.banner.c;

import android.support.v4.view.ViewPager;
import android.view.View;

public class b_2 implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
    }
}
