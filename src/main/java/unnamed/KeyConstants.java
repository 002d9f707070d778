/*
 * Groups seven string keys in the nested Keys interface. Each key is produced by
 * StringDecoder.decode when the interface is initialized, and each is implicitly public static
 * final.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

interface KeyConstants {
    interface Keys {
        String KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_FOUR = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_FIVE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_SIX = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_SEVEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
