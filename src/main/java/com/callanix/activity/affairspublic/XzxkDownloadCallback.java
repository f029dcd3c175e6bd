package com.callanix.activity.affairspublic;

import com.callanix.util.HtmlCache;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the downloaded 行政许可 page ({"data": {"content": "<html>"}}) in HtmlCache under its
 * url, where the tab finds it when offline.
 */
class XzxkDownloadCallback extends AjaxCallBack<String> {
	private String url;

	XzxkDownloadCallback(AffairsPublicFragment fragment, String url) {
		this.url = url;
	}

	@Override
	public void onSuccess(String body) {
		try {
			JSONObject json = new JSONObject(body);
			if (json.optInt("code") == 200) {
				HtmlCache.put(url, json.getJSONObject("data").getString("content"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
