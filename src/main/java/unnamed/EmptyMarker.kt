/*
 * A class with no members or state.
 */
package unnamed

class EmptyMarker
