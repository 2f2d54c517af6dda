/*
 * Shows a web page in a WebView with JavaScript enabled; the address comes from the native
 * MyApplication.getPr method. The web client is given this activity and reaches progressBar
 * through the static getter. The back button steps through the page history before it closes the
 * screen.
 */
package com.belrerix.likeevideodownloader;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.ui.PrivacyPolicyWebClient;
import app.ui.ToolbarActivity;

import com.like.without.watermark.video.downloader.R;

public class PrivacyPolicy extends ToolbarActivity {

    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        setupToolbar("Privacy Policy");
        showBackButton();

        webView = findViewById(R.id.webViewPrivacy);
        progressBar = findViewById(R.id.progressBarPrivacy);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PrivacyPolicyWebClient(this));
        webView.loadUrl(MyApplication.getPr());
    }

    public static ProgressBar getProgressBar(PrivacyPolicy policy) {
        return policy.progressBar;
    }
}
