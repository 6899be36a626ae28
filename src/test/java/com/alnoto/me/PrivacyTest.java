/*
 * Opens each agreement from the home, follows the PrivacyActivity it starts and checks the toolbar
 * title and the url the WebView last loaded. Both screens come from the same home, and follow
 * takes them in click order.
 */
package com.alnoto.me;

import android.webkit.WebView;

import com.alnoto.AppTestCase;
import com.alnoto.MainActivity;
import com.alnoto.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The two agreement entries of the home open their pages under their titles. */
public class PrivacyTest extends AppTestCase {

    @Test
    public void agreementsShowTitleByFromAndLoadTheirUrl() {
        MainActivity home = launch(MainActivity.class);
        click(home, R.id.tv_privacy);
        PrivacyActivity privacy = follow(PrivacyActivity.class);
        assertEquals("隐私保护协议", text(privacy, R.id.tv_title));
        // Robolectric's WebView records the loadUrl call without fetching the page, so no network
        // is needed.
        assertEquals("http://static.vendor.example/privacyagreement/",
                shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());

        click(home, R.id.tv_license);
        PrivacyActivity license = follow(PrivacyActivity.class);
        assertEquals("软件许可及服务协议", text(license, R.id.tv_title));
        assertEquals("http://static.vendor.example/serviceagreement/",
                shadowOf((WebView) license.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
