/*
 * Declares a player contract that extends Player with playlist editing by MediaSource, seek
 * parameters, pause-at-end and skip-silence switches, offload listeners, and accessors for audio,
 * video, text, device and legacy-listener components. It also holds a single-use builder that
 * collects the parts and settings and hands them to ExtendedPlayerImpl. The builder's constructors
 * fill in defaults, its setters replace them, and build() may run only once. The built flag guards
 * every setter and build() itself with checkState, so any call after build() throws. Component
 * getters are marked @Nullable, so callers must check their results before use.
 */
package unnamed;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.DefaultLivePlaybackSpeedControl;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioListener;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.LivePlaybackSpeedControl;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.source.ShuffleOrder;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.video.VideoFrameMetadataListener;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.exoplayer2.video.VideoSize;

import android.content.Context;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.List;

public interface ExtendedPlayer extends Player {
   /**
    * Release timeout in milliseconds that each new builder starts with; setReleaseTimeoutMs can
    * replace it before build().
    */
   long DEFAULT_RELEASE_TIMEOUT_MS = 500L;

   @Deprecated
   void setSingleMediaItem(MediaSource mediaItem);

   @Nullable
   TrackSelector getTrackSelector();

   void setPauseAtEndOfMediaItems(boolean pauseAtEndOfMediaItems);

   SeekParameters getSeekParameters();

   Looper getPlaybackLooper();

   void insertMediaItem(int index, MediaSource mediaItem);

   void appendMediaItem(MediaSource mediaItem);

   void setSkipSilenceEnabled(boolean skipSilenceEnabled);

   void setMediaItemStartingAt(MediaSource mediaItem, long positionMs);

   @Deprecated
   void prepareSynchronously();

   void setAutoPlayEnabled(boolean autoplayEnabled);

   Clock getClock();

   /**
    * resetPosition is forwarded per call, so the same list can be swapped in either keeping or
    * dropping the current position, depending on the flag.
    */
   void replaceMediaItems(List<MediaSource> mediaItems, boolean resetPosition);

   void appendMediaItems(List<MediaSource> mediaItems);

   void setMediaItemWithResetFlag(MediaSource mediaItem, boolean resetPosition);

   /**
    * Takes an explicit start index and start position in milliseconds instead of a reset flag, so
    * the caller chooses where playback resumes in the new list.
    */
   void replaceMediaItemsAt(List<MediaSource> mediaItems, int startIndex, long startPositionMs);

   boolean isSkipSilenceEnabled();

   boolean isPauseAtEndOfMediaItemsEnabled();

   @Nullable
   VideoComponent getVideoComponent();

   void addOffloadListener(ExtendedPlayer.OffloadSchedulingListener listener);

   int getRendererCount();

   void insertMediaItems(int index, List<MediaSource> mediaItems);

   @Deprecated
   void setMediaItemWithOptions(
      MediaSource mediaItem, boolean resetPosition, boolean resetState
   );

   void removeOffloadListener(ExtendedPlayer.OffloadSchedulingListener listener);

   @Nullable
   DeviceComponent getDeviceComponent();

   void prependMediaItem(MediaSource mediaItem);

   void setShuffleOrderState(ShuffleOrder shuffleOrder);

   int getAdjustedIndex(int index);

   @Override
   ExoPlaybackException 〇Ooobxxtc();

   @Nullable
   ExtendedPlayer.LegacyListenerSet getLegacyListenerSet();

   void setSeekParameters(@Nullable SeekParameters seekParameters);

   @Nullable
   ExtendedPlayer.TextComponent getTextComponent();

   @Nullable
   ExtendedPlayer.AudioComponent getAudioComponent();

   void prependMediaItems(List<MediaSource> mediaItems);

   /**
    * Builds a PlayerMessage aimed at the given target; when and where it is delivered is decided
    * by the implementation.
    */
   PlayerMessage createTargetMessage(
      PlayerMessage.Target target
   );

   /**
    * Collects renderers, selector, factories, controls and timing settings, then creates one
    * ExtendedPlayerImpl; a builder instance cannot be reused after build().
    */
   @Deprecated
   public static final class ExtendedPlayerBuilder {
      /**
       * Final and set once in the constructor; the array reference is stored as passed, and the
       * constructor rejects an empty array.
       */
      private final Renderer[] renderers;
      private TrackSelector trackSelector;
      private MediaSourceFactory mediaSourceFactory;
      private LoadControlCallback loadControl;
      private BandwidthMeter bandwidthMeter;
      private AnalyticsCollector analyticsCollector;
      private Looper looper;
      private Clock clock;
      private boolean useLazyPreparation;
      private SeekParameters seekParameters;
      private LivePlaybackSpeedControl livePlaybackSpeedControl;
      private long releaseTimeoutMs;
      private boolean pauseAtEndOfMediaItems;
      /**
       * Zero by default, and build() passes it on only when it is positive, so the default leaves
       * the player's own foreground-mode timeout in place.
       */
      private long foregroundModeTimeoutMs;
      /**
       * Set by build(); every setter and a second build() check it and throw once it is true.
       */
      private boolean built;

