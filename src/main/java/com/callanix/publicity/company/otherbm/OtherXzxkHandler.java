package com.callanix.publicity.company.otherbm;

import android.os.Handler;
import android.os.Message;

import com.callanix.publicity.company.adapter.DetailListAdapter;
import com.callanix.publicity.until.SharedData;

import org.json.JSONObject;

/** Shows the change records of the license. */
class OtherXzxkHandler extends Handler {
	private final OtherXzxkDeatel activity;

	OtherXzxkHandler(OtherXzxkDeatel activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.loadingDialog.dismiss();
		JSONObject json = SharedData.checkAnswer(activity, msg.obj);
		if (json == null) {
			return;
		}
		activity.dataArray = json.optJSONArray("data");
		activity.listView.setAdapter(new DetailListAdapter(activity, "bgxx", activity.dataArray));
	}
}
