// Stand-in for the ByteDance APM SDK's per-scenario handler entry: the SDK can't be had; callers only keep
// lists of it.
package unnamed;

public interface StrategyEntry {
}