      /**
       * Derives the track selector, media source factory and bandwidth meter from the context and
       * uses a new DefaultLoadControl; if no renderers are passed, the delegated constructor's
       * checkArgument throws.
       */
      public ExtendedPlayerBuilder(Context context, Renderer... renderers) {
         this(renderers, new DefaultTrackSelector(context), new DefaultMediaSourceFactory(context), new DefaultLoadControl(), DefaultBandwidthMeter.getInstance(context));
      }

      /**
       * Requires at least one renderer; the other arguments are stored as given with no null check
       * here.
       */
      public ExtendedPlayerBuilder(
         Renderer[] renderers, TrackSelector trackSelector, MediaSourceFactory mediaSourceFactory, LoadControlCallback loadControl, BandwidthMeter bandwidthMeter
      ) {
         Assertions.checkArgument(renderers.length > 0);
         this.renderers = renderers;
         this.trackSelector = trackSelector;
         this.mediaSourceFactory = mediaSourceFactory;
         this.loadControl = loadControl;
         this.bandwidthMeter = bandwidthMeter;
         // Captured on the thread that creates the builder: that thread's looper if it has one,
         // otherwise the main looper; setLooper can override it.
         this.looper = Util.getCurrentOrMainLooper();
         this.useLazyPreparation = true;
         this.seekParameters = SeekParameters.DEFAULT;
         // A fresh live speed control is built per builder, so two builders never share one
         // instance by default.
         this.livePlaybackSpeedControl = new DefaultLivePlaybackSpeedControl.Builder().build();
         this.clock = Clock.DEFAULT;
         this.releaseTimeoutMs = ExtendedPlayer.DEFAULT_RELEASE_TIMEOUT_MS;
      }

      /**
       * Marks the builder as built before constructing the player, so even if the constructor
       * throws, this builder cannot be used again.
       */
      public ExtendedPlayer build() {
         Assertions.checkState(!this.built);
         this.built = true;
         // Arguments are positional; the two fixed millisecond values, the null and the final
         // constant are hard-coded here and cannot be changed through any setter.
         ExtendedPlayerImpl player = new ExtendedPlayerImpl(
            this.renderers,
            this.trackSelector,
            this.mediaSourceFactory,
            this.loadControl,
            this.bandwidthMeter,
            this.analyticsCollector,
            this.useLazyPreparation,
            this.seekParameters,
            5000L,
            15000L,
            this.livePlaybackSpeedControl,
            this.releaseTimeoutMs,
            this.pauseAtEndOfMediaItems,
            this.clock,
            this.looper,
            null,
            Player.u3007Ooobxxtc.〇o〇0〇8bxxtc
         );
         // A positive timeout such as 2000 triggers the call; the default 0 or a negative value
         // skips it.
         if (this.foregroundModeTimeoutMs > 0L) {
            player.setForegroundModeTimeoutMs(this.foregroundModeTimeoutMs);
         }

         return player;
      }

      /**
       * No range check is made; whatever value is given is forwarded to the player unchanged by
       * build().
       */
      public ExtendedPlayerBuilder setReleaseTimeoutMs(long releaseTimeoutMs) {
         Assertions.checkState(!this.built);
         this.releaseTimeoutMs = releaseTimeoutMs;
         return this;
      }

      public ExtendedPlayerBuilder setLivePlaybackSpeedControl(LivePlaybackSpeedControl livePlaybackSpeedControl) {
         Assertions.checkState(!this.built);
         this.livePlaybackSpeedControl = livePlaybackSpeedControl;
         return this;
      }

      public ExtendedPlayerBuilder setUseLazyPreparation(boolean useLazyPreparation) {
         Assertions.checkState(!this.built);
         this.useLazyPreparation = useLazyPreparation;
         return this;
      }

      public ExtendedPlayerBuilder setTrackSelector(TrackSelector trackSelector) {
         Assertions.checkState(!this.built);
         this.trackSelector = trackSelector;
         return this;
      }

      public ExtendedPlayerBuilder setSeekParameters(SeekParameters seekParameters) {
         Assertions.checkState(!this.built);
         this.seekParameters = seekParameters;
         return this;
      }

      public ExtendedPlayerBuilder setPauseAtEndOfMediaItems(boolean pauseAtEndOfMediaItems) {
         Assertions.checkState(!this.built);
         this.pauseAtEndOfMediaItems = pauseAtEndOfMediaItems;
         return this;
      }

