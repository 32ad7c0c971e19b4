package unnamed;

/** Told whether refresh and load-more may run while an app bar above the content moves. */
public interface AppBarOffsetListener {
    void setEnabledFlags(boolean loadMore, boolean refresh);
}
