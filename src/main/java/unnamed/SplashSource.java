package unnamed;

/** The source of a splash ad. */
public class SplashSource {
}
