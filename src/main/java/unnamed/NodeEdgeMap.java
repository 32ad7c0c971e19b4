package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Set;

/**
 * The nodes and edges connected to a single node of a graph.
 */
public interface NodeEdgeMap<N, E> {
    Set<N> adjacentNodes();

    Set<E> incidentEdges();

    @CanIgnoreReturnValue
    N removeOutEdge(E edge);

    Set<E> edgesConnecting(N node);

    void addInEdge(E edge, N node, boolean isSelfLoop);

    Set<N> predecessors();

    Set<E> inEdges();

    Set<N> successors();

    N adjacentNode(E edge);

    Set<E> outEdges();

    @CanIgnoreReturnValue
    N removeInEdge(E edge, boolean isSelfLoop);

    void addOutEdge(E edge, N node);
}
