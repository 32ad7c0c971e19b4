package unnamed;

import org.eclipse.jgit.transport.FilterSpec;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import org.eclipse.jgit.annotations.NonNull;
import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.lib.ObjectId;

/**
 * A request configuration.
 *
 * @param wants  The object IDs to include.
 * @param haves  The object IDs to exclude.
 * @param mode   The {@link FilterSpec} to use.
 * @param limit  The limit.
 * @param filter  An optional filter expression.
 * @param options  Extra options.
 */
public  final class SearchConfig extends FetchRequest {
    public SearchConfig(@NonNull Set<ObjectId> wants, int limit, @NonNull Set<ObjectId> haves, @NonNull FilterSpec mode, @NonNull Set<String> options, @Nullable String filter) {
        super(wants, limit, haves, mode, options, 0, Collections.emptyList(), filter);
    }


    /** Builder for the {@link SearchConfig}. */
    public static final class Builder {
        public final Set<ObjectId> haves;
        public final Set<ObjectId> wants;
        public final Set<String> options;
        public FilterSpec mode;

        public int limit;
        public String filter;

        public Builder() {
            wants = new HashSet<>();
            haves = new HashSet<>();
            mode = FilterSpec.NO_FILTER;
            options = new HashSet<>();
        }

        /**
         * Add extra options.
         *
         * @param rawOptions
         *            The collection of raw option strings
         * @return This instance.
         */
        public Builder addOptions(Collection<String> rawOptions) {
            options.addAll(rawOptions);
            return this;
        }

        public Builder setLimit(int value) {
            limit = value;
            return this;
        }

        /**
         * Add an object ID to the wanted set.
         *
         * @param want
         *            The object to add.
         * @return This instance.
         */
        public Builder addWant(ObjectId want) {
            wants.add(want);
            return this;
        }

        /**
         * Set the {@link FilterSpec}.
         * <p>
         * Default is {@link FilterSpec#DEFAULT}.
         *
         * @param filter
         *            The filter to set. Must not be {@code null}.
         * @return This instance.
         */
        public Builder setMode(@NonNull FilterSpec filter) {
            Objects.requireNonNull(filter);
            mode = filter;
            return this;
        }

        /**
         * Add an object ID to the excluded set.
         *
         * @param have
         *            The object to exclude.
         * @return This instance.
         */
        public Builder addHave(ObjectId have) {
            haves.add(have);
            return this;
        }

        /**
         * Create a configuration instance with the provided settings.
         *
         * @return The {@code SearchConfig} instance.
         */
        public SearchConfig build() {
            return new SearchConfig(wants, limit, haves, mode, options, filter);
        }

        public Builder setFilter(String expression) {
            filter = expression;
            return this;
        }
    }



}
