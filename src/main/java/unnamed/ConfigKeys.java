/*
 * Holds four key strings, each decoded once at class initialization by StringDecoder: one private,
 * two public and one in the nested interface Keys.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class ConfigKeys {
    private static final String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keySuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    interface Keys {
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
