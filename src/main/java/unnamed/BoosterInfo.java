/*
 * Build constants: a group id, version name, artifact id and commit hash string.
 */
package unnamed;

public interface BoosterInfo {
    String GROUP_ID = "com.didiglobal.booster";
    String VERSION_NAME = "4.2.0";
    String ARTIFACT_ID = "booster-android-gradle-v3_5";
    String COMMIT_HASH = "2a4581ceac600a151b42f093cece1882158dd66c";
}
