/*
 * Shows a web page from the url intent extra with JavaScript on, and sends each navigation the
 * page attempts through UrlHandlingClient. The URL prefix that returns the user to the Dashboard
 * comes from the native getBaseurl, which is backed by the indiamulti library loaded with the
 * class. UPI payment links open an app chooser; any other navigation is blocked and only logged.
 */
package com.app.mobipaisa.Activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.app.mobipaisa.R;

import utils.FontUtil;

public class WebViewActivity extends AppCompatActivity {

    WebView webView;

    static {
        // The library must load before getBaseurl is called. This static block runs on first use
        // of the class, ahead of any navigation.
        System.loadLibrary("indiamulti");
    }

    private void onBackClicked(View v){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

        FontUtil.setDefaultFont(WebViewActivity.this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        findViewById(R.id.back).setOnClickListener(this::onBackClicked);

        webView = findViewById(R.id.web);
        String url = getIntent().getStringExtra("url");

        final WebViewClient webViewClient = new UrlHandlingClient();
        webView.setWebViewClient(webViewClient);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }



    @Override
    public void onBackPressed() {
        // Back first walks the page history and leaves the screen only when there is none left.
        if(webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }

    }


    public class UrlHandlingClient extends WebViewClient {



        /**
         * API 24 and later call this overload, and older versions call the String one below. Both
         * go through handleUri.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUri(request.getUrl());
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUri(Uri.parse(url));
        }

        /**
         * Returning true tells the WebView not to load the URL itself, and every branch here
         * returns true.
         */
        private boolean handleUri(final Uri uri) {
            Log.i("ContentValues", "Uri =" + uri);
            final String host = uri.getHost();
            final String scheme = uri.getScheme();

            if(uri.toString().startsWith(getBaseurl())){
                Intent i=new Intent(WebViewActivity.this,Dashboard.class);
                // NEW_TASK together with CLEAR_TASK empties the task, so Dashboard becomes its
                // only activity and back cannot return here.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                return true;
            }else if(uri.toString().startsWith("upi://pay")){

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
                Intent chooser = Intent.createChooser(intent, "Pay with...");
                // The three-argument startActivityForResult, which takes an options bundle, exists
                // from API 16.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    startActivityForResult(chooser, 1, null);
                }
                return true;
            }else {
                Log.i("check_url", uri.toString());
                return true;
            }

        }
    }

    /**
     * Implemented in the indiamulti native library. Its result is used as a prefix match against
     * each navigated URL.
     */
    public native  String getBaseurl();



    }
