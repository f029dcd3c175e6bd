package com.callanix.publicity.company.business;

import android.os.Handler;
import android.os.Message;

import com.callanix.R;
import com.callanix.publicity.until.SharedData;

import org.json.JSONObject;

/** Shows the penalty decision. */
class XzcfHandler extends Handler {
	private final CompanyGsgs_Xzcf activity;

	XzcfHandler(CompanyGsgs_Xzcf activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		JSONObject json = SharedData.checkAnswer(activity, msg.obj);
		if (json == null) {
			return;
		}
		activity.detail = json.optJSONObject("data");
		SharedData.showFields(activity, activity.detail, new int[] { R.id.xzcf_docno, R.id.xzcf_type,
				R.id.xzcf_content, R.id.xzcf_dept, R.id.xzcf_date }, "docNo", "type", "content", "dept", "date");
	}
}
