/*
 * Callback interface that receives decoded ExoPlayer Metadata objects through onMetadata.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;

public interface MetadataListener {

    void onMetadata(Metadata metadata);
}
