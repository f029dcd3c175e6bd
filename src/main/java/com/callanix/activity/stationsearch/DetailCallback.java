package com.callanix.activity.stationsearch;

import com.callanix.util.HtmlCache;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the fetched page ("data" = {"content": html}) in HtmlCache under its url, to be shown
 * when the network is gone.
 */
class DetailCallback extends AjaxCallBack<String> {
	private SearchDeatilActivity activity;
	private String url;

	DetailCallback(SearchDeatilActivity activity, String url) {
		this.activity = activity;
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
