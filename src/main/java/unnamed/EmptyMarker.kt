/*
 * Declares EmptyMarker, a class with no members, state or behaviour of its own.
 */
package unnamed

class EmptyMarker
