package unnamed;

/** The name under which a bid's loss notice names the network that won: its source type. */
public final class BiddingSourceNames {
    private BiddingSourceNames() {
    }

    public static String fromSourceType(String sourceType) {
        return sourceType != null ? sourceType : "";
    }
}
