package unnamed;

/** A notification channel: its id and its user-visible name. */
public class ChannelConfig {
    public String channelId;
    public String channelName;
}
