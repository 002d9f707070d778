package unnamed;

/** An event that the EventBus index (SubscriberIndex) names; nothing in the tree posts it. */
public class Subscriber5 {
}
