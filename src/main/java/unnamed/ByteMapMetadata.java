package unnamed;

import com.google.common.base.Charsets;

import com.google.android.exoplayer2.upstream.cache.ContentMetadataMutations;

import com.google.android.exoplayer2.upstream.cache.ContentMetadata;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Immutable metadata stored as a map from key names to raw byte values.
 */
public final class ByteMapMetadata implements ContentMetadata {
    /**
     * One shared instance; it can be reused because the wrapped map cannot change.
     */
    public static final ByteMapMetadata EMPTY = new ByteMapMetadata(Collections.emptyMap());

    private final Map<String, byte[]> metadata;
    /**
     * 0 means the hash has not been computed yet. A map whose hash really is 0, such as the empty
     * one, is recomputed on every call.
     */
    private int hashCodeCache;

    /**
     * Default constructor for no metadata
     */
    public ByteMapMetadata() {
        this(Collections.emptyMap());
    }

    /**
     * Constructs ByteMapMetadata from a map of metadata
     *
     * @param metadata Raw byte map data
     */
    public ByteMapMetadata(Map<String, byte[]> metadata) {
        // The map is wrapped, not copied, and neither are its byte arrays. Callers must not change
        // the map or its arrays after handing them over.
        this.metadata = Collections.unmodifiableMap(metadata);
    }

    /**
     * Remove requested keys from the metadata
     *
     * @param metadata Raw byte map data
     * @param names    Key names to be removed
     */
    private static void removeKeys(HashMap<String, byte[]> metadata, List<String> names) {
        for (int i = 0; i < names.size(); i++) {
            metadata.remove(names.get(i));
        }
    }

    /**
     * Applies mutation builder into a new map of byte metadata
     *
     * @param originalMetadata Metadata the mutations are applied to
     * @param builder Mutation builder
     * @return new byte array map metadata
     */
    private static Map<String, byte[]> applyMutations(Map<String, byte[]> originalMetadata, ContentMetadataMutations builder) {
        // Works on a copy so this instance stays unchanged. Removals run before puts, so a key
        // that is both removed and set ends up with the new value.
        HashMap<String, byte[]> newMetadata = new HashMap(originalMetadata);
        removeKeys(newMetadata, builder.getRemovedValues());
        putValues(newMetadata, builder.getEditedValues());
        return newMetadata;
    }

    /**
     * Compares the keys and equality of the byte array objects
     * within a given key.
     *
     * @param current  First byte array map metadata
     * @param proposed Second byte array map metadata
     * @return true if values are equal, false if not
     */
    private static boolean mapsEqual(Map<String, byte[]> current, Map<String, byte[]> proposed) {
        // After the size check, a key missing from proposed gives null from get. Arrays.equals
        // then returns false unless the stored value is also null.
        if (current.size() != proposed.size()) {
            return false;
        }

        for (Map.Entry<String, byte[]> entry : current.entrySet()) {
            if (!Arrays.equals(entry.getValue(), proposed.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets the metadata with the values from a map of values
     *
     * @param metadata Map the converted values are put into
     * @param values   Values to convert and put
     */
    private static void putValues(HashMap<String, byte[]> metadata, Map<String, Object> values) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            metadata.put(entry.getKey(), toBytes(entry.getValue()));
        }
    }

    /**
     * Converts a Long, String or byte array to its byte form
     *
     * @param value Value to convert
     * @return Byte form of the object
     */
    private static byte[] toBytes(Object value) {
        if (value instanceof Long) {
            // ByteBuffer writes big-endian, so 1L becomes 00 00 00 00 00 00 00 01. get reads
            // it back the same way.
            return ByteBuffer.allocate(8).putLong((Long) value).array();
        } else if (value instanceof String) {
            return ((String) value).getBytes(Charsets.UTF_8);
        } else if (value instanceof byte[]) {
            // Stored as is, not copied, so later writes by the caller to this array show through.
            return (byte[]) value;
        } else {
            // Any other type, Integer and null included, is rejected.
            throw new IllegalArgumentException();
        }
    }

    @Override
    public final long get(String name, long defaultValue) {
        byte[] value = metadata.get(name);
        // Reads only the first 8 bytes as a big-endian long. A value shorter than 8 bytes throws
        // BufferUnderflowException instead of returning the default.
        return value != null ? ByteBuffer.wrap(value).getLong() : defaultValue;
    }

    @Override
    public final boolean contains(String name) {
        return metadata.containsKey(name);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ByteMapMetadata other = (ByteMapMetadata) o;
        return mapsEqual(this.metadata, other.metadata);
    }

    @Override
    @Nullable
    public final String get(String name, @Nullable String defaultValue) {
        byte[] value = metadata.get(name);
        // Every value is decoded as UTF-8, even one stored from a Long or raw bytes.
        return value != null ? new String(value, Charsets.UTF_8) : defaultValue;
    }

    @Override
    public int hashCode() {
        if (hashCodeCache == 0) {
            int currentHashCode = 0;
            for (Map.Entry<String, byte[]> entry : metadata.entrySet()) {
                // The terms are summed, so the result does not depend on entry order. It agrees
                // with equals, which compares array contents rather than identity.
                currentHashCode += entry.getKey().hashCode() ^ Arrays.hashCode(entry.getValue());
            }
            hashCodeCache = currentHashCode;
        }
        return hashCodeCache;
    }

    /**
     * Returns a copy of the byte array stored under the provided key name,
     * or the provided default byte array if there is none
     *
     * @param name         Key name
     * @param defaultValue Default byte array
     * @return Metadata byte array
     */
    @Override
    @Nullable
    public final byte[] get(String name, @Nullable byte[] defaultValue) {
        byte[] value = metadata.get(name);
        if (value != null) {
            // Returns a copy so callers cannot change the stored array.
            return Arrays.copyOf(value, value.length);
        }
        return defaultValue;
    }

    public ByteMapMetadata withMutations(ContentMetadataMutations deltaMetadata) {
        Map<String, byte[]> newMetadata = applyMutations(metadata, deltaMetadata);
        // Returns this when the mutations change nothing, so a reference comparison with the old
        // instance shows whether anything changed.
        return !mapsEqual(metadata, newMetadata) ? new ByteMapMetadata(newMetadata) : this;
    }

    public Set<Map.Entry<String, byte[]>> entries() {
        // The entry set is unmodifiable, but the byte arrays it exposes are the stored ones, not
        // copies.
        return metadata.entrySet();
    }
}
