/*
 * Carries out portfolio link actions for MainActivity: plain URLs go to whatever app handles
 * ACTION_VIEW, and demos open inside WebViewActivity with URL and title as extras.
 */
package app.navigation;

import android.content.Intent;
import android.net.Uri;

import com.seldafen.nexlesoft.ui.activity.MainActivity;
import com.seldafen.nexlesoft.ui.activity.WebViewActivity;

import app.list.PortfolioAdapter;
import app.state.IntentKey;

public class ExternalLinkOpener implements PortfolioAdapter.PortfolioListener {
    public final MainActivity activity;

    public ExternalLinkOpener(MainActivity activity) {
       this.activity = activity;
    }

    @Override
    public void openUrl(String url) {
        // Failures such as no app able to handle the link are printed and swallowed, so the tap
        // does nothing visible.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openWebView(String title, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(IntentKey.KEY_URL.toString(), url);
        intent.putExtra(IntentKey.KEY_TITLE.toString(), title);
        activity.startActivity(intent);
    }
}
