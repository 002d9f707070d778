package unnamed;

/** The name of the SDK's network type (0 none, 1 mobile, 2 wifi, as AdConfigManager sets it). */
public class NetworkTypeHelper {
    public static String getNetworkTypeName(int type) {
        switch (type) {
            case 2:
                return "WIFI";
            case 1:
                return "MOBILE";
            default:
                return "NONE";
        }
    }
}
