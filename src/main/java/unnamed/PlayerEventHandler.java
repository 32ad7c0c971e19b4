package unnamed;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

/**
 * 播放会话事件处理器 | Playback session event handler
 */
public interface PlayerEventHandler {

    /**
     * 会话回调 | Session callbacks
     */
    interface PlaybackListener {

        /**
         * @param eventTime 事件时间 | Event time
         * @param tag       会话标识 | Session tag
         */
        void onStart(AnalyticsListener.EventTime eventTime, String tag);

        /**
         * @param eventTime 事件时间 | Event time
         * @param tag       会话标识 | Session tag
         * @param message   第二个会话标识 | Second session tag
         */
        void onError(AnalyticsListener.EventTime eventTime, String tag, String message);

        /**
         * @param eventTime     事件时间 | Event time
         * @param tag           会话标识 | Session tag
         * @param playWhenReady 标志位 | Flag
         */
        void onPause(AnalyticsListener.EventTime eventTime, String tag, boolean playWhenReady);

        /**
         * @param eventTime 事件时间 | Event time
         * @param tag       会话标识 | Session tag
         */
        void onStop(AnalyticsListener.EventTime eventTime, String tag);
    }

    void update(AnalyticsListener.EventTime eventTime);

    void refresh(AnalyticsListener.EventTime eventTime);

    void reset(AnalyticsListener.EventTime eventTime);

    /**
     * 注册会话回调 | Register session listener
     */
    void setListener(PlaybackListener listener);

    /**
     * 生成会话标识 | Resolve session tag
     *
     * @return 会话标识 | Session tag
     */
    String resolveKey(Timeline ad, MediaSource.MediaPeriodId mediaPeriodId);

    /**
     * 判断事件是否属于给定会话 | Check whether the event belongs to the given session
     *
     * @param eventTime 事件时间 | Event time
     * @param tag       会话标识 | Session tag
     */
    boolean shouldHandle(AnalyticsListener.EventTime eventTime, String tag);

    /**
     * 当前活跃的会话标识，可能为 null | Current active session tag, may be null
     */
    @Nullable
    String getSessionId();

    /**
     * @param eventTime     事件时间 | Event time
     * @param playbackState 状态值 | State value
     */
    void onStateChanged(AnalyticsListener.EventTime eventTime, int playbackState);
}
