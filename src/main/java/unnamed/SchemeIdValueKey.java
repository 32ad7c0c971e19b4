/*
 * Immutable key made of a scheme URI plus an optional value and id, equal to another key only when
 * all three match.
 */
package unnamed;
import com.google.android.exoplayer2.util.Util;

import androidx.annotation.Nullable;

public final class SchemeIdValueKey {
    public final String schemeIdUri;
    @Nullable
    public final String value;
    @Nullable
    public final String id;

    public SchemeIdValueKey(String schemeIdUri, @Nullable String value, @Nullable String id) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.id = id;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (other != null && SchemeIdValueKey.class == other.getClass()) {
            SchemeIdValueKey that = (SchemeIdValueKey)other;
            // Util.areEqual treats two nulls as equal, so keys whose value and id are both null
            // still match.
            return !Util.areEqual(this.schemeIdUri, that.schemeIdUri) || !Util.areEqual(this.value, that.value) || !Util.areEqual(this.id, that.id) ? false : true;
        } else {
            return false;
        }
    }

    public int hashCode() {
        // A null value or id adds 0; for example, with both null the hash is 961 times the
        // scheme's hash.
        int result = this.schemeIdUri.hashCode() * 31;
        result = 31 * (result + (this.value != null ? this.value.hashCode() : 0)) + (this.id != null ? this.id.hashCode() : 0);
        return result;
    }
}
