/*
 * Holds string constants shared across the program: a preferences name and key at the top level,
 * event field keys in EventKeys, and one key in ModuleKeys. Each value comes from
 * StringDecoder.decode when its interface is initialised. The fields are therefore static final
 * but not compile-time constants, so they cannot be used as switch case labels or annotation
 * values.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface StringConstants {
    String PREFS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    String PREFS_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * As a nested interface, EventKeys is initialised on its own: its decode calls run when one of
     * its fields is first read, not when the outer interface's fields are.
     */
    interface EventKeys {
         String KEY_AD_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
         String KEY_AD_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
         String KEY_AD_SOURCE = StringDecoder.decode(new byte[]{}, new byte[]{});
         String KEY_POSITION = StringDecoder.decode(new byte[]{}, new byte[]{});
         String KEY_PLATFORM = StringDecoder.decode(new byte[]{}, new byte[]{});
         String KEY_APP_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
         String KEY_CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
         String KEY_USER_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
         String KEY_SESSION_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
         String KEY_DEVICE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
         String KEY_OS_VERSION = StringDecoder.decode(new byte[]{}, new byte[]{});
         String KEY_APP_VERSION = StringDecoder.decode(new byte[]{}, new byte[]{});
         String KEY_SDK_VERSION = StringDecoder.decode(new byte[]{}, new byte[]{});
         String KEY_NETWORK = StringDecoder.decode(new byte[]{}, new byte[]{});
         String KEY_ERROR_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
         String KEY_ERROR_MSG = StringDecoder.decode(new byte[]{}, new byte[]{});
         String KEY_REQUEST_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
         String KEY_RESPONSE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
         String KEY_TIMESTAMP = StringDecoder.decode(new byte[]{}, new byte[]{});
         String KEY_DURATION = StringDecoder.decode(new byte[]{}, new byte[]{});
         String KEY_LOAD_STATE = StringDecoder.decode(new byte[]{}, new byte[]{});
         String KEY_SHOW_STATE = StringDecoder.decode(new byte[]{}, new byte[]{});
         String KEY_CLICK_STATE = StringDecoder.decode(new byte[]{}, new byte[]{});
         String KEY_CLOSE_STATE = StringDecoder.decode(new byte[]{}, new byte[]{});
         String KEY_PRICE = StringDecoder.decode(new byte[]{}, new byte[]{});
         String KEY_CURRENCY = StringDecoder.decode(new byte[]{}, new byte[]{});
         String KEY_LATITUDE = StringDecoder.decode(new byte[]{}, new byte[]{});
         String KEY_LONGITUDE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Holds one key, and like EventKeys it is initialised separately, when MODULE_KEY is first
     * read.
     */
    interface ModuleKeys {
         String MODULE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
