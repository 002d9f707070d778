/*
 * Exposes one key string, decoded by StringDecoder, through the nested interface Keys.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface TrackingKeys {

    interface Keys {
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
