/*
 * Constants identifying a build artifact: group id, artifact name, version name and commit id.
 */
package unnamed;

public interface BoosterInfo2 {

    String GROUP_ID = "com.didiglobal.booster";

    String ARTIFACT_NAME = "booster-android-gradle-v7_0";

    String VERSION_NAME = "4.2.0";

    String COMMIT_ID = "2a4581ceac600a151b42f093cece1882158dd66c";

}
