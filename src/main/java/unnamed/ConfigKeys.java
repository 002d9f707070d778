package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface ConfigKeys {

    interface Keys {
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
