package unnamed;
import com.google.android.exoplayer2.util.Assertions;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A builder for metadata mutations: values to set and names to remove.
 */
public class MutationBuilder {
    private final Map<String, Object> values = new HashMap<>();
    private final List<String> removed = new ArrayList<>();

    public MutationBuilder putString(String name, String value) {
        return putValue(name, value);
    }

    public MutationBuilder putLong(String name, long value) {
        return putValue(name, value);
    }

    public MutationBuilder putBytes(String name, byte[] value) {
        // The copy keeps later changes to the caller's array out of the builder. A null array
        // fails here, before the null check in putValue.
        return putValue(name, Arrays.copyOf(value, value.length));
    }

    /**
     * Add or replace a value. This also removes it from the list of removed values.
     */
    private MutationBuilder putValue(String name, Object value) {
        // Null names or values are rejected before anything is stored.
        values.put(Assertions.checkNotNull(name), Assertions.checkNotNull(value));
        // List.remove drops only the first match, and remove() can add the same name more than
        // once.
        removed.remove(name);
        return this;
    }

    public MutationBuilder remove(String name) {
        removed.add(name);
        values.remove(name);
        return this;
    }

    /** Returns an unmodifiable copy of the values, with byte arrays copied. */
    public Map<String, Object> toMap() {
        HashMap<String, Object> copy = new HashMap<>(values);
        for (Map.Entry<String, Object> entry : copy.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                byte[] bytes = ((byte[]) value);
                // Replacing an entry's value during iteration is not a structural change, so it
                // raises no ConcurrentModificationException. The copied array keeps callers from
                // altering stored bytes.
                entry.setValue(Arrays.copyOf(bytes, bytes.length));
            }
        }
        return Collections.unmodifiableMap(copy);
    }

    public List<String> getRemoved() {
        return Collections.unmodifiableList(new ArrayList<>(removed));
    }

    /** Adds the byte length of the resource. */
    public static MutationBuilder withLength(MutationBuilder mutations, long length) {
        return mutations.putLong("exo_len", length);
    }

    public static MutationBuilder withRedirect(MutationBuilder mutations, @Nullable Uri redirect) {
        // A null redirect is recorded as a removal rather than as a stored value.
        if (redirect == null) {
            return mutations.remove("exo_redir");
        }
        return mutations.putString("exo_redir", redirect.toString());
    }
}
