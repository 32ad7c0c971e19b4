package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

public final class MediaLoadData {

  /** The type of the data being loaded. */
  public final int dataType;
  /** The type of track the data belongs to. */
  public final int trackType;
  /** The format of the media being loaded, or null. */
  @Nullable public final Format trackFormat;
  /** The reason the track was selected. */
  public final int trackSelectionReason;
  /** Optional data associated with the selection of the track, or null. */
  @Nullable public final Object trackSelectionData;
  /** The start time of the media being loaded. */
  public final long mediaStartTimeMs;
  /** The end time of the media being loaded. */
  public final long mediaEndTimeMs;

  /**
   * Creates an instance.
   *
   * @param dataType See {@link #dataType}.
   */
  public MediaLoadData(int dataType) {
    this(
        dataType,
        /* trackType= */ -1,
        /* trackFormat= */ null,
        /* trackSelectionReason= */ 0,
        /* trackSelectionData= */ null,
        /* mediaStartTimeMs= */ -9223372036854775807L,
        /* mediaEndTimeMs= */ -9223372036854775807L);
  }

  /**
   * Creates an instance.
   *
   * @param dataType See {@link #dataType}.
   * @param trackType See {@link #trackType}.
   * @param trackFormat See {@link #trackFormat}.
   * @param trackSelectionReason See {@link #trackSelectionReason}.
   * @param trackSelectionData See {@link #trackSelectionData}.
   * @param mediaStartTimeMs See {@link #mediaStartTimeMs}.
   * @param mediaEndTimeMs See {@link #mediaEndTimeMs}.
   */
  public MediaLoadData(
      int dataType,
      int trackType,
      @Nullable Format trackFormat,
      int trackSelectionReason,
      @Nullable Object trackSelectionData,
      long mediaStartTimeMs,
      long mediaEndTimeMs) {
    this.dataType = dataType;
    this.trackType = trackType;
    this.trackFormat = trackFormat;
    this.trackSelectionReason = trackSelectionReason;
    this.trackSelectionData = trackSelectionData;
    this.mediaStartTimeMs = mediaStartTimeMs;
    this.mediaEndTimeMs = mediaEndTimeMs;
  }
}
