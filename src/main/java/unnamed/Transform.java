package unnamed;

/**
 * A function from T to R.
 */
public interface Transform<T, R> {
    R invoke(T t);
}
