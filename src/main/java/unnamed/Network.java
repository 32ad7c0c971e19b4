/*
 * Declares a graph view over nodes of type N that joins successor and predecessor lookup with
 * degree counts, adjacency and incident-edge queries, edges as EndpointPair sets, connection tests
 * between two nodes, and flags for directedness, parallel edges and node and edge ordering.
 */
package unnamed;
import com.google.common.graph.PredecessorsFunction;
import com.google.common.graph.EndpointPair;

import com.google.common.graph.ElementOrder;

import java.util.Set;

public interface Network<N> extends SuccessorsFunction<N>, PredecessorsFunction<N> {

    @Override
    Set<N> successors(N node);

    ElementOrder<N> nodeOrder();

    int inDegree(N node);

    Set<EndpointPair<N>> incidentEdges(N node);

    boolean allowsParallelEdges();

    ElementOrder<N> edgeOrder();

    int outDegree(N node);

    int degree(N node);

    boolean isDirected();

    Set<EndpointPair<N>> edges();

    @Override
    Set<N> predecessors(N node);

    Set<N> adjacentNodes(N node);

    Set<N> nodes();


    boolean hasEdgeConnecting(N nodeU, N nodeV);

    boolean containsEdge(EndpointPair<N> endpoints);
}
