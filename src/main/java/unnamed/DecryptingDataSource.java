/*
 * Wraps another DataSource and decrypts its bytes in place with an AES flushing cipher as they are
 * read. open opens the upstream first, then builds a cipher from the secret key, a key derived
 * from the spec's cache key, and the absolute stream offset. read needs a prior open, and close
 * discards the cipher.
 */
package unnamed;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.crypto.AesFlushingCipher;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.upstream.DataSource;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

public final class DecryptingDataSource implements DataSource {

    private final DataSource upstream;
    private final byte[] secretKey;

    @Nullable
    private AesFlushingCipher cipher;

    public DecryptingDataSource(byte[] secretKey, DataSource upstream) {
        this.upstream = upstream;
        this.secretKey = secretKey;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        long dataLength = upstream.open(dataSpec);
        // Starting the cipher at the absolute offset keeps mid-stream reads aligned. For example,
        // uriPositionOffset 100 and position 50 make decryption start at byte 150.
        long streamOffset = dataSpec.uriPositionOffset + dataSpec.position;
        long streamKey = DataSpecKeyResolver.resolveKey(dataSpec.key);
        cipher = new AesFlushingCipher(Cipher.DECRYPT_MODE, secretKey, streamKey, streamOffset);
        return dataLength;
    }

    @Nullable
    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public void close() throws IOException {
        // Once the cipher is cleared, a read after close that gets data from the upstream throws
        // NullPointerException when it tries to decrypt.
        cipher = null;
        upstream.close();
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        // A zero-length request returns 0 without touching the upstream.
        if (readLength == 0) {
            return 0;
        }
        int bytesRead = upstream.read(buffer, offset, readLength);
        if (bytesRead == C.RESULT_END_OF_INPUT) {
            return C.RESULT_END_OF_INPUT;
        }
        // Only the bytes actually read are decrypted. This advances the cipher, so the next read
        // continues exactly where this one stopped.
        Util.castNonNull(cipher).updateInPlace(buffer, offset, bytesRead);
        return bytesRead;
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        Assertions.checkNotNull(transferListener);
        upstream.addTransferListener(transferListener);
    }

}
