/*
 * Shows one item's HTML detail page in a WebView, choosing the endpoint and parser from the
 * intent's "type" extra (0 to 5) and the id from "newsId". initLayout reads the saved font size
 * that initData later sends as wordSize, so initLayout must run before initData. initData sets up
 * the WebView and then either shows cached HTML, when offline, or starts a parsed load whose
 * callback gets this activity. The refresh button simply runs initData again.
 */
package com.callanix.activity.newstrends;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.callanix.R;
import com.callanix.activity.main.BaseActivity;
import com.callanix.parser.HtmlContentParser;
import com.callanix.parser.TopicHtmlParser;
import com.callanix.util.NewsCache;
import com.callanix.util.Utils;
import com.callanix.vo.RequestParams;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

import java.util.LinkedHashMap;

/**
 * 新闻详情页面
 * 
 */
public class NewsContentActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView titleText;
	private Button backButton;// 返回
	private Button refreshButton;// 刷新按钮
	WebView webView;
	ProgressBar progressBar;
	String newsUrl;
	private SharedPreferences preferences;
	private int wordSize;

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void initData() {
		// A missing type falls back to 0, the main news detail.
		int type = getIntent().getIntExtra("type", 0);
		String newsId = getIntent().getStringExtra("newsId");
		String topTitle = getIntent().getStringExtra("topTitle");
		titleText.setText(topTitle);
		webView.setWebChromeClient(new ContentChromeClient(this));
		webView.setDownloadListener(new DownloadStartListener());
		WebSettings webSettings = webView.getSettings();
		// setting zoom
		int density = getResources().getDisplayMetrics().densityDpi;
		WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;
		switch (density) {
		case DisplayMetrics.DENSITY_LOW:
			zoomDensity = WebSettings.ZoomDensity.CLOSE;
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			zoomDensity = WebSettings.ZoomDensity.MEDIUM;
			break;
		case DisplayMetrics.DENSITY_HIGH:
			zoomDensity = WebSettings.ZoomDensity.FAR;
			break;
		default:
			break;
		}
		webSettings.setDefaultZoom(zoomDensity);
		// A wide viewport with overview mode and a single-column layout makes wide pages fit the
		// screen width, while built-in zoom controls stay available.
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);
		webView.setWebViewClient(new ContentWebViewClient(this));

		RequestParams params = new RequestParams();
		params.context = this;
		LinkedHashMap<String, String> hashParams = new LinkedHashMap<String, String>();
		// wordSize comes from the "wordsize" preference read in initLayout, which defaults to 1.
		hashParams.put("wordSize", wordSize + "");
		switch (type) {
		case 0:
			hashParams.put("id", newsId);
			params.url = "http://203.0.113.10:7890/interface/news/DetailMainNewsHtml.action";
			params.parser = new HtmlContentParser();
			break;
		case 1:
			hashParams.put("id", newsId);
			params.url = "http://203.0.113.10:7890/interface/news/DetailLeaderActivitysHtml.action";
			params.parser = new HtmlContentParser();
			break;
		case 2:
			hashParams.put("id", newsId);
			params.url = "http://203.0.113.10:7890/interface/news/DetailPlaceNewsHtml.action";
			params.parser = new HtmlContentParser();
			break;
		case 3:
			// Topic pages send the id under "TopicId" and use TopicHtmlParser; all other types
			// send "id" and use HtmlContentParser. An unknown type leaves url and parser unset.
			hashParams.put("TopicId", newsId);
			params.url = "http://203.0.113.10:7890/interface/topic/TopicHtml.action";
			params.parser = new TopicHtmlParser();
			break;
		case 4:
			hashParams.put("id", newsId);
			params.url = "http://203.0.113.10:7890/interface/picnews/DetailPicStoryHtml.action";
			params.parser = new HtmlContentParser();
			break;
		case 5:
			hashParams.put("id", newsId);
			params.url = "http://203.0.113.10:7890/interface/pubga/DetailPubGaHtml.action";
			params.parser = new HtmlContentParser();
			break;
		default:
			break;
		}
		params.params = hashParams;
		// 网络不可用且缓存中有这条数据时使用缓存的数据，否则重新加载
		newsUrl = params.url + "?id=" + newsId;
		String content = NewsCache.get(newsUrl);
		// Cached HTML is used only when the network is unavailable and the cache holds non-empty
		// content; otherwise the page is fetched again, even if it is cached.
		if (!Utils.isAvailable(this) && !TextUtils.isEmpty(content)) {
			webView.loadDataWithBaseURL("", content, "text/html", "UTF-8",
					"");
		} else {
			startLoading(params, new ContentParseCallback(this));
		}
	}

	/**
	 * Issues a plain GET through FinalHttp with no parameters, and passes the url on to the
	 * callback along with this activity.
	 */
	final void fetchContent(final String url) {
		FinalHttp http = new FinalHttp();
		AjaxParams params = new AjaxParams();
		http.get(url, params, new ContentDownloadCallback(this, url));

	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.html_url_activity);
		// Reads the font size from the private "curuser" preferences, with 1 as the default.
		preferences = this.context.getSharedPreferences("curuser",
				Context.MODE_PRIVATE);
		wordSize = preferences.getInt("wordsize", 1);
	}

	@Override
	protected void initViews() {
		titleText = (TextView) findViewById(R.id.tvTitleContent);
		backButton = (Button) findViewById(R.id.bt_Back);
		refreshButton = (Button) findViewById(R.id.bt_Refresh);
		webView = (WebView) findViewById(R.id.webview);
		progressBar = (ProgressBar) findViewById(R.id.webview_pb);
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
		refreshButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_Back:
			finish();
			break;
		case R.id.bt_Refresh:
			// Refresh reruns all of initData, so the WebView clients and settings are applied
			// again before the page reloads.
			initData();
			break;
		default:
			break;
		}
	}

	/**
	 * Logs the download details, then hands the url to an ACTION_VIEW intent, so another app
	 * handles the file instead of the WebView.
	 */
	private class DownloadStartListener implements DownloadListener {

		@Override
		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype, long contentLength) {
			Log.i("tag", "url=" + url);
			Log.i("tag", "userAgent=" + userAgent);
			Log.i("tag", "contentDisposition=" + contentDisposition);
			Log.i("tag", "mimetype=" + mimetype);
			Log.i("tag", "contentLength=" + contentLength);

			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		}
	}

}
