/*
 * Holds two fixed strings, plus an optional key list, tag and label that start out null.
 */
package unnamed;

import java.util.List;

public class StringPair {

    /**
     * Set by neither the constructor nor of; callers assign these fields directly.
     */
    public List<String> keys;
    public String tag;
    public String label;
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public static StringPair of(String first, String second) {
        return new StringPair(first, second);
    }

}
