/*
 * Declares a graph interface on top of Network that re-declares its node, degree, adjacency and
 * edge queries along with equals and hashCode. Edges appear only as Guava EndpointPair values, in
 * edges, incidentEdges and containsEdge. No behaviour is added, and real instances are expected to
 * come from a builder rather than mocks.
 */
package unnamed;
import com.google.common.graph.PredecessorsFunction;
import com.google.common.graph.EndpointPair;

import com.google.common.annotations.Beta;
import com.google.common.graph.ElementOrder;
import com.google.errorprone.annotations.DoNotMock;

import java.util.Set;

/**
 * Graph type that re-declares the queries of its base interface.
 */
@DoNotMock("Use GraphBuilder to create a real instance")
@Beta
public interface OrderedGraph<N> extends Network<N> {

    @Override
    Set<N> successors(N node);

    @Override
    ElementOrder<N> nodeOrder();

    @Override
    int inDegree(N node);

    @Override
    Set<EndpointPair<N>> incidentEdges(N node);

    @Override
    boolean allowsParallelEdges();

    @Override
    ElementOrder<N> edgeOrder();

    /**
     * Re-declaring equals and hashCode here adds no requirement: an implementing class still
     * inherits Object's versions unless it overrides them.
     */
    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();

    @Override
    int outDegree(N node);

    @Override
    int degree(N node);

    @Override
    boolean isDirected();

    @Override
    Set<EndpointPair<N>> edges();

    @Override
    Set<N> predecessors(N node);

    @Override
    Set<N> adjacentNodes(N node);

    @Override
    Set<N> nodes();

    @Override
    boolean hasEdgeConnecting(N nodeU, N nodeV);

    @Override
    boolean containsEdge(EndpointPair<N> endpoints);
}
