/*
 * Shared setup for adapter tests. A dynamic proxy implements every IAdListener method by appending
 * that method's name to events, so subclasses can assert exact callback sequences by name. setUp
 * gives each test a resumed activity whose content view is the params' banner container.
 * loadAndShow runs load and show, each followed by running the tasks already due on the main
 * looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What the adapter tests share: an activity whose container is the params' banner container, and a listener that records each event's name. */
public abstract class AdapterJobsBase {
    protected final List<String> events = new ArrayList<>();
    /**
     * A proxy covers every interface method, so callbacks added to IAdListener are recorded
     * without changes here.
     */
    protected final IAdListener listener = (IAdListener) Proxy.newProxyInstance(IAdListener.class.getClassLoader(),
            new Class[]{IAdListener.class}, (proxy, m, args) -> {
                // Object methods are answered locally and not recorded: hashCode gives 0, equals
                // is identity, and toString gives "listener". Without this, a collection or log
                // touching the listener would add "hashCode" or "toString" to events and break the
                // exact sequences.
                if (m.getDeclaringClass() == Object.class) return m.getName().equals("hashCode") ? 0 : m.getName().equals("equals") ? proxy == args[0] : "listener";
                events.add(m.getName());
                return null;
            });
    protected Activity activity;
    protected FrameLayout container;
    /**
     * JUnit creates a new instance for each test, so each test gets fresh params and an empty
     * events list.
     */
    protected final AdWorkerParams params = new AdWorkerParams();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        params.setBannerContainer(container);
    }

    /** Loads, expecting only onAdLoaded, then shows, expecting the given events after it. */
    protected void loadAndShow(AdLoader loader, String... expected) {
        loader.load();
        // idle() runs only the tasks due now and does not advance the clock, so delayed callbacks
        // are not heard.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("onAdLoaded"), events);
        loader.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // subList(1, …) drops the leading onAdLoaded. For example, events [onAdLoaded, onAdShowed]
        // passes with expected "onAdShowed", and any extra event fails. events is never cleared,
        // so a test can call this only once.
        assertEquals(Arrays.asList(expected), events.subList(1, events.size()));
    }

    protected PositionConfigBean.PositionConfigItem item(String source, String adId, int adType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setSourceType(source);
        item.setAdId(adId);
        item.setAdType(adType);
        return item;
    }
}
