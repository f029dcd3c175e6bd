package com.callanix.publicity.company.business;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.callanix.R;

import com.callanix.publicity.company.adapter.DetailListAdapter;
import com.callanix.publicity.until.SharedData;

import org.json.JSONObject;

/** Shows the change records of the equity pledge. */
class GqczHandler extends Handler {
	private final CompanyGsgs_Gqcz activity;

	GqczHandler(CompanyGsgs_Gqcz activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		JSONObject json = SharedData.checkAnswer(activity, msg.obj);
		if (json == null) {
			return;
		}
		activity.items = json.optJSONArray("data");
		((ListView) activity.findViewById(R.id.gqcz_list)).setAdapter(new DetailListAdapter(activity, "bgxx", activity.items));
	}
}
