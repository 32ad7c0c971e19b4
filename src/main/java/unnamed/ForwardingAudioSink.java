/*
 * Wraps another AudioSink and forwards each call to it with the same arguments, returning its
 * result and letting its exceptions pass through. It keeps no state of its own besides the wrapped
 * sink, so a subclass can override chosen methods and inherit plain delegation for the rest.
 */
package unnamed;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.audio.AuxEffectInfo;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioSink;

import java.nio.ByteBuffer;

public class ForwardingAudioSink implements AudioSink {
    /**
     * Fixed in the constructor and never checked for null, so a null sink throws
     * NullPointerException on the first forwarded call.
     */
    private final AudioSink sink;

    public ForwardingAudioSink(AudioSink sink) {
        this.sink = sink;
    }

    @Override
    public boolean supportsFormat(Format format) {
        return this.sink.supportsFormat(format);
    }

    @Override
    public int getFormatSupport(Format format) {
        return this.sink.getFormatSupport(format);
    }

    @Override
    public void handleDiscontinuity() {
        this.sink.handleDiscontinuity();
    }

    @Override
    public void setVolume(float volume) {
        this.sink.setVolume(volume);
    }

    @Override
    public void play() {
        this.sink.play();
    }

    @Override
    public void pause() {
        this.sink.pause();
    }

    @Override
    public void flush() {
        this.sink.flush();
    }

    @Override
    public void reset() {
        this.sink.reset();
    }

    @Override
    public void setSkipSilenceEnabled(boolean skipSilenceEnabled) {
        this.sink.setSkipSilenceEnabled(skipSilenceEnabled);
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackSpeedParams) {
        this.sink.setPlaybackParameters(playbackSpeedParams);
    }

    /**
     * Read back from the wrapped sink and not cached here, so it reflects whatever that sink
     * applied after setPlaybackParameters.
     */
    @Override
    public PlaybackParameters getPlaybackParameters() {
        return this.sink.getPlaybackParameters();
    }

    @Override
    public boolean isEnded() {
        return this.sink.isEnded();
    }

    @Override
    public void setAuxEffectInfo(AuxEffectInfo auxEffectInfo) {
        this.sink.setAuxEffectInfo(auxEffectInfo);
    }

    @Override
    public void enableTunnelingV21() {
        this.sink.enableTunnelingV21();
    }

    @Override
    public void disableTunneling() {
        this.sink.disableTunneling();
    }

    /**
     * A WriteException from the wrapped sink reaches the caller unchanged; nothing is caught or
     * retried here.
     */
    @Override
    public void playToEndOfStream() throws WriteException {
        this.sink.playToEndOfStream();
    }

    @Override
    public void experimentalFlushWithoutAudioTrackRelease() {
        this.sink.experimentalFlushWithoutAudioTrackRelease();
    }

    @Override
    public boolean hasPendingData() {
        return this.sink.hasPendingData();
    }

    /**
     * outputChannels may be null and is passed on as is, and so is any ConfigurationException the
     * wrapped sink throws.
     */
    @Override
    public void configure(Format inputFormat, int specifiedBufferSize, @Nullable int[] outputChannels) throws ConfigurationException {
        this.sink.configure(inputFormat, specifiedBufferSize, outputChannels);
    }

    @Override
    public void setAudioSessionId(int audioSessionId) {
        this.sink.setAudioSessionId(audioSessionId);
    }

    @Override
    public void setAudioAttributes(AudioAttributes playbackAudioAttributes) {
        this.sink.setAudioAttributes(playbackAudioAttributes);
    }

    @Override
    public boolean getSkipSilenceEnabled() {
        return this.sink.getSkipSilenceEnabled();
    }

    /**
     * The wrapped sink alone decides whether the buffer was consumed; its boolean and any
     * exception come back untouched.
     */
    @Override
    public boolean handleBuffer(ByteBuffer buffer, long presentationTimeUs, int encodedAccessUnitCount) throws InitializationException, WriteException {
        return this.sink.handleBuffer(buffer, presentationTimeUs, encodedAccessUnitCount);
    }

    /**
     * The listener is registered on the wrapped sink, so its callbacks come from that sink
     * directly rather than through this class.
     */
    @Override
    public void setListener(Listener listener) {
        this.sink.setListener(listener);
    }

    /**
     * sourceEnded is passed through, so position reporting follows the wrapped sink's own rules.
     */
    @Override
    public long getCurrentPositionUs(boolean sourceEnded) {
        return this.sink.getCurrentPositionUs(sourceEnded);
    }
}
