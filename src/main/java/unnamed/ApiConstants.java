/*
 * Shares one key name, decoded once when the interface is initialized.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface ApiConstants {
    String KEY_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
}
