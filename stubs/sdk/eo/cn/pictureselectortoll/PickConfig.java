// Stand-in for the picture selector's configuration and its builder.
package eo.cn.pictureselectortoll;

import android.view.ViewGroup;

import java.util.List;

public class PickConfig {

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
    public static class Builder {

        private final PickConfig config = new PickConfig();

        public Builder(ImageLoader loader) {
            config.loader = loader;
        }

        public Builder b(int color) {
            return this;
        }

        public Builder c(int color) {
            return this;
        }

        public Builder d(int color) {
            return this;
        }

        public Builder e(int color) {
            return this;
        }

        // several images
        public Builder multiSelect() {
            config.multiSelect = true;
            return this;
        }

        // one image
        public Builder singleSelect() {
            config.multiSelect = false;
            return this;
        }

        public Builder maxNum(int maxNum) {
            config.maxNum = maxNum;
            return this;
        }

        public Builder requestCode(int requestCode) {
            config.requestCode = requestCode;
            return this;
        }

        /**
         * The picked images are shown in container, columns to a row; the flag is not used.
         */
        public Builder container(ViewGroup container, int columns, boolean flag) {
            config.container = container;
            config.columns = columns;
            return this;
        }

        /**
         * The images already picked; newly picked ones are added to this list.
         */
        public Builder pathList(List<String> pathList) {
            config.pathList = pathList;
            return this;
        }

        // an option of the selector's own screen, which the system's picker does not have
        public Builder c() {
            return this;
        }

        public PickConfig build() {
            return config;
        }
    }
}
