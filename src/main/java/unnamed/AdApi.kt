/*
 * Marks an ad API as an AdShowListener, adding no members of its own.
 */
package unnamed

interface AdApi : AdShowListener
