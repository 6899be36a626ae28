/*
 * Shows a web page whose address comes from the "url" extra, using the toolbar base screen with
 * R.layout.activity_web_view. start builds the Intent with both extras. onCreate configures the
 * bound WebView and loads the page, and getCurrentTitle picks the toolbar title from the "from"
 * extra. The WebView client keeps link navigation inside the view and cancels loading when
 * certificate checks fail.
 */
package com.alnoto.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alnoto.R;
import com.alnoto.base.BaseToolBarActivity;

public class PrivacyActivity extends BaseToolBarActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // webView is bound inside super.onCreate, so it can only be used after this call.
        super.onCreate(savedInstanceState);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setNeedInitialFocus(false);
        webSettings.setSupportZoom(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebViewClient(new WebViewClient() {
            /**
             * 证书校验失败时拒绝加载
             * @param view
             * @param handler
             * @param error
             */
            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //由WebView自行加载链接
                return false;
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }
            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onLoadResource(WebView view, String url) {

            }

        });
        // The address must have been put in the Intent under "url", as start does.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    public static void start(Context context,String from,String url) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("from",from);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

    @Override
    public String getCurrentTitle() {
        // Only the exact string "0" in "from" selects the privacy-protection title. Any other
        // value, including a missing extra, gives the software license and service title.
        return "0".equals(getIntent().getStringExtra("from"))?"隐私保护协议":"软件许可及服务协议";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }
}
