// Stand-in for Tiny's FileCallback: the answer to compressing one file.
package com.zxy.tiny.callback;

public interface FileCallback {

    void callback(boolean isSuccess, String outfile, Throwable t);
}
