package unnamed;

/**
 * The main screen's tab that a business module asks for.
 */
public class TabConfig {
}
