/*
 * Switch callback that takes the new checked value and does nothing.
 */
package unnamed

val SwitchNoOpCallback: (Boolean) -> Unit = { }
