/*
 * Web client for the privacy policy screen. It keeps navigation inside the WebView and drives the
 * screen's progress bar, showing it when a new page load starts here and hiding it when a page
 * finishes.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrerix.likeevideodownloader.PrivacyPolicy;

public class PrivacyPolicyWebClient extends WebViewClient {
    public final PrivacyPolicy policy;

    public PrivacyPolicyWebClient(PrivacyPolicy policy) {
        this.policy = policy;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Phone, messaging and mail links are handed to other apps
        if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("smsto:") || url.startsWith("mailto:") || url.startsWith("mms:") || url.startsWith("mmsto:")) {
            // A link with a phone, SMS, MMS or mail scheme opens through an ACTION_VIEW intent
            // instead of loading in the WebView.
            this.policy.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } else {
            view.loadUrl(url);
            PrivacyPolicy.getProgressBar(this.policy).setVisibility(View.VISIBLE);
        }
        // Returning true tells the WebView the URL was handled here, so both branches replace its
        // default handling.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        PrivacyPolicy.getProgressBar(this.policy).setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }
}
