package unnamed;

/**
 * An update handed to UpdateListener and Filter.
 */
public class UpdateEvent {
}
