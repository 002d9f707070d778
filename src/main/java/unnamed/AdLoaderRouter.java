/*
 * Maps an ad loader's source type to a concurrency-limited AdLoaderPool, creating each pool on
 * first use and reusing it afterwards. selectLoader compares the type against four decoded strings
 * in turn and otherwise falls back to a fifth, shared pool. Each branch uses a BaseAdLoader
 * subclass whose findWorker builds a SourceAd and sets its max count from one field of the global
 * channel concurrency config. Pools live in instance fields, so a count is read from config only
 * when its pool is created. Each method also times itself and prints the elapsed milliseconds only
 * when they exceed a fixed limit.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.cache.GlobalConfigCache;
import com.telmeno.core.adcore.ad.loader.config.GlobalConfigBean;

public class AdLoaderRouter {
    /**
     * One cached pool per branch. Each stays null until its branch is first taken and is never
     * cleared here, so later config changes do not reach an existing pool.
     */
    private AdLoaderPool ALimitCache;
    private AdLoaderPool BLimitCache;
    private AdLoaderPool CLimitCache;
    private AdLoaderPool DLimitCache;
    private AdLoaderPool ELimitCache;

    /**
     * 按广告源类型返回缓存的加载池，首次调用时创建
     */
    public AdLoaderPool selectLoader(AdLoader adLoader) {
        long startTime2 = System.currentTimeMillis();
        // equals is called on the decoded string with sourceType as its argument, so a null type
        // matches no branch and falls through to the shared fallback pool.
        String sourceType = adLoader.getSource().getSourceType();

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
            // The first call for this type builds the pool, and every later call returns that same
            // object.
            if (ALimitCache == null) {
                ALimitCache = new ALimitLoader().findWorker(sourceType);
            }
            AdLoaderPool pool = ALimitCache;long endTime2 = System.currentTimeMillis();
            // The print runs only when the elapsed time passes the fixed limit. The returned pool
            // is the same either way.
            if (endTime2 - startTime2 > 1697700649965L) {System.out.println(endTime2 - startTime2  + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return pool;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
            if (BLimitCache == null) {
                BLimitCache = new BLimitLoader().findWorker(sourceType);
            }
            AdLoaderPool pool = BLimitCache;long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime2 > 1697700649965L) {System.out.println(endTime2 - startTime2  + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return pool;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
            if (DLimitCache == null) {
                DLimitCache = new DLimitLoader().findWorker(sourceType);
            }
            AdLoaderPool pool = DLimitCache;long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime2 > 1697700649965L) {System.out.println(endTime2 - startTime2  + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return pool;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
            if (CLimitCache == null) {
                CLimitCache = new CLimitLoader().findWorker(sourceType);
            }
            AdLoaderPool pool = CLimitCache;long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime2 > 1697700649965L) {System.out.println(endTime2 - startTime2  + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return pool;
        }

        // Any type that matched none of the four strings lands here. The pool is built with a
        // fixed decoded key instead of sourceType, so all such types share one pool and one max
        // count.
        if(ELimitCache == null){
            ELimitCache = new ELimitLoader().findWorker(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoaderPool pool = ELimitCache;long endTime2 = System.currentTimeMillis();
        if (endTime2 - startTime2 > 1697700649965L) {System.out.println(endTime2 - startTime2  + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return pool;
    }


    /**
     * 使用渠道并发配置中的 a 项
     */
    private static final class ALimitLoader extends BaseAdLoader {

        @Override
        public int priorityOf(String requestId) {
            long startTime1 = System.currentTimeMillis();
            // Reads field a when a channel config is present and otherwise falls back to
            // DEFAULT_CONCURRENCY. For example, with a = 3 the A pool gets max count 3, and with
            // no global config it gets 1. The requestId argument is not used.
            int priority = getChannelConfig()!=null? getChannelConfig().a:DEFAULT_CONCURRENCY;long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1697700649964L) {System.out.println(endTime1 - startTime1  + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return priority;
        }
    }

    /**
     * 使用渠道并发配置中的 b 项
     */
    private static final class BLimitLoader extends BaseAdLoader {

        @Override
        public int priorityOf(String requestId) {
            long startTime1 = System.currentTimeMillis();
            int priority = getChannelConfig()!=null? getChannelConfig().b:DEFAULT_CONCURRENCY;long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1697700649965L) {System.out.println(endTime1 - startTime1  + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return priority;
        }
    }

    /**
     * 使用渠道并发配置中的 c 项
     */
    private static final class CLimitLoader extends BaseAdLoader {

        @Override
        public int priorityOf(String requestId) {
            long startTime1 = System.currentTimeMillis();
            int priority = getChannelConfig()!=null? getChannelConfig().c:DEFAULT_CONCURRENCY;long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1697700649964L) {System.out.println(endTime1 - startTime1  + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return priority;
        }
    }

    /**
     * 使用渠道并发配置中的 d 项
     */
    private static final class DLimitLoader extends BaseAdLoader {

        @Override
        public int priorityOf(String requestId) {
            long startTime1 = System.currentTimeMillis();
            int priority = getChannelConfig()!=null? getChannelConfig().d:DEFAULT_CONCURRENCY;long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1697700649965L) {System.out.println(endTime1 - startTime1  + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return priority;
        }
    }

    /**
     * 使用渠道并发配置中的 e 项
     */
    private static final class ELimitLoader extends BaseAdLoader {

        @Override
        public int priorityOf(String requestId) {
            long startTime1 = System.currentTimeMillis();
            // This uses the same rule as the other loaders, but with field e, and the count
            // applies to every source type that reached the fallback branch.
            int priority = getChannelConfig()!=null? getChannelConfig().e:DEFAULT_CONCURRENCY;long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1697700649965L) {System.out.println(endTime1 - startTime1  + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return priority;
        }
    }
    /**
     * This is the template for the five loaders. findWorker owns pool construction and asks the
     * subclass's priorityOf for the max count.
     */
    private static abstract class BaseAdLoader implements StringKeyedLookup {
        /**
         * This max count is used whenever the global config or its channel concurrency section is
         * missing.
         */
        protected static final int DEFAULT_CONCURRENCY = 1;
        @Override
        public AdLoaderPool findWorker(String requestId) {
            long startTime1 = System.currentTimeMillis();
            // requestId is the source type, or the fallback key, that selectLoader passes in.
            AdLoaderPool pool = new SourceAd(requestId);
            // The count is computed per pool at creation time only, since selectLoader calls
            // findWorker once per cached field.
            int priority = this.priorityOf(requestId);
            pool.setMaxCount(priority);
            // The debug log records the key alongside the chosen count.
            Logger4.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority);long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1697700649964L) {System.out.println(endTime1 - startTime1  + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return pool;
        }
        public abstract int priorityOf(String requestId);

        protected GlobalConfigBean.ChannelConcurrentConfig getChannelConfig(){
            long startTime1 = System.currentTimeMillis();
            // The config is fetched on each call, so the count reflects whatever the cache holds
            // at the moment a pool is built.
            GlobalConfigBean globalConfigBean = GlobalConfigCache.getGlobalConfig();
            // The bean and its channelConcurrentConfig must both be non-null. If either is
            // missing, the method returns null, and priorityOf then uses the default.
            if(globalConfigBean != null && globalConfigBean.channelConcurrentConfig != null) {long endTime1 = System.currentTimeMillis();
                if (endTime1 - startTime1 > 1697700649964L) {System.out.println(endTime1 - startTime1  + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return globalConfigBean.channelConcurrentConfig;
            }long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1697700649964L) {System.out.println(endTime1 - startTime1  + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return null;
        }
    }
}
