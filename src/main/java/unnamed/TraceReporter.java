package unnamed;

/** Receives an ANR trace report; returns true once the report is taken. */
public interface TraceReporter {
    boolean report(int traceType, String tracePath, int reason);
}
