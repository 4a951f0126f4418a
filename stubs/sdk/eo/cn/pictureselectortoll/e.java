// Stand-in for the picture selector's configuration (scrambled eo.cn.pictureselectortoll.e) and its builder e.a_2.
package eo.cn.pictureselectortoll;

import android.view.ViewGroup;

import java.util.List;

public class e {

    ImageLoader loader;
    boolean multiSelect = true;
    // most images in the list, 0 for no limit
    int maxNum;
    // -1: the caller gets no activity result, the list and container are filled instead
    int requestCode = -1;
    ViewGroup container;
    int columns;
    List<String> pathList;

    /**
     * Builder. b, c, d and e set colours of the selector's own screen: the system's picker that stands in for it
     * has its own, so they are not used.
     */
    public static class a_2 {

        private final e config = new e();

        public a_2(ImageLoader loader) {
            config.loader = loader;
        }

        public a_2 b(int color) {
            return this;
        }

        public a_2 c(int color) {
            return this;
        }

        public a_2 d(int color) {
            return this;
        }

        public a_2 e(int color) {
            return this;
        }

        // several images
        public a_2 a() {
            config.multiSelect = true;
            return this;
        }

        // one image
        public a_2 b() {
            config.multiSelect = false;
            return this;
        }

        public a_2 f(int maxNum) {
            config.maxNum = maxNum;
            return this;
        }

        public a_2 a(int requestCode) {
            config.requestCode = requestCode;
            return this;
        }

        /**
         * The picked images are shown in container, columns to a row; the flag is not used.
         */
        public a_2 a(ViewGroup container, int columns, boolean flag) {
            config.container = container;
            config.columns = columns;
            return this;
        }

        /**
         * The images already picked; newly picked ones are added to this list.
         */
        public a_2 a(List<String> pathList) {
            config.pathList = pathList;
            return this;
        }

        // an option of the selector's own screen, which the system's picker does not have
        public a_2 c() {
            return this;
        }

        public e d() {
            return config;
        }
    }
}
