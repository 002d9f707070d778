/*
 * Constants built once, when the interface initializes, by StringDecoder.decode over byte arrays;
 * callers read the decoded text by field name.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface StringKeys2 {

    String BASE_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Nested key constants, each decoded on its own, apart from BASE_KEY and from one another.
     */
    interface Keys {
        String KEY_A = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_B = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_C = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_D = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_E = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_F = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_G = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_H = StringDecoder.decode(new byte[]{}, new byte[]{});
    }


}
