package unnamed;
import com.google.android.exoplayer2.upstream.DataSource;

import com.google.android.exoplayer2.upstream.DataSpec;

 public interface TransferListener {
  /**
   * Called when data is expected to be transferred over a {@link DataSource}.
   *
   * @param source  The {@link DataSource} transferring data.
   * @param dataSpec Defines the data being extracted.
   * @param isNetwork Whether the data is sourced from the network.
   */
  void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork);

  /**
   * Notifies listeners that the data source is about to start returning data.
   *
   * @param source  The {@link DataSource} transferring data.
   * @param dataSpec Defines the data being extracted.
   * @param isNetwork Whether the resource is being extracted from the network.
   */
  void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork);

  /**
   * Notifies listeners that bytes were transferred.
   *
   * @param source        The {@link DataSource} transferring data.
   * @param dataSpec       Defines the data being extracted.
   * @param isNetwork      Whether the resource is being extracted from the network.
   * @param bytesTransferred The number of bytes transferred.
   */
  void onBytesTransferred(
          DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred);

  /**
   * Notifies listeners that the data source has finished transferring data.
   *
   * @param source  The {@link DataSource} transferring data.
   * @param dataSpec Defines the data being extracted.
   * @param isNetwork Whether the resource is being extracted from the network.
   */
  void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork);
}
