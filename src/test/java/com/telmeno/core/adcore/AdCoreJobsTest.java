/*
 * Checks ad core pieces inside the Robolectric application: the SDK config built at startup, how
 * loaders are routed to pools, the ARPU sum after one show, the JSON payload built from ad params,
 * and a countdown driven by the main looper. The loader helper builds AdLoader subclasses with
 * empty load and show steps, so each loader only carries a source type and an eCPM price.
 */
package com.telmeno.core.adcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.syvetor.basis.componentprovider.syh.bean.AdRequestParams;
import com.syvetor.syhsdk.AdConfigManager;
import com.syvetor.syhsdk.AdStatistics;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.base.log.LogConfigE;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AdLoaderPool;
import unnamed.AdParams;
import unnamed.AdLoaderRouter;
import unnamed.ArpuTracker;
import unnamed.CountdownHelper;
import unnamed.EventPayload;

/** The SDK's config at the start, the per-network pools, the ARPU per show, the UROI payload and the countdown. */
@RunWith(RobolectricTestRunner.class)
public class AdCoreJobsTest {
    /** A loader of one network whose ad was priced at ecpm. */
    private static AdLoader loader(String sourceType, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        // The instance initializer sets the price right after construction, and the empty
        // overrides keep the loader from loading or showing anything.
        return new AdLoader(AdConfig2.getApplication(), new AdSource(sourceType), item, null, null, "scene") {
            {
                setCurADSourceEcpmPrice(ecpm);
            }

            @Override
            protected void loadAfterInit() {
            }

            @Override
            protected void doShow(Activity activity) {
            }
        };
    }

    @Test
    public void startInitialisesTheSdkWithTheAppConfig() {
        // assertSame shows that building the config again returns the very object AdConfig2 holds,
        // not just an equal copy.
        assertSame(AdConfigManager.getInstance().buildAdConfig(new AdRequestParams()), AdConfig2.getParams());
        assertEquals(Arrays.asList(LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE), Arrays.asList(AdConfig2.getParams().getLogConfigs()));
        assertEquals(AdStatistics.class, AdConfig2.getParams().getThirdPartyStatisticsClass());
    }

    @Test
    public void loadersOfOneNetworkShareOnePoolOfOne() {
        AdLoaderRouter router = new AdLoaderRouter();
        // Two loaders with the same source type get the same pool from selectLoader. That pool
        // accepts the first loader and refuses a further one, so it holds one loader.
        AdLoader first = loader("", 1);
        AdLoaderPool pool = router.selectLoader(first);
        assertSame(pool, router.selectLoader(loader("", 2)));
        assertTrue(pool.add(first));
        assertFalse(pool.add(loader("", 3)));
    }

    /** Its day stamp and its sums share the hidden key "", so only the run's first show calls back: the sum is read instead. */
    @Test
    public void arpuOfTheDaysFirstShowIsItsEcpmInCentsPerShow() {
        // Reporting 1500 once gives 150.000. BigDecimal.equals also compares scale, so the sum
        // must carry three decimal places; 150 or 150.0 would fail.
        ArpuTracker.getInstance().reportAd(loader("", 1500), null);
        assertEquals(new BigDecimal("150.000"), ArpuTracker.getInstance().getAccumulatedArpu());
    }

    @Test
    public void uroiPayloadCarriesTheAdParamsUnderItsKeys() throws Exception {
        AdParams params = new AdParams.Builder().setAppId("ev1").setCodeId("code-9").setDebug(true).putExtra("k", "v").build();
        // Each builder value must come back under its own key: the app id as event_id_cp, the code
        // id inside event_info, debug true as if_price 1, and extras inside event_ext.
        JSONObject json = EventPayload.create(params).toJson();
        assertEquals("ev1", json.getString("event_id_cp"));
        assertEquals("code-9", json.getJSONObject("event_info").getString("statisticssdk_ad_id"));
        assertEquals(1, json.getJSONObject("event_info").getInt("if_price"));
        assertEquals("v", json.getJSONObject("event_ext").getString("k"));
    }

    @Test
    public void countdownTicksTheSecondsLeftUntilCancelled() {
        List<Integer> ticks = new ArrayList<>();
        CountdownHelper countdown = CountdownHelper.start(ticks::add);
        // Advancing the main looper 1.2 simulated seconds runs the ticks due so far without real
        // waiting. The first tick is 5, and later ones must be lower.
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        int seen = ticks.size();
        assertTrue(seen >= 2);
        assertEquals(5, (int) ticks.get(0)); // seconds left
        assertTrue(ticks.get(seen - 1) < 5);
        countdown.cancel();
        // After cancel, five more simulated seconds add no ticks, so cancel must drop the pending
        // callbacks.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(seen, ticks.size());
    }
}