      public ExtendedPlayerBuilder setAnalyticsCollector(AnalyticsCollector analyticsCollector) {
         Assertions.checkState(!this.built);
         this.analyticsCollector = analyticsCollector;
         return this;
      }

      public ExtendedPlayerBuilder setLoadControl(LoadControlCallback loadControl) {
         Assertions.checkState(!this.built);
         this.loadControl = loadControl;
         return this;
      }

      /**
       * Stored only; build() applies it solely when it is greater than zero.
       */
      public ExtendedPlayerBuilder setForegroundModeTimeoutMs(long timeoutMs) {
         Assertions.checkState(!this.built);
         this.foregroundModeTimeoutMs = timeoutMs;
         return this;
      }

      public ExtendedPlayerBuilder setBandwidthMeter(BandwidthMeter bandwidthMeter) {
         Assertions.checkState(!this.built);
         this.bandwidthMeter = bandwidthMeter;
         return this;
      }

      /**
       * Replaces Clock.DEFAULT so tests can drive time through their own clock.
       */
      @VisibleForTesting
      public ExtendedPlayerBuilder setClock(Clock clock) {
         Assertions.checkState(!this.built);
         this.clock = clock;
         return this;
      }

      /**
       * Overrides the looper taken in the constructor; it must be set before build() to have any
       * effect.
       */
      public ExtendedPlayerBuilder setLooper(Looper looper) {
         Assertions.checkState(!this.built);
         this.looper = looper;
         return this;
      }

      public ExtendedPlayerBuilder setMediaSourceFactory(MediaSourceFactory mediaSourceFactory) {
         Assertions.checkState(!this.built);
         this.mediaSourceFactory = mediaSourceFactory;
         return this;
      }
   }

   public interface AudioComponent {
      @Deprecated
      void addAudioListener(AudioListener listener);

      @Deprecated
      void removeAudioListener(AudioListener listener);

      void setAudioAttributes(PlaybackAudioAttributes audioAttributes, boolean handleAudioFocus);

      PlaybackAudioAttributes getAudioAttributes();

      void setVolume(float volume);

      float getVolume();

      void setMuted(boolean muted);

      boolean isMuted();

      void setAuxEffectInfo(EffectSend auxEffectInfo);

      void clearAuxEffect();

      void setAudioSessionId(int audioSessionId);

      int getAudioSessionId();
   }

   public interface DeviceComponent {
      @Deprecated
      void addDeviceListener(DeviceListener listener);

      @Deprecated
      void removeDeviceListener(DeviceListener listener);

      DeviceInfo getDeviceInfo();

      int getDeviceVolume();

      boolean isDeviceMuted();

      void setDeviceVolume(int volume);

      void increaseDeviceVolume();

      void decreaseDeviceVolume();

      void setDeviceMuted(boolean muted);
   }

   public interface LegacyListenerSet {
      @Deprecated
      void addLegacyListener(MetadataListener listener);

      @Deprecated
      void removeLegacyListener(MetadataListener listener);
   }

   /**
    * Both callbacks have empty default bodies, so a listener overrides only the events it needs.
    */
   public interface OffloadSchedulingListener {
      default void onSleepingForOffloadChanged(boolean sleepingForOffload) {
      }

      default void onOffloadedPlaybackSchedulingEnabledChanged(boolean offloadSchedulingEnabled) {
      }
   }

   public interface TextComponent {
      @Deprecated
      void addTextListener(TextOutput listener);

      @Deprecated
      void removeTextListener(TextOutput listener);

      List<Cue> getCurrentCues();
   }

   /**
    * Each surface type has a paired clear method; the clear overloads that take an argument
    * receive the specific object to detach, and the one without an argument takes none.
    */
   public interface VideoComponent {
      void setVideoFrameMetadataListener(VideoFrameMetadataListener listener);

      void clearVideoFrameMetadataListener(VideoFrameMetadataListener listener);

      void setVideoSurface(@Nullable Surface surface);

      void setVideoSurfaceHolder(@Nullable SurfaceHolder surfaceHolder);

      void setVideoSurfaceView(@Nullable SurfaceView surfaceView);

      void setVideoTextureView(@Nullable TextureView textureView);

      void clearVideoSurface();

      void clearVideoSurface(@Nullable Surface surface);

      void clearVideoSurfaceHolder(@Nullable SurfaceHolder surfaceHolder);

      void clearVideoSurfaceView(@Nullable SurfaceView surfaceView);

      void clearVideoTextureView(@Nullable TextureView textureView);

      void setVideoScalingMode(int videoScalingMode);

      int getVideoScalingMode();

      VideoSize getVideoSize();

      void addVideoListener(VideoListener listener);

      @Deprecated
      void addLegacyVideoListener(LegacyVideoListener listener);

      void removeVideoListener(VideoListener listener);

      @Deprecated
      void removeLegacyVideoListener(LegacyVideoListener listener);
   }
}
