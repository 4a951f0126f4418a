// Stand-in for Tiny's FileBatchCallback: the answer to compressing several files, in the order given.
package com.zxy.tiny.callback;

public interface FileBatchCallback {

    void callback(boolean isSuccess, String[] outfiles, Throwable t);
}
