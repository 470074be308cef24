/*
 * One-method callback interface whose complete() takes and returns nothing.
 */
package app.core;

public interface Completion {
    void complete();
}
