/*
 * Holds a library artifact's build coordinates as constant interface fields.
 */
package unnamed;

public interface BuildInfo3 {
    String groupId = "com.didiglobal.booster";

    String versionName = "4.2.0";

    String artifactId = "booster-transform-util";

    String commitHash = "2a4581ceac600a151b42f093cece1882158dd66c";
}
