package com.callanix.publicity.select;

import android.os.Handler;
import android.os.Message;

import com.callanix.publicity.until.SharedData;

import org.json.JSONObject;

/** Fills the twelve fields of the judicial assistance record. */
class NoticeJudInfoHandler extends Handler {
	private final NoticeJudInfo activity;

	NoticeJudInfoHandler(NoticeJudInfo activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.loadingDialog.dismiss();
		JSONObject json = SharedData.checkAnswer(activity, msg.obj);
		if (json == null) {
			return;
		}
		JSONObject o = activity.dataObject = json.optJSONObject("data");
		activity.infoView1.setText(o.optString("court"));
		activity.infoView2.setText(o.optString("matter"));
		activity.infoView3.setText(o.optString("rulingNo"));
		activity.infoView4.setText(o.optString("noticeNo"));
		activity.infoView6.setText(o.optString("executee"));
		activity.infoView7.setText(o.optString("equityAmount"));
		activity.infoView8.setText(o.optString("certType"));
		activity.infoView9.setText(o.optString("certNo"));
		activity.infoView10.setText(o.optString("assignee"));
		activity.infoView11.setText(o.optString("period"));
		activity.infoView12.setText(o.optString("date"));
		activity.infoView13.setText(o.optString("state"));
	}
}
