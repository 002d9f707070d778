package unnamed;

/** Posted on the event bus when the app brings its launch screen back. */
public class LaunchEvent {
}
