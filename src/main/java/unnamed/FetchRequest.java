/*
 * Holds the parameters of one fetch in public final fields that are set once by the constructor,
 * and each getter returns the stored reference. The constructor rejects null for every reference
 * field except agent, so getAgent is the only getter that may return null. Depth and timeout are
 * stored without any range check. The sets and the list are kept as the references passed in, so
 * callers should not change them after construction.
 */
package unnamed;

import org.eclipse.jgit.transport.FilterSpec;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.eclipse.jgit.annotations.NonNull;
import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.lib.ObjectId;

/**
 * Immutable set of parameters for a fetch.
 */
public abstract class FetchRequest {

    public final Set<ObjectId> wants;
    public final int depth;
    public final Set<ObjectId> haves;
    public final FilterSpec filter;
    public final Set<String> capabilities;
    public final int timeout;
    public final List<String> options;
    @Nullable
    public final String agent;

    public FetchRequest(
            @NonNull Set<ObjectId> wants,
            int depth,
            @NonNull Set<ObjectId> haves,
            @NonNull FilterSpec filter,
            @NonNull Set<String> capabilities,
            int timeout,
            @NonNull List<String> options,
            @Nullable String agent
    ) {
        // Objects.requireNonNull throws NullPointerException, so a null argument fails
        // construction at the first null field, before the later fields are assigned.
        this.wants = Objects.requireNonNull(wants);
        this.depth = depth;
        this.haves = Objects.requireNonNull(haves);
        this.filter = Objects.requireNonNull(filter);
        this.capabilities = Objects.requireNonNull(capabilities);
        this.timeout = timeout;
        this.options = Objects.requireNonNull(options);
        this.agent = agent;
    }

    @NonNull
    public Set<String> getCapabilities() {
        return capabilities;
    }

    @Nullable
    public String getAgent() {
        return agent;
    }

    public int getDepth() {
        return depth;
    }

    @NonNull
    public Set<ObjectId> getHaves() {
        return haves;
    }

    @NonNull
    public FilterSpec getFilter() {
        return filter;
    }

    @NonNull
    public List<String> getOptions() {
        return options;
    }

    public int getTimeout() {
        return timeout;
    }

    @NonNull
    public Set<ObjectId> getWants() {
        return wants;
    }

}
