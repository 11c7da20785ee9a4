/*
 * Shows a web page from the url intent extra with JavaScript and geolocation enabled, and answers
 * each location request itself. A page gets location only when its origin has the same scheme,
 * host and effective port as the starting URL, and that answer is not remembered. Navigation stays
 * inside the WebView. Back first walks the page history, then reopens activity_aeps and closes
 * this screen.
 */
package com.app.mobipaisa.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.app.mobipaisa.R;

import utils.FontUtil;

public class WebView_aeps extends AppCompatActivity {

    WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_aeps);

        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        FontUtil.setDefaultFont(WebView_aeps.this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");


        webView = findViewById(R.id.web);
        String url = getIntent().getStringExtra("url");

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // invoke takes origin, allow and retain. Passing false for retain makes the
                // WebView ask again on the next request.
                callback.invoke(origin, isSameOrigin(origin, url), false);
            }
        });
        webView.loadUrl(url);

        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
                return false;
            }
        });



    }
    private static boolean isSameOrigin(String origin, String url) {
        if (origin == null || url == null) {
            return false;
        }
        Uri a = Uri.parse(origin);
        Uri b = Uri.parse(url);
        return a.getScheme() != null && a.getScheme().equalsIgnoreCase(b.getScheme())
                && a.getHost() != null && a.getHost().equalsIgnoreCase(b.getHost())
                && portOf(a) == portOf(b);
    }

    /**
     * An explicit port wins; otherwise https gives 443 and http gives 80. Any other scheme gives
     * -1, which compares equal to another -1.
     */
    private static int portOf(Uri uri) {
        if (uri.getPort() != -1) {
            return uri.getPort();
        }
        if ("https".equalsIgnoreCase(uri.getScheme())) {
            return 443;
        }
        if ("http".equalsIgnoreCase(uri.getScheme())) {
            return 80;
        }
        return -1;
    }

    @Override
    public void onBackPressed() {
        if(webView.canGoBack()) {
            webView.goBack();
        } else {
            // With no page history left, back reopens activity_aeps and finishes this screen
            // instead of the default back behaviour.
            startActivity(new Intent(WebView_aeps.this, activity_aeps.class));
            finish();
        }
    }
}
