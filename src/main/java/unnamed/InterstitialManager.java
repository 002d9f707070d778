package unnamed;

/** The interstitial ads of the main screen: started once the main screen opens for a user not in full mode. */
public class InterstitialManager {
    private static final InterstitialManager INSTANCE = new InterstitialManager();
    private boolean initialized;

    public static InterstitialManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
