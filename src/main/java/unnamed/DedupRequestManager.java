/*
 * Sends each TestMatchInfo request at most once successfully and drops repeats. A lazily created
 * singleton derives a key from owner and testName. It skips the request if an MMKV store already
 * marks that key done, or if the key is still pending in memory. Otherwise it marks the key
 * pending and hands the request to RequestSender. The success callback persists the done flag and
 * clears the pending mark. The error callback and the exception path only clear the pending mark,
 * so a later call can retry.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.basis.utils.MmkvManager;
import com.syvetor.vipgift.StringDecoder;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class DedupRequestManager {
    private static final String cacheName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile DedupRequestManager instance;
    /**
     * CopyOnWriteArrayList lets the network callbacks remove keys while request adds and reads
     * them from another thread.
     */
    private final List<String> pendingKeys = new CopyOnWriteArrayList<>();

    public static DedupRequestManager getInstance() {
        if (instance == null) {
            synchronized (DedupRequestManager.class) {
                if (instance == null) {
                    instance = new DedupRequestManager();
                }
            }
        }
        return instance;
    }

    private DedupRequestManager() {
    }

    public void request(TestMatchInfo testMatchInfo) {
        // Plain concatenation with no separator, so owner "ab" with test "c" and owner "a" with
        // test "bc" both give "abc" and share one dedup entry.
        String cacheKey = testMatchInfo.owner + testMatchInfo.testName;

        try {
            MMKV mmkv = MmkvManager.getInstance().getMmkv(cacheName);
            // A null store skips only the persisted check; the in-memory pending check below still
            // applies.
            if (mmkv != null && mmkv.decodeBool(cacheKey)) {
                LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + testMatchInfo.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            if (pendingKeys.contains(cacheKey)) {
                LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + testMatchInfo.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // The key is marked pending before sending, so a second call that arrives while the
            // response is outstanding returns at the pending check.
            pendingKeys.add(cacheKey);
            LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + testMatchInfo.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 发起请求
            RequestSender.getInstance().send(testMatchInfo, response -> {
                // 处理成功结果
                handleSuccess(cacheKey, testMatchInfo, response);
            }, error -> {
                // 处理错误
                handleError(testMatchInfo, cacheKey, error);
            });

        } catch (Exception e) {
            LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + testMatchInfo.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            // Clearing the key here keeps a failed attempt from blocking later retries of the same
            // request.
            pendingKeys.remove(cacheKey);
        }
    }

    /**
     * The flag is written before the pending mark is cleared, so a concurrent call sees the key as
     * done or pending and never as neither.
     */
    private void handleSuccess(String cacheKey, TestMatchInfo testMatchInfo, JSONObject response) {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(cacheName);
        if (mmkv != null) {
            mmkv.encode(cacheKey, true);
        }
        LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + testMatchInfo.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        pendingKeys.remove(cacheKey);
    }

    /**
     * Nothing is persisted on error, so the next request call for this key will send again.
     */
    private void handleError(TestMatchInfo testMatchInfo, String cacheKey, VolleyError error) {
        LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + testMatchInfo.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        pendingKeys.remove(cacheKey);
    }
}
