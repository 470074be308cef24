/*
 * Provides a shared function object that does nothing when called.
 */
package unnamed

object IndexCardNoOp : () -> Unit by {}
