package unnamed;

/** The loader pool of one ad network (source), named by its channel. */
public class SourceAd extends AbstractAdLoaderPool {
    private final String channelName;

    public SourceAd(String channelName) {
        this.channelName = channelName;
    }

    @Override
    protected String getChannelName() {
        return channelName;
    }
}
