package unnamed;

/**
 * A data item that the utilities only pass on by type.
 */
public class AuthResultInfo {
}
