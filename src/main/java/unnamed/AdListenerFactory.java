package unnamed;

/** The app's listener factory that the SDK params take (builder A); the SDK asks nothing of it in this tree. */
public class AdListenerFactory {
}
