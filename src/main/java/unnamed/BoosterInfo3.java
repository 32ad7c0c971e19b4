/*
 * Holds fixed group, artifact, version and commit identifiers as implicitly static final
 * constants.
 */
package unnamed;

/**
 * Booster info
 *
 */
public interface BoosterInfo3 {

    String GROUP_ID = "com.didiglobal.booster";

    String VERSION = "4.2.0";

    String ARTIFACT_ID = "booster-transform-spi";

    String COMMIT_HASH = "2a4581ceac600a151b42f093cece1882158dd66c";

}
