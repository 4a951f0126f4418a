// Stand-in for android-pdf-viewer's DefaultScrollHandle (not served): the handle beside the pages, which the stand-in view does not show.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle {

    public DefaultScrollHandle(Context context) {
    }
}
