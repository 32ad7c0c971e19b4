/*
 * Declares an interface that adds no members beyond those inherited from Configurable.
 */
package unnamed

interface CarrierConfigSource : Configurable
