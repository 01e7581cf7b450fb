/*
 * Shows a web page for the node keyed by the "no" extra, with the title taken from its bean. A
 * webUrl starting with "load:" is loaded as the address after that prefix, and a client keeps
 * followed links inside this WebView. Any other value names an HTML file under the app's assets.
 */
package com.university.hudder.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.university.hudder.R;
import com.university.hudder.bean.HudderBean;
import com.university.hudder.utils.DomPareXml;

public class WebViewActivity extends Activity implements View.OnClickListener {
	Context ctx;
	TextView title;
	String no = "";
	DomPareXml xml;
	HudderBean bean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_activity);
		ctx = this;
		title = findViewById(R.id.list_activity_title);
		findViewById(R.id.btn_back).setOnClickListener(this);
		no = this.getIntent().getStringExtra("no");
		xml = new DomPareXml(ctx, no);
		bean = xml.readXML();
		title.setText(bean.getTitle());

		WebView wView = findViewById(R.id.webView1);
		WebSettings wSet = wView.getSettings();
		wSet.setCacheMode(WebSettings.LOAD_NO_CACHE);
		wSet.setJavaScriptEnabled(true);
		wSet.setAllowFileAccess(true);
		// Only the nodes h24 and h02 get zoom controls and a wide, zoomed-out viewport.
		if ("h24".equals(no)||"h02".equals(no)) {
			wSet.setBuiltInZoomControls(true); // 开启zoom
			wSet.setUseWideViewPort(true); // 开启宽视口
			wSet.setLoadWithOverviewMode(true); // 开启鸟瞰
		}
		if (bean.getWebUrl().startsWith("load:")) {
			// substring(5) strips the five-character prefix, so "load:abc" loads "abc".
			wView.loadUrl(bean.getWebUrl().substring(5));
			wView.setWebViewClient(new webViewClient());
		} else {
			// A webUrl of "page" loads page.html from the assets folder, without the custom
			// client.
			wView.loadUrl("file:///android_asset/" + bean.getWebUrl() + ".html");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			this.finish();
			break;

		default:
			break;
		}

	}

	private class webViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

}
