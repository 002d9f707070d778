/*
 * Holds one string constant, decoded once when the nested interface initialises.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface Constants3 {
    interface Strings {
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
