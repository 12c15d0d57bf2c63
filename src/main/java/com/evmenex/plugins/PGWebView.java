/*
 * Loads the url extra in a WebView and also stores it in the static PGPluginsController.url_open.
 * Back walks the page history first and only then returns the current url.
 */
package com.evmenex.plugins;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.EvmeNex.Plugins.PGPluginsController;

/**
 * 内置网页，关闭时把当前url返回给调用方
 */
public class PGWebView extends Activity {

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		// A plain WebViewClient keeps followed links inside this view instead of handing them to a
		// browser.
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		PGPluginsController.url_open = getIntent().getStringExtra("url");
		webView.loadUrl(PGPluginsController.url_open);
	}

	@Override
	public void onBackPressed() {
		if (webView.canGoBack()) {
			webView.goBack();
			return;
		}
		setResult(RESULT_OK, new Intent().putExtra("url", webView.getUrl()));
		finish();
	}
}
