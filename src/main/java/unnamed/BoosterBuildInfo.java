/*
 * Build metadata constants: the group ID, artifact ID, version name and commit hash of the build.
 */
package unnamed;

public interface BoosterBuildInfo {

    String GROUP_ID = "com.didiglobal.booster";

    String VERSION_NAME = "4.2.0";

    String ARTIFACT_ID = "booster-android-gradle-v4_1";

    String COMMIT_HASH = "2a4581ceac600a151b42f093cece1882158dd66c";
}
