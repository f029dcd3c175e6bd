package com.callanix.publicity.select;

import android.os.Handler;
import android.os.Message;

import com.callanix.publicity.until.SharedData;

import org.json.JSONObject;

/** what 1: the count, giving the pages; what 2: a page of notices. */
class NoticeHandler extends Handler {
	private final NoticeMore activity;

	NoticeHandler(NoticeMore activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 2) {
			activity.loadingDialog.dismiss();
		}
		JSONObject json = SharedData.checkAnswer(activity, msg.obj);
		if (json == null) {
			return;
		}
		if (msg.what == 1) {
			int count = json.optJSONObject("data").optInt("count");
			activity.pageCount = (count + QueryRequester.PAGE_SIZE - 1) / QueryRequester.PAGE_SIZE;
			activity.pageCountView.setText("共" + count + "条");
			activity.nowPageView.setText(activity.currentPage + "/" + activity.pageCount);
		} else {
			activity.items = json.optJSONArray("data");
			activity.adapter = new NoticeAdapter(activity, activity.items);
			activity.listView.setAdapter(activity.adapter);
		}
	}
}
