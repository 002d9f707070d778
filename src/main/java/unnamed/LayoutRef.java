package unnamed;

/** The refresh layout's content, as RefreshLayoutApi.getLayout() returns it (only a type here). */
public interface LayoutRef {
}
