/*
 * Fixed constants for a release build, with debugging off and another application id.
 */
package unnamed;

public final class AuditBuildConfig
{
	public static final boolean DEBUG = false;
	public static final String BUILD_TYPE = "release";
	public static final String APPLICATION_ID = "com.ju.lang.audit";
}
