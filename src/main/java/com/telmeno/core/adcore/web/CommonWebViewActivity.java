package com.telmeno.core.adcore.web;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.telmeno.core.R;
import com.syvetor.web.CommonWebViewFragment;
import com.syvetor.web.WebConfig;

/**
 * The SDK's web page: hosts the web module's CommonWebViewFragment with the url that its intent gives.
 */
public class CommonWebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString(WebConfig.KEY_URL, getIntent().getStringExtra(WebConfig.KEY_URL));
            WebPageFragment fragment = new WebPageFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        }
    }

    /** The web module's page in the SDK's layout. */
    public static class WebPageFragment extends CommonWebViewFragment {
        @Override
        protected int layoutResID() {
            return R.layout.sdk_common_webview;
        }
    }
}
