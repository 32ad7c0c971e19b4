package unnamed;
import com.google.android.exoplayer2.audio.AuxEffectInfo;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioSink;

import java.nio.ByteBuffer;

public class ForwardingAudioSink implements AudioSink {
    private final AudioSink sink;

    public ForwardingAudioSink(AudioSink sink) {
        this.sink = sink;
    }

    @Override
    public boolean O8〇oO8〇88bxxtc(Format format) {
        return this.sink.O8〇oO8〇88bxxtc(format);
    }

    @Override
    public int oo0〇OO〇O8bxxtc(Format format) {
        return this.sink.oo0〇OO〇O8bxxtc(format);
    }

    @Override
    public void 〇Obxxtc() {
        this.sink.〇Obxxtc();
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
    public void setPlaybackParameters(PlaybackSpeedParams playbackSpeedParams) {
        this.sink.setPlaybackParameters(playbackSpeedParams);
    }

    @Override
    public PlaybackSpeedParams 〇o0〇o0bxxtc() {
        return this.sink.〇o0〇o0bxxtc();
    }

    @Override
    public boolean 〇Ooobxxtc() {
        return this.sink.〇Ooobxxtc();
    }

    @Override
    public void setAuxEffectInfo(AuxEffectInfo auxEffectInfo) {
        this.sink.setAuxEffectInfo(auxEffectInfo);
    }

    @Override
    public void 〇oObxxtc() {
        this.sink.〇oObxxtc();
    }

    @Override
    public void 〇o〇0O〇0Obxxtc() {
        this.sink.〇o〇0O〇0Obxxtc();
    }

    @Override
    public void O〇80Oo0Obxxtc() throws WriteException {
        this.sink.O〇80Oo0Obxxtc();
    }

    @Override
    public void O〇o8ooOo〇bxxtc() {
        this.sink.O〇o8ooOo〇bxxtc();
    }

    @Override
    public boolean 〇〇bxxtc() {
        return this.sink.〇〇bxxtc();
    }

    @Override
    public void configure(Format inputFormat, int specifiedBufferSize, @Nullable int[] outputChannels) throws ConfigurationException {
        this.sink.configure(inputFormat, specifiedBufferSize, outputChannels);
    }

    @Override
    public void setAudioSessionId(int audioSessionId) {
        this.sink.setAudioSessionId(audioSessionId);
    }

    @Override
    public void setAudioAttributes(PlaybackAudioAttributes playbackAudioAttributes) {
        this.sink.setAudioAttributes(playbackAudioAttributes);
    }

    @Override
    public boolean Oobxxtc() {
        return this.sink.Oobxxtc();
    }

    @Override
    public boolean handleBuffer(ByteBuffer buffer, long presentationTimeUs, int encodedAccessUnitCount) throws InitializationException, WriteException {
        return this.sink.handleBuffer(buffer, presentationTimeUs, encodedAccessUnitCount);
    }

    @Override
    public void setListener(Listener listener) {
        this.sink.setListener(listener);
    }

    @Override
    public long getCurrentPositionUs(boolean sourceEnded) {
        return this.sink.getCurrentPositionUs(sourceEnded);
    }
}
