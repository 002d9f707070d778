package unnamed;

/**
 * Turns the update check response into an update.
 */
public abstract class UpdateParser {

    public abstract UpdateInfo parse(String response) throws Exception;
}
