/*
 * Holds an immutable width and height as two integers.
 */
package unnamed

class Size2(val width: Int, val height: Int)
