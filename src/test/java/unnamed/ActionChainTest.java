package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;


import com.syvetor.web.WebConfig;
import com.syvetor.web.view.QuanWebView;
import com.telmeno.core.R;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.adcore.web.CommonWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The JSON action chain (AdRouter.dispatchJsonAction → CheckChain) and the SDK's web page that its web step opens. */
@RunWith(RobolectricTestRunner.class)
public class ActionChainTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void dispatchKeepsTheConfigValueAndNoHandlerTakesTheAction() {
        // buildJsonPayload and dispatchJsonAction read the same hidden key "": the payload's object is read back
        AdRouter.dispatchJsonAction(app, AdRouter.buildJsonPayload("open", "{\"\":\"true\"}"));
        assertEquals("true", AdConfig2.getConfigValue());
        // every handler wants a non-empty type equal to the hidden type "": none matches, nothing starts
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void chainRefusesEveryTypeAndBadJson() {
        String web = "{\"\":\"web\",\"params\":{\"url\":\"http://127.0.0.1/page\"}}";
        assertFalse(CheckChain.check(app, web));
        assertFalse(CheckChain.check(app, "{\"\":\"\"}"));
        assertFalse(CheckChain.check(app, "not json"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void webPageLoadsTheUrlItIsGiven() {
        Intent intent = new Intent(app, CommonWebViewActivity.class).putExtra(WebConfig.KEY_URL, "http://127.0.0.1/page");
        CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        WebView webView = ((QuanWebView) activity.findViewById(R.id.web_view)).getWebView();
        assertEquals("http://127.0.0.1/page", shadowOf(webView).getLastLoadedUrl());
    }
}
