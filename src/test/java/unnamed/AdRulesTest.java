/*
 * Robolectric tests of the SDK's placement rules and install tracking. The placement tests replace
 * AdPlacementManager's rules from a JSON array and then ask canShowPlacement for each placement
 * name. Because the manager is a singleton, each test sets its own rules before asking. The
 * install test turns on a private flag through reflection, tracks a click, and polls MMKV until
 * the package name is stored.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.adcore.core.AdSdkParams;
import com.telmeno.core.base.utils.MmkvUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The SDK's ad rules: placement rules and install tracking after an ad click. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    @Test
    public void placementShowsOnlyForTheUsersGroupWithinItsDaysAndTimes() {
        // rules split on the hidden separator, i.e. per character: "30" is 3 days, 0 times; the user is in group 0
        AdPlacementManager.getInstance().updateRules("[{\"adPlacement\":\"young\",\"dayAndTimes\":\"30\",\"userGroup\":\"0\"},"
                + "{\"adPlacement\":\"old\",\"dayAndTimes\":\"05\",\"userGroup\":\"0\"},"
                + "{\"adPlacement\":\"other\",\"dayAndTimes\":\"30\",\"userGroup\":\"7\"}]");
        // Per the rule format above, "young" has 3 days left for group 0, so it may show.
        assertTrue(AdPlacementManager.getInstance().canShowPlacement("young"));
        // "05" gives 0 days, so "old" is refused even with 5 times; "other" is refused because its
        // group is 7.
        assertFalse(AdPlacementManager.getInstance().canShowPlacement("old"));
        assertFalse(AdPlacementManager.getInstance().canShowPlacement("other"));
    }

    @Test
    public void aRuleWithoutUserGroupDropsOnlyItself() {
        AdPlacementManager.getInstance().updateRules("[{\"adPlacement\":\"any\",\"dayAndTimes\":\"30\"},"
                + "{\"adPlacement\":\"young\",\"dayAndTimes\":\"30\",\"userGroup\":\"0\"}]");
        // The rule without userGroup is refused, while "young" from the same update still passes,
        // so one incomplete entry does not void the rest.
        assertFalse(AdPlacementManager.getInstance().canShowPlacement("any"));
        assertTrue(AdPlacementManager.getInstance().canShowPlacement("young"));
    }

    @Test
    public void clickedAppNotYetInstalledIsKeptPending() throws Exception {
        // The field is declared on AdSdkParams but set on AdConfig2's instance; setBoolean only
        // works because that instance is an AdSdkParams.
        Field enabled = AdSdkParams.class.getDeclaredField("installTrackEnabled");
        enabled.setAccessible(true);
        enabled.setBoolean(AdConfig2.getInstance(), true); // the app's config sets no value for it
        InstallTracker.getInstance().track(new AdClickRecord("com.example.game", new StatisticsAdBean()));
        String stored = "";
        // Polls up to 500 × 10 ms, about 5 s, because the tracked record is stored asynchronously;
        // the assertion after the loop fails if it never appears.
        for (int i = 0; i < 500 && !stored.contains("com.example.game"); i++) {
            Thread.sleep(10);
            stored = MmkvUtils.getMmkv("").decodeString("", ""); // store and key are hidden strings
        }
        assertTrue(stored.contains("com.example.game"));
    }
}
