/*
 * Data holder that fastjson fills from the JSON keys testName, owner and isMatch, with isMatch
 * stored in the int matchFlag.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;

public class TestMatchInfo {



    @JSONField(name = "testName")
    public String testName;

    @JSONField(name = "owner")
    public String owner;
    @JSONField(name = "isMatch")
    public int matchFlag;

    @Override
    public String toString() {
        // Joins decoded label strings with matchFlag, owner and testName, quoting owner and
        // testName and closing with a brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                matchFlag +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                owner + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                testName + '\'' +
                '}';
    }
}
