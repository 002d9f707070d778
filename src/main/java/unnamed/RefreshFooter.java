package unnamed;

/** The refresh layout as RefreshLayoutApi.getRefreshFooter() returns it. */
public interface RefreshFooter {
    RefreshFooter setEnableNestedScroll(boolean enabled);
}
