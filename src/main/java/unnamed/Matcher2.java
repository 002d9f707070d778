/*
 * Tests whether one value of type T meets a condition.
 */
package unnamed;

public interface Matcher2<T> {
    public boolean matches(T data);

}
