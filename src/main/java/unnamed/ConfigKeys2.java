package unnamed;

public class ConfigKeys2 {
    public static final String CFG_B = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CFG_C = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CFG_R = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CFG_S = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CFG_T = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CFG_U = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CFG_V = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CFG_W = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CFG_X = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CHANNEL = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String APP_META_VALUE = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
}
