package com.callanix.publicity.company.business;

import android.os.Handler;
import android.os.Message;

import com.callanix.publicity.company.adapter.DetailListAdapter;
import com.callanix.publicity.until.SharedData;

import org.json.JSONObject;

/** Shows a shareholder's contribution records. */
class GdItemHandler extends Handler {
	private final CompanyGdItemActivity activity;

	GdItemHandler(CompanyGdItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		JSONObject json = SharedData.checkAnswer(activity, msg.obj);
		if (json == null) {
			return;
		}
		activity.items = json.optJSONArray("data");
		activity.listView.setAdapter(new DetailListAdapter(activity, "czmx", activity.items));
	}
}
