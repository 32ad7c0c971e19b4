/*
 * Holds no members, and its private constructor blocks creating any instance.
 */
package unnamed;

public final class UtilityHolder {
	private UtilityHolder() { }
}
