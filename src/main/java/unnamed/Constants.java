/*
 * Groups shared constants into nested interfaces: one download string, three integer status codes
 * numbered 0 to 2, and seven task strings. Each string field is built once, when its interface is
 * initialised, by a StringDecoder.decode call on two byte arrays.
 */
package unnamed;

public interface Constants {

    interface DownloadStrings {
        /**
         * As an interface field this is implicitly public static final, so the decode call runs
         * only once per class initialisation.
         */
        String VALUE_A = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface StatusCodes {
        int CODE_A = 0;
        int CODE_B = 1;
        int CODE_C = 2;
    }

    interface TaskStrings {
        String TEXT_A = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_B = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_C = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_D = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_E = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_F = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_G = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
