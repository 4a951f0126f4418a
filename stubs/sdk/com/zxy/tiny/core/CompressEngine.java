// Stand-in for Tiny's CompressEngine: the sources given, to be compressed as one file or as a batch.
package com.zxy.tiny.core;

public class CompressEngine {

    private final String[] paths;

    public CompressEngine(String[] paths) {
        this.paths = paths;
    }

    public FileCompressEngine asFile() {
        return new FileCompressEngine(paths[0]);
    }

    public FileBatchCompressEngine batchAsFile() {
        return new FileBatchCompressEngine(paths);
    }
}
