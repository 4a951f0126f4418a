// Stand-in for Tiny's FileCallback (scrambled com.zxy.tiny.b.g): the answer to compressing one file.
package com.zxy.tiny.b;

public interface g {

    void a(boolean isSuccess, String outfile, Throwable t);
}
