/*
 * Collects success, code, message and values through chained setters and turns them into a Result
 * with final fields, filling in a default value set when none was given.
 */
package unnamed;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

public class ResultBuilder {
    /**
     * These defaults mean an untouched builder yields a failed result with code -1 and a null
     * message.
     */
    private boolean success = false;
    private int code = -1;
    private String message = null;
    private ValueSet values = null;

    /**
     * Private, so instances come only from create().
     */
    private ResultBuilder() {
    }

    public final static ResultBuilder create() {
        return new ResultBuilder();
    }

    public Result build() {
        // A missing value set is replaced with PluginValueSetBuilder.create().build(), so callers
        // get that result rather than the null field.
        Result result = new ResultImpl(
                this.success, this.code, this.message, this.values != null ? this.values :
                PluginValueSetBuilder.create().build()
        );
        // build() leaves the builder's fields untouched, so it can be called again for another
        // Result with the same values.
        return result;
    }

    /**
     * Each setter returns this for chaining; calling one again replaces the earlier value.
     */
    public ResultBuilder setSuccess(boolean v) {
        this.success = v;
        return this;
    }

    public ResultBuilder setCode(int v) {
        this.code = v;
        return this;
    }

    public ResultBuilder setValues(ValueSet v) {
        this.values = v;
        return this;
    }

    public ResultBuilder setMessage(String v) {
        this.message = v;
        return this;
    }

    /**
     * Fields are final and the constructor is private, so only build() creates instances and their
     * fields cannot be reassigned afterwards.
     */
    public static final class ResultImpl implements Result {
        private final boolean success;
        private final int code;
        private final String message;
        private final ValueSet values;

        @Override
        public int code() {
            return code;
        }

        @Override
        public boolean isSuccess() {
            return success;
        }

        @Override
        public String message() {
            return message;
        }

        @Override
        public ValueSet values() {
            return values;
        }

        private ResultImpl(final boolean success, final int code, final String message,
                final ValueSet values) {
            this.success = success;
            this.code = code;
            this.message = message;
            this.values = values;
        }
    }
}
