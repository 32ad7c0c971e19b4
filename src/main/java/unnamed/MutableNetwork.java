/*
 * Adds changes to NetworkStructure: nodes and edges can be inserted and removed, and each call
 * returns a boolean that callers may ignore.
 */
package unnamed;
import com.google.common.graph.EndpointPair;

import com.google.common.annotations.Beta;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

/**
 * A network whose nodes and edges can be added and removed.
 */
@Beta
public interface MutableNetwork<N,E> extends NetworkStructure<N,E> {
    @CanIgnoreReturnValue
    boolean removeNode(N node);

    @CanIgnoreReturnValue
    boolean removeEdge(E edge);

    @CanIgnoreReturnValue
    boolean addNode(N node);

    /**
     * The overload below takes both endpoints as one EndpointPair.
     */
    @CanIgnoreReturnValue
    boolean addEdge(N nodeU, N nodeV, E edge);

    @CanIgnoreReturnValue
    boolean addEdge(EndpointPair<N> endpoints, E edge);
}
