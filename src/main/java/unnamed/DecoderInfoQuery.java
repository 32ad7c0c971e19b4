package unnamed;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import java.util.List;

public interface DecoderInfoQuery {

    DecoderInfoQuery DEFAULT_QUERY = MediaCodecUtil::getDecoderInfos;

    /**
     * Returns information for each decoder that matches the given MIME type and flags.
     *
     * @throws MediaCodecUtil.DecoderQueryException If an error occurs querying the decoders.
     */
    List<MediaCodecInfo> queryDecoderInfos(final String mimeType, final boolean secure, final boolean tunneling) throws MediaCodecUtil.DecoderQueryException;
}
