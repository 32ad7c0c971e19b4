/*
 * Immutable pair of a scheme URI and a value, printed as "scheme, value".
 */
package unnamed;

public final class SchemeValuePair {
    public final String schemeIdUri;
    public final String value;

    public SchemeValuePair(String schemeIdUri, String value) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
    }

    @Override
    public String toString() {
        String scheme = this.schemeIdUri;
        String text = this.value;
        // String.valueOf matches what append prints, so a null field counts as "null" (4 chars);
        // "urn:a" and "1" give 5+2+1=8.
        int schemeLength = String.valueOf(scheme).length();
        int capacity = schemeLength + 2 + String.valueOf(text).length();
        return new StringBuilder(capacity).append(scheme).append(", ").append(text).toString();
    }
}
