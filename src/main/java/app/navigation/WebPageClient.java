/*
 * Keeps link navigation inside the WebView and mirrors page progress onto WebViewActivity's
 * pageState, showing loading when a page starts and content when it finishes.
 */
package app.navigation;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seldafen.nexlesoft.ui.activity.WebViewActivity;

public class WebPageClient extends WebViewClient {
    public final WebViewActivity activity;

    public WebPageClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL in this same view keeps links from leaving for an external browser.
        view.loadUrl(url);
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.pageState.showContent();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.pageState.showLoading();
    }
}
