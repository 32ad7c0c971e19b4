// Stand-in for the ByteDance metrics library's ActionType (the library is not on the registry).
// MetricsEvent only stores and hands back a value of this type; no constant of it is named.
package com.bytedance.android.metrics;

public enum ActionType {
}
