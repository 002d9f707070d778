package unnamed;

import android.content.Context;
import android.os.Build;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.basis.utils.SwitchConfig;
import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 渠道工具类
 */
public class ChannelUtils {
    public static final String mainChannel = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String secondaryChannel = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tertiaryChannel = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final List<String> knownChannels = new ArrayList<>();

    static {
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getChannel(Context context) {
        return AdConfigHelper.getChannel(context);
    }

    /** The channel written into the APK. */
    public static String getOriginChannel() {
        return ChannelReader.getChannel(AppContext.getContext());
    }

    /** The sub-channel: the channel id that the app's name gives (resolveChannel). */
    public static String getSubChannel() {
        return resolveChannel(AppContext.getContext());
    }

    /**
     * 获取渠道列表
     */
    public static List<String> getChannelList() {
        List<String> channelList = new ArrayList<>();
        channelList.add(resolveChannel(AppContext.getContext()));
        channelList.add(mainChannel);
        return channelList;
    }

    /**
     * 根据本地名称获得渠道id
     */
    public static String resolveChannel(Context context) {
        String manufacturer = ConfigKeys2.APP_NAME;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(manufacturer)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(manufacturer)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(manufacturer)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(manufacturer)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(manufacturer)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(manufacturer)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(manufacturer)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    /**
     * 获得默认渠道ID
     */
    public static String resolveDefaultChannel() {
        String manufacturer = ConfigKeys2.APP_NAME;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(manufacturer)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(manufacturer)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(manufacturer)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(manufacturer)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(manufacturer)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(manufacturer)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(manufacturer)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static boolean isSecondaryChannel(Context context) {
        return secondaryChannel.equals(AdConfigHelper.getChannel(context));
    }


    public static boolean isGroupOne(Context context) {
        String mChannel = AdConfigHelper.getChannel(context);
        if (mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mChannel);
            return true;
        }
        return false;
    }

    /**
     * 渠道时间属于黑名单
     */
    public static boolean isBlockedChannel(Context context) {
        if (knownChannels.contains(AdConfigHelper.getChannel(context))) return true;
        if (isGroupOne(context)) {
            return true;
        }
        if (isGroupTwo(context)) return true;
        if (isGroupThree(context)) return true;
        if (isGroupFour(context)) return true;
        if (isGroupFive(context)) return true;
        return false;
    }

    public static boolean isSpecialDevice() {
        String manufacturer = ConfigKeys2.APP_NAME;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(manufacturer)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(manufacturer)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(manufacturer)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(manufacturer)) {
            return true;
        }
        return false;
    }

    public static boolean isTargetManufacturer() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MANUFACTURER);
    }

    public static boolean isGroupTwo(Context context) {
        String mChannel = AdConfigHelper.getChannel(context);
        if (mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mChannel);
            return true;
        }
        return false;
    }

    public static boolean isTertiaryChannel(Context context) {
        return tertiaryChannel.equals(AdConfigHelper.getChannel(context));
    }

    /**
     * 是否是主渠道
     */
    public static boolean isMainChannel(Context context) {
        return AdConfigHelper.getChannel(context).equals(mainChannel);
    }

    public static boolean isCompatibleDevice(Context context) {
        boolean isMihunan = SwitchConfig.getInstance().isSwitchOn();
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + isSpecialDevice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + isMihunan + StringDecoder.decode(new byte[]{}, new byte[]{}) + isGroupTwo(context) + StringDecoder.decode(new byte[]{}, new byte[]{}) + isTargetManufacturer());
        return isSpecialDevice() && isMihunan && isGroupTwo(context) && isTargetManufacturer();
    }

    public static boolean isGroupThree(Context context) {
        String mChannel = AdConfigHelper.getChannel(context);
        if (mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mChannel);
            return true;
        }
        return false;
    }

    public static boolean isGroupFour(Context context) {
        String mChannel = AdConfigHelper.getChannel(context);
        if (mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mChannel);
            return true;
        }
        return false;
    }

    public static boolean isGroupFive(Context context) {
        String mChannel = AdConfigHelper.getChannel(context);
        if (mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || mChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mChannel);
            return true;
        }
        return false;
    }
}
