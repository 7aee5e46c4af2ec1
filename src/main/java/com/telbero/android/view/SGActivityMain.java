/*
 * Builds the main screen shared by the phone and tablet activities. initLayout shows the splash,
 * initComponents puts a full-size WebView into the main content, and registerListeners swaps the
 * splash for the content when a page finishes. startApp loads the configured server URL followed
 * by the app identifier. The container fields must be assigned before these methods run.
 * initComponents must run before registerListeners and startApp, because both use webView.
 */
package com.telbero.android.view;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.telbero.android.lib.common.SGAppSetup;
import com.telbero.android.lib.controller.interfaces.SGActivityCallbacks;
import com.telbero.android.lib.view.custom.container.SGSplashScreenContainer;
import com.telbero.android.lib.view.custom.layer.SGInterjectionOverlay;

/**
 * Main screen shared by SGActivitySmartphone and SGActivityTablet, which assign the containers
 * from their own layouts. The app's page is shown in a WebView in the main content.
 */
public abstract class SGActivityMain extends FragmentActivity implements SGActivityCallbacks {
    protected FrameLayout mainContentContainer;
    protected FrameLayout navigationBarContainer;
    protected FrameLayout menuBarContainer;
    protected FrameLayout scannerContainer;
    protected ViewGroup navigationBarAndContentContainer;
    protected SGSplashScreenContainer splashScreenContainer;
    protected SGInterjectionOverlay pushOverlayContainer;
    /**
     * Set only in initComponents and null until then.
     */
    protected WebView webView;

    /**
     * Shows the splash screen until the page has loaded.
     */
    protected void initLayout() {
        this.splashScreenContainer.setVisibility(View.VISIBLE);
        this.navigationBarAndContentContainer.setVisibility(View.GONE);
    }

    protected void initComponents() {
        this.webView = new WebView(this);
        // MATCH_PARENT in both directions makes the page fill the whole main content container.
        this.mainContentContainer.addView(this.webView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * The splash screen gives way to the navigation bar and content once the page has loaded.
     */
    protected void registerListeners() {
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                splashScreenContainer.setVisibility(View.GONE);
                navigationBarAndContentContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Loads the app's page from the server URL and app identifier now configured.
     */
    @Override
    public void startApp() {
        // The two values are joined with no separator, so identifier 42 is appended straight after
        // the URL, and the URL must end with its own slash.
        this.webView.loadUrl(SGAppSetup.getServerUrl() + SGAppSetup.getAppIdentifier());
    }
}
