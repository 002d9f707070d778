/*
 * Contract for a set-like store of strings with membership, bulk add and remove, a token, an
 * enabled flag and clearing; its four key constants are decoded once when the interface
 * initializes.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.Set;

public interface UserStorage {
    String keyA = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyB = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyC = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyD = StringDecoder.decode(new byte[]{}, new byte[]{});

    boolean contains2(String str);

    int removeAll(Set<String> set);

    void addAll(Set<String> list);

    void remove(String str);

    boolean isEmpty();

    String getToken();

    void setEnabled(boolean enabled);

    void clear();
}
