package com.callanix.publicity.company.enterprise;

import android.os.Handler;
import android.os.Message;

import com.callanix.publicity.company.adapter.DetailListAdapter;
import com.callanix.publicity.until.SharedData;

import org.json.JSONObject;

/** Shows the change records of the pledge. */
class KnowHandler extends Handler {
	private final EnterperiseKnowDeatel activity;

	KnowHandler(EnterperiseKnowDeatel activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.loadingDialog.dismiss();
		JSONObject json = SharedData.checkAnswer(activity, msg.obj);
		if (json == null) {
			return;
		}
		activity.items = json.optJSONArray("data");
		activity.listView.setAdapter(new DetailListAdapter(activity, "bgxx", activity.items));
	}
}
