// Stand-in for the app's backend: one area of it (accounts, logistics, wallet, mall, ...), which keeps its own state and registers its paths.
package com.evdalor.backend;

public interface Area {

    /** Reads what the area needs from {@link Backend#seed(String)} and registers its paths with {@link Backend#on(String, Handler)}. */
    void install(Backend backend);
}
