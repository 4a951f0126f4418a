// Stand-in for the youth Banner page transformer that GoodsActivity sets (which of the library's transformers it is, the use does not show; not served): keeps the plain sliding of the pages.
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class PlainSlideTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
    }
}
