package com.callanix.publicity.company.business;

import android.os.Handler;
import android.os.Message;

import com.callanix.R;
import com.callanix.publicity.until.SharedData;

import org.json.JSONObject;

/** Shows the mortgage and keeps its mortgagees and goods for the "more" lists. */
class DcdyHandler extends Handler {
	private final CompanyGsgs_Dcdy activity;

	DcdyHandler(CompanyGsgs_Dcdy activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		JSONObject json = SharedData.checkAnswer(activity, msg.obj);
		if (json == null) {
			return;
		}
		activity.detail = json.optJSONObject("data");
		activity.dyqrList = activity.detail.optJSONArray("dyqr");
		activity.dywList = activity.detail.optJSONArray("dyw");
		SharedData.showFields(activity, activity.detail, new int[] { R.id.dcdy_regno, R.id.dcdy_date, R.id.dcdy_dept,
				R.id.dcdy_amount, R.id.dcdy_scope }, "regNo", "date", "dept", "amount", "scope");
	}
}
