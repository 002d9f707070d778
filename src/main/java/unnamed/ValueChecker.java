/*
 * Abstract contract with three boolean checks: isValid, isActive, and whether accepts takes an
 * UpdateInfo.
 */
package unnamed;

public abstract class ValueChecker {

    public abstract boolean isValid();

    public abstract boolean isActive();

    public abstract boolean accepts(UpdateInfo request);

}
