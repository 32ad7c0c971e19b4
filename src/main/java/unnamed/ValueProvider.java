/*
 * Supplies one fixed seekable channel to the striped cache, running CacheSource.prepare on it each
 * time it is requested.
 */
package unnamed;

import java.io.IOException;

public final class ValueProvider implements StripedWeightedCache.SourceSupplier {

    public final SeekableReadChannel value;

    public ValueProvider(SeekableReadChannel seekableReadChannel) {
        this.value = seekableReadChannel;
    }

    @Override
    public final SeekableReadChannel get() throws IOException {
        // Preparation runs on every get, not once at construction.
        CacheSource.prepare(this.value);
        return this.value;
    }
}
