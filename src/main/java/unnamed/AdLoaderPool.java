package unnamed;

/**
 * The pool of an ad position's loaders (issue 4 owns it): here only the type that the utilities name.
 */
public interface AdLoaderPool {
}
