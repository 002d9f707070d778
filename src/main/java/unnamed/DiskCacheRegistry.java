/*
 * Process-wide registry that hands out one AlarmScheduler per non-empty name, creating it on first
 * request and reusing it afterwards. The singleton holds the application context, and each
 * scheduler gets a key made of the package name, a fixed infix and the caller's name, so names are
 * scoped to the app. Lookups and inserts share one lock on the map, and any throwable raised
 * inside is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.io.PrintStream;
import java.util.HashMap;

public class DiskCacheRegistry {
    /**
     * Separator placed between the package name and the caller's name when building a scheduler's
     * key.
     */
    private static final String KEY_INFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static DiskCacheRegistry instance;
    private Context appContext;
    /**
     * Guarded by synchronizing on the map itself in getCache; nothing removes entries, so each
     * scheduler lives as long as the registry.
     */
    private HashMap<String, AlarmScheduler> caches = new HashMap<>();

    private DiskCacheRegistry(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Prefers the application context so the singleton does not hold on to a shorter-lived
        // context; it falls back to the given one when that call returns null.
        this.appContext = applicationContext != null ? applicationContext : context;
    }

    public static DiskCacheRegistry getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only the context from the call that creates the instance is kept; contexts passed to
        // later calls are ignored.
        if (instance == null) {
            instance = new DiskCacheRegistry(context);
        }
        DiskCacheRegistry diskCacheRegistry = instance;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700650111L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return diskCacheRegistry;
    }

    public AlarmScheduler getCache(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Null or empty names get no scheduler and return null before the lock is taken.
            if (TextUtils.isEmpty(str)) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1697700650111L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            synchronized (this.caches) {
                try {
                    AlarmScheduler alarmScheduler = this.caches.get(str);
                    // The lookup and the put happen under the same lock, so concurrent calls with
                    // the same name receive the same instance; for example, name "a" in package p
                    // yields the key p + infix + "a".
                    if (alarmScheduler == null) {
                        AlarmScheduler alarmScheduler2 = new AlarmScheduler(this.appContext, this.appContext.getPackageName() + KEY_INFIX + str);
                        this.caches.put(str, alarmScheduler2);
                        alarmScheduler = alarmScheduler2;
                    }
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis3 > 1697700650111L) {
                        PrintStream printStream2 = System.out;
                        printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return alarmScheduler;
                } catch (Throwable th) {
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis4 > 1697700650111L) {
                        PrintStream printStream3 = System.out;
                        printStream3.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw th;
                }
            }
        } catch (Throwable th2) {
            // sneakyThrow lets checked throwables from inside the block escape without a throws
            // clause on this method.
            throw sneakyThrow(th2);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
