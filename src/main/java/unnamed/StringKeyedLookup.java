/*
 * Looks up an AdLoaderPool and a priority by string id.
 */
package unnamed;

public interface StringKeyedLookup {

    public AdLoaderPool findWorker(String id);

    public int priorityOf(String positionId);
}
