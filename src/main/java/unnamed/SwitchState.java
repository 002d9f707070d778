package unnamed;

/** Sticky event: whether the VIP-time sync succeeded. */
public class SwitchState {
    public final boolean success;

    public SwitchState(boolean success) {
        this.success = success;
    }
}
