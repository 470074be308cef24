package com.velderia.cellfie.entry.callback;

/** Progress of a Cellfie Entry request: success at the end, fail on an error, execute for each step in between. */
public interface CellfieEntryCallback {
    void success();

    void fail();

    default void execute() {
    }
}
