/*
 * Binds the layout's QuanWebView in onViewCreated and loads the url from the fragment's arguments.
 * It passes resume, pause and view destruction on to that view.
 */
package com.syvetor.web;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.R;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.web.view.QuanWebView;

/**
 * A fragment showing one web page in the QuanWebView (id web_view) of its layout.
 */
public abstract class CommonWebViewFragment extends LayoutBaseFragment {
    protected QuanWebView mQuanWebView;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebView(view);
    }

    protected void initWebView(@NonNull View view) {
        mQuanWebView = view.findViewById(R.id.web_view);
        Bundle args = getArguments();
        // Without arguments or a url entry, the config's url is null and setupWebView loads no
        // page.
        mQuanWebView.setupWebView(new WebConfig(args != null ? args.getString(WebConfig.KEY_URL) : null));
    }

    @Override
    public void onResume() {
        super.onResume();
        mQuanWebView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mQuanWebView.onPause();
    }

    @Override
    public void onDestroyView() {
        // The web view is released before super tears down the view hierarchy.
        mQuanWebView.release();
        super.onDestroyView();
    }
}
