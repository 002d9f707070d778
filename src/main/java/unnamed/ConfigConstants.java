/*
 * Holds one shared configuration key string; interface fields are implicitly static constants.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface ConfigConstants {
    String CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
